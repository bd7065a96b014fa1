/*
 * Declares the binding for a search tip layout whose root is a single TextView. It keeps that
 * TextView as privilegeOutTitle and holds the bound TipItem. The static factories inflate
 * R.layout.search_tip_layout or bind an existing view, with the default-component overloads
 * forwarding DataBindingUtil.getDefaultComponent(). setItem is abstract, so storing the item and
 * rebinding happen in a subclass.
 */
package com.ralrotix.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotix.mall.R;
import com.ralrotix.mall.bean.TipItem;

/**
 * Abstract; the instance comes from DataBindingUtil through the factories below.
 */
public abstract class SearchTipLayoutBinding extends ViewDataBinding {
  /**
   * The layout's TextView, exposed so callers can reach it directly.
   */
  @NonNull
  public final TextView privilegeOutTitle;

  /**
   * Holds the tip shown by the layout; getItem returns it unchanged.
   */
  @Bindable
  protected TipItem mItem;

  protected SearchTipLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView privilegeOutTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    // The TextView is fixed at construction and never reassigned.
    this.privilegeOutTitle = privilegeOutTitle;
  }

  /**
   * Implementations are expected to store the item in mItem, which getItem returns.
   */
  public abstract void setItem(@Nullable TipItem item);

  @Nullable
  public TipItem getItem() {
    return mItem;
  }

  @NonNull
  public static SearchTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The binding is returned whether or not the view was attached to root.
    return DataBindingUtil.<SearchTipLayoutBinding>inflate(inflater, R.layout.search_tip_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SearchTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is used, so the caller must place the returned root itself.
    return DataBindingUtil.<SearchTipLayoutBinding>inflate(inflater, R.layout.search_tip_layout, null, false, bindingComponent);
  }

  public static SearchTipLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SearchTipLayoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Casts the binding for a view inflated from search_tip_layout.
    return (SearchTipLayoutBinding)bind(bindingComponent, view, R.layout.search_tip_layout);
  }
}
