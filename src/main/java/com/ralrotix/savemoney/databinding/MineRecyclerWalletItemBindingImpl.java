/*
 * Binds one WalletItem to a ConstraintLayout row, shows its back balance and wait bill amounts
 * through setYuanSpan, and sends clicks on two areas to the item's listener. setItem raises dirty
 * bit 0x1 and invalidateAll sets 0x2. executeBindings takes and clears the bits under the object
 * lock, attaches both click callbacks on a full rebind, and rewrites the two amounts whenever
 * either bit is set. Views that carry only an id (the guideline, the vertical line and the two tip
 * TextViews) are found through a static id table rather than binding tags.
 */
package com.ralrotix.savemoney.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.generated.callback.OnClickListener;
import com.ralrotix.savemoney.my.bean.WalletItem;

public class MineRecyclerWalletItemBindingImpl extends MineRecyclerWalletItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.verticalline, 5);
        sViewsWithIds.put(R.id.guideline, 6);
        sViewsWithIds.put(R.id.wallet_back_balance_tip, 7);
        sViewsWithIds.put(R.id.wallet_wait_bill_tip, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MineRecyclerWalletItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 to 4 come from binding tags and 5 to 8 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MineRecyclerWalletItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered here to match the base constructor. Slot 6 is guideline, 3 and 4 are
        // the two clickable areas, 5 is verticalline, 1 and 2 are the amount TextViews, and 7 and
        // 8 are the tips.
        super(bindingComponent, root, 0
            , (View) bindings[6]
            , (View) bindings[3]
            , (View) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags are cleared only on views found by tag; the id-only views in slots 5 to 8 are left
        // alone.
        this.mineBackliLt.setTag(null);
        this.mineWaitLt.setTag(null);
        this.walletBackBalance.setTag(null);
        this.walletWaitBill.setTag(null);
        setRootTag(root);
        // listeners
        mCallback30 = new com.ralrotix.savemoney.generated.callback.OnClickListener(this, 1);
        mCallback31 = new com.ralrotix.savemoney.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits with 0x2 so the following pass sets both listeners and
                // amounts. The all-ones initial value is replaced here before any pass runs.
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
        // Id 1 is the only accepted variable. Other ids return false, and a value that is not a
        // WalletItem fails the cast.
        if (1 == variableId) {
            setItem((WalletItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable WalletItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 refreshes the amounts only.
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
            // Snapshot and reset happen together under the lock, so a concurrent setItem is either
            // handled now or left for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralrotix.base.bean.MoneyYuanBean itemWaitBill = null;
        WalletItem Item = mItem;
        com.ralrotix.base.bean.MoneyYuanBean itemBackBalance = null;

        // Example: after setItem the flags are 0x1, so 0x1 & 0x3 = 1 and the amounts are read and
        // applied, while 0x1 & 0x2 = 0 and the listeners are not reattached.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item both beans stay null and are still passed to setYuanSpan.
                if (Item != null) {
                    // read item.waitBill
                    itemWaitBill = Item.getWaitBill();
                    // read item.backBalance
                    itemBackBalance = Item.getBackBalance();
                }
        }
        // Listeners are attached before the amounts are written. The callback objects are fixed,
        // so one attachment per full rebind is enough.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mineBackliLt.setOnClickListener(mCallback30);
            this.mineWaitLt.setOnClickListener(mCallback31);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.ralrotix.base.widge.BindingAdapter.setYuanSpan(this.walletBackBalance, itemBackBalance);
            com.ralrotix.base.widge.BindingAdapter.setYuanSpan(this.walletWaitBill, itemWaitBill);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            // Both cases run the same null checks and call gotoGetMoney with the clicked view,
            // which lets the listener tell the two areas apart.
            case 1: {
                // Item != null
                boolean itemJavaLangObjectNull = false;
                // Item
                WalletItem Item = mItem;
                // Item.getListener() != null
                boolean itemGetListenerJavaLangObjectNull = false;
                // Item.getListener()
                com.ralrotix.savemoney.my.listener.OnClickListener itemGetListener = null;



                // A click before an item or listener is set does nothing.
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
                WalletItem Item = mItem;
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
    private final android.view.View.OnClickListener mCallback31;
    // callback
    @Nullable
    private final android.view.View.OnClickListener mCallback30;



    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
