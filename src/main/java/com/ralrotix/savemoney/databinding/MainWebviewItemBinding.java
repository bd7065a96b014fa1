/*
 * Typed binding for the main_webview_item layout, exposing its X5WebView as a final field and
 * holding a MainWebViewItem. The static inflate and bind overloads hand this layout's resource id
 * to DataBindingUtil or ViewDataBinding.bind and cast the result to this type. setItem is
 * implemented by the concrete subclass.
 */
package com.ralrotix.savemoney.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.home.bean.MainWebViewItem;
import com.ralrotix.web.view.X5WebView;

public abstract class MainWebviewItemBinding extends ViewDataBinding {
  @NonNull
  public final X5WebView webView;

  /**
   * getItem reads this back exactly as the subclass stored it. It is null until an item is set.
   */
  @Bindable
  protected MainWebViewItem mItem;

  protected MainWebviewItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      X5WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  public abstract void setItem(@Nullable MainWebViewItem item);

  @Nullable
  public MainWebViewItem getItem() {
    return mItem;
  }

  /**
   * Forwards to the four-argument overload with DataBindingUtil's default component.
   */
  @NonNull
  public static MainWebviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainWebviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (MainWebviewItemBinding)DataBindingUtil.inflate(inflater, R.layout.main_webview_item, root, attachToRoot, component);
  }

  @NonNull
  public static MainWebviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching. The caller adds the returned root view to a
   * hierarchy.
   */
  @NonNull
  public static MainWebviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (MainWebviewItemBinding)DataBindingUtil.inflate(inflater, R.layout.main_webview_item, null, false, component);
  }

  public static MainWebviewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from main_webview_item instead of inflating a new one.
   */
  public static MainWebviewItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (MainWebviewItemBinding)bind(component, view, R.layout.main_webview_item);
  }
}
