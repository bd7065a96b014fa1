/*
 * Typed handle on the head_viewpager_item_layout layout, exposing its BannerLayout view and a
 * bindable HeadViewPagerItem. Every inflate overload ends in DataBindingUtil.inflate with that
 * layout id and fills in the default binding component when the caller passes none. The bind
 * overloads wrap a view that is already inflated. Because setItem is abstract, pushing the item
 * into the banner is left to a concrete subclass.
 */
package com.ralrotix.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotix.mall.R;
import com.ralrotix.mall.detail.bean.recycle.HeadViewPagerItem;
import com.ralrotix.mall.widget.BannerLayout;

public abstract class HeadViewpagerItemLayoutBinding extends ViewDataBinding {
  /**
   * Top-level view of the layout, passed in by the subclass constructor from its mapped view
   * array.
   */
  @NonNull
  public final BannerLayout bannerLayout;

  /**
   * Last item given to setItem; getItem hands it back as is, so it is null until the first call or
   * after setItem(null).
   */
  @Bindable
  protected HeadViewPagerItem mItem;

  protected HeadViewpagerItemLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, BannerLayout bannerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerLayout = bannerLayout;
  }

  public abstract void setItem(@Nullable HeadViewPagerItem item);

  @Nullable
  public HeadViewPagerItem getItem() {
    return mItem;
  }

  @NonNull
  public static HeadViewpagerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeadViewpagerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<HeadViewpagerItemLayoutBinding>inflate(inflater, R.layout.head_viewpager_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HeadViewpagerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeadViewpagerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates detached, with no parent and attachToRoot false, so the caller must add getRoot()
    // to a container itself.
    return DataBindingUtil.<HeadViewpagerItemLayoutBinding>inflate(inflater, R.layout.head_viewpager_item_layout, null, false, component);
  }

  public static HeadViewpagerItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static HeadViewpagerItemLayoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Expects a view inflated from head_viewpager_item_layout, since that layout id is passed with
    // it to the base bind.
    return (HeadViewpagerItemLayoutBinding)bind(component, view, R.layout.head_viewpager_item_layout);
  }
}
