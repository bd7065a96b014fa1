/*
 * Binds one ThirdCategoryItem to a LinearLayout that holds a TextView. The name becomes the
 * TextView's text, the select flag goes to BindingAdapter.setTextSelectState, and a click on the
 * TextView reaches the item's OnItemClickListener. mDirtyFlags, guarded by the object's lock,
 * records the work: setItem ORs in 0x1, invalidateAll sets 0x2, and executeBindings takes and
 * clears both before writing the views. The click listener is attached only on a full rebind (bit
 * 0x2), because it reads the current mItem when the click happens.
 */
package com.ralrotix.savemoney.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Shows the chip's name and selected state ("isCheck"); a click goes to the item's listener.
 */
public class ThirdCategoryItemLayoutBindingImpl extends ThirdCategoryItemLayoutBinding implements com.ralrotix.savemoney.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view is found through its binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ThirdCategoryItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills two slots by binding tag, since there is no id table: slot 0 is the
        // root LinearLayout and slot 1 is the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ThirdCategoryItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Both binding tags are cleared once the views are held.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback45 = new com.ralrotix.savemoney.generated.callback.OnClickListener(this, 1);
        // Sets the full-rebind flag, so the first pass attaches the listener and writes empty text
        // with the unselected state even before an item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces a pending 0x1. For example, 0x1 becomes 0x2, and since
                // 0x2 & 0x3 is nonzero, the text and state are still refreshed.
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
        // Only variable id 1 is accepted. Any other id returns false so the caller knows this
        // layout lacks it.
        if (1 == variableId) {
            setItem((com.ralrotix.savemoney.home.bean.ThirdCategoryItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ralrotix.savemoney.home.bean.ThirdCategoryItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners on the binding about variable 1 before requestRebind
        // schedules the pass.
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
        synchronized(this) {
            // Reading and clearing under the lock lets a setItem that arrives mid-pass set its bit
            // again and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralrotix.savemoney.home.bean.ThirdCategoryItem item = mItem;
        java.lang.String itemName = null;
        boolean itemSelect = false;

        // Mask 0x3 matches either a new item or a full rebind. A null item leaves the name null
        // and select false, which clears the text and applies the unselected state.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.select
                    itemSelect = item.isSelect();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Only the inner TextView gets the text and selection state. The LinearLayout itself
            // is not styled here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemName);
            com.ralrotix.savemoney.home.adapter.BindingAdapter.setTextSelectState(this.mboundView1, itemSelect);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The listener is set on the TextView, not the root, so only taps on the TextView
            // reach the item's listener.
            this.mboundView1.setOnClickListener(mCallback45);
        }
    }
    // callback impls
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback45;
    // Listener Methods
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        com.ralrotix.savemoney.home.bean.ThirdCategoryItem item = mItem;
        // item.getOnItemClickListener()
        com.ralrotix.savemoney.home.listener.OnItemClickListener itemListener = null;
        // item.getOnItemClickListener() != null
        boolean itemListenerJavaLangObjectNull = false;



        // Clicks with no item set, or with an item that has no listener, are ignored. The item is
        // read into a local once, so the check and the call use the same object.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            itemListener = item.getOnItemClickListener();

            itemListenerJavaLangObjectNull = (itemListener) != (null);
            if (itemListenerJavaLangObjectNull) {
                itemListener.onItemClick(item);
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
