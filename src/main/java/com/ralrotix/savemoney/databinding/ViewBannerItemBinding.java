/*
 * Declares the typed binding for the view_banner_item layout, with one BannerItem variable and no
 * public views. The static factories inflate R.layout.view_banner_item or bind an existing view,
 * defaulting to DataBindingUtil.getDefaultComponent(), and cast the result to this type. The
 * concrete class implements setItem, which stores mItem and schedules a rebind; getItem returns
 * the stored value.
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
 * Binding for the mine page's banner module (view_banner_item); it exposes no views.
 */
public abstract class ViewBannerItemBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected com.ralrotix.savemoney.my.bean.BannerItem mItem;

    /**
     * The concrete class passes 0 here, so the BannerItem's contents are not observed. A changed
     * list is shown only after setItem or invalidateAll.
     */
    protected ViewBannerItemBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable com.ralrotix.savemoney.my.bean.BannerItem item);

    @Nullable
    public com.ralrotix.savemoney.my.bean.BannerItem getItem() {
        return mItem;
    }

    @NonNull
    public static ViewBannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, then defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewBannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot true, the view is added to root. Otherwise root, which may be null,
        // only supplies layout params.
        return (ViewBannerItemBinding)DataBindingUtil.<ViewBannerItemBinding>inflate(inflater, R.layout.view_banner_item, root, attachToRoot, component);
    }

    @NonNull
    public static ViewBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewBannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // The view returned here is detached and has no layout params from a parent.
        return (ViewBannerItemBinding)DataBindingUtil.<ViewBannerItemBinding>inflate(inflater, R.layout.view_banner_item, null, false, component);
    }

    public static ViewBannerItemBinding bind(@NonNull View view) {
        // Uses the default component, then defers to the two-argument bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ViewBannerItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view must be the root of a view_banner_item layout.
        return (ViewBannerItemBinding)bind(component, view, R.layout.view_banner_item);
    }
}
