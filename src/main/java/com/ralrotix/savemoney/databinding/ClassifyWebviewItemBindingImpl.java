/*
 * Concrete binding for the web view item layout. The constructor maps the root FrameLayout and the
 * X5WebView out of the view tree. Each rebind passes the item's URL, parent Activity and
 * RecyclerView view pool to BindingAdapter.setInternalWebView on the root container. setItem and
 * invalidateAll only raise bits in mDirtyFlags and request a rebind; executeBindings later
 * snapshots and clears those bits under the same lock and acts on them.
 */
package com.ralrotix.savemoney.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrotix.savemoney.R;

public class ClassifyWebviewItemBindingImpl extends ClassifyWebviewItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Maps the web_view id to slot 1, which the constructor passes up as webView; slot 0 holds the
    // root.
    sViewsWithIds.put(R.id.web_view, 1);
  }

  @NonNull
  private final FrameLayout mboundView0;

  // 0x1: item changed, 0x2: full rebind
  private long mDirtyFlags = -1;

  public ClassifyWebviewItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two slots: 0 for the root FrameLayout and 1 for the view with id web_view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ClassifyWebviewItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
            , (com.ralrotix.web.view.X5WebView) bindings[1]
    );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Requests the first full pass, so setInternalWebView runs even before any item is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Any id other than 1 returns false without touching state.
    if (1 == variableId) {
      setItem((com.ralrotix.savemoney.home.bean.ClassifyWebViewItem) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.ralrotix.savemoney.home.bean.ClassifyWebViewItem Item) {
    this.mItem = Item;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields were registered (local field count 0), so field changes never trigger
    // work.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Clearing inside the lock means a setItem that arrives during binding raises a fresh bit
      // and schedules another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.app.Activity itemParent = null;
    androidx.recyclerview.widget.RecyclerView.RecycledViewPool itemViewPool = null;
    com.ralrotix.savemoney.home.bean.ClassifyWebViewItem item = mItem;
    java.lang.String itemUrl = null;

    if ((dirtyFlags & 0x3L) != 0) {


      // A null item leaves url, parent and pool null, and those nulls are still passed to
      // setInternalWebView.
      if (item != null) {
        // read item.parent
        itemParent = item.getParent();
        // read item.viewPool
        itemViewPool = item.getViewPool();
        // read item.url
        itemUrl = item.getUrl();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Receives the root FrameLayout mboundView0 rather than the webView field.
      com.ralrotix.savemoney.home.adapter.BindingAdapter.setInternalWebView(this.mboundView0, itemUrl, itemParent, itemViewPool);
    }
  }
}
