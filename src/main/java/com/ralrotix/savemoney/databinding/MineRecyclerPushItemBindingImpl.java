/*
 * Binds one MinePushItem to a row made of a LinearLayout root, a description TextView, a
 * FrameLayout and a label TextView, and sends clicks on the FrameLayout and the label to the
 * item's listener. setItem raises dirty bit 0x1 and invalidateAll sets bit 0x2. executeBindings
 * consumes these bits under the object lock, writes the description and label text when either bit
 * is set, and attaches the two click callbacks only on a full rebind. Both callbacks resolve mItem
 * and its listener at click time, so replacing the item redirects later clicks without reattaching
 * listeners.
 */
package com.ralrotix.savemoney.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrotix.savemoney.generated.callback.OnClickListener;

public class MineRecyclerPushItemBindingImpl extends MineRecyclerPushItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public MineRecyclerPushItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four tagged views are collected: index 0 is the root, 1 the FrameLayout, 2 the
        // description text and 3 the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MineRecyclerPushItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The FrameLayout and the label go to the base class as its public fields, while indexes 0
        // and 2 stay private here.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Tags are cleared on all four views, including the two now held by the base class.
        this.mineNotiOpenClose.setTag(null);
        this.mineNotiOpenLt.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new com.ralrotix.savemoney.generated.callback.OnClickListener(this, 2);
        mCallback8 = new com.ralrotix.savemoney.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x2 so the next pass rebinds both text and
                // listeners. The all-ones initial value never reaches executeBindings because the
                // constructor calls this method.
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
        // Only id 1 is recognised. Other ids return false without touching state, and a value that
        // is not a MinePushItem fails the cast.
        if (1 == variableId) {
            setItem((com.ralrotix.savemoney.my.bean.MinePushItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ralrotix.savemoney.my.bean.MinePushItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Marks only the item as changed, so listeners are not reattached for this bit.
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
            // Reading and clearing under the same lock means a concurrent setItem is either in
            // this snapshot or left pending for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralrotix.savemoney.my.bean.MinePushItem Item = mItem;

            java.lang.String itemDesc = null;
        java.lang.String itemLabel = null;

        // Example: flags of 0x1 after setItem give 0x1 & 0x3 = 1, so the text updates, and 0x1 &
        // 0x2 = 0, so listener setup is skipped. Flags of 0x2 after invalidateAll pass both tests.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves both strings null, and those nulls are still applied to the
                // TextViews.
                if (Item != null) {
                    // read item.desc
                    itemDesc = Item.getDesc();
                    // read item.label
                    itemLabel = Item.getLabel();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mineNotiOpenLt, itemLabel);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // FrameLayout clicks report source id 1 and label clicks report source id 2.
            this.mineNotiOpenClose.setOnClickListener(mCallback8);
            this.mineNotiOpenLt.setOnClickListener(mCallback9);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            // Both cases run the same null checks and the same call. The clicked view is passed
            // on, so the listener can tell the two sources apart.
            case 1: {
                // Item != null
                boolean itemJavaLangObjectNull = false;
                // Item
                com.ralrotix.savemoney.my.bean.MinePushItem Item = mItem;
                // Item.getListener() != null
                boolean itemGetListenerJavaLangObjectNull = false;
                // Item.getListener()
                com.ralrotix.savemoney.my.listener.OnClickListener itemGetListener = null;



                // A missing item or listener makes the click a no-op.
                itemJavaLangObjectNull = (Item) != (null);
                if (itemJavaLangObjectNull) {


                    itemGetListener = Item.getListener();

                    itemGetListenerJavaLangObjectNull = (itemGetListener) != (null);
                    if (itemGetListenerJavaLangObjectNull) {




                        itemGetListener.gotoGetMoney(callbackArg_0);
                    }
                }
                break;
            }
            case 2: {
                // Item != null
                boolean itemJavaLangObjectNull = false;
                // Item
                com.ralrotix.savemoney.my.bean.MinePushItem Item = mItem;
                // Item.getListener() != null
                boolean itemGetListenerJavaLangObjectNull = false;
                // Item.getListener()
                com.ralrotix.savemoney.my.listener.OnClickListener itemGetListener = null;



                itemJavaLangObjectNull = (Item) != (null);
                if (itemJavaLangObjectNull) {


                    itemGetListener = Item.getListener();

                    itemGetListenerJavaLangObjectNull = (itemGetListener) != (null);
                    if (itemGetListenerJavaLangObjectNull) {




                        itemGetListener.gotoGetMoney(callbackArg_0);
                    }
                }
                break;
            }
        }
    }
    // Listeners
    // callback
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    // callback
    @Nullable
    private final android.view.View.OnClickListener mCallback8;



    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
