/*
 * Declares the typed binding for the carousel image page: it holds the image url in the bindable
 * mItem and offers inflate and bind factories. Every inflate overload ends in
 * DataBindingUtil.inflate with R.layout.view_pager_item_image_layout. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). The concrete subclass supplies setItem and
 * the view updates.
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

/**
 * Base binding for R.layout.view_pager_item_image_layout: one image page of the header carousel; the
 * item is the image url.
 */
public abstract class ViewPagerItemImageLayoutBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setItem and read by its executeBindings; it stays null until a url
   * is set.
   */
  @Bindable
  protected String mItem;

  protected ViewPagerItemImageLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable String item);

  @Nullable
  public String getItem() {
    return mItem;
  }

  @NonNull
  public static ViewPagerItemImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewPagerItemImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ViewPagerItemImageLayoutBinding>inflate(inflater, R.layout.view_pager_item_image_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPagerItemImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewPagerItemImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Without a parent the view is inflated detached, so the caller has to add binding.getRoot()
    // to a container itself.
    return DataBindingUtil.<ViewPagerItemImageLayoutBinding>inflate(inflater, R.layout.view_pager_item_image_layout, null, false, component);
  }

  public static ViewPagerItemImageLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewPagerItemImageLayoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds a view that was already inflated from this layout and returns the binding typed as
    // this class.
    return (ViewPagerItemImageLayoutBinding)bind(component, view, R.layout.view_pager_item_image_layout);
  }
}
