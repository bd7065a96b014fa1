/*
 * Declares a binding for the test layout that exposes no view fields, only a TestItem model slot.
 * Its factories inflate or wrap R.layout.sdm_home_test_layout using the default component unless
 * one is given. A concrete subclass supplies setItem, and getItem returns the stored model, or
 * null until one is set.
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
import com.ralrotix.savemoney.home.bean.TestItem;

public abstract class SdmHomeTestLayoutBinding extends ViewDataBinding {

  @Bindable
  protected TestItem mItem;

  /**
   * The subclass passes its count of observed fields; this class keeps no views of its own.
   */
  protected SdmHomeTestLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable TestItem item);

  @Nullable
  public TestItem getItem() {
    return mItem;
  }

  @NonNull
  public static SdmHomeTestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SdmHomeTestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return (SdmHomeTestLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.sdm_home_test_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SdmHomeTestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SdmHomeTestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Without a parent, the inflated root is returned unattached and gets no parent layout params.
    return (SdmHomeTestLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.sdm_home_test_layout, null, false, component);
  }

  public static SdmHomeTestLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SdmHomeTestLayoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of R.layout.sdm_home_test_layout for this cast to hold.
    return (SdmHomeTestLayoutBinding)bind(component, view, R.layout.sdm_home_test_layout);
  }
}
