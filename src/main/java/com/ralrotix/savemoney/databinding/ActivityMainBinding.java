/*
 * Typed handle on the main layout: one final field per view with an id, set once at construction,
 * plus the viewmodel variable. Instances come only from the static inflate and bind methods, which
 * go through DataBindingUtil. Those without a component argument fall back to DataBindingUtil's
 * default component.
 */
package com.ralrotix.savemoney.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotix.base.widge.ScrollableViewPager;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.main.viewholder.MainViewHolder;
import com.ralrotix.savemoney.widget.MainTabView;
import com.ralrotix.savemoney.widget.SplashImageView;

abstract public class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final SplashImageView guideView;

  @NonNull
  public final MainTabView mainTab;

  @NonNull
  public final View mainTabBg;

  @NonNull
  public final ImageView mainTabBgIv;

  @NonNull
  public final FrameLayout mainTabFt;

  @NonNull
  public final ScrollableViewPager viewPager;

  /**
   * Backs getViewmodel and stays null until setViewmodel runs.
   */
  @Bindable
  protected MainViewHolder mViewmodel;

  /**
   * Only subclasses call this; each view argument is already found in the inflated tree.
   */
  protected ActivityMainBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      SplashImageView guideView, MainTabView mainTab, View mainTabBg, ImageView mainTabBgIv,
      FrameLayout mainTabFt, ScrollableViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideView = guideView;
    this.mainTab = mainTab;
    this.mainTabBg = mainTabBg;
    this.mainTabBgIv = mainTabBgIv;
    this.mainTabFt = mainTabFt;
    this.viewPager = viewPager;
  }

  /**
   * Implemented by the generated subclass, which stores the value without scheduling a rebind.
   */
  public abstract void setViewmodel(@Nullable MainViewHolder viewmodel);

  @Nullable
  public MainViewHolder getViewmodel() {
    return mViewmodel;
  }

  /**
   * With attachToRoot false, the parent only supplies layout params; pass true to add the view to
   * it.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityMainBinding)DataBindingUtil.inflate(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  /**
   * Without a parent, the root view gets no layout params until it is added somewhere.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ActivityMainBinding)DataBindingUtil.inflate(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_main; the view must come from that layout.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
