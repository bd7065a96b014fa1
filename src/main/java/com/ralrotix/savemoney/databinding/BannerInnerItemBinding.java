/*
 * Abstract binding for the banner_inner_item layout that keeps no view fields, only a bindable
 * IconInnerItem. Its static inflate and bind factories resolve to R.layout.banner_inner_item, and
 * the overloads without a component use DataBindingUtil.getDefaultComponent(). The subclass's
 * setItem stores the model that getItem returns.
 */
package com.ralrotix.savemoney.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.my.bean.IconInnerItem;

public abstract class BannerInnerItemBinding extends ViewDataBinding {
  @Bindable
  protected IconInnerItem mItem;

  /**
   * No views are passed in; the layout's root view is held by the subclass.
   */
  protected BannerInnerItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the item and schedule a rebind; getItem returns whatever was stored
   * last, and null before the first call.
   */
  public abstract void setItem(@Nullable IconInnerItem item);

  @Nullable
  public IconInnerItem getItem() {
    return mItem;
  }

  @NonNull
  public static BannerInnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BannerInnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters.
    return (BannerInnerItemBinding)DataBindingUtil.<BannerInnerItemBinding>inflate(inflater, R.layout.banner_inner_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static BannerInnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BannerInnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attachment, leaving the caller to add the root view.
    return (BannerInnerItemBinding)DataBindingUtil.<BannerInnerItemBinding>inflate(inflater, R.layout.banner_inner_item, null, false, bindingComponent);
  }

  public static BannerInnerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static BannerInnerItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Expects a view inflated from banner_inner_item; the layout id selects the binding class.
    return (BannerInnerItemBinding)bind(bindingComponent, view, R.layout.banner_inner_item);
  }
}
