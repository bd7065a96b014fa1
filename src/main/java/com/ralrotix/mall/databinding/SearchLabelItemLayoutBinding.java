/*
 * Declares the binding for one search label item. It keeps the item's root RelativeLayout and the
 * bound LabelItem. The static factories inflate R.layout.search_label_item_layout or bind an
 * existing view, and the overloads lacking a DataBindingComponent pass
 * DataBindingUtil.getDefaultComponent() on to the ones that take it. setItem is implemented in
 * SearchLabelItemLayoutBindingImpl, which owns the dirty flags and the rebind.
 */
package com.ralrotix.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotix.mall.R;
import com.ralrotix.mall.bean.LabelItem;

/**
 * 搜索标签
 */
public abstract class SearchLabelItemLayoutBinding extends ViewDataBinding {
  /**
   * Root of the item; the Impl passes it with the item to BindingAdapter.setViewState.
   */
  @NonNull
  public final RelativeLayout rlItem;

  /**
   * Changed only by setItem, which calls notifyPropertyChanged(BR.item) afterwards.
   */
  @Bindable
  protected LabelItem mItem;

  protected SearchLabelItemLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rlItem) {
    // _localFieldCount is how many observable fields the base tracks; the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.rlItem = rlItem;
  }

  public abstract void setItem(@Nullable LabelItem item);

  @Nullable
  public LabelItem getItem() {
    // Returns null before the first setItem.
    return mItem;
  }

  @NonNull
  public static SearchLabelItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchLabelItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The binding is returned whether or not the root is attached to root.
    return DataBindingUtil.<SearchLabelItemLayoutBinding>inflate(inflater, R.layout.search_label_item_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SearchLabelItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchLabelItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent; the caller must add the view to a container.
    return DataBindingUtil.<SearchLabelItemLayoutBinding>inflate(inflater, R.layout.search_label_item_layout, null, false, bindingComponent);
  }

  public static SearchLabelItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SearchLabelItemLayoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Looks up or creates the binding for a view inflated from this layout and casts it to this
    // type.
    return (SearchLabelItemLayoutBinding)bind(bindingComponent, view, R.layout.search_label_item_layout);
  }
}
