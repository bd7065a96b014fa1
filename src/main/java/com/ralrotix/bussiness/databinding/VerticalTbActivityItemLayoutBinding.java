/*
 * Declares the view fields and the inflate and bind factories for the
 * vertical_tb_activity_item_layout card, which is bound to a TbProductItem. Every factory routes
 * through DataBindingUtil with the layout id; DataBindingUtil creates the concrete binding
 * subclass, and the result is cast back to this type. setItem is left abstract for that subclass,
 * while getItem simply returns the stored mItem.
 */
package com.ralrotix.bussiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class VerticalTbActivityItemLayoutBinding extends androidx.databinding.ViewDataBinding {
        @NonNull
        public final androidx.cardview.widget.CardView cvItem;
        @NonNull
        public final com.ralrotix.base.widge.RoundImageView ivProductImg;
        @NonNull
        public final android.widget.RelativeLayout rlTitle;
        @NonNull
        public final android.widget.TextView tvDeposit;
        @NonNull
        public final android.widget.TextView tvPreSaleInfo;
        @NonNull
        public final android.widget.TextView tvTitle;
        @Bindable
        protected com.ralrotix.bussiness.bean.TbProductItem mItem;

    protected VerticalTbActivityItemLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
        , androidx.cardview.widget.CardView cvItem
        , com.ralrotix.base.widge.RoundImageView ivProductImg
        , android.widget.RelativeLayout rlTitle
        , android.widget.TextView tvDeposit
        , android.widget.TextView tvPreSaleInfo
        , android.widget.TextView tvTitle
        ) {
        // localFieldCount is the number of observable fields the subclass tracks. The view fields
        // are final and are set only once, here.
        super( bindingComponent, root_, localFieldCount);
        this.cvItem = cvItem;
        this.ivProductImg = ivProductImg;
        this.rlTitle = rlTitle;
        this.tvDeposit = tvDeposit;
        this.tvPreSaleInfo = tvPreSaleInfo;
        this.tvTitle = tvTitle;
    }
    /**
     * Abstract: the concrete subclass decides how a new item is stored and rebound.
     */
    public abstract void setItem(@Nullable com.ralrotix.bussiness.bean.TbProductItem Item);
    @Nullable
    public com.ralrotix.bussiness.bean.TbProductItem getItem() {
        return mItem;
    }
    @NonNull
    public static VerticalTbActivityItemLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater,  @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VerticalTbActivityItemLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater,  @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return (VerticalTbActivityItemLayoutBinding)androidx.databinding.DataBindingUtil.<VerticalTbActivityItemLayoutBinding>inflate(inflater, com.ralrotix.bussiness.R.layout.vertical_tb_activity_item_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static VerticalTbActivityItemLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VerticalTbActivityItemLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // A null parent is passed, so the root view receives no layout params from any parent.
        return (VerticalTbActivityItemLayoutBinding)androidx.databinding.DataBindingUtil.<VerticalTbActivityItemLayoutBinding>inflate(inflater, com.ralrotix.bussiness.R.layout.vertical_tb_activity_item_layout, null, false, bindingComponent);
    }
    /**
     * Wraps a view that has already been inflated from this layout, instead of inflating a new
     * one.
     */
    public static VerticalTbActivityItemLayoutBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static VerticalTbActivityItemLayoutBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return (VerticalTbActivityItemLayoutBinding)bind(bindingComponent, view, com.ralrotix.bussiness.R.layout.vertical_tb_activity_item_layout);
    }
}
