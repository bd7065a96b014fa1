/*
 * Fills a rank row from a RankListItem: a rank text, a circular avatar, a name and a remark inside
 * a LinearLayout. setItem stores the item in the inherited mItem, sets bit 0x1 of mDirtyFlags and
 * requests a rebind, while invalidateAll sets bit 0x2. executeBindings snapshots and clears the
 * flags under the lock. When either bit is set, it reads the four item values and pushes them
 * through the detail and base binding adapters.
 */
package com.ralrotix.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrotix.mall.BR;

/**
 * Binds a RankListItem: rank (medal for the first three), avatar, nickname and grab time.
 */
public class ItemRankListBindingImpl extends ItemRankListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemRankListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are mapped, and indices 0 to 4 match the root and the four fields assigned
        // below. No include or id tables are used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemRankListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is watched, so onFieldChange never
        // sees a change.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Field initializers have already run, so this call replaces the all-ones start value of
        // mDirtyFlags with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly 0x2. That value still passes the 0x3 mask, so all four views are
                // refreshed.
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
        // Any id other than item returns false and leaves the binding unchanged.
        if (BR.item == variableId) {
            setItem((com.ralrotix.mall.detail.bean.RankListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.ralrotix.mall.detail.bean.RankListItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        // The pass is scheduled, not run here, so consecutive setItem calls end in one update that
        // shows the last item.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // RankListItem fields are not observable; set the item again after changing them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taken and cleared together under the lock. A setItem after this point raises 0x1 again
        // for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the item is null. Position 0 and null strings are passed to the
        // adapters as they are.
        int itemListPositon = 0;
        java.lang.String itemImgurl = null;
        java.lang.String itemName = null;
        java.lang.String itemRemark = null;
        com.ralrotix.mall.detail.bean.RankListItem item = mItem;

        // Example: a fresh binding has flags 0x2, and 0x2 & 0x3 = 2, so the null defaults are
        // bound. A later setItem leaves the flags at 0x1, so the item's values are read.
        if ((dirtyFlags & 0x3L) != 0) {



                // All four values come from the same item reference read once into a local, so one
                // pass cannot mix two items.
                if (item != null) {
                    // read item.listPositon
                    itemListPositon = item.getListPositon();
                    // read item.imgurl
                    itemImgurl = item.getImgurl();
                    // read item.name
                    itemName = item.getName();
                    // read item.remark
                    itemRemark = item.getRemark();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.ralrotix.mall.detail.BindingAdapter.setRankListPositon(this.mboundView1, itemListPositon);
            // The avatar URL goes through the base circle-image adapter, and a null URL is passed
            // on unchanged.
            com.ralrotix.base.widge.BindingAdapter.setCircleImageUrl(this.mboundView2, itemImgurl);
            // Name and remark use the standard TextView adapter, and each gets null when there is
            // no item.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemRemark);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
