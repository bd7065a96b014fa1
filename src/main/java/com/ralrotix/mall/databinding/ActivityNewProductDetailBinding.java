/*
 * Declares the typed binding for the activity_new_product_detail layout, with one bindable item of
 * type NewProductDetailViewModel. Every static inflate and bind overload passes that layout id to
 * DataBindingUtil and casts the result to this type. Overloads without a DataBindingComponent fill
 * in DataBindingUtil.getDefaultComponent(), so the forms that take a component are the ones that
 * do the work.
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
import com.ralrotix.mall.detail.NewProductDetailViewModel;

public abstract class ActivityNewProductDetailBinding extends ViewDataBinding {
  /**
   * Backing field for the item variable: subclasses assign it in setItem, and getItem returns it,
   * or null until it is set.
   */
  @Bindable
  protected NewProductDetailViewModel mItem;

  protected ActivityNewProductDetailBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public NewProductDetailViewModel getItem() {
    return mItem;
  }

  public abstract void setItem(@Nullable NewProductDetailViewModel item);

  @NonNull
  public static ActivityNewProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; with attachToRoot true, the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return (ActivityNewProductDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_new_product_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // hierarchy itself.
    return (ActivityNewProductDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_new_product_detail, null, false, component);
  }

  public static ActivityNewProductDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityNewProductDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds a view that is already inflated, looking it up against the activity_new_product_detail
    // layout id with the given component.
    return (ActivityNewProductDetailBinding)bind(component, view, R.layout.activity_new_product_detail);
  }
}
