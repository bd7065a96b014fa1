/*
 * Declares the typed binding for the detail-picture block. It keeps the current BabyDetailItem in
 * mItem and offers static inflate and bind entry points for the layout id
 * R.layout.baby_detail_item_layout. Overloads without a DataBindingComponent use DataBindingUtil's
 * default component, and overloads without a parent inflate detached. Every path ends in
 * DataBindingUtil with this one layout id. The concrete subclass wires the views and implements
 * setItem.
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
import com.ralrotix.mall.detail.bean.recycle.BabyDetailItem;

/**
 * Base binding for R.layout.baby_detail_item_layout: the "宝贝详情" block with its list of detail
 * pictures.
 */
public abstract class BabyDetailItemLayoutBinding extends ViewDataBinding {
  /**
   * Holds the item last handed to setItem, and getItem returns it as is. It is null until an item
   * is assigned.
   */
  @Bindable
  protected BabyDetailItem mItem;

  protected BabyDetailItemLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the item and schedule a rebind. A null item is accepted.
   */
  public abstract void setItem(@Nullable BabyDetailItem item);

  @Nullable
  public BabyDetailItem getItem() {
    return mItem;
  }

  @NonNull
  public static BabyDetailItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BabyDetailItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<BabyDetailItemLayoutBinding>inflate(inflater, R.layout.baby_detail_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BabyDetailItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BabyDetailItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent and attachToRoot false, the root view comes back detached, and the caller
    // must add it to a hierarchy.
    return DataBindingUtil.<BabyDetailItemLayoutBinding>inflate(inflater, R.layout.baby_detail_item_layout, null, false, component);
  }

  public static BabyDetailItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static BabyDetailItemLayoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must have been inflated from this layout, because the binding found for it is cast
    // to this type.
    return (BabyDetailItemLayoutBinding)bind(component, view, R.layout.baby_detail_item_layout);
  }
}
