/*
 * Gives typed access to search_tip_two_layout and holds the TipItemTwo whose tip text the layout
 * shows. No view is exposed as a field; the subclass owns the text view privately. The static
 * inflate overloads build the tree through DataBindingUtil, and bind wraps a tree that already
 * exists. The abstract setItem lets the subclass mark the item dirty and schedule rebinding.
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
import com.ralrotix.mall.bean.TipItemTwo;

/**
 * Binding for search_tip_two_layout: the tip row above the results when a privilege block is shown.
 */
public abstract class SearchTipTwoLayoutBinding extends ViewDataBinding {
  /**
   * Null until setItem is called, and the tip text stays empty until then.
   */
  @Bindable
  protected TipItemTwo mItem;

  /**
   * Receives no views, since the single bound text view is kept in the subclass.
   */
  protected SearchTipTwoLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must schedule a rebind; changing the tip on the same item needs another call
   * before it appears.
   */
  public abstract void setItem(@Nullable TipItemTwo item);

  @Nullable
  public TipItemTwo getItem() {
    return mItem;
  }

  @NonNull
  public static SearchTipTwoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component for callers that have none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchTipTwoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is true the new tree is added to root; otherwise root only supplies layout
    // parameters.
    return DataBindingUtil.<SearchTipTwoLayoutBinding>inflate(inflater, R.layout.search_tip_two_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SearchTipTwoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchTipTwoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the caller attaches the returned root itself.
    return DataBindingUtil.<SearchTipTwoLayoutBinding>inflate(inflater, R.layout.search_tip_two_layout, null, false, bindingComponent);
  }

  public static SearchTipTwoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SearchTipTwoLayoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on the layout id being tied to this binding type.
    return (SearchTipTwoLayoutBinding)bind(bindingComponent, view, R.layout.search_tip_two_layout);
  }
}
