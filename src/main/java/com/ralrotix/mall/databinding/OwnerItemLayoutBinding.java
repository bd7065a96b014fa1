/*
 * Gives typed access to owner_item_layout and holds the OwnerItem whose shop data fills it. No
 * views are exposed as fields, so callers reach the layout only through the bound item. The static
 * inflate overloads build the tree through DataBindingUtil, and bind wraps a tree that already
 * exists. The concrete class implements setItem to mark the item dirty and schedule a binding
 * pass.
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
import com.ralrotix.mall.detail.bean.recycle.OwnerItem;

/**
 * Base binding for R.layout.owner_item_layout: the shop with its three service scores.
 */
public abstract class OwnerItemLayoutBinding extends ViewDataBinding {
  /**
   * Null until setItem is called. The binding pass then leaves every text and the logo empty.
   */
  @Bindable
  protected OwnerItem mItem;

  /**
   * No view fields are passed in because the subclass keeps all its bound views private.
   */
  protected OwnerItemLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must request a rebind; after changing fields of the same item, callers have to
   * call this again for the views to update.
   */
  public abstract void setItem(@Nullable OwnerItem item);

  @Nullable
  public OwnerItem getItem() {
    return mItem;
  }

  @NonNull
  public static OwnerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component to the full overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OwnerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // With attachToRoot false the root view is returned detached and root only contributes layout
    // parameters.
    return DataBindingUtil.<OwnerItemLayoutBinding>inflate(inflater, R.layout.owner_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static OwnerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OwnerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent; the root gets container layout parameters only once it is added
    // somewhere.
    return DataBindingUtil.<OwnerItemLayoutBinding>inflate(inflater, R.layout.owner_item_layout, null, false, component);
  }

  public static OwnerItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static OwnerItemLayoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast relies on the layout id being tied to this binding type.
    return (OwnerItemLayoutBinding)bind(component, view, R.layout.owner_item_layout);
  }
}
