/*
 * Declares the binding type for the classify_webview_item layout: it exposes the X5WebView and a
 * bindable ClassifyWebViewItem, and leaves setItem to a concrete subclass. Every static inflate
 * and bind overload routes through DataBindingUtil with that layout resource. Overloads without a
 * DataBindingComponent supply DataBindingUtil.getDefaultComponent().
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
import com.ralrotix.savemoney.home.bean.ClassifyWebViewItem;
import com.ralrotix.web.view.X5WebView;

public abstract class ClassifyWebviewItemBinding extends ViewDataBinding {
  /**
   * Child view taken from the subclass's mapped view array and fixed for the life of the binding.
   */
  @NonNull
  public final X5WebView webView;

  /**
   * Written only by the subclass's setItem; getItem returns it, and it is null until an item is
   * set.
   */
  @Bindable
  protected ClassifyWebViewItem mItem;

  protected ClassifyWebviewItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      X5WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  public abstract void setItem(@Nullable ClassifyWebViewItem item);

  @Nullable
  public ClassifyWebViewItem getItem() {
    return mItem;
  }

  @NonNull
  public static ClassifyWebviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ClassifyWebviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ClassifyWebviewItemBinding) DataBindingUtil.inflate(inflater, R.layout.classify_webview_item, root, attachToRoot, component);
  }

  @NonNull
  public static ClassifyWebviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Funnels into the component overload below, which passes a null parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ClassifyWebviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with attachToRoot false returns a detached root view.
    return (ClassifyWebviewItemBinding) DataBindingUtil.inflate(inflater, R.layout.classify_webview_item, null, false, component);
  }

  public static ClassifyWebviewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ClassifyWebviewItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (ClassifyWebviewItemBinding)bind(component, view, R.layout.classify_webview_item);
  }
}
