/*
 * Declares the typed binding for the comment block. It exposes seven of its views by name and
 * keeps the current CommendItem in mItem. The subclass constructor supplies the views, and this
 * constructor stores them once, so the public fields never change afterwards. The static inflate
 * overloads fill in DataBindingUtil's default component or a detached inflation, and all end in
 * DataBindingUtil with R.layout.commend_item_layout. bind wraps a view already inflated from that
 * layout.
 */
package com.ralrotix.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotix.mall.R;
import com.ralrotix.mall.detail.bean.recycle.CommendItem;

/**
 * Base binding for R.layout.commend_item_layout: the comment count, the "see all" link and one buyer
 * comment.
 */
public abstract class CommendItemLayoutBinding extends ViewDataBinding {
  /**
   * Public final view references, assigned once by the constructor and never replaced.
   */
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final RelativeLayout rlCommend;

  @NonNull
  public final TextView tvBaby;

  @NonNull
  public final TextView tvCommendCount;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvInCommend;

  @NonNull
  public final TextView tvNick;

  @Bindable
  protected CommendItem mItem;

  /**
   * Receives the views already located by the subclass. _localFieldCount passes straight through
   * to ViewDataBinding.
   */
  protected CommendItemLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      ImageView ivAvatar,
      RelativeLayout rlCommend,
      TextView tvBaby,
      TextView tvCommendCount,
      TextView tvContent,
      TextView tvInCommend,
      TextView tvNick) {
    super(_bindingComponent, _root, _localFieldCount);
    // Stored in the same order as the parameters. Swapping two arguments of the same type would go
    // unnoticed by the compiler.
    this.ivAvatar = ivAvatar;
    this.rlCommend = rlCommend;
    this.tvBaby = tvBaby;
    this.tvCommendCount = tvCommendCount;
    this.tvContent = tvContent;
    this.tvInCommend = tvInCommend;
    this.tvNick = tvNick;
  }

  /**
   * Implementations store the item and schedule a rebind. A null item is accepted.
   */
  public abstract void setItem(@Nullable CommendItem item);

  @Nullable
  public CommendItem getItem() {
    return mItem;
  }

  @NonNull
  public static CommendItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommendItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // With a non-null root and attachToRoot true, the view is added to root. The binding is
    // returned either way.
    return DataBindingUtil.<CommendItemLayoutBinding>inflate(inflater, R.layout.commend_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CommendItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommendItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent, so the view is returned unattached.
    return DataBindingUtil.<CommendItemLayoutBinding>inflate(inflater, R.layout.commend_item_layout, null, false, component);
  }

  public static CommendItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CommendItemLayoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must come from this layout, because the binding found for it is cast to this type.
    return (CommendItemLayoutBinding)bind(component, view, R.layout.commend_item_layout);
  }
}
