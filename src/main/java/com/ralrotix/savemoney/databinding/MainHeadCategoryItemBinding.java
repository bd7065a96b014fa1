/*
 * Declares the binding type for main_head_category_item, whose only variable is a MainHeadItem.
 * Instances come from the static inflate methods, or from bind for a view that is already
 * inflated. The concrete subclass, chosen by DataBindingUtil from the layout id, implements
 * setItem and pushes the item into the views.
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
 * Binding for the sub-category icon grid at the top of a category feed (main_head_category_item);
 * it exposes no views.
 */
public abstract class MainHeadCategoryItemBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected com.ralrotix.savemoney.home.bean.MainHeadItem mItem;

    /**
     * MainHeadCategoryItemBindingImpl passes 0 here because it tracks no observable fields.
     */
    protected MainHeadCategoryItemBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations record the change and schedule a rebind; null is allowed.
     */
    public abstract void setItem(@Nullable com.ralrotix.savemoney.home.bean.MainHeadItem item);

    /**
     * Null until setItem is first called; afterwards the last value passed in.
     */
    @Nullable
    public com.ralrotix.savemoney.home.bean.MainHeadItem getItem() {
        return mItem;
    }

    /**
     * Delegates with DataBindingUtil's default component.
     */
    @NonNull
    public static MainHeadCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainHeadCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (MainHeadCategoryItemBinding)DataBindingUtil.<MainHeadCategoryItemBinding>inflate(inflater, R.layout.main_head_category_item, root, attachToRoot, component);
    }

    @NonNull
    public static MainHeadCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so the root gets no container layout params and is not attached.
     */
    @NonNull
    public static MainHeadCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (MainHeadCategoryItemBinding)DataBindingUtil.<MainHeadCategoryItemBinding>inflate(inflater, R.layout.main_head_category_item, null, false, component);
    }

    /**
     * Wraps an already inflated view of this layout, using the default component.
     */
    public static MainHeadCategoryItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MainHeadCategoryItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view must be the root of a main_head_category_item layout.
        return (MainHeadCategoryItemBinding)bind(component, view, R.layout.main_head_category_item);
    }
}
