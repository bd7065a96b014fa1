/*
 * Exposes typed view references for head_tbact_title_item_layout, together with the TbActTitleItem
 * bound to it. The static inflate and bind methods go through DataBindingUtil with that layout id
 * and cast the result. The concrete implementation fills the fields, implements setItem and writes
 * item data into the views. Callers inflate or bind first, then call setItem, and getItem reads
 * back mItem.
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

import com.ralrotix.mall.R;
import com.ralrotix.mall.detail.bean.recycle.TbActTitleItem;
import com.ralrotix.mall.detail.view.TbActDownView;

/**
 * Holds a smaller set of views than the product title binding. headDetailTbdown is the app's
 * TbActDownView rather than a platform widget.
 */
public abstract class HeadTbactTitleItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adhQuanItemPt;

  @NonNull
  public final LinearLayout adhQuanNovipItemPt;

  @NonNull
  public final TextView headDetailEndSell;

  @NonNull
  public final LinearLayout headDetailHandsel;

  @NonNull
  public final TbActDownView headDetailTbdown;

  @NonNull
  public final ImageView ivPost;

  @NonNull
  public final RelativeLayout ptiVipRoot;

  @NonNull
  public final TextView tvProductTitle;

  @NonNull
  public final TextView vipDesc;

  @NonNull
  public final TextView vipPrice;

  @NonNull
  public final TextView vipYuan;

  /**
   * Observable item property. It is null until setItem assigns it, and getItem returns it as last
   * assigned.
   */
  @Bindable
  protected TbActTitleItem mItem;

  /**
   * Each view argument after _localFieldCount is stored in the field of the same name. Passing
   * them in another order would leave fields pointing at the wrong views.
   */
  protected HeadTbactTitleItemLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout adhQuanItemPt, LinearLayout adhQuanNovipItemPt,
      TextView headDetailEndSell, LinearLayout headDetailHandsel, TbActDownView headDetailTbdown,
      ImageView ivPost, RelativeLayout ptiVipRoot, TextView tvProductTitle, TextView vipDesc,
      TextView vipPrice, TextView vipYuan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adhQuanItemPt = adhQuanItemPt;
    this.adhQuanNovipItemPt = adhQuanNovipItemPt;
    this.headDetailEndSell = headDetailEndSell;
    this.headDetailHandsel = headDetailHandsel;
    this.headDetailTbdown = headDetailTbdown;
    this.ivPost = ivPost;
    this.ptiVipRoot = ptiVipRoot;
    this.tvProductTitle = tvProductTitle;
    this.vipDesc = vipDesc;
    this.vipPrice = vipPrice;
    this.vipYuan = vipYuan;
  }

  /**
   * Left abstract so the implementation can store the item, mark itself dirty and schedule a
   * rebind in one call.
   */
  public abstract void setItem(@Nullable TbActTitleItem item);

  @Nullable
  public TbActTitleItem getItem() {
    return mItem;
  }

  /**
   * Uses the default DataBindingComponent from DataBindingUtil.
   */
  @NonNull
  public static HeadTbactTitleItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on DataBindingUtil returning the binding registered for
   * head_tbact_title_item_layout. Passing attachToRoot true adds the views to root.
   */
  @NonNull
  public static HeadTbactTitleItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (HeadTbactTitleItemLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.head_tbact_title_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HeadTbactTitleItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and never attaches the result.
   */
  @NonNull
  public static HeadTbactTitleItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (HeadTbactTitleItemLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.head_tbact_title_item_layout, null, false, component);
  }

  /**
   * Expects the root of an already inflated head_tbact_title_item_layout tree.
   */
  public static HeadTbactTitleItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to ViewDataBinding.bind with the fixed layout id and casts the result.
   */
  public static HeadTbactTitleItemLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (HeadTbactTitleItemLayoutBinding)bind(component, view, R.layout.head_tbact_title_item_layout);
  }
}
