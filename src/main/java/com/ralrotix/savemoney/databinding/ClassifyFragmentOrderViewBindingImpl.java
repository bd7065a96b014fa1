/*
 * Binds a ClassifyOrderItem to the FilterOrderView that is the layout's root. Setting the item
 * only marks it dirty and schedules a rebind. executeBindings later reads the item's titles,
 * listener and show type and passes them to BindingAdapter.setBannerAdapter. The only state
 * carried between calls is mDirtyFlags, guarded by this object's lock, so setItem and
 * invalidateAll can raise bits while executeBindings snapshots and clears them.
 */
package com.ralrotix.savemoney.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ClassifyFragmentOrderViewBindingImpl extends ClassifyFragmentOrderViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // 0x1: item changed, 0x2: full rebind
    private long mDirtyFlags = -1L;

    public ClassifyFragmentOrderViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // With no included layouts and no id map, mapBindings fills a one-slot array whose slot 0
        // is the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ClassifyFragmentOrderViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ralrotix.base.widge.FilterOrderView) bindings[0]
            );
        this.classifyOrderView.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so the adapter runs once even before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so both the state right after construction and a bare setItem
            // report pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 reaches setItem; any other id returns false and leaves state
        // untouched. A non-null value of the wrong type throws ClassCastException at the cast.
        if (1 == variableId) {
            setItem((com.ralrotix.savemoney.home.bean.ClassifyOrderItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ralrotix.savemoney.home.bean.ClassifyOrderItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Raised under the same lock executeBindings uses, so a pass running concurrently
            // either includes this change or leaves the bit for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The 0 passed to super means no observable fields are registered, so there is never a
        // field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen together under the lock, so bits raised after this point
            // trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String[] itemTitles = null;
        int itemShowType = 0;
        com.ralrotix.base.widge.FilterOrderView.OnFilterItemListener itemListener = null;
        com.ralrotix.savemoney.home.bean.ClassifyOrderItem item = mItem;

        // Mask 0x3 covers both the item bit and the full-rebind bit. For example, the value is 0x2
        // after the constructor, 0x1 after setItem, and 0x3 if both happen before the frame.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the adapter still runs, receiving null titles, a null listener
                // and show type 0.
                if (item != null) {
                    // read item.listener
                    itemListener = item.getListener();
                    // read item.showType
                    itemShowType = item.getShowType();
                    // read item.titles
                    itemTitles = item.getTitles();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.ralrotix.savemoney.home.adapter.BindingAdapter.setBannerAdapter(this.classifyOrderView, itemTitles, itemListener, itemShowType);
        }
    }
}
