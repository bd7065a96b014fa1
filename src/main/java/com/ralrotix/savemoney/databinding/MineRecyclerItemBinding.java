/*
 * Declares the abstract binding type for the mine_recycler_item layout, which holds a single
 * MineListItem. Every inflate and bind overload goes through DataBindingUtil with
 * R.layout.mine_recycler_item. When no DataBindingComponent is given,
 * DataBindingUtil.getDefaultComponent() is used. A subclass must implement setItem and apply the
 * item to the views.
 */
package com.ralrotix.savemoney.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.my.bean.MineListItem;

public abstract class MineRecyclerItemBinding extends ViewDataBinding {

    /**
     * mItem is protected so the subclass's setItem can assign it directly. getItem returns null
     * until the first setItem call.
     */
    @Bindable
    protected MineListItem mItem;

    protected MineRecyclerItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Implementations store the item and schedule a rebind. Null is accepted.
     */
    public abstract void setItem(@Nullable com.ralrotix.savemoney.my.bean.MineListItem Item);

    @Nullable
    public com.ralrotix.savemoney.my.bean.MineListItem getItem() {
        return mItem;
    }

    @NonNull
    public static MineRecyclerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component, so both produce the same
        // kind of binding.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MineRecyclerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (MineRecyclerItemBinding)DataBindingUtil.<MineRecyclerItemBinding>inflate(inflater, R.layout.mine_recycler_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MineRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MineRecyclerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot set to false. The returned root is
        // unattached, and the caller must add it to a hierarchy.
        return (MineRecyclerItemBinding)DataBindingUtil.<MineRecyclerItemBinding>inflate(inflater, R.layout.mine_recycler_item, null, false, bindingComponent);
    }
    public static MineRecyclerItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MineRecyclerItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view that was already inflated from this layout instead of inflating a new one.
        return (MineRecyclerItemBinding)bind(bindingComponent, view, R.layout.mine_recycler_item);
    }
}
