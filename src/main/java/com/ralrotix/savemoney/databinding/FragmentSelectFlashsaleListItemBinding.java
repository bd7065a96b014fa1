/*
 * Exposes the flash sale row layout as a typed binding: five public view fields, the bindable
 * item, and static factories. Each factory either inflates
 * R.layout.fragment_select_flashsale_list_item or binds an existing view through DataBindingUtil,
 * then casts the result to this type. The concrete subclass fills the view fields and implements
 * setItem. Callers get an instance from a factory, then call setItem to render one row.
 */
package com.ralrotix.savemoney.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.home.bean.SelectFlashSaleInnerItem;

/**
 * Abstract so the view fields stay final here while the subclass decides how views are located and
 * how the item is rendered.
 */
public abstract class FragmentSelectFlashsaleListItemBinding extends ViewDataBinding {

    @NonNull
    public final com.ralrotix.base.widge.DelTextView flashSaleDispriceItem;
    @NonNull
    public final com.ralrotix.base.widge.RoundImageView flashSalePicItem;
    @NonNull
    public final TextView flashSalePriceItem;
    @NonNull
    public final TextView flashSaleTitleItem;
    @NonNull
    public final TextView flashSaleYuanItem;

    /**
     * Written only by the subclass's setItem. It is read by getItem and by the subclass's binding
     * and click code.
     */
    @Bindable
    protected SelectFlashSaleInnerItem mItem;

    protected FragmentSelectFlashsaleListItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, com.ralrotix.base.widge.DelTextView flashSaleDispriceItem, com.ralrotix.base.widge.RoundImageView flashSalePicItem, TextView flashSalePriceItem, TextView flashSaleTitleItem, TextView flashSaleYuanItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flashSaleDispriceItem = flashSaleDispriceItem;
        this.flashSalePicItem = flashSalePicItem;
        this.flashSalePriceItem = flashSalePriceItem;
        this.flashSaleTitleItem = flashSaleTitleItem;
        this.flashSaleYuanItem = flashSaleYuanItem;
    }

    /**
     * Implementations store the item, mark it dirty and schedule a rebind. Null is allowed.
     */
    public abstract void setItem(@Nullable SelectFlashSaleInnerItem item);

    @Nullable
    public SelectFlashSaleInnerItem getItem() {
        return mItem;
    }

    @NonNull
    public static FragmentSelectFlashsaleListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set through DataBindingUtil, so any app-wide binding adapters
        // registered there apply.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSelectFlashsaleListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The parent supplies layout params for the root, and attachToRoot decides whether the
        // root is also added to it.
        return (FragmentSelectFlashsaleListItemBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_select_flashsale_list_item, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSelectFlashsaleListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSelectFlashsaleListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Passes no parent and attachToRoot false, so the root gets no layout params from a
        // container and is not attached; the caller adds it.
        return (FragmentSelectFlashsaleListItemBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_select_flashsale_list_item, null, false, component);
    }
    public static FragmentSelectFlashsaleListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSelectFlashsaleListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast holds only when the view was inflated from this layout, because the layout id
        // picks the implementation that is created.
        return (FragmentSelectFlashsaleListItemBinding)bind(component, view, R.layout.fragment_select_flashsale_list_item);
    }
}
