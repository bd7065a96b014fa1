/*
 * Declares the banner-module binding: a bindable SelectBannerItem slot and the inflate and bind
 * entry points for fragment_selectbanner_layout. No view is exposed; the subclass keeps the root
 * and the banner view private and feeds the banner from the item's lists on each rebind. Overloads
 * without a component use DataBindingUtil.getDefaultComponent().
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
 * Binding for the featured banner module (fragment_selectbanner_layout); it exposes no views.
 */
public abstract class FragmentSelectbannerLayoutBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected com.ralrotix.savemoney.home.bean.SelectBannerItem mItem;

    /**
     * Passes no views up, so callers cannot reach the banner view through this type.
     */
    protected FragmentSelectbannerLayoutBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Null is accepted, and it makes the subclass pass a null list to the banner adapter.
     */
    public abstract void setItem(@Nullable com.ralrotix.savemoney.home.bean.SelectBannerItem item);

    /**
     * Returns the item last stored by setItem or setVariable, or null before either is called.
     */
    @Nullable
    public com.ralrotix.savemoney.home.bean.SelectBannerItem getItem() {
        return mItem;
    }

    /**
     * root may be null. When attachToRoot is true, the inflated module is also added to root.
     */
    @NonNull
    public static FragmentSelectbannerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSelectbannerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (FragmentSelectbannerLayoutBinding)DataBindingUtil.<FragmentSelectbannerLayoutBinding>inflate(inflater, R.layout.fragment_selectbanner_layout, root, attachToRoot, component);
    }

    /**
     * Inflates detached, with no parent layout params, using the default component.
     */
    @NonNull
    public static FragmentSelectbannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSelectbannerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (FragmentSelectbannerLayoutBinding)DataBindingUtil.<FragmentSelectbannerLayoutBinding>inflate(inflater, R.layout.fragment_selectbanner_layout, null, false, component);
    }

    /**
     * Attaches to an already inflated fragment_selectbanner_layout view, using the default
     * component.
     */
    public static FragmentSelectbannerLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSelectbannerLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view must be the root of a fragment_selectbanner_layout layout.
        return (FragmentSelectbannerLayoutBinding)bind(component, view, R.layout.fragment_selectbanner_layout);
    }
}
