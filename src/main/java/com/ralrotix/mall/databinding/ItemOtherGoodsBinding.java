/*
 * Typed handle on item_other_goods with one bindable OtherGoodsItem and no exposed views. The
 * inflate overloads converge on DataBindingUtil.inflate with that layout id, using the default
 * binding component when the caller supplies none. bind wraps an existing view, and setItem is
 * left abstract for a concrete subclass.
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
import com.ralrotix.mall.detail.bean.OtherGoodsItem;

public abstract class ItemOtherGoodsBinding extends ViewDataBinding {
  /**
   * Item last given to setItem; null until then, and getItem returns this same reference.
   */
  @Bindable
  protected OtherGoodsItem mItem;

  protected ItemOtherGoodsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable OtherGoodsItem item);

  @Nullable
  public OtherGoodsItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemOtherGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOtherGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // When attachToRoot is true the inflated layout is added to root; the binding is returned
    // either way.
    return DataBindingUtil.<ItemOtherGoodsBinding>inflate(inflater, R.layout.item_other_goods, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOtherGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOtherGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Detached inflation: the caller places getRoot() into a container.
    return DataBindingUtil.<ItemOtherGoodsBinding>inflate(inflater, R.layout.item_other_goods, null, false, component);
  }

  public static ItemOtherGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemOtherGoodsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must come from item_other_goods for this layout id to match.
    return (ItemOtherGoodsBinding)bind(component, view, R.layout.item_other_goods);
  }
}
