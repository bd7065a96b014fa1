/*
 * Declares the typed binding for one privilege entry. It keeps the current SchPrivilegeInnerItem
 * in mItem and offers static inflate and bind entry points for
 * R.layout.item_sch_privilege_inner_view. Overloads without a DataBindingComponent use
 * DataBindingUtil's default component, and overloads without a parent inflate detached. All of
 * them end in DataBindingUtil with this layout id. The subclass implements setItem, the view
 * updates and the click routing.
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
import com.ralrotix.mall.search.adapter.SchPrivilegeInnerItem;

/**
 * Binding for item_sch_privilege_inner_view: one entry of the privilege block.
 */
public abstract class ItemSchPrivilegeInnerViewBinding extends ViewDataBinding {
  /**
   * Holds the item last given to setItem, and getItem returns it unchanged. The subclass reads its
   * image URL, title, content and listener.
   */
  @Bindable
  protected SchPrivilegeInnerItem mItem;

  protected ItemSchPrivilegeInnerViewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the item and schedule a rebind. A null item is accepted and makes taps
   * do nothing.
   */
  public abstract void setItem(@Nullable SchPrivilegeInnerItem item);

  @Nullable
  public SchPrivilegeInnerItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSchPrivilegeInnerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSchPrivilegeInnerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemSchPrivilegeInnerViewBinding>inflate(inflater, R.layout.item_sch_privilege_inner_view, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemSchPrivilegeInnerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSchPrivilegeInnerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent, so the caller must attach the returned view.
    return DataBindingUtil.<ItemSchPrivilegeInnerViewBinding>inflate(inflater, R.layout.item_sch_privilege_inner_view, null, false, bindingComponent);
  }

  public static ItemSchPrivilegeInnerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSchPrivilegeInnerViewBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must come from this layout, because the binding found for it is cast to this type.
    return (ItemSchPrivilegeInnerViewBinding)bind(bindingComponent, view, R.layout.item_sch_privilege_inner_view);
  }
}
