/*
 * Typed binding for the main_webview_html_item layout. It exposes the layout's web view and its
 * AiRelativeLayout container as final fields, and it holds the bound WebViewHtmlItem. The static
 * inflate and bind overloads pass this layout's resource id to DataBindingUtil or
 * ViewDataBinding.bind and cast the result to this type. setItem is left to the concrete subclass,
 * which decides how the item reaches the views.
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
import com.ralrotix.savemoney.home.bean.WebViewHtmlItem;
import com.ralrotix.savemoney.home.view.AiRelativeLayout;
import com.ralrotix.web.view.X5WebView;

public abstract class MainWebviewHtmlItemBinding extends ViewDataBinding {
  @NonNull
  public final X5WebView webView;

  @NonNull
  public final AiRelativeLayout webViewRt;

  /**
   * Backing field for the item variable. getItem returns it unchanged, and it stays null until
   * setItem is called.
   */
  @Bindable
  protected WebViewHtmlItem mItem;

  protected MainWebviewHtmlItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      X5WebView webView, AiRelativeLayout webViewRt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
    this.webViewRt = webViewRt;
  }

  public abstract void setItem(@Nullable WebViewHtmlItem item);

  @Nullable
  public WebViewHtmlItem getItem() {
    return mItem;
  }

  /**
   * Same as the four-argument overload, using DataBindingUtil's default component.
   */
  @NonNull
  public static MainWebviewHtmlItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainWebviewHtmlItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (MainWebviewHtmlItemBinding)DataBindingUtil.inflate(inflater, R.layout.main_webview_html_item, root, attachToRoot, component);
  }

  @NonNull
  public static MainWebviewHtmlItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add the returned root view to
   * a hierarchy itself.
   */
  @NonNull
  public static MainWebviewHtmlItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (MainWebviewHtmlItemBinding)DataBindingUtil.inflate(inflater, R.layout.main_webview_html_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from main_webview_html_item instead of inflating a new one,
   * using the default component.
   */
  public static MainWebviewHtmlItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MainWebviewHtmlItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (MainWebviewHtmlItemBinding)bind(component, view, R.layout.main_webview_html_item);
  }
}
