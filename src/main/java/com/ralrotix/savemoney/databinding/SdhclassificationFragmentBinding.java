/*
 * Typed handle for the sdhclassification_fragment layout. It exposes the layout's two
 * RecyclerViews and holds one bindable SDHClassificationViewModel. Callers get an instance through
 * inflate or bind and assign the view model with setData, which a concrete subclass implements.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.classification.SDHClassificationViewModel;

abstract public class SdhclassificationFragmentBinding extends ViewDataBinding {
  /**
   * This class only holds references to the two lists. It sets no adapter or other contents on
   * them.
   */
  @NonNull
  public final RecyclerView recycleViewCategoryLeft;

  @NonNull
  public final RecyclerView recycleViewCategoryRight;

  /**
   * Holds the last value passed to setData, or null until one is set.
   */
  @Bindable
  protected SDHClassificationViewModel mData;

  /**
   * Receives the two lists already resolved from the layout and stores them unchanged.
   */
  protected SdhclassificationFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recycleViewCategoryLeft, RecyclerView recycleViewCategoryRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleViewCategoryLeft = recycleViewCategoryLeft;
    this.recycleViewCategoryRight = recycleViewCategoryRight;
  }

  /**
   * Abstract, so the subclass decides how a new view model is applied to the views.
   */
  public abstract void setData(@Nullable SDHClassificationViewModel data);

  @Nullable
  public SDHClassificationViewModel getData() {
    return mData;
  }

  /**
   * Default-component overload. The component it passes on may be null.
   */
  @NonNull
  public static SdhclassificationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the inflated layout is added under root. Otherwise root only supplies
   * the layout parameters.
   */
  @NonNull
  public static SdhclassificationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (SdhclassificationFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.sdhclassification_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SdhclassificationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the returned root view is not attached anywhere until the caller
   * adds it.
   */
  @NonNull
  public static SdhclassificationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (SdhclassificationFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.sdhclassification_fragment, null, false, component);
  }

  public static SdhclassificationFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view inflated from sdhclassification_fragment instead of inflating a new
   * one.
   */
  public static SdhclassificationFragmentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (SdhclassificationFragmentBinding)bind(component, view, R.layout.sdhclassification_fragment);
  }
}
