/*
 * Declares the typed binding for the sub_category_flex_item layout, which carries a single
 * ThirdCategoryItem variable and no public view fields. Every static factory ends in a call that
 * passes R.layout.sub_category_flex_item, and the cast to this type holds because that layout
 * resolves to this binding. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). The concrete class implements setItem: it stores mItem
 * and schedules a rebind. getItem only returns the stored value.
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
 * Binding for a third-level category chip in a flexbox row (sub_category_flex_item); it exposes no
 * views.
 */
public abstract class SubCategoryFlexItemBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected com.ralrotix.savemoney.home.bean.ThirdCategoryItem mItem;

    /**
     * _localFieldCount is the number of observable fields the concrete class watches. The concrete
     * class passes 0, so a change inside the item is not seen until setItem is called again.
     */
    protected SubCategoryFlexItemBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable com.ralrotix.savemoney.home.bean.ThirdCategoryItem item);

    @Nullable
    public com.ralrotix.savemoney.home.bean.ThirdCategoryItem getItem() {
        return mItem;
    }

    @NonNull
    public static SubCategoryFlexItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component, so binding adapters are looked up the same way as in the
        // four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SubCategoryFlexItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // When attachToRoot is true, LayoutInflater adds the inflated view to root. When it is
        // false, root only supplies layout params, and the view stays unattached.
        return (SubCategoryFlexItemBinding)DataBindingUtil.<SubCategoryFlexItemBinding>inflate(inflater, R.layout.sub_category_flex_item, root, attachToRoot, component);
    }

    @NonNull
    public static SubCategoryFlexItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SubCategoryFlexItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // With a null root and false, the returned view has no parent and no layout params from
        // one, so the caller must add it to a container.
        return (SubCategoryFlexItemBinding)DataBindingUtil.<SubCategoryFlexItemBinding>inflate(inflater, R.layout.sub_category_flex_item, null, false, component);
    }

    public static SubCategoryFlexItemBinding bind(@NonNull View view) {
        // Same as the two-argument bind, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SubCategoryFlexItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view must be the root of a sub_category_flex_item layout.
        return (SubCategoryFlexItemBinding)bind(component, view, R.layout.sub_category_flex_item);
    }
}
