/*
 * Holds typed references to the views of head_product_title_item_layout, together with the
 * HeadProductTitleItem bound to them. The static inflate and bind methods go through
 * DataBindingUtil with that fixed layout id and cast the result to this type. Any instance is a
 * concrete subclass, which must implement setItem. Callers get an instance, then call setItem;
 * getItem returns whatever is currently stored in mItem.
 */
package com.ralrotix.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotix.base.widge.DelTextView;
import com.ralrotix.base.widge.SdhFontTextView;
import com.ralrotix.mall.R;
import com.ralrotix.mall.detail.bean.recycle.HeadProductTitleItem;

/**
 * The class is abstract, so code uses the object DataBindingUtil returns through this type. Every
 * view field is final and is assigned exactly once, in the constructor.
 */
public abstract class HeadProductTitleItemLayoutBinding extends ViewDataBinding {
  /**
   * Because the view fields are final, each one keeps pointing at the view it was given at
   * construction, even if that view is later removed from the hierarchy.
   */
  @NonNull
  public final LinearLayout adhQuanItemPt;

  @NonNull
  public final LinearLayout adhQuanNovipItemPt;

  @NonNull
  public final LinearLayout detailHaveSaleLt;

  @NonNull
  public final TextView discDescribe;

  @NonNull
  public final SdhFontTextView discPrice;

  @NonNull
  public final ImageView discShopLogo;

  @NonNull
  public final SdhFontTextView discYuan;

  @NonNull
  public final TextView originPrice;

  @NonNull
  public final ImageView originShopLogo;

  @NonNull
  public final TextView originShopName;

  @NonNull
  public final SdhFontTextView originYuan;

  @NonNull
  public final RelativeLayout ptiVipRoot;

  @NonNull
  public final DelTextView tvBeforePriceZero;

  @NonNull
  public final TextView tvPlatformZero;

  @NonNull
  public final TextView tvPriceTitleZero;

  @NonNull
  public final TextView tvPriceZero;

  @NonNull
  public final TextView tvProductTitle;

  @NonNull
  public final TextView vipBackliPrice;

  @NonNull
  public final TextView vipBackliTip;

  @NonNull
  public final TextView vipBackliYuan;

  @NonNull
  public final TextView vipDesc;

  @NonNull
  public final TextView vipPrice;

  @NonNull
  public final TextView vipQuanPrice;

  @NonNull
  public final TextView vipQuanYuan;

  @NonNull
  public final SdhFontTextView vipSinglePrice;

  @NonNull
  public final TextView vipSingleTip;

  @NonNull
  public final TextView vipSingleYuan;

  @NonNull
  public final TextView vipYuan;

  @NonNull
  public final ImageView zeroDetailPathIc;

  @NonNull
  public final ImageView zeroFristIc;

  @NonNull
  public final ImageView zeroFuliIc;

  @NonNull
  public final TextView zeroLookTitle;

  @Bindable
  protected HeadProductTitleItem mItem;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observable fields it will
   * track. Each later argument is stored in the field of the same name, so a subclass must pass
   * the views in exactly this order.
   */
  protected HeadProductTitleItemLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout adhQuanItemPt, LinearLayout adhQuanNovipItemPt,
      LinearLayout detailHaveSaleLt, TextView discDescribe, SdhFontTextView discPrice,
      ImageView discShopLogo, SdhFontTextView discYuan, TextView originPrice,
      ImageView originShopLogo, TextView originShopName, SdhFontTextView originYuan,
      RelativeLayout ptiVipRoot, DelTextView tvBeforePriceZero, TextView tvPlatformZero,
      TextView tvPriceTitleZero, TextView tvPriceZero, TextView tvProductTitle,
      TextView vipBackliPrice, TextView vipBackliTip, TextView vipBackliYuan, TextView vipDesc,
      TextView vipPrice, TextView vipQuanPrice, TextView vipQuanYuan, SdhFontTextView vipSinglePrice,
      TextView vipSingleTip, TextView vipSingleYuan, TextView vipYuan, ImageView zeroDetailPathIc,
      ImageView zeroFristIc, ImageView zeroFuliIc, TextView zeroLookTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adhQuanItemPt = adhQuanItemPt;
    this.adhQuanNovipItemPt = adhQuanNovipItemPt;
    this.detailHaveSaleLt = detailHaveSaleLt;
    this.discDescribe = discDescribe;
    this.discPrice = discPrice;
    this.discShopLogo = discShopLogo;
    this.discYuan = discYuan;
    this.originPrice = originPrice;
    this.originShopLogo = originShopLogo;
    this.originShopName = originShopName;
    this.originYuan = originYuan;
    this.ptiVipRoot = ptiVipRoot;
    this.tvBeforePriceZero = tvBeforePriceZero;
    this.tvPlatformZero = tvPlatformZero;
    this.tvPriceTitleZero = tvPriceTitleZero;
    this.tvPriceZero = tvPriceZero;
    this.tvProductTitle = tvProductTitle;
    this.vipBackliPrice = vipBackliPrice;
    this.vipBackliTip = vipBackliTip;
    this.vipBackliYuan = vipBackliYuan;
    this.vipDesc = vipDesc;
    this.vipPrice = vipPrice;
    this.vipQuanPrice = vipQuanPrice;
    this.vipQuanYuan = vipQuanYuan;
    this.vipSinglePrice = vipSinglePrice;
    this.vipSingleTip = vipSingleTip;
    this.vipSingleYuan = vipSingleYuan;
    this.vipYuan = vipYuan;
    this.zeroDetailPathIc = zeroDetailPathIc;
    this.zeroFristIc = zeroFristIc;
    this.zeroFuliIc = zeroFuliIc;
    this.zeroLookTitle = zeroLookTitle;
  }

  /**
   * The subclass decides what storing an item does to the views. The annotation allows null.
   */
  public abstract void setItem(@Nullable HeadProductTitleItem item);

  /**
   * Returns the current mItem, which stays null until something assigns it.
   */
  @Nullable
  public HeadProductTitleItem getItem() {
    return mItem;
  }

  /**
   * Uses the default DataBindingComponent registered on DataBindingUtil, which may be null if none
   * was set.
   */
  @NonNull
  public static HeadProductTitleItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the inflated views are added to root. With false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static HeadProductTitleItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast relies on DataBindingUtil returning the binding registered for
    // head_product_title_item_layout.
    return (HeadProductTitleItemLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.head_product_title_item_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and never attaches. As a result, the layout_ attributes on the
   * layout's root view are not resolved against any container.
   */
  @NonNull
  public static HeadProductTitleItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeadProductTitleItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (HeadProductTitleItemLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.head_product_title_item_layout, null, false, component);
  }

  /**
   * The view must be the root of a tree already inflated from head_product_title_item_layout.
   */
  public static HeadProductTitleItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to ViewDataBinding.bind with the fixed layout id and casts the result to this type.
   */
  public static HeadProductTitleItemLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (HeadProductTitleItemLayoutBinding)bind(component, view, R.layout.head_product_title_item_layout);
  }
}
