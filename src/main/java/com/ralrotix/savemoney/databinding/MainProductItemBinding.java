/*
 * Declares the binding type for main_product_item, carrying one MainProductItem. Static inflate
 * methods create the views, and bind attaches to existing ones. The concrete subclass implements
 * setItem and refreshes the views; DataBindingUtil selects it by layout id, so the casts depend on
 * that layout.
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
 * Binding for a block of product cards (main_product_item); it exposes no views.
 */
public abstract class MainProductItemBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected com.ralrotix.savemoney.home.bean.MainProductItem mItem;

    /**
     * The subclass passes 0 because no observable fields are watched.
     */
    protected MainProductItemBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations schedule a rebind instead of updating views at once; null is accepted.
     */
    public abstract void setItem(@Nullable com.ralrotix.savemoney.home.bean.MainProductItem item);

    /**
     * Returns the last item set, or null before setItem runs.
     */
    @Nullable
    public com.ralrotix.savemoney.home.bean.MainProductItem getItem() {
        return mItem;
    }

    /**
     * Convenience overload that uses the default DataBindingComponent.
     */
    @NonNull
    public static MainProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (MainProductItemBinding)DataBindingUtil.<MainProductItemBinding>inflate(inflater, R.layout.main_product_item, root, attachToRoot, component);
    }

    @NonNull
    public static MainProductItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent and no attach, so the root carries no container layout params.
     */
    @NonNull
    public static MainProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (MainProductItemBinding)DataBindingUtil.<MainProductItemBinding>inflate(inflater, R.layout.main_product_item, null, false, component);
    }

    /**
     * Wraps a view already inflated from main_product_item, using the default component.
     */
    public static MainProductItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MainProductItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view must be the root of a main_product_item layout.
        return (MainProductItemBinding)bind(component, view, R.layout.main_product_item);
    }
}
