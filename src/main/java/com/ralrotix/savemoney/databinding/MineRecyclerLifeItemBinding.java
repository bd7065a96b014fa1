/*
 * Declares the abstract binding for the mine_recycler_life_item layout, which holds one
 * MineLifePowerItem. The inflate overloads and the bind overloads resolve to DataBindingUtil calls
 * on R.layout.mine_recycler_life_item. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). A subclass must supply setItem and map the item onto the
 * layout's views.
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
import com.ralrotix.savemoney.my.bean.MineLifePowerItem;

public abstract class MineRecyclerLifeItemBinding extends ViewDataBinding {

    /**
     * This field is protected so subclasses can assign it in setItem. getItem exposes it and
     * returns null before any item is set.
     */
    @Bindable
    protected MineLifePowerItem mItem;

    protected MineRecyclerLifeItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Implementations store the possibly null item and request a rebind so the views pick it up.
     */
    public abstract void setItem(@Nullable com.ralrotix.savemoney.my.bean.MineLifePowerItem Item);

    @Nullable
    public com.ralrotix.savemoney.my.bean.MineLifePowerItem getItem() {
        return mItem;
    }

    @NonNull
    public static MineRecyclerLifeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. The returned binding is of the same type as the
        // explicit-component overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MineRecyclerLifeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot decides whether the new root is added to the given parent or only takes its
        // layout parameters.
        return (MineRecyclerLifeItemBinding)DataBindingUtil.<MineRecyclerLifeItemBinding>inflate(inflater, R.layout.mine_recycler_life_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MineRecyclerLifeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MineRecyclerLifeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment. The caller places the returned root.
        return (MineRecyclerLifeItemBinding)DataBindingUtil.<MineRecyclerLifeItemBinding>inflate(inflater, R.layout.mine_recycler_life_item, null, false, bindingComponent);
    }
    public static MineRecyclerLifeItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MineRecyclerLifeItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds an already inflated view of this layout to a binding instance and casts it to this
        // type.
        return (MineRecyclerLifeItemBinding)bind(bindingComponent, view, R.layout.mine_recycler_life_item);
    }
}
