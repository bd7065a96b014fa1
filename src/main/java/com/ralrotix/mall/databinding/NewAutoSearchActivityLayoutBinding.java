/*
 * Gives typed access to the new_auto_search_activity_layout views: the close icon, the content
 * text and the search button. The bound variable is a NormalSearchDialogActivity, and the subclass
 * forwards clicks on the icon and the button to it. The static inflate overloads build the tree
 * through DataBindingUtil, and bind wraps a tree that already exists. setItem is abstract, so that
 * the subclass can mark the item dirty and schedule rebinding.
 */
package com.ralrotix.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotix.mall.R;
import com.ralrotix.mall.search.dialog.NormalSearchDialogActivity;

/**
 * Binding for new_auto_search_activity_layout: the "search this text?" popup of the clipboard search.
 */
public abstract class NewAutoSearchActivityLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSearch;

  /**
   * Read when a click arrives rather than copied into the listeners, so replacing it takes effect
   * on the next click without a rebind.
   */
  @Bindable
  protected NormalSearchDialogActivity mItem;

  /**
   * The three views are found by the subclass and passed in already cast to their widget types.
   */
  protected NewAutoSearchActivityLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      ImageView ivClose,
      TextView tvContent,
      TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvContent = tvContent;
    this.tvSearch = tvSearch;
  }

  /**
   * Implementations store the activity and mark it dirty. A null value makes later clicks do
   * nothing.
   */
  public abstract void setItem(@Nullable NormalSearchDialogActivity item);

  @Nullable
  public NormalSearchDialogActivity getItem() {
    return mItem;
  }

  @NonNull
  public static NewAutoSearchActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so callers without custom adapters have nothing to
    // supply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewAutoSearchActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is true the tree is added to root at once; otherwise root only shapes
    // layout parameters.
    return DataBindingUtil.<NewAutoSearchActivityLayoutBinding>inflate(inflater, R.layout.new_auto_search_activity_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static NewAutoSearchActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewAutoSearchActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the caller must attach the root view, for example as the
    // activity's content.
    return DataBindingUtil.<NewAutoSearchActivityLayoutBinding>inflate(inflater, R.layout.new_auto_search_activity_layout, null, false, bindingComponent);
  }

  public static NewAutoSearchActivityLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static NewAutoSearchActivityLayoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps an existing view tree from this layout; the cast relies on the layout id being tied to
    // this binding type.
    return (NewAutoSearchActivityLayoutBinding)bind(bindingComponent, view, R.layout.new_auto_search_activity_layout);
  }
}
