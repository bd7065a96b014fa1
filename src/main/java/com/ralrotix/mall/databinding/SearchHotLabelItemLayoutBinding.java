/*
 * Declares the binding for one hot-keyword label item. It holds the item's root LinearLayout and
 * the bound HotKeywordItem, and offers static factories that inflate
 * R.layout.search_hot_label_item_layout or attach to an already inflated view. The overloads
 * without a DataBindingComponent pass DataBindingUtil.getDefaultComponent() to the ones that take
 * one, so every path ends in DataBindingUtil.inflate or ViewDataBinding.bind with this layout id.
 * setItem is left to the subclass, which records the change and schedules the rebind.
 */
package com.ralrotix.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotix.mall.R;
import com.ralrotix.mall.bean.HotKeywordItem;

/**
 * 搜索热门标签
 */
public abstract class SearchHotLabelItemLayoutBinding extends ViewDataBinding {
  /**
   * Root of the item; SearchHotLabelItemLayoutBindingImpl passes bindings[0] here and later hands
   * it, with the item, to BindingAdapter.setViewState.
   */
  @NonNull
  public final LinearLayout rlItem;

  /**
   * Written only by the subclass's setItem, which then calls notifyPropertyChanged(BR.item) so
   * observers of this property are told.
   */
  @Bindable
  protected HotKeywordItem mItem;

  /**
   * _localFieldCount is the number of observable fields the base class tracks; the Impl passes 0
   * because it observes none.
   */
  protected SearchHotLabelItemLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rlItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlItem = rlItem;
  }

  public abstract void setItem(@Nullable HotKeywordItem item);

  @Nullable
  public HotKeywordItem getItem() {
    // Returns whatever setItem last stored, which is null until an item is set.
    return mItem;
  }

  @NonNull
  public static SearchHotLabelItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchHotLabelItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only supplies layout params and the caller must add the
    // returned binding's root view itself.
    return DataBindingUtil.<SearchHotLabelItemLayoutBinding>inflate(inflater, R.layout.search_hot_label_item_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SearchHotLabelItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchHotLabelItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes no parent, so the root's layout params are not resolved until the view is added
    // somewhere.
    return DataBindingUtil.<SearchHotLabelItemLayoutBinding>inflate(inflater, R.layout.search_hot_label_item_layout, null, false, bindingComponent);
  }

  public static SearchHotLabelItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SearchHotLabelItemLayoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Looks up or creates the binding for a view already inflated from this layout id and casts it
    // to this type.
    return (SearchHotLabelItemLayoutBinding)bind(bindingComponent, view, R.layout.search_hot_label_item_layout);
  }
}
