/*
 * Typed binding for mine_recycler_buy_inner_item, exposing the price and price-title text views
 * and holding a MineBuyInnerItem. Its static inflate and bind overloads pass this layout's
 * resource id to DataBindingUtil or ViewDataBinding.bind and cast the result. The concrete
 * subclass supplies setItem and decides which item fields fill which views.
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

import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.my.bean.MineBuyInnerItem;

public abstract class MineRecyclerBuyInnerItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceTitle;

  /**
   * Current item, returned unchanged by getItem. It is null before the first setItem.
   */
  @Bindable
  protected MineBuyInnerItem mItem;

  /**
   * tvPrice and tvPriceTitle come from the view array built when the layout is mapped, and they
   * are never reassigned.
   */
  protected MineRecyclerBuyInnerItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView tvPrice, TextView tvPriceTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPrice = tvPrice;
    this.tvPriceTitle = tvPriceTitle;
  }

  public abstract void setItem(@Nullable MineBuyInnerItem item);

  @Nullable
  public MineBuyInnerItem getItem() {
    return mItem;
  }

  /**
   * Delegates to the four-argument overload with DataBindingUtil's default component.
   */
  @NonNull
  public static MineRecyclerBuyInnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineRecyclerBuyInnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (MineRecyclerBuyInnerItemBinding)DataBindingUtil.inflate(inflater, R.layout.mine_recycler_buy_inner_item, root, attachToRoot, component);
  }

  @NonNull
  public static MineRecyclerBuyInnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller places the returned root.
   */
  @NonNull
  public static MineRecyclerBuyInnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (MineRecyclerBuyInnerItemBinding)DataBindingUtil.inflate(inflater, R.layout.mine_recycler_buy_inner_item, null, false, component);
  }

  public static MineRecyclerBuyInnerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static MineRecyclerBuyInnerItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (MineRecyclerBuyInnerItemBinding)bind(component, view, R.layout.mine_recycler_buy_inner_item);
  }
}
