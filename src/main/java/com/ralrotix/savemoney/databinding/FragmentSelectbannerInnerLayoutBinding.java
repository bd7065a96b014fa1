/*
 * Declares the binding for a single banner slide: a bindable SelectBannerInnerItem slot plus the
 * usual inflate and bind entry points for fragment_selectbanner_inner_layout. The subclass
 * implements setItem, which stores the item, marks it dirty and schedules a rebind. getItem only
 * returns what was last stored. Inflate overloads without a component fall back to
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
 * Binding for one featured banner slide (fragment_selectbanner_inner_layout); it exposes no views.
 */
public abstract class FragmentSelectbannerInnerLayoutBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected com.ralrotix.savemoney.home.bean.SelectBannerInnerItem mItem;

    /**
     * No views are passed up, so this type exposes none. The root ImageView is held privately by
     * the subclass.
     */
    protected FragmentSelectbannerInnerLayoutBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Accepts null. The subclass then binds a null image url, and clicks do nothing.
     */
    public abstract void setItem(@Nullable com.ralrotix.savemoney.home.bean.SelectBannerInnerItem item);

    /**
     * Returns the value last given to setItem or setVariable, or null before either is called.
     */
    @Nullable
    public com.ralrotix.savemoney.home.bean.SelectBannerInnerItem getItem() {
        return mItem;
    }

    /**
     * root may be null. When attachToRoot is true, the inflated slide is also added to root.
     */
    @NonNull
    public static FragmentSelectbannerInnerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSelectbannerInnerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (FragmentSelectbannerInnerLayoutBinding)DataBindingUtil.<FragmentSelectbannerInnerLayoutBinding>inflate(inflater, R.layout.fragment_selectbanner_inner_layout, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment, using the default component.
     */
    @NonNull
    public static FragmentSelectbannerInnerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSelectbannerInnerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (FragmentSelectbannerInnerLayoutBinding)DataBindingUtil.<FragmentSelectbannerInnerLayoutBinding>inflate(inflater, R.layout.fragment_selectbanner_inner_layout, null, false, component);
    }

    /**
     * Attaches to an existing fragment_selectbanner_inner_layout view, using the default
     * component.
     */
    public static FragmentSelectbannerInnerLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSelectbannerInnerLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view must be the root of a fragment_selectbanner_inner_layout layout.
        return (FragmentSelectbannerInnerLayoutBinding)bind(component, view, R.layout.fragment_selectbanner_inner_layout);
    }
}
