/*
 * Looks up the six views of sub_classify_fragment by id and passes them to the base constructor,
 * keeping the root RelativeLayout privately. It tracks pending work in mDirtyFlags like the item
 * bindings do. However, executeBindings only clears the flags and reads mItem, so setting the view
 * model changes no view. Any setup of the order views, refresh layout, list or no-data view has to
 * be done through the public fields by the code that holds the binding.
 */
package com.ralrotix.savemoney.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrotix.savemoney.R;

/**
 * Sub-category page binding. Views are found by id; the view model variable is held but nothing is
 * bound from it.
 */
public class SubClassifyFragmentBindingImpl extends SubClassifyFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a slot in the array that mapBindings fills. Slot 0 is the root, so the
        // array size passed below is 7: the root plus six ids. For example, R.id.swipe_target maps
        // to slot 3, which is cast to the RecyclerView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sdh_search_orderview_no, 1);
        sViewsWithIds.put(R.id.swipe_layout, 2);
        sViewsWithIds.put(R.id.swipe_target, 3);
        sViewsWithIds.put(R.id.swipe_load_more_footer, 4);
        sViewsWithIds.put(R.id.no_data_view, 5);
        sViewsWithIds.put(R.id.sdh_search_orderview, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public SubClassifyFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SubClassifyFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not the slot numbers. Slot 5
        // (the no-data view) comes first, then slots 6, 1, 2, 4 and 3.
        super(bindingComponent, root, 0
            , (com.ralrotix.base.widge.NoDataView) bindings[5]
            , (com.ralrotix.base.widge.FilterOrderView) bindings[6]
            , (com.ralrotix.base.widge.FilterOrderView) bindings[1]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            , (com.scwang.smartrefresh.layout.footer.ClassicsFooter) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's binding tag is cleared once the view is held.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks a full rebind. Here the pass does nothing except clear the flags.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable id accepted. Any other id returns false.
        if (1 == variableId) {
            setItem((com.ralrotix.savemoney.home.subclassification.SubClassifyFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ralrotix.savemoney.home.subclassification.SubClassifyFragmentViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on the binding hear that variable 1 changed, even though no view depends on
        // it.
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
            // Clearing the flags here is what makes hasPendingBindings return false after a pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read into a local but nothing is bound from it.
        com.ralrotix.savemoney.home.subclassification.SubClassifyFragmentViewModel item = mItem;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
