/*
 * Declares the binding type for fragment_select_flashsale_layout. It exposes the countdown timer
 * and title views as fields, holds a bindable SelectFlashSaleItem, and leaves setItem to the
 * subclass. The static inflate and bind overloads all delegate to DataBindingUtil with that layout
 * resource. The overloads without a DataBindingComponent supply
 * DataBindingUtil.getDefaultComponent().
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

import com.ralrotix.base.widge.CountDownTimerView;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.home.bean.SelectFlashSaleItem;

public abstract class FragmentSelectFlashsaleLayoutBinding extends ViewDataBinding {
  /**
   * Timer view passed in by the subclass from its id-mapped slot; the binding pass never writes to
   * it.
   */
  @NonNull
  public final CountDownTimerView flashSaleTimer;

  /**
   * Title view found by id; the binding pass does not update it either, and the subclass's
   * mboundView1 is a separate TextView.
   */
  @NonNull
  public final TextView flashSaleTitle;

  /**
   * Current item; it is null until setItem runs, and getItem returns it as is.
   */
  @Bindable
  protected SelectFlashSaleItem mItem;

  /**
   * The timer comes before the title in this signature, so the subclass must pass its mapped views
   * in that order.
   */
  protected FragmentSelectFlashsaleLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CountDownTimerView flashSaleTimer, TextView flashSaleTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flashSaleTimer = flashSaleTimer;
    this.flashSaleTitle = flashSaleTitle;
  }

  public abstract void setItem(@Nullable SelectFlashSaleItem item);

  @Nullable
  public SelectFlashSaleItem getItem() {
    return mItem;
  }

  @NonNull
  public static FragmentSelectFlashsaleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSelectFlashsaleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (FragmentSelectFlashsaleLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_select_flashsale_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectFlashsaleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with a null parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSelectFlashsaleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with attachToRoot false gives a detached root view.
    return (FragmentSelectFlashsaleLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_select_flashsale_layout, null, false, component);
  }

  public static FragmentSelectFlashsaleLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSelectFlashsaleLayoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps an existing view of this layout instead of inflating a new one.
    return (FragmentSelectFlashsaleLayoutBinding)bind(component, view, R.layout.fragment_select_flashsale_layout);
  }
}
