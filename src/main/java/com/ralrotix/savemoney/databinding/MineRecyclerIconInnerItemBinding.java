/*
 * Declares the typed handle for the mine_recycler_icon_inner_item layout. Callers get an instance
 * by inflating the layout or by binding a root that is already inflated, then pass an
 * IconInnerItem to setItem. The concrete subclass writes mItem and schedules a rebind. getItem
 * therefore reads back the last item set, or null before any.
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

/**
 * Binding for one icon of the mine page's icon grid (mine_recycler_icon_inner_item); it exposes no
 * views.
 */
public abstract class MineRecyclerIconInnerItemBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected com.ralrotix.savemoney.my.bean.IconInnerItem mItem;

    /**
     * _localFieldCount tells the base class how many observable fields to track; the subclass
     * passes 0, so no field of the item is watched for changes.
     */
    protected MineRecyclerIconInnerItemBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations store the item, mark it dirty and request a rebind; the views update on the
     * next binding pass, not during this call.
     */
    public abstract void setItem(@Nullable com.ralrotix.savemoney.my.bean.IconInnerItem item);

    @Nullable
    public com.ralrotix.savemoney.my.bean.IconInnerItem getItem() {
        return mItem;
    }

    @NonNull
    public static MineRecyclerIconInnerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the app-wide default component, which is null unless one has been
        // registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineRecyclerIconInnerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot true the new view is added to root; with false, root only supplies
        // layout params and the caller must add the view itself.
        return (MineRecyclerIconInnerItemBinding)DataBindingUtil.<MineRecyclerIconInnerItemBinding>inflate(inflater, R.layout.mine_recycler_icon_inner_item, root, attachToRoot, component);
    }

    @NonNull
    public static MineRecyclerIconInnerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineRecyclerIconInnerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and attachToRoot false, so the returned root has no parent
        // layout params until the caller adds it somewhere.
        return (MineRecyclerIconInnerItemBinding)DataBindingUtil.<MineRecyclerIconInnerItemBinding>inflate(inflater, R.layout.mine_recycler_icon_inner_item, null, false, component);
    }

    public static MineRecyclerIconInnerItemBinding bind(@NonNull View view) {
        // Uses the default component, the same one the plain inflate overloads use.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MineRecyclerIconInnerItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view must be the root of a mine_recycler_icon_inner_item layout.
        return (MineRecyclerIconInnerItemBinding)bind(component, view, R.layout.mine_recycler_icon_inner_item);
    }
}
