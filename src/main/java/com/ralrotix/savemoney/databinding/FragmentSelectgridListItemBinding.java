/*
 * Declares the binding type for the fragment_selectgrid_list_item layout. Callers create it with
 * inflate, or attach it to an existing view with bind, and then pass a SelectGridInnerItem to
 * setItem; the concrete subclass turns that item into view state. Every factory ends in
 * DataBindingUtil, which picks the concrete class from the layout id, so the casts hold only for
 * views of this layout.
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
 * Binding for one icon of the featured icon grid (fragment_selectgrid_list_item); it exposes no
 * views.
 */
public abstract class FragmentSelectgridListItemBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected com.ralrotix.savemoney.home.bean.SelectGridInnerItem mItem;

    /**
     * _localFieldCount is the number of observable fields the subclass watches;
     * FragmentSelectgridListItemBindingImpl passes 0.
     */
    protected FragmentSelectgridListItemBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations store the item and schedule a rebind instead of touching views at once; null
     * is accepted.
     */
    public abstract void setItem(@Nullable com.ralrotix.savemoney.home.bean.SelectGridInnerItem item);

    /**
     * Returns the last item given to setItem, or null before any call.
     */
    @Nullable
    public com.ralrotix.savemoney.home.bean.SelectGridInnerItem getItem() {
        return mItem;
    }

    /**
     * Uses the default DataBindingComponent; with attachToRoot false, root only supplies layout
     * params for the new view.
     */
    @NonNull
    public static FragmentSelectgridListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSelectgridListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (FragmentSelectgridListItemBinding)DataBindingUtil.<FragmentSelectgridListItemBinding>inflate(inflater, R.layout.fragment_selectgrid_list_item, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSelectgridListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the new root has no container layout
     * params until something adds it.
     */
    @NonNull
    public static FragmentSelectgridListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (FragmentSelectgridListItemBinding)DataBindingUtil.<FragmentSelectgridListItemBinding>inflate(inflater, R.layout.fragment_selectgrid_list_item, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout, using the default component like the
     * parameterless inflate overloads.
     */
    public static FragmentSelectgridListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSelectgridListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view must be the root of a fragment_selectgrid_list_item layout.
        return (FragmentSelectgridListItemBinding)bind(component, view, R.layout.fragment_selectgrid_list_item);
    }
}
