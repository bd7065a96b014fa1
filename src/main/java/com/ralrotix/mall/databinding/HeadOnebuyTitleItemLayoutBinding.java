/*
 * Declares the view references and a bindable OneBuyTitleItem for the
 * head_onebuy_title_item_layout layout. It also provides static factories that inflate that layout
 * or bind an existing view of it through DataBindingUtil. Overloads that omit a component use
 * DataBindingUtil's default one and delegate to the fuller inflate or bind, so every path ends in
 * one library call whose result is cast to this type. setItem is abstract, so storing the item and
 * scheduling view updates are left to the concrete subclass.
 */
package com.ralrotix.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.ralrotix.mall.detail.bean.recycle.OneBuyTitleItem;
import com.ralrotix.mall.detail.view.OneBuyDownView;

public abstract class HeadOnebuyTitleItemLayoutBinding extends ViewDataBinding {
  /**
   * The subclass passes each found view in this order. Many parameters share a type, so swapping
   * two of them would still compile but would put the wrong view in a field.
   */
  protected HeadOnebuyTitleItemLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout adhQuanItemPt, LinearLayout adhQuanNovipItemPt,
      OneBuyDownView oneBuyDv, TextView oneBuyDvTip, ProgressBar oneBuyPgb,
      TextView oneBuyPgbTip, RelativeLayout ptiVipRoot, DelTextView titleOnebuyDis,
      SdhFontTextView titleOnebuyPrice, RelativeLayout titleOnebuyRoot, TextView titleOnebuyTip,
      SdhFontTextView titleOnebuyYuan, TextView vipBackliPrice, TextView vipBackliTip,
      TextView vipBackliYuan, TextView vipDesc, TextView vipPrice, TextView vipQuanPrice,
      TextView vipQuanYuan, SdhFontTextView vipSinglePrice, TextView vipSingleTip,
      TextView vipSingleYuan, TextView vipYuan) {
    // The local field count comes from the subclass and tells the base class how many observable
    // fields it may need to watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.adhQuanItemPt = adhQuanItemPt;
    this.adhQuanNovipItemPt = adhQuanNovipItemPt;
    this.oneBuyDv = oneBuyDv;
    this.oneBuyDvTip = oneBuyDvTip;
    this.oneBuyPgb = oneBuyPgb;
    this.oneBuyPgbTip = oneBuyPgbTip;
    this.ptiVipRoot = ptiVipRoot;
    this.titleOnebuyDis = titleOnebuyDis;
    this.titleOnebuyPrice = titleOnebuyPrice;
    this.titleOnebuyRoot = titleOnebuyRoot;
    this.titleOnebuyTip = titleOnebuyTip;
    this.titleOnebuyYuan = titleOnebuyYuan;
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
  }

  /**
   * Each view field is final and set once in the constructor, so it refers to the same view for
   * the life of the binding.
   */
  @NonNull
  public final LinearLayout adhQuanItemPt;

  @NonNull
  public final LinearLayout adhQuanNovipItemPt;

  @NonNull
  public final OneBuyDownView oneBuyDv;

  @NonNull
  public final TextView oneBuyDvTip;

  @NonNull
  public final ProgressBar oneBuyPgb;

  @NonNull
  public final TextView oneBuyPgbTip;

  @NonNull
  public final RelativeLayout ptiVipRoot;

  @NonNull
  public final DelTextView titleOnebuyDis;

  @NonNull
  public final SdhFontTextView titleOnebuyPrice;

  @NonNull
  public final RelativeLayout titleOnebuyRoot;

  @NonNull
  public final TextView titleOnebuyTip;

  @NonNull
  public final SdhFontTextView titleOnebuyYuan;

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

  @Bindable
  protected OneBuyTitleItem mItem;

  public abstract void setItem(@Nullable OneBuyTitleItem Item);

  /**
   * Returns the stored item, which is null until one is assigned.
   */
  @Nullable
  public OneBuyTitleItem getItem() {
    return mItem;
  }

  @NonNull
  public static HeadOnebuyTitleItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component; the result has no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeadOnebuyTitleItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and no attachment, so no parent layout params are applied. The cast
    // relies on this layout being mapped to this binding type.
    return (HeadOnebuyTitleItemLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.head_onebuy_title_item_layout, null, false, component);
  }

  @NonNull
  public static HeadOnebuyTitleItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the four-argument form, using DataBindingUtil's default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeadOnebuyTitleItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent component) {
    // When attachToParent is true, the inflated view is added to parent during inflation;
    // otherwise parent only supplies layout params.
    return (HeadOnebuyTitleItemLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.head_onebuy_title_item_layout, parent, attachToParent, component);
  }

  public static HeadOnebuyTitleItemLayoutBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component to bind an existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static HeadOnebuyTitleItemLayoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return (HeadOnebuyTitleItemLayoutBinding)bind(component, view, R.layout.head_onebuy_title_item_layout);
  }
}
