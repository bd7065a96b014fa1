/*
 * Abstract binding for the category_grid_item layout that exposes its image and name views plus a
 * bindable CategoryGridItem. The static inflate and bind factories all resolve to
 * R.layout.category_grid_item, and they use DataBindingUtil.getDefaultComponent() when no
 * component is given. The subclass's setItem stores the model that getItem returns and triggers
 * the view updates.
 */
package com.ralrotix.savemoney.databinding;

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

import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.classification.bean.CategoryGridItem;

public abstract class CategoryGridItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final TextView itemName;

  /**
   * Source of the image URL, name, selected state and click listener read by the subclass.
   */
  @Bindable
  protected CategoryGridItem mItem;

  /**
   * The two views come from the subclass's mapped bindings array and are stored directly.
   */
  protected CategoryGridItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView itemImg, TextView itemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemImg = itemImg;
    this.itemName = itemName;
  }

  /**
   * Implementations must store the item and schedule a rebind so the image, name and selected
   * state refresh.
   */
  public abstract void setItem(@Nullable CategoryGridItem item);

  @Nullable
  public CategoryGridItem getItem() {
    return mItem;
  }

  @NonNull
  public static CategoryGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CategoryGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters.
    return (CategoryGridItemBinding)DataBindingUtil.<CategoryGridItemBinding>inflate(inflater, R.layout.category_grid_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CategoryGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CategoryGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the caller must attach the returned root view.
    return (CategoryGridItemBinding)DataBindingUtil.<CategoryGridItemBinding>inflate(inflater, R.layout.category_grid_item, null, false, bindingComponent);
  }

  public static CategoryGridItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CategoryGridItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Expects a view inflated from category_grid_item; the layout id selects the binding class.
    return (CategoryGridItemBinding)bind(bindingComponent, view, R.layout.category_grid_item);
  }
}
