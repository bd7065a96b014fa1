/*
 * Holds a typed reference to the single FilterOrderView of the classify_fragment_order_view
 * layout, along with the ClassifyOrderItem bound to it. The static inflate and bind overloads pass
 * the layout resource to DataBindingUtil and cast the binding it returns. The concrete subclass
 * implements setItem and decides how the item reaches the view.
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

import com.ralrotix.base.widge.FilterOrderView;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.home.bean.ClassifyOrderItem;

public abstract class ClassifyFragmentOrderViewBinding extends ViewDataBinding {
  /**
   * Bindable so that property-change callbacks can follow it. It stays null until setItem stores a
   * value, and getItem returns whatever was stored last.
   */
  @Bindable
  protected ClassifyOrderItem mItem;

  @NonNull
  public final FilterOrderView classifyOrderView;

  /**
   * The FilterOrderView comes in already located in the inflated tree and is kept for the life of
   * the binding.
   */
  protected ClassifyFragmentOrderViewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FilterOrderView classifyOrderView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classifyOrderView = classifyOrderView;
  }

  public abstract void setItem(@Nullable ClassifyOrderItem item);

  @Nullable
  public ClassifyOrderItem getItem() {
    return mItem;
  }

  @NonNull
  public static ClassifyFragmentOrderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without an explicit component, the default one held by DataBindingUtil is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ClassifyFragmentOrderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ClassifyFragmentOrderViewBinding>inflate(inflater, R.layout.classify_fragment_order_view, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ClassifyFragmentOrderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ClassifyFragmentOrderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflated without a parent or attachment, so the caller adds the returned root to a
    // hierarchy.
    return DataBindingUtil.<ClassifyFragmentOrderViewBinding>inflate(inflater, R.layout.classify_fragment_order_view, null, false, bindingComponent);
  }

  public static ClassifyFragmentOrderViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ClassifyFragmentOrderViewBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Attaches a binding to a view already inflated from classify_fragment_order_view. The cast
    // relies on the view having come from that layout.
    return (ClassifyFragmentOrderViewBinding)bind(bindingComponent, view, R.layout.classify_fragment_order_view);
  }
}
