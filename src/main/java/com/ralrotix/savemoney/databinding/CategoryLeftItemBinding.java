/*
 * Holds typed references to the views of the category_left_item layout, namely a name TextView and
 * a selection View, along with the CategoryLeftItem bound to them. Callers get an instance only
 * through the static inflate or bind overloads, which hand the layout resource to DataBindingUtil
 * and cast the binding it returns. The concrete subclass supplies setItem and the code that writes
 * into these views.
 */
package com.ralrotix.savemoney.databinding;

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

import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.classification.bean.CategoryLeftItem;

public abstract class CategoryLeftItemBinding extends ViewDataBinding {
  /**
   * Bindable so that a notifyPropertyChanged call for this property reaches registered callbacks.
   * It is written by the subclass setItem and read by getItem, and stays null until an item is
   * set.
   */
  @Bindable
  protected CategoryLeftItem mItem;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewSelected;

  /**
   * The subclass passes in views it has already located in the inflated tree, so both final fields
   * are fixed for the life of the binding.
   */
  protected CategoryLeftItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView tvName, View viewSelected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.viewSelected = viewSelected;
  }

  public abstract void setItem(@Nullable CategoryLeftItem item);

  @Nullable
  public CategoryLeftItem getItem() {
    return mItem;
  }

  @NonNull
  public static CategoryLeftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component fall back to the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CategoryLeftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<CategoryLeftItemBinding>inflate(inflater, R.layout.category_left_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CategoryLeftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CategoryLeftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout is inflated with no parent and without attaching, so the caller must add the
    // returned root view to a hierarchy.
    return DataBindingUtil.<CategoryLeftItemBinding>inflate(inflater, R.layout.category_left_item, null, false, bindingComponent);
  }

  public static CategoryLeftItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CategoryLeftItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Attaches a binding to a view that was already inflated. The cast relies on that view having
    // come from category_left_item.
    return (CategoryLeftItemBinding)bind(bindingComponent, view, R.layout.category_left_item);
  }
}
