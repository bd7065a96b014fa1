/*
 * Declares the binding type for the fragment_select_activity_item layout. It holds a bindable
 * SelectActivityItem and exposes no child views as fields. Its static inflate and bind overloads
 * all delegate to DataBindingUtil with that layout resource, using the default
 * DataBindingComponent when none is given. Storing the item and updating the views is left to the
 * subclass's setItem.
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
import com.ralrotix.savemoney.home.bean.SelectActivityItem;

public abstract class FragmentSelectActivityItemBinding extends ViewDataBinding {

  /**
   * Current item; only subclasses write it, and getItem returns null until one is set.
   */
  @Bindable
  protected SelectActivityItem mItem;

  protected FragmentSelectActivityItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    // Only the component, root and local field count are passed up; no child views are exposed as
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable SelectActivityItem item);

  @Nullable
  public SelectActivityItem getItem() {
    return mItem;
  }

  @NonNull
  public static FragmentSelectActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSelectActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (FragmentSelectActivityItemBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_select_activity_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectActivityItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates detached with a null parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSelectActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with attachToRoot false returns a root view not attached to any hierarchy.
    return (FragmentSelectActivityItemBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_select_activity_item, null, false, component);
  }

  public static FragmentSelectActivityItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSelectActivityItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds an existing view inflated from this layout instead of inflating a new one.
    return (FragmentSelectActivityItemBinding)bind(component, view, R.layout.fragment_select_activity_item);
  }
}
