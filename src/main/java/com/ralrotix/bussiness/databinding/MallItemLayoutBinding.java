/*
 * Typed binding for mall_item_layout that exposes ten views of a product card and holds a
 * ProductItem variable. The views include the image, shop logo and name, price and price title,
 * coupon row and ticket text. Subclasses supply setItem, and getItem returns the last item stored
 * in mItem, or null before any is set. The static inflate overloads build the view tree from the
 * layout, either under a parent or detached, and the bind overloads wrap a view already inflated
 * from it. Each overload that lacks a component uses DataBindingUtil's default.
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

import com.ralrotix.base.widge.SdhFontTextView;
import com.ralrotix.bussiness.R;
import com.ralrotix.bussiness.bean.ProductItem;

public abstract class MallItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvItem;

  @NonNull
  public final ImageView ivProductImg;

  @NonNull
  public final LinearLayout rlCoupon;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final ImageView shopLogo;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final SdhFontTextView tvPriceTitle;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvTicket;

  /**
   * Typed as the base ProductItem, so subclass items such as VerticalProductItem or
   * SimilarProductItem can be stored here.
   */
  @Bindable
  protected ProductItem mItem;

  /**
   * Parameters follow the alphabetical order of the fields. A subclass must pass its views in
   * exactly this sequence, because several share a type, so a swapped argument would still
   * compile.
   */
  protected MallItemLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CardView cvItem, ImageView ivProductImg, LinearLayout rlCoupon,
      RelativeLayout rlTitle, ImageView shopLogo, TextView textView2, TextView tvPrice,
      SdhFontTextView tvPriceTitle, TextView tvShopName, TextView tvTicket) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvItem = cvItem;
    this.ivProductImg = ivProductImg;
    this.rlCoupon = rlCoupon;
    this.rlTitle = rlTitle;
    this.shopLogo = shopLogo;
    this.textView2 = textView2;
    this.tvPrice = tvPrice;
    this.tvPriceTitle = tvPriceTitle;
    this.tvShopName = tvShopName;
    this.tvTicket = tvTicket;
  }

  /**
   * Nullable, so an implementation has to handle clearing the item as well as setting one.
   */
  public abstract void setItem(@Nullable ProductItem item);

  @Nullable
  public ProductItem getItem() {
    return mItem;
  }

  @NonNull
  public static MallItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MallItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the card is added to root. When root is non-null, it supplies layout
    // params either way.
    return (MallItemLayoutBinding)DataBindingUtil.<MallItemLayoutBinding>inflate(inflater, R.layout.mall_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MallItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MallItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and attachToRoot false, the card gets no layout params from a parent
    // until it is added to one.
    return (MallItemLayoutBinding)DataBindingUtil.<MallItemLayoutBinding>inflate(inflater, R.layout.mall_item_layout, null, false, component);
  }

  public static MallItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MallItemLayoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Hands this layout's id to ViewDataBinding.bind, so the view is matched against the
    // mall_item_layout binding.
    return (MallItemLayoutBinding)bind(component, view, R.layout.mall_item_layout);
  }
}
