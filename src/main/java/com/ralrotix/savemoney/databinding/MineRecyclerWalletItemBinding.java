/*
 * Declares the row binding for the wallet item layout. It exposes the eight views the layout gives
 * ids, including a ConstraintLayout Guideline, two clickable areas and four TextViews, and keeps
 * the bindable WalletItem. Static factories inflate or bind R.layout.mine_recycler_wallet_item.
 * The concrete subclass fills in setItem, writes the amounts into the balance and bill TextViews,
 * and wires the two clickable areas; callers reach it through inflate or bind.
 */
package com.ralrotix.savemoney.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.my.bean.WalletItem;

abstract public class MineRecyclerWalletItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.view.View guideline;
    /**
     * A clickable area whose clicks the subclass forwards to the item's listener with source id 1.
     */
    @NonNull
    public final android.view.View mineBackliLt;
    /**
     * A clickable area forwarded with source id 2.
     */
    @NonNull
    public final android.view.View mineWaitLt;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline verticalline;
    /**
     * Receives the back balance amount in the subclass, while walletWaitBill receives the wait
     * bill amount. No binding expression writes the two Tip views.
     */
    @NonNull
    public final android.widget.TextView walletBackBalance;
    @NonNull
    public final android.widget.TextView walletBackBalanceTip;
    @NonNull
    public final android.widget.TextView walletWaitBill;
    @NonNull
    public final android.widget.TextView walletWaitBillTip;
    // variables
    @Bindable
    protected WalletItem mItem;

    /**
     * Only stores the views; the subclass decides which ones get values or listeners.
     */
    protected MineRecyclerWalletItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, int localFieldCount, @NonNull android.view.View guideline, @NonNull android.view.View mineBackliLt, @NonNull android.view.View mineWaitLt, @NonNull androidx.constraintlayout.widget.Guideline verticalline, @NonNull android.widget.TextView walletBackBalance, @NonNull android.widget.TextView walletBackBalanceTip, @NonNull android.widget.TextView walletWaitBill, @NonNull android.widget.TextView walletWaitBillTip) {
        super(bindingComponent, root, localFieldCount);
        this.guideline = guideline;
        this.mineBackliLt = mineBackliLt;
        this.mineWaitLt = mineWaitLt;
        this.verticalline = verticalline;
        this.walletBackBalance = walletBackBalance;
        this.walletBackBalanceTip = walletBackBalanceTip;
        this.walletWaitBill = walletWaitBill;
        this.walletWaitBillTip = walletWaitBillTip;
    }

    public abstract void setItem(@Nullable WalletItem Item);

    @Nullable
    public WalletItem getItem() {
        return mItem;
    }

    @NonNull
    public static MineRecyclerWalletItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MineRecyclerWalletItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The cast holds because DataBindingUtil maps this layout id to this binding type.
        return (MineRecyclerWalletItemBinding)androidx.databinding.DataBindingUtil.<MineRecyclerWalletItemBinding>inflate(inflater, R.layout.mine_recycler_wallet_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MineRecyclerWalletItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MineRecyclerWalletItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching to one.
        return (MineRecyclerWalletItemBinding)androidx.databinding.DataBindingUtil.<MineRecyclerWalletItemBinding>inflate(inflater, R.layout.mine_recycler_wallet_item, null, false, bindingComponent);
    }
    public static MineRecyclerWalletItemBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MineRecyclerWalletItemBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Wraps an existing view of this layout rather than inflating a new one.
        return (MineRecyclerWalletItemBinding)bind(bindingComponent, view, R.layout.mine_recycler_wallet_item);
    }
}
