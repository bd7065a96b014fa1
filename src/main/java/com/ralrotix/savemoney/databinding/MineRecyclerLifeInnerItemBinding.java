/*
 * Declares the abstract binding for the mine_recycler_life_inner_item layout, bound to one
 * MineLifePowerInnerItem. The static inflate and bind overloads all call DataBindingUtil with that
 * layout id and fall back to DataBindingUtil.getDefaultComponent() when no component is given. The
 * subclass implements setItem and uses the item to drive the card, image and texts.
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
import com.ralrotix.savemoney.my.bean.MineLifePowerInnerItem;

public abstract class MineRecyclerLifeInnerItemBinding extends ViewDataBinding {

    /**
     * The subclass's setItem writes this field, and getItem reads it back. It stays null until an
     * item is set.
     */
    @Bindable
    protected MineLifePowerInnerItem mItem;

    protected MineRecyclerLifeInnerItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Implementations must accept null and schedule a rebind after storing the item.
     */
    public abstract void setItem(@Nullable com.ralrotix.savemoney.my.bean.MineLifePowerInnerItem Item);

    @Nullable
    public com.ralrotix.savemoney.my.bean.MineLifePowerInnerItem getItem() {
        return mItem;
    }

    @NonNull
    public static MineRecyclerLifeInnerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MineRecyclerLifeInnerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Forwards the parent and attachToRoot unchanged, so the parent only supplies layout
        // parameters when attachToRoot is false.
        return (MineRecyclerLifeInnerItemBinding)DataBindingUtil.<MineRecyclerLifeInnerItemBinding>inflate(inflater, R.layout.mine_recycler_life_inner_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MineRecyclerLifeInnerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MineRecyclerLifeInnerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent. Layout parameters that depend on a parent are not applied,
        // and the root is returned unattached.
        return (MineRecyclerLifeInnerItemBinding)DataBindingUtil.<MineRecyclerLifeInnerItemBinding>inflate(inflater, R.layout.mine_recycler_life_inner_item, null, false, bindingComponent);
    }
    public static MineRecyclerLifeInnerItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MineRecyclerLifeInnerItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds to an existing view of this layout. The result is cast to this abstract type.
        return (MineRecyclerLifeInnerItemBinding)bind(bindingComponent, view, R.layout.mine_recycler_life_inner_item);
    }
}
