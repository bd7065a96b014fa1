/*
 * Declares the twelve views of the auto search dialog layout (two ImageViews, a DelTextView and
 * nine TextViews) and keeps an AutoSearchDialogActivity as the bound item variable. Static inflate
 * and bind methods produce the concrete binding for R.layout.auto_search_dialog_layout. They use
 * DataBindingUtil.getDefaultComponent() when no component is passed in.
 */
package com.ralrotix.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotix.base.widge.DelTextView;
import com.ralrotix.mall.R;
import com.ralrotix.mall.search.dialog.AutoSearchDialogActivity;

public abstract class AutoSearchDialogLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivImg;

    @NonNull
    public final TextView ivSeeDetail;

    @NonNull
    public final TextView ivSeekMore;

    @NonNull
    public final DelTextView tvBeforePrice;

    @NonNull
    public final TextView tvPlatform;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvPriceTitle;

    @NonNull
    public final TextView tvProductTitle;

    @NonNull
    public final TextView tvSales;

    @NonNull
    public final TextView tvTicket;

    @NonNull
    public final TextView tvTitle;

    /**
     * The bound variable is an activity rather than a view model; getItem returns this field,
     * which stays null until a subclass's setItem stores one.
     */
    @Bindable
    protected AutoSearchDialogActivity mItem;

    /**
     * Stores the views found by the concrete binding; _localFieldCount is the number of observable
     * slots that binding uses.
     */
    protected AutoSearchDialogLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        ImageView ivClose, ImageView ivImg, TextView ivSeeDetail, TextView ivSeekMore,
        DelTextView tvBeforePrice, TextView tvPlatform, TextView tvPrice, TextView tvPriceTitle,
        TextView tvProductTitle, TextView tvSales, TextView tvTicket, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.ivImg = ivImg;
        this.ivSeeDetail = ivSeeDetail;
        this.ivSeekMore = ivSeekMore;
        this.tvBeforePrice = tvBeforePrice;
        this.tvPlatform = tvPlatform;
        this.tvPrice = tvPrice;
        this.tvPriceTitle = tvPriceTitle;
        this.tvProductTitle = tvProductTitle;
        this.tvSales = tvSales;
        this.tvTicket = tvTicket;
        this.tvTitle = tvTitle;
    }

    /**
     * Abstract so the concrete binding can mark its views for rebinding when the activity is set.
     */
    public abstract void setItem(@Nullable AutoSearchDialogActivity item);

    @Nullable
    public AutoSearchDialogActivity getItem() {
        return mItem;
    }

    @NonNull
    public static AutoSearchDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot false, root only supplies layout parameters and the new view comes back
     * detached.
     */
    @NonNull
    public static AutoSearchDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AutoSearchDialogLayoutBinding)DataBindingUtil.<AutoSearchDialogLayoutBinding>inflate(inflater, R.layout.auto_search_dialog_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AutoSearchDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the root to a window
     * or view tree.
     */
    @NonNull
    public static AutoSearchDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (AutoSearchDialogLayoutBinding)DataBindingUtil.<AutoSearchDialogLayoutBinding>inflate(inflater, R.layout.auto_search_dialog_layout, null, false, bindingComponent);
    }
    public static AutoSearchDialogLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * view must be the root of an auto_search_dialog_layout layout; the result is cast to this
     * type.
     */
    public static AutoSearchDialogLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (AutoSearchDialogLayoutBinding)bind(bindingComponent, view, R.layout.auto_search_dialog_layout);
    }
}
