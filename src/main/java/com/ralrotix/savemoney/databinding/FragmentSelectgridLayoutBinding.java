/*
 * Declares the grid-module binding: the public ScrollGridView, a bindable SelectGridItem, and the
 * inflate and bind entry points for fragment_selectgrid_layout. Unlike the banner bindings, this
 * one exposes its grid view, so callers can reach it directly while the subclass hands it the
 * whole item on each rebind. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for the featured icon grid module (fragment_selectgrid_layout), exposing the paged grid
 * view.
 */
public abstract class FragmentSelectgridLayoutBinding extends ViewDataBinding {
    // views
    @NonNull
    public final com.ralrotix.savemoney.widget.ScrollGridView recycleSelectGridView;
    // variables
    @Bindable
    protected com.ralrotix.savemoney.home.bean.SelectGridItem mItem;

    /**
     * Assigns the grid view here. The subclass clears the view's tag through this field right
     * after super returns, so the field must be set first.
     */
    protected FragmentSelectgridLayoutBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root, int _localFieldCount, @NonNull com.ralrotix.savemoney.widget.ScrollGridView recycleSelectGridView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycleSelectGridView = recycleSelectGridView;
    }

    /**
     * Null is accepted; the subclass then passes a null item to the grid adapter call.
     */
    public abstract void setItem(@Nullable com.ralrotix.savemoney.home.bean.SelectGridItem item);

    /**
     * Returns the item last stored, or null before setItem or setVariable is called.
     */
    @Nullable
    public com.ralrotix.savemoney.home.bean.SelectGridItem getItem() {
        return mItem;
    }

    /**
     * root may be null. When attachToRoot is true, the module is also added to root.
     */
    @NonNull
    public static FragmentSelectgridLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSelectgridLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (FragmentSelectgridLayoutBinding)DataBindingUtil.<FragmentSelectgridLayoutBinding>inflate(inflater, R.layout.fragment_selectgrid_layout, root, attachToRoot, component);
    }

    /**
     * Inflates detached, with no parent layout params, using the default component.
     */
    @NonNull
    public static FragmentSelectgridLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSelectgridLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (FragmentSelectgridLayoutBinding)DataBindingUtil.<FragmentSelectgridLayoutBinding>inflate(inflater, R.layout.fragment_selectgrid_layout, null, false, component);
    }

    /**
     * Attaches to an existing fragment_selectgrid_layout view, using the default component.
     */
    public static FragmentSelectgridLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSelectgridLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view must be the root of a fragment_selectgrid_layout layout.
        return (FragmentSelectgridLayoutBinding)bind(component, view, R.layout.fragment_selectgrid_layout);
    }
}
