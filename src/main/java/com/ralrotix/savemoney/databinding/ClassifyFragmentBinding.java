/*
 * Holds typed references to the views of the classify_fragment layout, plus a ClassifyViewModel
 * slot. The views are the root RelativeLayout, a SmartRefreshLayout, the RecyclerView, a
 * ClassicsFooter, a NoDataView and a FilterOrderView. Instances come only from the static inflate
 * and bind overloads, which hand the layout resource to DataBindingUtil and cast the binding it
 * returns. The concrete subclass maps each located view into its field and implements setItem.
 */
package com.ralrotix.savemoney.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.ralrotix.base.widge.FilterOrderView;
import com.ralrotix.base.widge.NoDataView;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.home.classification.ClassifyViewModel;

public abstract class ClassifyFragmentBinding extends ViewDataBinding {
  /**
   * Kept for callers through getItem. The subclass's executeBindings reads nothing from it, so
   * setting it does not change any view.
   */
  @Bindable
  protected ClassifyViewModel mItem;

  /**
   * All six view fields are set once in the constructor from the same inflated tree and are never
   * reassigned.
   */
  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final FilterOrderView sdhSearchOrderview;

  @NonNull
  public final SmartRefreshLayout swipeLayout;

  @NonNull
  public final ClassicsFooter swipeLoadMoreFooter;

  @NonNull
  public final RecyclerView swipeTarget;

  /**
   * The view parameters come in alphabetical order of the field names, not layout order. The
   * subclass reorders its bindings array to match, passing indexes 4, 0, 5, 1, 3, 2.
   */
  protected ClassifyFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      NoDataView noDataView, RelativeLayout parentLayout, FilterOrderView sdhSearchOrderview,
      SmartRefreshLayout swipeLayout, ClassicsFooter swipeLoadMoreFooter,
      RecyclerView swipeTarget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noDataView = noDataView;
    this.parentLayout = parentLayout;
    this.sdhSearchOrderview = sdhSearchOrderview;
    this.swipeLayout = swipeLayout;
    this.swipeLoadMoreFooter = swipeLoadMoreFooter;
    this.swipeTarget = swipeTarget;
  }

  public abstract void setItem(@Nullable ClassifyViewModel item);

  @Nullable
  public ClassifyViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static ClassifyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without an explicit component, the default one held by DataBindingUtil is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ClassifyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ClassifyFragmentBinding>inflate(inflater, R.layout.classify_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ClassifyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ClassifyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout is inflated without a parent or attachment, so the caller must place the returned
    // root into a hierarchy itself.
    return DataBindingUtil.<ClassifyFragmentBinding>inflate(inflater, R.layout.classify_fragment, null, false, bindingComponent);
  }

  public static ClassifyFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ClassifyFragmentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Attaches a binding to a view already inflated from classify_fragment. The cast relies on the
    // view having come from that layout.
    return (ClassifyFragmentBinding)bind(bindingComponent, view, R.layout.classify_fragment);
  }
}
