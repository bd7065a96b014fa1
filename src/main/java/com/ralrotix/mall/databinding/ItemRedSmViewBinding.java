/*
 * Declares the typed binding for one breakdown line. It keeps the current RedSmItem in mItem and
 * offers static inflate and bind entry points for R.layout.item_red_sm_view. Overloads without a
 * DataBindingComponent use DataBindingUtil's default component, and those without a parent inflate
 * detached. All paths end in DataBindingUtil with this one layout id. The subclass implements
 * setItem and fills the views.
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
import com.ralrotix.mall.detail.bean.RedSmItem;

/**
 * Base binding for R.layout.item_red_sm_view: one line of the red packet breakdown (title and
 * amount).
 */
public abstract class ItemRedSmViewBinding extends ViewDataBinding {
  /**
   * Holds the item last given to setItem, and getItem returns it as is. It is null until an item
   * is assigned.
   */
  @Bindable
  protected RedSmItem mItem;

  protected ItemRedSmViewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the item and schedule a rebind. A null item is accepted.
   */
  public abstract void setItem(@Nullable RedSmItem item);

  @Nullable
  public RedSmItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemRedSmViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRedSmViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ItemRedSmViewBinding>inflate(inflater, R.layout.item_red_sm_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRedSmViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRedSmViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the returned view is not attached anywhere.
    return DataBindingUtil.<ItemRedSmViewBinding>inflate(inflater, R.layout.item_red_sm_view, null, false, component);
  }

  public static ItemRedSmViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemRedSmViewBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Expects a view inflated from this layout, because the binding found for it is cast to this
    // type.
    return (ItemRedSmViewBinding)bind(component, view, R.layout.item_red_sm_view);
  }
}
