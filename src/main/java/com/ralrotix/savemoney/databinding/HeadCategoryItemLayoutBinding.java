/*
 * Declares the binding type for head_category_item_layout, with a single HeadCategoryItem
 * variable. Static inflate methods build the view tree, static bind methods wrap one that already
 * exists, and setItem, implemented by the subclass, queues the refresh. DataBindingUtil chooses
 * the concrete class by layout id, which is what makes every cast here valid.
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
 * Binding for the third-level category chips above a sub-category's products
 * (head_category_item_layout); it exposes no views.
 */
public abstract class HeadCategoryItemLayoutBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected com.ralrotix.savemoney.home.bean.HeadCategoryItem mItem;

    /**
     * HeadCategoryItemLayoutBindingImpl passes 0 for _localFieldCount because it observes no
     * fields.
     */
    protected HeadCategoryItemLayoutBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Null is accepted; the subclass then passes null data and render type 0 to its binding
     * adapter.
     */
    public abstract void setItem(@Nullable com.ralrotix.savemoney.home.bean.HeadCategoryItem item);

    /**
     * Returns whatever setItem last stored, or null until the first call.
     */
    @Nullable
    public com.ralrotix.savemoney.home.bean.HeadCategoryItem getItem() {
        return mItem;
    }

    /**
     * Shortcut that fills in DataBindingUtil's default component.
     */
    @NonNull
    public static HeadCategoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HeadCategoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (HeadCategoryItemLayoutBinding)DataBindingUtil.<HeadCategoryItemLayoutBinding>inflate(inflater, R.layout.head_category_item_layout, root, attachToRoot, component);
    }

    @NonNull
    public static HeadCategoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Parentless inflation: the view is neither attached nor given a parent's layout params.
     */
    @NonNull
    public static HeadCategoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (HeadCategoryItemLayoutBinding)DataBindingUtil.<HeadCategoryItemLayoutBinding>inflate(inflater, R.layout.head_category_item_layout, null, false, component);
    }

    /**
     * For a view inflated from this layout elsewhere; uses the default component.
     */
    public static HeadCategoryItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HeadCategoryItemLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view must be the root of a head_category_item_layout layout.
        return (HeadCategoryItemLayoutBinding)bind(component, view, R.layout.head_category_item_layout);
    }
}
