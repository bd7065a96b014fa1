/*
 * Typed handle on item_rank_list with a single bindable RankListItem and no view fields. Each
 * inflate overload ends at DataBindingUtil.inflate with this layout id, using the default binding
 * component if none is passed, and bind wraps a view already inflated. setItem is abstract, so
 * updating views from the item belongs to a concrete subclass.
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
import com.ralrotix.mall.detail.bean.RankListItem;

public abstract class ItemRankListBinding extends ViewDataBinding {
  /**
   * Holds the item from setItem; getItem returns it as is, null before the first call.
   */
  @Bindable
  protected RankListItem mItem;

  protected ItemRankListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable RankListItem item);

  @Nullable
  public RankListItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // If attachToRoot is true, the new layout is added to root before the binding is returned.
    return DataBindingUtil.<ItemRankListBinding>inflate(inflater, R.layout.item_rank_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent given and not attached; the caller adds getRoot() to its container.
    return DataBindingUtil.<ItemRankListBinding>inflate(inflater, R.layout.item_rank_list, null, false, component);
  }

  public static ItemRankListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemRankListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ItemRankListBinding)bind(component, view, R.layout.item_rank_list);
  }
}
