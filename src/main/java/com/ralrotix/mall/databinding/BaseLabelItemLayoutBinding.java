/*
 * Declares the typed binding for the label layout. It keeps the current BaseLabelItem in mItem and
 * offers static inflate and bind entry points for R.layout.base_label_item_layout. Overloads
 * without a DataBindingComponent use DataBindingUtil's default component, and overloads without a
 * parent inflate detached. All of them end in DataBindingUtil with the same layout id. The
 * subclass implements setItem and the view updates.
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
import com.ralrotix.mall.bean.BaseLabelItem;

/**
 * Binding for base_label_item_layout: one hot-word label of the search result strip.
 */
public abstract class BaseLabelItemLayoutBinding extends ViewDataBinding {
  /**
   * Holds the item last given to setItem, and getItem returns it unchanged. The subclass shows its
   * word and sends taps to its listener.
   */
  @Bindable
  protected BaseLabelItem mItem;

  protected BaseLabelItemLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the item and schedule a rebind. With a null item, null text is bound and
   * taps do nothing.
   */
  public abstract void setItem(@Nullable BaseLabelItem item);

  @Nullable
  public BaseLabelItem getItem() {
    return mItem;
  }

  @NonNull
  public static BaseLabelItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseLabelItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<BaseLabelItemLayoutBinding>inflate(inflater, R.layout.base_label_item_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static BaseLabelItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseLabelItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the view is returned unattached and the caller places it.
    return DataBindingUtil.<BaseLabelItemLayoutBinding>inflate(inflater, R.layout.base_label_item_layout, null, false, bindingComponent);
  }

  public static BaseLabelItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static BaseLabelItemLayoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Expects a view inflated from this layout, because the binding found for it is cast to this
    // type.
    return (BaseLabelItemLayoutBinding)bind(bindingComponent, view, R.layout.base_label_item_layout);
  }
}
