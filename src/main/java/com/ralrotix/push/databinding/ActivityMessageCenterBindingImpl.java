/*
 * Concrete binding for activity_message_center. It locates the toolbar, the message list and the
 * empty view in the inflated hierarchy and hands them to the parent constructor. A dirty-flag
 * word, guarded by synchronized(this), records whether a rebind is pending: invalidateAll sets it
 * and requests a rebind, and executeBindings clears it. No view property is bound to the view
 * model, so setItem only stores the value and a rebind writes nothing to the views.
 */
package com.ralrotix.push.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrotix.push.BR;
import com.ralrotix.push.R;

/**
 * A Binding implementation class for layout activity_message_center
 */
public class ActivityMessageCenterBindingImpl extends ActivityMessageCenterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root,
        // so the three named views take slots 1 to 3, and the array size passed below is 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.sdh_message_rv, 2);
        sViewsWithIds.put(R.id.sdh_empty_view, 3);
    }

    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * Every bit is set until the constructor's invalidateAll narrows the flags to 0x2, so
     * hasPendingBindings already reports true during construction.
     */
    private long mDirtyFlags = -1L;

    public ActivityMessageCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull
        View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMessageCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are registered, so onFieldChange has
        // nothing to report on.
        super(bindingComponent, root, 0
            , (com.ralrotix.base.widge.NoDataView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.ralrotix.base.widge.CommonNorToolbar) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag the layout gave the root, which frees the tag slot for setRootTag; that
        // call stores this binding so bind can find it from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the only flag this class sets, and it marks a full rebind rather than a
            // change to item.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means executeBindings has not run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.ralrotix.push.main.MessageCenterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ralrotix.push.main.MessageCenterViewModel Item) {
        // Unlike the list-row binding, no dirty flag is set and no notifyPropertyChanged is sent
        // here, so observers of item are not told and no rebind is scheduled.
        this.mItem = Item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered local fields, every id falls through to false, so no field change
        // ever marks the binding dirty.
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the same lock that invalidateAll uses means a flag set
            // after this point is kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
