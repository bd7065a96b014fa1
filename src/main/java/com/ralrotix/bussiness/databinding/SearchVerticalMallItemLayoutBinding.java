/*
 * Declares the view fields and the bindable search result item for the
 * search_vertical_mall_item_layout layout, plus static ways to obtain a binding. The inflate
 * overloads all go through DataBindingUtil with this layout id, and the shorter ones fill in the
 * default component and, without a parent, inflate detached. bind wraps a view that was already
 * inflated. setItem is abstract, so a subclass decides how a new item reaches the views, while
 * getItem returns whatever is held in mItem.
 */
package com.ralrotix.bussiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.ralrotix.bussiness.bean.SearchResultProductItem;

/**
 * The public final fields are set once in the constructor, so callers can reach the views without
 * calling findViewById.
 */
public abstract class SearchVerticalMallItemLayoutBinding extends ViewDataBinding {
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
  public final TextView discSourceDesc;

  @NonNull
  public final SdhFontTextView discYuan;

  @NonNull
  public final TextView discZeroHaveSale;

  @NonNull
  public final RoundImageView ivProductImg;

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
  protected SearchResultProductItem mItem;

  /**
   * The subclass looks the views up first and passes them in here; _localFieldCount is the number
   * of observable fields the superclass should track.
   */
  protected SearchVerticalMallItemLayoutBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, CardView cvItem, TextView discDescribe,
      TextView discHaveSale, SdhFontTextView discPrice, ImageView discShopLogo,
      TextView discSourceDesc, SdhFontTextView discYuan, TextView discZeroHaveSale,
      RoundImageView ivProductImg, TextView originPrice, ImageView originShopLogo,
      TextView originShopName, SdhFontTextView originYuan, RelativeLayout rlCoupon,
      RelativeLayout rlTitle, RelativeLayout rootQuanMoney, TextView textView2, TextView tvTicket,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvItem = cvItem;
    this.discDescribe = discDescribe;
    this.discHaveSale = discHaveSale;
    this.discPrice = discPrice;
    this.discShopLogo = discShopLogo;
    this.discSourceDesc = discSourceDesc;
    this.discYuan = discYuan;
    this.discZeroHaveSale = discZeroHaveSale;
    this.ivProductImg = ivProductImg;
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

  /**
   * Implementations are expected to store the item in mItem, since getItem reads only that field.
   */
  public abstract void setItem(@Nullable SearchResultProductItem item);

  @Nullable
  public SearchResultProductItem getItem() {
    return mItem;
  }

  @NonNull
  public static SearchVerticalMallItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default DataBindingComponent so callers without a custom component can use the
    // shorter form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchVerticalMallItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // With attachToRoot false the parent is used only to resolve the root's layout parameters, and
    // the view is not added to it.
    return DataBindingUtil.<SearchVerticalMallItemLayoutBinding>inflate(inflater, R.layout.search_vertical_mall_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SearchVerticalMallItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchVerticalMallItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent and attachToRoot false, the root is inflated detached, without layout
    // parameters from a container.
    return DataBindingUtil.<SearchVerticalMallItemLayoutBinding>inflate(inflater, R.layout.search_vertical_mall_item_layout, null, false, component);
  }

  public static SearchVerticalMallItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SearchVerticalMallItemLayoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Looks up the binding for this layout id on an existing view and casts it to this type, so
    // the view must come from this layout.
    return (SearchVerticalMallItemLayoutBinding)bind(component, view, R.layout.search_vertical_mall_item_layout);
  }
}
