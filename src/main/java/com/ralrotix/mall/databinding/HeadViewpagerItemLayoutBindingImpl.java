/*
 * Binds a HeadViewPagerItem to the banner by handing its image URL list, video bean and
 * bound-scroll listener to BindingAdapter.setBanner in one call. setItem stores the item, sets
 * dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings later
 * takes and clears the bits under the object lock and calls setBanner if either bit is set. A null
 * item still leads to that call, with all three values null.
 */
package com.ralrotix.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrotix.mall.BR;
import com.ralrotix.mall.detail.bean.recycle.HeadViewPagerItem;

public class HeadViewpagerItemLayoutBindingImpl extends HeadViewpagerItemLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public HeadViewpagerItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count 1: the only mapped view, at index 0, is the root BannerLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private HeadViewpagerItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ralrotix.mall.widget.BannerLayout) bindings[0]
            );
        // Clears the view's tag after mapping; setRootTag then marks the root as belonging to this
        // binding, and invalidateAll makes the first pass run even if setItem is never called.
        this.bannerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, so a pending 0x1 bit is replaced; 0x2 alone still passes the
                // 0x3 test in executeBindings, so the banner is refreshed either way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is taken; any other id returns false without touching state, and a value of
        // another type fails the cast.
        if (BR.item == variableId) {
            setItem((HeadViewPagerItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable HeadViewPagerItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps a pending 0x2 bit from invalidateAll instead of dropping it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying then zeroing under the lock means a setItem that arrives during binding sets
            // a new bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<java.lang.String> itemImgUrl = null;
        com.ralrotix.mall.bean.VideoBean itemVideoBean = null;
        com.ralrotix.mall.detail.bean.recycle.HeadViewPagerItem item = mItem;
        com.ralrotix.mall.widget.BannerLayout.OnBoundScrollListener itemOnBoundScrollListener = null;

        // Mask 0x3 covers both bits; e.g. flags 0x1 after setItem give 0x1 & 0x3 = 1, so the
        // fields are read.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.videoBean
                    itemVideoBean = item.videoBean;
                    // read item.imgUrl
                    itemImgUrl = item.imgUrl;
                    // read item.onBoundScrollListener
                    itemOnBoundScrollListener = item.onBoundScrollListener;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.ralrotix.mall.detail.BindingAdapter.setBanner(this.bannerLayout, itemImgUrl, itemVideoBean, itemOnBoundScrollListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
