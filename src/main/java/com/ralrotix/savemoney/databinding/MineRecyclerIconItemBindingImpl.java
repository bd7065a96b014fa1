/*
 * Binds a MineIconItem to a layout of a title text above a RecyclerView. setItem marks bit 0x1 and
 * requests a rebind, and invalidateAll resets the flags to 0x2. executeBindings then reads the
 * title and the icon list from the item. It sets the title and its visibility, and hands the list
 * to setGridAdapter on the RecyclerView. Holds no click handling of its own; any interaction
 * belongs to whatever the grid adapter builds.
 */
package com.ralrotix.savemoney.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Shows the module title (hidden when empty) and its icons in a grid through the "gridList"
 * binding adapter.
 */
public class MineRecyclerIconItemBindingImpl extends MineRecyclerIconItemBinding {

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
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;

    /**
     * Three slots are mapped: the root at 0, the title at 1 and the RecyclerView at 2.
     */
    public MineRecyclerIconItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MineRecyclerIconItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Each tag is cleared once the view is captured, since mapBindings has no further use for
        // it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Called last so the first pass sees all views assigned; it overwrites the all-ones
        // initial flags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 falls inside the 0x3 mask that executeBindings tests, so a full
                // invalidation rebinds both the title and the grid.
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
        // Id 1 is the only accepted variable; a value that is not a MineIconItem throws
        // ClassCastException in the cast.
        boolean variableSet = true;
        if (1 == variableId) {
            setItem((com.ralrotix.savemoney.my.bean.MineIconItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ralrotix.savemoney.my.bean.MineIconItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // The bit is set under the lock that executeBindings also takes, so it cannot be lost
            // between that method's read and clear.
            mDirtyFlags |= 0x1L;
        }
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
        // Takes and clears the pending bits under the lock; a setItem racing with this pass just
        // schedules the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralrotix.savemoney.my.bean.MineIconItem item = mItem;
        java.lang.String itemTitle = null;
        java.util.List<com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter.IItem> itemList = null;
        boolean textUtilsIsEmptyItemTitle = false;
        int textUtilsIsEmptyItemTitleViewGONEViewVISIBLE = 0;

        // Example: a null item leaves itemTitle and itemList null, so the title resolves to GONE
        // and setGridAdapter receives null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.list
                    itemList = item.getList();
                }
                // read TextUtils.isEmpty(item.title)
                textUtilsIsEmptyItemTitle = android.text.TextUtils.isEmpty(itemTitle);
                // read TextUtils.isEmpty(item.title) ? View.GONE : View.VISIBLE
                textUtilsIsEmptyItemTitleViewGONEViewVISIBLE = ((textUtilsIsEmptyItemTitle) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemTitle);
            // A title of "Tools" shows it VISIBLE; a null or empty title collapses the TextView
            // with GONE, freeing its space.
            this.mboundView1.setVisibility(textUtilsIsEmptyItemTitleViewGONEViewVISIBLE);
            // The list is passed on every pass where 0x1 or 0x2 is set, even when it is the same
            // list as before.
            com.ralrotix.savemoney.home.adapter.BindingAdapter.setGridAdapter(this.mboundView2, itemList);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
