/*
 * Gives typed access to similar_remmend_item_layout and holds the SimilarRecommendItem bound to
 * it. No views are exposed as fields, so the item is the only input callers pass. The static
 * inflate overloads build the tree through DataBindingUtil, and bind wraps a tree that already
 * exists. setItem is abstract, so a concrete binding decides how the item reaches the views and
 * when they are refreshed.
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
import com.ralrotix.mall.detail.bean.recycle.SimilarRecommendItem;

/**
 * Base binding for R.layout.similar_remmend_item_layout: the similar-products block with its product
 * list.
 */
public abstract class SimilarRemmendItemLayoutBinding extends ViewDataBinding {
  /**
   * Stays null until setItem is called; getItem returns exactly what was last set.
   */
  @Bindable
  protected SimilarRecommendItem mItem;

  /**
   * Receives no view fields; only the root view and the local observable-field count are kept
   * here.
   */
  protected SimilarRemmendItemLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the item and are expected to schedule the pass that shows it.
   */
  public abstract void setItem(@Nullable SimilarRecommendItem item);

  @Nullable
  public SimilarRecommendItem getItem() {
    return mItem;
  }

  @NonNull
  public static SimilarRemmendItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component to the full overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SimilarRemmendItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // With attachToRoot false the root view comes back detached, with root only shaping layout
    // parameters.
    return DataBindingUtil.<SimilarRemmendItemLayoutBinding>inflate(inflater, R.layout.similar_remmend_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SimilarRemmendItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SimilarRemmendItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent container, so the returned root view has no layout parameters from
    // a parent yet.
    return DataBindingUtil.<SimilarRemmendItemLayoutBinding>inflate(inflater, R.layout.similar_remmend_item_layout, null, false, component);
  }

  public static SimilarRemmendItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SimilarRemmendItemLayoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds to an existing tree from this layout; the cast relies on the layout id being tied to
    // this binding type.
    return (SimilarRemmendItemLayoutBinding)bind(component, view, R.layout.similar_remmend_item_layout);
  }
}
