/*
 * Typed binding for mine_recycler_buy_item that exposes no view fields and only holds a
 * MineBuyItem. The static inflate and bind overloads pass this layout's resource id to
 * DataBindingUtil or ViewDataBinding.bind and cast the result. setItem is left to the concrete
 * subclass, which decides what the item updates.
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
import com.ralrotix.savemoney.my.bean.MineBuyItem;

public abstract class MineRecyclerBuyItemBinding extends ViewDataBinding {
  /**
   * getItem returns this unchanged. It stays null until setItem stores an item.
   */
  @Bindable
  protected MineBuyItem mItem;

  /**
   * No view references are passed up, so views in this layout are reached only through getRoot.
   */
  protected MineRecyclerBuyItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable MineBuyItem item);

  @Nullable
  public MineBuyItem getItem() {
    return mItem;
  }

  @NonNull
  public static MineRecyclerBuyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the DataBindingUtil result. root and attachToRoot are passed through to the inflation.
   */
  @NonNull
  public static MineRecyclerBuyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (MineRecyclerBuyItemBinding)DataBindingUtil.inflate(inflater, R.layout.mine_recycler_buy_item, root, attachToRoot, component);
  }

  @NonNull
  public static MineRecyclerBuyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineRecyclerBuyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and does not attach the root.
    return (MineRecyclerBuyItemBinding)DataBindingUtil.inflate(inflater, R.layout.mine_recycler_buy_item, null, false, component);
  }

  public static MineRecyclerBuyItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from mine_recycler_buy_item instead of inflating a new one.
   */
  public static MineRecyclerBuyItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (MineRecyclerBuyItemBinding)bind(component, view, R.layout.mine_recycler_buy_item);
  }
}
