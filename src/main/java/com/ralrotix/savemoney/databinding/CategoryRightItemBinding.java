/*
 * Holds typed references to the category_right_item views, namely a title TextView and a
 * RecyclerView for the grid, along with the CategoryRightItem bound to them. The static inflate
 * and bind overloads pass the layout resource to DataBindingUtil and cast the binding it returns.
 * The concrete subclass supplies setItem and the code that fills the title and the grid from the
 * item.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.classification.bean.CategoryRightItem;

public abstract class CategoryRightItemBinding extends ViewDataBinding {
  /**
   * Bindable so that property-change callbacks can follow it. It is written by the subclass
   * setItem and read by getItem, and stays null until an item is set.
   */
  @Bindable
  protected CategoryRightItem mItem;

  @NonNull
  public final RecyclerView recycleViewGridView;

  @NonNull
  public final TextView tvName;

  /**
   * Both views come in already located in the inflated tree and are kept for the life of the
   * binding.
   */
  protected CategoryRightItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycleViewGridView, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleViewGridView = recycleViewGridView;
    this.tvName = tvName;
  }

  public abstract void setItem(@Nullable CategoryRightItem item);

  @Nullable
  public CategoryRightItem getItem() {
    return mItem;
  }

  @NonNull
  public static CategoryRightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without an explicit component, the default one held by DataBindingUtil is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CategoryRightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<CategoryRightItemBinding>inflate(inflater, R.layout.category_right_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CategoryRightItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CategoryRightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent, the root's layout params are not resolved against any container, and the
    // caller must attach the returned root.
    return DataBindingUtil.<CategoryRightItemBinding>inflate(inflater, R.layout.category_right_item, null, false, bindingComponent);
  }

  public static CategoryRightItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CategoryRightItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Attaches a binding to a view already inflated from category_right_item. The cast relies on
    // the view having come from that layout.
    return (CategoryRightItemBinding)bind(bindingComponent, view, R.layout.category_right_item);
  }
}
