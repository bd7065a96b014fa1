/*
 * Holds the views of one row of the mine page's menu list, plus the MineInnerItem bound to it. The
 * three view fields are public and final. The subclass constructor fills them from its mapped
 * views, so callers can reach them directly after inflate or bind. setItem is left to the concrete
 * subclass, and getItem reads back the stored field.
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
 * Binding for one row of the mine page's menu list (mine_recycler_inner_item), exposing its icon,
 * title and arrow.
 */
public abstract class MineRecyclerInnerItemBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.ImageView imgEnter;
    /**
     * Like the other two view fields, this reference is fixed for the life of the binding and is
     * never null.
     */
    @NonNull
    public final android.widget.ImageView imgSave;
    @NonNull
    public final android.widget.TextView tvTitle;
    // variables
    @Bindable
    protected com.ralrotix.savemoney.my.bean.MineInnerItem mItem;

    /**
     * Receives the views the subclass found in the layout and only stores them; no listener or
     * value is set here.
     */
    protected MineRecyclerInnerItemBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root, int _localFieldCount, @NonNull android.widget.ImageView imgEnter, @NonNull android.widget.ImageView imgSave, @NonNull android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgEnter = imgEnter;
        this.imgSave = imgSave;
        this.tvTitle = tvTitle;
    }

    /**
     * The subclass decides which of imgEnter, imgSave and tvTitle the item updates.
     */
    public abstract void setItem(@Nullable com.ralrotix.savemoney.my.bean.MineInnerItem item);

    @Nullable
    public com.ralrotix.savemoney.my.bean.MineInnerItem getItem() {
        // Returns null until setItem has been called with a non-null item.
        return mItem;
    }

    @NonNull
    public static MineRecyclerInnerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineRecyclerInnerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // attachToRoot true adds the new view to root at once; false leaves adding it to the
        // caller.
        return (MineRecyclerInnerItemBinding)DataBindingUtil.<MineRecyclerInnerItemBinding>inflate(inflater, R.layout.mine_recycler_inner_item, root, attachToRoot, component);
    }

    @NonNull
    public static MineRecyclerInnerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineRecyclerInnerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // With no parent, layout params from the row's root element are not applied until the row
        // is placed in a container.
        return (MineRecyclerInnerItemBinding)DataBindingUtil.<MineRecyclerInnerItemBinding>inflate(inflater, R.layout.mine_recycler_inner_item, null, false, component);
    }

    public static MineRecyclerInnerItemBinding bind(@NonNull View view) {
        // Uses the same default component as the inflate overloads that take no component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MineRecyclerInnerItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view must be the root of a mine_recycler_inner_item layout.
        return (MineRecyclerInnerItemBinding)bind(component, view, R.layout.mine_recycler_inner_item);
    }
}
