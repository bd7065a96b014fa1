/*
 * Declares the row binding for the push item layout. It holds the two views the layout gives ids,
 * the bindable MinePushItem, and static factories that inflate or bind
 * R.layout.mine_recycler_push_item. The concrete subclass supplies setItem, the view updates and
 * the click handling, and callers obtain instances through these factories.
 */
package com.ralrotix.savemoney.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralrotix.savemoney.R;

abstract public class MineRecyclerPushItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.FrameLayout mineNotiOpenClose;
    @NonNull
    public final android.widget.TextView mineNotiOpenLt;
    // variables
    @Bindable
    protected com.ralrotix.savemoney.my.bean.MinePushItem mItem;

    protected MineRecyclerPushItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, int localFieldCount, @NonNull android.widget.FrameLayout mineNotiOpenClose, @NonNull android.widget.TextView mineNotiOpenLt) {
        super(bindingComponent, root, localFieldCount);
        this.mineNotiOpenClose = mineNotiOpenClose;
        this.mineNotiOpenLt = mineNotiOpenLt;
    }

    public abstract void setItem(@Nullable com.ralrotix.savemoney.my.bean.MinePushItem Item);

    @Nullable
    public com.ralrotix.savemoney.my.bean.MinePushItem getItem() {
        return mItem;
    }

    @NonNull
    public static MineRecyclerPushItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component and lets the four-argument overload do
        // the inflation.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MineRecyclerPushItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil mapping this layout id to this binding type.
        return (MineRecyclerPushItemBinding)androidx.databinding.DataBindingUtil.<MineRecyclerPushItemBinding>inflate(inflater, R.layout.mine_recycler_push_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MineRecyclerPushItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MineRecyclerPushItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Passes a null parent and false for attachToRoot, so the returned root is detached and
        // has no parent layout params.
        return (MineRecyclerPushItemBinding)androidx.databinding.DataBindingUtil.<MineRecyclerPushItemBinding>inflate(inflater, R.layout.mine_recycler_push_item, null, false, bindingComponent);
    }
    public static MineRecyclerPushItemBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MineRecyclerPushItemBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Binds an already inflated view of this layout instead of inflating a new one.
        return (MineRecyclerPushItemBinding)bind(bindingComponent, view, R.layout.mine_recycler_push_item);
    }
}
