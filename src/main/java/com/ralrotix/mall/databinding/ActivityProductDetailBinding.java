/*
 * Declares the typed binding for the activity_product_detail layout. It exposes each mapped view
 * of that layout as a public final field and carries one bindable item of type
 * ProductDetailViewModel. A subclass passes the views it mapped into the protected constructor,
 * which stores each one once. The static inflate and bind overloads hand the layout id to
 * DataBindingUtil and cast the returned binding to this type. Callers reach the views through the
 * fields after inflating and set the view model through setItem, whose body lives in the subclass.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.ralrotix.base.widge.NoDataView;
import com.ralrotix.base.widge.ResizaBaseImageView;
import com.ralrotix.base.widge.SdhFontTextView;
import com.ralrotix.mall.R;
import com.ralrotix.mall.detail.ProductDetailViewModel;
import com.ralrotix.mall.detail.view.ZeroCountDownView;
import com.ralrotix.mall.widget.BannerLayout;
import com.ralrotix.mall.widget.DetailPageToolBar;
import com.ralrotix.mall.widget.LanternView;

/**
 * The class is abstract, so instances come from the factory methods below, which return a subclass
 * instance through DataBindingUtil.
 */
public abstract class ActivityProductDetailBinding extends ViewDataBinding {
  /**
   * The view fields are listed in alphabetical order of their names, and the constructor takes
   * them in the same order. Adding or removing a view means changing the field, the parameter at
   * the matching position and the assignment together. Two swapped parameters of the same type
   * would still compile and would bind the wrong view.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final BannerLayout bannerLayout;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextView detailAllVipBackli;

  @NonNull
  public final SdhFontTextView detailAllVipQuanYuan;

  @NonNull
  public final LinearLayout detailAllVipRoot;

  @NonNull
  public final TextView detailAllVipTip;

  @NonNull
  public final TextView detailAllVipTipBackli;

  @NonNull
  public final TextView detailAllVipValue;

  @NonNull
  public final SdhFontTextView detailAllVipYuan;

  @NonNull
  public final TextView detailBackliSm;

  @NonNull
  public final ResizaBaseImageView detailBanner;

  @NonNull
  public final LinearLayout detailBottomLt;

  @NonNull
  public final LinearLayout detailNovipRoot;

  @NonNull
  public final TextView detailNovipValue;

  @NonNull
  public final LinearLayout detailTbAct;

  @NonNull
  public final LinearLayout detailVipRoot;

  @NonNull
  public final TextView detailVipValue;

  @NonNull
  public final TextView extraCouponSmallDown;

  @NonNull
  public final LinearLayout extraCouponSmallLt;

  @NonNull
  public final SdhFontTextView extraCouponSmallPrice;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final LanternView lanternView;

  @NonNull
  public final RelativeLayout llBottom;

  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final LinearLayout normalRoot;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ClassicsFooter swipeLoadMoreFooter;

  @NonNull
  public final DetailPageToolBar toolbar;

  @NonNull
  public final TextView tvPriceBackZero;

  @NonNull
  public final TextView tvPriceZero;

  @NonNull
  public final TextView tvPriceZeroBackYuan;

  @NonNull
  public final TextView tvPriceZeroTip;

  @NonNull
  public final TextView tvPriceZeroYuan;

  @NonNull
  public final TextView tvZeroBackTip;

  @NonNull
  public final LinearLayout vipNoShareLt;

  @NonNull
  public final LinearLayout vipShareLt;

  @NonNull
  public final LinearLayout vipShareMoneyLt;

  @NonNull
  public final TextView vipShareTip;

  @NonNull
  public final TextView vipShareValue;

  @NonNull
  public final TextView vipShareValueBuy;

  @NonNull
  public final LinearLayout vipShareValueBuyLt;

  @NonNull
  public final TextView vipShareValueBuyTip;

  @NonNull
  public final ZeroCountDownView zeroDownView;

  @NonNull
  public final LinearLayout zeroRoot;

  @Bindable
  protected ProductDetailViewModel mItem;

  protected ActivityProductDetailBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, BannerLayout bannerLayout,
      CoordinatorLayout coordinator, TextView detailAllVipBackli,
      SdhFontTextView detailAllVipQuanYuan, LinearLayout detailAllVipRoot,
      TextView detailAllVipTip, TextView detailAllVipTipBackli, TextView detailAllVipValue,
      SdhFontTextView detailAllVipYuan, TextView detailBackliSm, ResizaBaseImageView detailBanner,
      LinearLayout detailBottomLt, LinearLayout detailNovipRoot, TextView detailNovipValue,
      LinearLayout detailTbAct, LinearLayout detailVipRoot, TextView detailVipValue,
      TextView extraCouponSmallDown, LinearLayout extraCouponSmallLt,
      SdhFontTextView extraCouponSmallPrice, ImageView ivAdd, LanternView lanternView,
      RelativeLayout llBottom, NoDataView noDataView, LinearLayout normalRoot,
      RecyclerView recycleView, SmartRefreshLayout refreshLayout,
      ClassicsFooter swipeLoadMoreFooter, DetailPageToolBar toolbar, TextView tvPriceBackZero,
      TextView tvPriceZero, TextView tvPriceZeroBackYuan, TextView tvPriceZeroTip,
      TextView tvPriceZeroYuan, TextView tvZeroBackTip, LinearLayout vipNoShareLt,
      LinearLayout vipShareLt, LinearLayout vipShareMoneyLt, TextView vipShareTip,
      TextView vipShareValue, TextView vipShareValueBuy, LinearLayout vipShareValueBuyLt,
      TextView vipShareValueBuyTip, ZeroCountDownView zeroDownView, LinearLayout zeroRoot) {
    // Java requires super as the first statement. Because the view fields below are final, each
    // gets exactly one assignment here.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.bannerLayout = bannerLayout;
    this.coordinator = coordinator;
    this.detailAllVipBackli = detailAllVipBackli;
    this.detailAllVipQuanYuan = detailAllVipQuanYuan;
    this.detailAllVipRoot = detailAllVipRoot;
    this.detailAllVipTip = detailAllVipTip;
    this.detailAllVipTipBackli = detailAllVipTipBackli;
    this.detailAllVipValue = detailAllVipValue;
    this.detailAllVipYuan = detailAllVipYuan;
    this.detailBackliSm = detailBackliSm;
    this.detailBanner = detailBanner;
    this.detailBottomLt = detailBottomLt;
    this.detailNovipRoot = detailNovipRoot;
    this.detailNovipValue = detailNovipValue;
    this.detailTbAct = detailTbAct;
    this.detailVipRoot = detailVipRoot;
    this.detailVipValue = detailVipValue;
    this.extraCouponSmallDown = extraCouponSmallDown;
    this.extraCouponSmallLt = extraCouponSmallLt;
    this.extraCouponSmallPrice = extraCouponSmallPrice;
    this.ivAdd = ivAdd;
    this.lanternView = lanternView;
    this.llBottom = llBottom;
    this.noDataView = noDataView;
    this.normalRoot = normalRoot;
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
    this.swipeLoadMoreFooter = swipeLoadMoreFooter;
    this.toolbar = toolbar;
    this.tvPriceBackZero = tvPriceBackZero;
    this.tvPriceZero = tvPriceZero;
    this.tvPriceZeroBackYuan = tvPriceZeroBackYuan;
    this.tvPriceZeroTip = tvPriceZeroTip;
    this.tvPriceZeroYuan = tvPriceZeroYuan;
    this.tvZeroBackTip = tvZeroBackTip;
    this.vipNoShareLt = vipNoShareLt;
    this.vipShareLt = vipShareLt;
    this.vipShareMoneyLt = vipShareMoneyLt;
    this.vipShareTip = vipShareTip;
    this.vipShareValue = vipShareValue;
    this.vipShareValueBuy = vipShareValueBuy;
    this.vipShareValueBuyLt = vipShareValueBuyLt;
    this.vipShareValueBuyTip = vipShareValueBuyTip;
    this.zeroDownView = zeroDownView;
    this.zeroRoot = zeroRoot;
  }

  /**
   * Returns the last model given to setItem, or null if none has been set.
   */
  @Nullable
  public ProductDetailViewModel getItem() {
    return mItem;
  }

  /**
   * Accepts null; what setting the item updates is left to the subclass.
   */
  public abstract void setItem(@Nullable ProductDetailViewModel item);

  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, a non-null root still supplies layout
    // parameters for the inflated root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // Each inflate path ends in this call or the two-argument form below, and both pass
    // R.layout.activity_product_detail, the layout whose binding class this is.
    return (ActivityProductDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_product_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent and no attach: the returned root has no parent, so the caller must set it as
    // content or add it to a container.
    return (ActivityProductDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_product_detail, null, false, component);
  }

  public static ActivityProductDetailBinding bind(@NonNull View view) {
    // For a view already inflated from activity_product_detail, such as an activity's content
    // view; delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityProductDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Looks up or creates the binding for the view, using the given component and this layout id.
    return (ActivityProductDetailBinding)bind(component, view, R.layout.activity_product_detail);
  }
}
