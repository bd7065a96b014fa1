/*
 * Binds a CategoryLeftItem to the category_left_item views: it copies the item's name into the
 * TextView and sends clicks on the root FrameLayout to the item's ClickHandlers. setItem sets
 * dirty bit 0x1 and invalidateAll sets bit 0x2, and each then asks for a rebind. executeBindings
 * takes and clears the bits under the object lock and touches only the views whose bits are set.
 * The click path reads mItem at the moment of the click, not a copy taken during binding.
 */
package com.ralrotix.savemoney.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.classification.listener.ClickHandlers;

public class CategoryLeftItemBindingImpl extends CategoryLeftItemBinding implements com.ralrotix.savemoney.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only view_selected is found by id, and it lands at index 2 of the bindings array. The
        // root at index 0 and tvName at index 1 are found through their binding tags.
        sViewsWithIds.put(R.id.view_selected, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public CategoryLeftItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CategoryLeftItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The tags that mapBindings used to find these two views are cleared once the views are
        // stored.
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.ralrotix.savemoney.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x2 alone still rebinds the text, because
                // executeBindings tests mask 0x3. For example, the constructor leaves 0x2, so the
                // first pass sets both the click listener and the name.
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
        // variable id 1: item
        if (1 == variableId) {
            setItem((com.ralrotix.savemoney.classification.bean.CategoryLeftItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.ralrotix.savemoney.classification.bean.CategoryLeftItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // With bit 0x1 set and 0x2 clear, the next pass updates only the text and keeps the
            // existing click listener.
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 is the same id setVariable accepts for item. Observers are notified at
        // once, while the views wait for the scheduled rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A setItem that arrives during this pass
        // therefore sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.ralrotix.savemoney.classification.bean.CategoryLeftItem item = mItem;
        java.lang.String itemName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves itemName null, and setText then clears the TextView instead
                // of keeping the old name.
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        boolean itemNotnull1 = false;
        boolean clickHandlersPresent = false;
        com.ralrotix.savemoney.classification.bean.CategoryLeftItem item = mItem;
        ClickHandlers clickHandlers = null;



        // A click with no item does nothing, and neither does a click on an item whose
        // ClickHandlers is null.
        itemNotnull1 = (item) != (null);
        if (itemNotnull1) {


            clickHandlers = item.getClickHandlers();
            clickHandlersPresent = (clickHandlers) != (null);
            if (clickHandlersPresent) {


                // The handler receives the clicked root view and whatever item was last set, even
                // if no rebind has run since.
                clickHandlers.handleLeftItemClick(callbackArg_0, item);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
