/*
 * Passes a MineListItem's list and orientation into a nested RecyclerView that sits inside a
 * CardView root. setItem raises dirty bit 0x1 and invalidateAll raises bit 0x2. executeBindings
 * runs its single update when either bit is set, handing both values to setFlashSaleAdapter from
 * the classification BindingAdapter. There is no click handling, and the dirty flags are read and
 * written only under synchronized(this).
 */
package com.ralrotix.savemoney.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MineRecyclerItemBindingImpl extends MineRecyclerItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No views are looked up by id. Both bound views are found by tag, so a bindings array of
        // size 2 is enough.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;

    public MineRecyclerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private MineRecyclerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The initial 0x2 pass runs the adapter helper before any item exists, passing a null list
        // and orientation 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any pending bits, and 0x2 alone is enough to trigger the
                // update.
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
        // Id 1 is the only variable accepted. Other ids return false, and an object of the wrong
        // type fails at the cast.
        if (1 == variableId) {
            setItem((com.ralrotix.savemoney.my.bean.MineListItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable com.ralrotix.savemoney.my.bean.MineListItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // The bit is OR-ed so that a pending 0x2 is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered. Changes to the list inside the item are not tracked
        // until setItem is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and reset happen under the lock, so a concurrent setItem schedules a new
            // pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralrotix.savemoney.my.bean.MineListItem item = mItem;
        java.util.List<com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter.IItem> itemGetList = null;
        int itemGetOrientation = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the list null and the orientation at 0.
                if (item != null) {
                    // read item.getList()
                    itemGetList = item.getList();
                    // read item.getOrientation()
                    itemGetOrientation = item.getOrientation();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // This runs on both an item change and a full invalidation. Setting the item to null
            // still reaches the helper, with a null list and orientation 0.
            com.ralrotix.savemoney.classification.adapter.BindingAdapter.setFlashSaleAdapter(this.mboundView1, itemGetList, itemGetOrientation);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
