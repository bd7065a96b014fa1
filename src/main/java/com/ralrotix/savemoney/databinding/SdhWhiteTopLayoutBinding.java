/*
 * Typed handle for the sdh_white_top_layout layout. Its views are exposed as final public fields,
 * and one bindable SDHHomeViewModel, set through setItem, supplies the click listener. Instances
 * come from the static inflate and bind methods. SdhWhiteTopLayoutBindingImpl in this document
 * implements setItem and routes the clicks to the item's clickListener.
 */
package com.ralrotix.savemoney.databinding;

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

import com.ralrotix.base.widge.tablayout.TabLayout;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.home.SDHHomeViewModel;

abstract public class SdhWhiteTopLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout whiteHomeSearchTabRt;

  @NonNull
  public final RelativeLayout whiteHomeSearchTopRt;

  @NonNull
  public final ImageView whiteIvCategory;

  @NonNull
  public final ImageView whiteIvSearch;

  @NonNull
  public final TextView whiteSearchInput;

  @NonNull
  public final TabLayout whiteTabLayout;

  /**
   * This is the layout's root view, slot 0 in the implementation's mapped array.
   */
  @NonNull
  public final RelativeLayout whiteTopRt;

  @NonNull
  public final TextView whiteTvSearch;

  /**
   * The bound item. Click handlers read its clickListener field at click time, and a null item
   * makes every click a no-op.
   */
  @Bindable
  protected SDHHomeViewModel mItem;

  /**
   * Stores the views only. The implementation passes a local field count of zero.
   */
  protected SdhWhiteTopLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout whiteHomeSearchTabRt, RelativeLayout whiteHomeSearchTopRt, ImageView whiteIvCategory,
      ImageView whiteIvSearch, TextView whiteSearchInput, TabLayout whiteTabLayout, RelativeLayout whiteTopRt,
      TextView whiteTvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.whiteHomeSearchTabRt = whiteHomeSearchTabRt;
    this.whiteHomeSearchTopRt = whiteHomeSearchTopRt;
    this.whiteIvCategory = whiteIvCategory;
    this.whiteIvSearch = whiteIvSearch;
    this.whiteSearchInput = whiteSearchInput;
    this.whiteTabLayout = whiteTabLayout;
    this.whiteTopRt = whiteTopRt;
    this.whiteTvSearch = whiteTvSearch;
  }

  /**
   * The implementation stores the item, sets a dirty bit, notifies observers of property 1 and
   * schedules a rebind.
   */
  public abstract void setItem(@Nullable SDHHomeViewModel item);

  @Nullable
  public SDHHomeViewModel getItem() {
    return mItem;
  }

  /**
   * Uses the default DataBindingComponent, which may be null.
   */
  @NonNull
  public static SdhWhiteTopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the inflated layout is added under root. Otherwise root only supplies
   * the layout parameters.
   */
  @NonNull
  public static SdhWhiteTopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (SdhWhiteTopLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.sdh_white_top_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SdhWhiteTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the caller must add the returned root view.
   */
  @NonNull
  public static SdhWhiteTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (SdhWhiteTopLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.sdh_white_top_layout, null, false, component);
  }

  public static SdhWhiteTopLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that was already inflated from sdh_white_top_layout.
   */
  public static SdhWhiteTopLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (SdhWhiteTopLayoutBinding)bind(component, view, R.layout.sdh_white_top_layout);
  }
}
