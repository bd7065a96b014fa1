/*
 * Declares the binding for the empty search-result view, a layout that binds no data. It has no
 * variables and no public view fields, only the static factories. They inflate
 * R.layout.search_result_empty_view or bind an existing view, with the overloads without a
 * DataBindingComponent forwarding DataBindingUtil.getDefaultComponent().
 * SearchResultEmptyViewBindingImpl supplies the concrete binding.
 */
package com.ralrotix.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotix.mall.R;

public abstract class SearchResultEmptyViewBinding extends ViewDataBinding {
  protected SearchResultEmptyViewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    // _localFieldCount is the count of observable fields tracked by the base; the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SearchResultEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchResultEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false the caller adds the returned root to its container.
    return DataBindingUtil.<SearchResultEmptyViewBinding>inflate(inflater, R.layout.search_result_empty_view, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SearchResultEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchResultEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflated without a parent, so layout params are resolved when the view is added.
    return DataBindingUtil.<SearchResultEmptyViewBinding>inflate(inflater, R.layout.search_result_empty_view, null, false, bindingComponent);
  }

  public static SearchResultEmptyViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SearchResultEmptyViewBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Casts the binding found or created for a view inflated from this layout.
    return (SearchResultEmptyViewBinding)bind(bindingComponent, view, R.layout.search_result_empty_view);
  }
}
