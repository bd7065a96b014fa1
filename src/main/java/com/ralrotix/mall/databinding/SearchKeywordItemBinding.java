/*
 * Declares the binding for one search keyword row. It keeps the row's RelativeLayout and its
 * TextView plus the bound KeywordItem. The static factories inflate R.layout.search_keyword_item
 * or attach to an existing view, and those without a DataBindingComponent forward
 * DataBindingUtil.getDefaultComponent() to the overloads that take one. setItem is implemented by
 * SearchKeywordItemBindingImpl, which also wires the row's click to the item's own listener.
 */
package com.ralrotix.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotix.mall.R;
import com.ralrotix.mall.bean.KeywordItem;

public abstract class SearchKeywordItemBinding extends ViewDataBinding {
  /**
   * Clickable container of the row; the Impl attaches its click callback here.
   */
  @NonNull
  public final RelativeLayout rlContent;

  /**
   * Shows the row text, filled by BindingAdapter.setHtmlContent from the item's name and keyword.
   */
  @NonNull
  public final TextView tvContent;

  /**
   * Set only through setItem; the click callback also reads this field directly when the row is
   * tapped.
   */
  @Bindable
  protected KeywordItem mItem;

  protected SearchKeywordItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rlContent, TextView tvContent) {
    // _localFieldCount is the number of observable fields tracked by the base class, and the Impl
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.rlContent = rlContent;
    this.tvContent = tvContent;
  }

  public abstract void setItem(@Nullable KeywordItem item);

  @Nullable
  public KeywordItem getItem() {
    // Null until setItem has been called.
    return mItem;
  }

  @NonNull
  public static SearchKeywordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchKeywordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot decides whether the inflated root is added to root; the binding is returned
    // either way.
    return DataBindingUtil.<SearchKeywordItemBinding>inflate(inflater, R.layout.search_keyword_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SearchKeywordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchKeywordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the caller adds the view and its layout params are resolved then.
    return DataBindingUtil.<SearchKeywordItemBinding>inflate(inflater, R.layout.search_keyword_item, null, false, bindingComponent);
  }

  public static SearchKeywordItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SearchKeywordItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must come from search_keyword_item for the cast to hold.
    return (SearchKeywordItemBinding)bind(bindingComponent, view, R.layout.search_keyword_item);
  }
}
