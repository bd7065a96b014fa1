/*
 * Declares the public side of the binding for the vertical_mall_item_two_layout layout: its
 * id-bearing views as final fields, the VerticalTwoProductItem it shows, and static factories that
 * inflate or bind that layout. Every overload without a component passes DataBindingUtil's default
 * component. Each one ends in DataBindingUtil.inflate or the inherited bind, and the result is
 * cast to this type.
 */
package com.ralrotix.bussiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class VerticalMallItemTwoLayoutBinding extends androidx.databinding.ViewDataBinding {
        @NonNull
        public final androidx.cardview.widget.CardView cvItem;
        @Bindable
        protected com.ralrotix.bussiness.bean.VerticalTwoProductItem mItem;

    /**
     * Stores views that a subclass has already located. localFieldCount is passed on to
     * ViewDataBinding, which sizes its tracking of observable fields from it.
     */
    protected VerticalMallItemTwoLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
        , androidx.cardview.widget.CardView cvItem
        , com.ralrotix.base.widge.RoundImageView ivProductImg
        , android.widget.TextView levelKoubeiTv
        , android.widget.TextView levelTitleTv
        , android.widget.LinearLayout mallTopLt
        , android.widget.RelativeLayout rlTitle
        ) {
        super( bindingComponent, root_, localFieldCount);
        this.cvItem = cvItem;
        this.ivProductImg = ivProductImg;
        this.levelKoubeiTv = levelKoubeiTv;
        this.levelTitleTv = levelTitleTv;
        this.mallTopLt = mallTopLt;
        this.rlTitle = rlTitle;
    }
        @NonNull
        public final com.ralrotix.base.widge.RoundImageView ivProductImg;
        @NonNull
        public final android.widget.TextView levelKoubeiTv;
        @NonNull
        public final android.widget.TextView levelTitleTv;
        @NonNull
        public final android.widget.LinearLayout mallTopLt;
        @NonNull
        public final android.widget.RelativeLayout rlTitle;
    public abstract void setItem(@Nullable com.ralrotix.bussiness.bean.VerticalTwoProductItem Item);
    /**
     * Returns the last item a subclass stored, or null before any has been stored.
     */
    @Nullable
    public com.ralrotix.bussiness.bean.VerticalTwoProductItem getItem() {
        return mItem;
    }
    @NonNull
    public static VerticalMallItemTwoLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater,  @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VerticalMallItemTwoLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater,  @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the new view is not
        // added to it.
        return (VerticalMallItemTwoLayoutBinding)androidx.databinding.DataBindingUtil.<VerticalMallItemTwoLayoutBinding>inflate(inflater, com.ralrotix.bussiness.R.layout.vertical_mall_item_two_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static VerticalMallItemTwoLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VerticalMallItemTwoLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the root view to a
        // hierarchy itself.
        return (VerticalMallItemTwoLayoutBinding)androidx.databinding.DataBindingUtil.<VerticalMallItemTwoLayoutBinding>inflate(inflater, com.ralrotix.bussiness.R.layout.vertical_mall_item_two_layout, null, false, bindingComponent);
    }
    public static VerticalMallItemTwoLayoutBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static VerticalMallItemTwoLayoutBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Passes this layout's id, so the given view is matched against
        // vertical_mall_item_two_layout rather than inflated again.
        return (VerticalMallItemTwoLayoutBinding)bind(bindingComponent, view, com.ralrotix.bussiness.R.layout.vertical_mall_item_two_layout);
    }
}
