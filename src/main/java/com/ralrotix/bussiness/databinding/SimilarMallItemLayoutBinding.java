/*
 * Declares the typed view holder for the similar-product card: each view of the layout is a public
 * final field, and the mItem field holds a SimilarProductItem that subclasses set through the
 * abstract setItem. Static inflate and bind methods create or attach an instance for
 * R.layout.similar_mall_item_layout. The overloads without a DataBindingComponent use
 * DataBindingUtil's default one.
 */
package com.ralrotix.bussiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotix.bussiness.R;
import com.ralrotix.bussiness.bean.SimilarProductItem;

/**
 * A concrete subclass must pass the views in constructor order and implement setItem so that it
 * stores mItem and schedules a rebind.
 */
public abstract class SimilarMallItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvItem;

  @NonNull
  public final ImageView ivProductImg;

  @NonNull
  public final LinearLayout rlCoupon;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvDaoshou;

  @NonNull
  public final TextView tvHasBuy;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceTitle;

  @NonNull
  public final TextView tvTicket;

  /**
   * Bindable marks this as the observable item property; subclasses write it and getItem returns
   * it, including null.
   */
  @Bindable
  protected SimilarProductItem mItem;

  /**
   * The views arrive already resolved and are assigned once, so the fields stay fixed for the life
   * of the binding.
   */
  protected SimilarMallItemLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CardView cvItem, ImageView ivProductImg, LinearLayout rlCoupon,
      RelativeLayout rlTitle, TextView textView2, TextView tvDaoshou, TextView tvHasBuy,
      TextView tvPrice, TextView tvPriceTitle, TextView tvTicket) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvItem = cvItem;
    this.ivProductImg = ivProductImg;
    this.rlCoupon = rlCoupon;
    this.rlTitle = rlTitle;
    this.textView2 = textView2;
    this.tvDaoshou = tvDaoshou;
    this.tvHasBuy = tvHasBuy;
    this.tvPrice = tvPrice;
    this.tvPriceTitle = tvPriceTitle;
    this.tvTicket = tvTicket;
  }

  public abstract void setItem(@Nullable SimilarProductItem item);

  @Nullable
  public SimilarProductItem getItem() {
    return mItem;
  }

  @NonNull
  public static SimilarMallItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SimilarMallItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // DataBindingUtil picks the subclass that matches this layout id; the cast assumes that layout
    // maps to this binding type.
    return (SimilarMallItemLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.similar_mall_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SimilarMallItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SimilarMallItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and attachToRoot false, the caller must add getRoot() to a parent itself.
    return (SimilarMallItemLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.similar_mall_item_layout, null, false, component);
  }

  public static SimilarMallItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SimilarMallItemLayoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view passed in must be the root of similar_mall_item_layout for this cast to hold.
    return (SimilarMallItemLayoutBinding)bind(component, view, R.layout.similar_mall_item_layout);
  }
}
