/*
 * Concrete binding for the shop row; it copies five strings from the OwnerItem into the logo and
 * four text views. All six views are reached through binding tags, so sViewsWithIds is null and
 * every view is held privately. setItem and invalidateAll raise bits in mDirtyFlags under the
 * object lock; executeBindings takes and clears them, then reads the item's fields once and writes
 * each view. OwnerItem fields are read directly, so the views reflect the item only as it was at
 * the last binding pass.
 */
package com.ralrotix.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrotix.mall.BR;

/**
 * Binds an OwnerItem: shop logo and name, then the description, service and delivery scores.
 */
public class OwnerItemLayoutBindingImpl extends OwnerItemLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by id alone; each one carries a binding tag that gives it a slot.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Receives the shop logo URL.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Receives the shop name, and the three text views after it receive babyDes, buyerServer and
     * expressServer in that order.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public OwnerItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus five bound children, numbered 1 to 5 by their tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private OwnerItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's marker tag is cleared once mapping has found it, which frees the tag for
        // other uses.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Schedules the first pass so that empty values reach the views before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything; the assignment also replaces the all-ones
                // starting value.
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
        // Returns false for any other variable id, and mItem is left unchanged.
        if (BR.item == variableId) {
            setItem((com.ralrotix.mall.detail.bean.recycle.OwnerItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.ralrotix.mall.detail.bean.recycle.OwnerItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 is OR-ed in, so it does not drop a pending full-rebind bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // OwnerItem fields are not observable; set the item again after changing them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Cleared under the lock, so a setItem racing with this pass sets new bits and
            // schedules a further pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemShopImgUrl = null;
        java.lang.String itemShopName = null;
        java.lang.String itemBabyDes = null;
        java.lang.String itemBuyerServer = null;
        java.lang.String itemExpressServer = null;
        // Copied to a local so that the whole pass uses one item, even if setItem replaces mItem
        // meanwhile.
        com.ralrotix.mall.detail.bean.recycle.OwnerItem item = mItem;

        // Mask 0x3 passes on either an item change or a full invalidation; with flags 0x1, 0x1 &
        // 0x3 = 1, so the fields are read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item all five strings stay null, so the four text views are set to
                // null and the logo adapter receives a null URL.
                if (item != null) {
                    // read item.shopImgUrl
                    itemShopImgUrl = item.shopImgUrl;
                    // read item.shopName
                    itemShopName = item.shopName;
                    // read item.babyDes
                    itemBabyDes = item.babyDes;
                    // read item.buyerServer
                    itemBuyerServer = item.buyerServer;
                    // read item.expressServer
                    itemExpressServer = item.expressServer;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.ralrotix.base.widge.BindingAdapter.setImageUrl(this.mboundView1, itemShopImgUrl);
            // The library setter skips the update when the new text equals the current one, so
            // unchanged fields cause no relayout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemShopName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemBabyDes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemBuyerServer);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemExpressServer);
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
