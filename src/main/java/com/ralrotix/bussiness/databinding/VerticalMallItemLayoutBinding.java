/*
 * Holds the views of the vertical product list item and the bound VerticalProductItem. A subclass
 * supplies setItem and the code that writes the item's data to the views. The static inflate
 * methods inflate R.layout.vertical_mall_item_layout through DataBindingUtil and cast the result,
 * while bind attaches to a view that is already inflated. Overloads without a component use
 * DataBindingUtil's default component.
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

import com.ralrotix.base.widge.RoundImageView;
import com.ralrotix.base.widge.SdhFontTextView;
import com.ralrotix.bussiness.R;
import com.ralrotix.bussiness.bean.VerticalProductItem;

/**
 * product 列表UI
 */
public abstract class VerticalMallItemLayoutBinding extends ViewDataBinding {
  /**
   * Each view field is set once in the constructor from the parameter of the same position, so the
   * caller must pass the views in that exact order.
   */
  @NonNull
  public final CardView cvItem;

  @NonNull
  public final TextView discDescribe;

  @NonNull
  public final TextView discHaveSale;

  @NonNull
  public final SdhFontTextView discPrice;

  @NonNull
  public final ImageView discShopLogo;

  @NonNull
  public final SdhFontTextView discYuan;

  @NonNull
  public final TextView discZeroHaveSale;

  @NonNull
  public final RoundImageView ivProductImg;

  @NonNull
  public final LinearLayout mallTopLt;

  @NonNull
  public final TextView originPrice;

  @NonNull
  public final ImageView originShopLogo;

  @NonNull
  public final TextView originShopName;

  @NonNull
  public final SdhFontTextView originYuan;

  @NonNull
  public final RelativeLayout rlCoupon;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rootQuanMoney;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvTicket;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected VerticalProductItem mItem;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass watches.
   */
  protected VerticalMallItemLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CardView cvItem, TextView discDescribe, TextView discHaveSale,
      SdhFontTextView discPrice, ImageView discShopLogo, SdhFontTextView discYuan,
      TextView discZeroHaveSale, RoundImageView ivProductImg, LinearLayout mallTopLt,
      TextView originPrice, ImageView originShopLogo, TextView originShopName,
      SdhFontTextView originYuan, RelativeLayout rlCoupon, RelativeLayout rlTitle,
      RelativeLayout rootQuanMoney, TextView textView2, TextView tvTicket, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvItem = cvItem;
    this.discDescribe = discDescribe;
    this.discHaveSale = discHaveSale;
    this.discPrice = discPrice;
    this.discShopLogo = discShopLogo;
    this.discYuan = discYuan;
    this.discZeroHaveSale = discZeroHaveSale;
    this.ivProductImg = ivProductImg;
    this.mallTopLt = mallTopLt;
    this.originPrice = originPrice;
    this.originShopLogo = originShopLogo;
    this.originShopName = originShopName;
    this.originYuan = originYuan;
    this.rlCoupon = rlCoupon;
    this.rlTitle = rlTitle;
    this.rootQuanMoney = rootQuanMoney;
    this.textView2 = textView2;
    this.tvTicket = tvTicket;
    this.tvTitle = tvTitle;
  }

  public abstract void setItem(@Nullable VerticalProductItem Item);

  @Nullable
  public VerticalProductItem getItem() {
    // Returns the last item given to setItem, or null before any.
    return mItem;
  }

  @NonNull
  public static VerticalMallItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil.setDefaultComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VerticalMallItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the new view is added to root; the cast assumes this layout is
    // registered to produce this binding type.
    return (VerticalMallItemLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.vertical_mall_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static VerticalMallItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VerticalMallItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent, the root element's layout params are not applied, and the view stays
    // detached until it is added somewhere.
    return (VerticalMallItemLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.vertical_mall_item_layout, null, false, component);
  }

  public static VerticalMallItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static VerticalMallItemLayoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Expects view to be the root of a vertical_mall_item_layout inflation.
    return (VerticalMallItemLayoutBinding)bind(component, view, R.layout.vertical_mall_item_layout);
  }
}
