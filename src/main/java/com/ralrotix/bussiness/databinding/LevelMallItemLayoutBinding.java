/*
 * Typed binding for level_mall_item_layout that exposes the card, the product image and the label
 * text view, and holds the LevelProductItem variable mItem. Subclasses implement setItem to store
 * the item and schedule a rebind. getItem returns whatever was last set, or null before any set.
 * The static inflate and bind overloads create or wrap the view tree, and fall back to
 * DataBindingUtil's default component when none is given.
 */
package com.ralrotix.bussiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotix.bussiness.R;
import com.ralrotix.bussiness.bean.LevelProductItem;

public abstract class LevelMallItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvItem;

  @NonNull
  public final ImageView ivProductImg;

  @NonNull
  public final TextView levelKoubeiTv;

  @Bindable
  protected LevelProductItem mItem;

  /**
   * The three views must be passed in this order; the subclass takes them from slots 0, 1 and 2 of
   * its bindings array.
   */
  protected LevelMallItemLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CardView cvItem, ImageView ivProductImg, TextView levelKoubeiTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvItem = cvItem;
    this.ivProductImg = ivProductImg;
    this.levelKoubeiTv = levelKoubeiTv;
  }

  /**
   * The implementation shown with this class also sets a dirty bit and requests a rebind, so the
   * views refresh on the next pass.
   */
  public abstract void setItem(@Nullable LevelProductItem item);

  @Nullable
  public LevelProductItem getItem() {
    return mItem;
  }

  @NonNull
  public static LevelMallItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LevelMallItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast relies on DataBindingUtil returning the binding type registered for
    // R.layout.level_mall_item_layout.
    return (LevelMallItemLayoutBinding)DataBindingUtil.<LevelMallItemLayoutBinding>inflate(inflater, R.layout.level_mall_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LevelMallItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LevelMallItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and attachToRoot false, the card gets no layout params from a parent
    // until it is added to one.
    return (LevelMallItemLayoutBinding)DataBindingUtil.<LevelMallItemLayoutBinding>inflate(inflater, R.layout.level_mall_item_layout, null, false, component);
  }

  public static LevelMallItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LevelMallItemLayoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Hands this layout's id to ViewDataBinding.bind, so the view is matched against the
    // level_mall_item_layout binding.
    return (LevelMallItemLayoutBinding)bind(component, view, R.layout.level_mall_item_layout);
  }
}
