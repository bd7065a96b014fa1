/*
 * Binds a SelectSudokuItem to a FrameLayout root holding a RoundaResizaImageView and a
 * RecyclerView. executeBindings hands the whole item to BindingAdapter.setSudokuUrl for the image,
 * and the item's innerList to setSudokuList for the list. It uses the same 0x1 and 0x2 dirty bits
 * and locked snapshot as the other bindings. Clicks are taken on the image, not the root, and
 * forward the current item to its listener.
 */
package com.ralrotix.savemoney.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrotix.savemoney.generated.callback.OnClickListener;

public class FragmentSelectSudokuItemBindingImpl extends FragmentSelectSudokuItemBinding implements com.ralrotix.savemoney.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.ralrotix.savemoney.home.view.RoundaResizaImageView mboundView1;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;

    public FragmentSelectSudokuItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, indexes 0 to 2, match the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentSelectSudokuItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.ralrotix.savemoney.home.view.RoundaResizaImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new OnClickListener(this, 1);
        // Replaces the all-ones initial flags with 0x2, so the first pass attaches the listener
        // and binds the current item.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops a pending 0x1, which is harmless because the 0x3 block also
                // runs on 0x2.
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
        // Only id 1 is handled. Other ids return false, and a wrong type for id 1 throws
        // ClassCastException.
        if (1 == variableId) {
            setItem((com.ralrotix.savemoney.home.bean.SelectSudokuItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ralrotix.savemoney.home.bean.SelectSudokuItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps a pending 0x2, so a full invalidation survives a later setItem.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock; a setItem during the pass sets a fresh bit and
            // schedules another pass.
            mDirtyFlags = 0;
        }
        com.ralrotix.savemoney.home.bean.SelectSudokuItem item = mItem;
        java.util.List<com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter.IItem> itemInnerList = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves innerList null, and setSudokuUrl still receives the item
                // itself, null or not.
                if (item != null) {
                    // read item.innerList
                    itemInnerList = item.getInnerList();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Attached to the image view mboundView1 on full passes only, so taps elsewhere in the
            // root are not handled by this binding.
            this.mboundView1.setOnClickListener(mCallback23);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.ralrotix.savemoney.home.adapter.BindingAdapter.setSudokuUrl(this.mboundView1, item);
            // The list adapter receives innerList, possibly null, on every item change or full
            // pass.
            com.ralrotix.savemoney.home.adapter.BindingAdapter.setSudokuList(this.mboundView2, itemInnerList);
        }
    }
    // callback impls
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback23;
    // Listener Methods
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item.listener
        com.ralrotix.savemoney.home.listener.OnItemClickListener itemListener = null;
        // item != null
        boolean itemJavaLangObjectNull1 = false;
        // item.listener != null
        boolean itemListenerJavaLangObjectNull = false;
        // item
        com.ralrotix.savemoney.home.bean.SelectSudokuItem item = mItem;



        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            itemListener = item.getListener();
            itemJavaLangObjectNull1 = (item) != (null);
            if (itemJavaLangObjectNull1) {
                itemListenerJavaLangObjectNull = (itemListener) != (null);
                if (itemListenerJavaLangObjectNull) {
                    // Forwards the item read at click time, only when both the item and its
                    // listener are non-null.
                    itemListener.onItemClick(item);
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
