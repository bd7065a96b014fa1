/*
 * Shows an ImageItem's URL in the layout's ResizableImageView. setItem records the item and sets
 * dirty bit 0x1, while invalidateAll sets bit 0x2, and each requests a rebind. executeBindings
 * then takes and clears the bits under the lock. If either bit is set, it reads getUrl and passes
 * it to BindingAdapter.setImageUrl from the base widget package.
 */
package com.ralrotix.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrotix.mall.BR;

public class ItemImageLayoutBindingImpl extends ItemImageLayoutBinding  {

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
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Image view at mapped index 1; the root RelativeLayout at index 0 receives no bound value.
     */
    @NonNull
    private final com.ralrotix.mall.widget.ResizableImageView mboundView1;

    public ItemImageLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the image view at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemImageLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.ralrotix.mall.widget.ResizableImageView) bindings[1];
        // Tags on both mapped views are cleared before setRootTag marks the root.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x2, which alone passes the 0x3 mask and forces
                // the image to be set again.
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
        // Ids other than BR.item return false; a value that is not an ImageItem fails the cast.
        if (BR.item == variableId) {
            setItem((com.ralrotix.mall.detail.bean.ImageItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.ralrotix.mall.detail.bean.ImageItem Item) {
        this.mItem = Item;
        synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            // Cleared inside the lock, so an item set mid-pass raises a fresh bit and schedules
            // another pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemUrl = null;
        com.ralrotix.mall.detail.bean.ImageItem item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the URL null, and setImageUrl is still called with it.
                if (item != null) {
                    // read item.url
                    itemUrl = item.getUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.ralrotix.base.widge.BindingAdapter.setImageUrl(this.mboundView1, itemUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
