/*
 * Declares the view references and a bindable SearchResultViewModel for the fragment_search_result
 * layout. It also provides static factories that inflate that layout or bind an existing view of
 * it through DataBindingUtil. Each overload without a component passes DataBindingUtil's default
 * component to the one that takes it, so every path ends in one library call whose result is cast
 * to this type. The concrete subclass supplies setItem.
 */
package com.ralrotix.mall.databinding;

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
import com.ralrotix.base.widge.NoDataView;
import com.ralrotix.mall.R;
import com.ralrotix.mall.search.SearchResultViewModel;
import com.ralrotix.mall.widget.SchFilterOrderView;

public abstract class FragmentSearchResultBinding extends ViewDataBinding {
  /**
   * The subclass calls this once it has found every view; the views are stored as final fields, so
   * callers reach them without searching the tree.
   */
  protected FragmentSearchResultBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      NoDataView noDataView, SchFilterOrderView sdhSearchOrderview, RelativeLayout searchListData,
      RelativeLayout searchRecomRoot, RecyclerView searchRecomRv, SmartRefreshLayout swipeLayout,
      ClassicsFooter swipeLoadMoreFooter, RecyclerView swipeTarget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noDataView = noDataView;
    this.sdhSearchOrderview = sdhSearchOrderview;
    this.searchListData = searchListData;
    this.searchRecomRoot = searchRecomRoot;
    this.searchRecomRv = searchRecomRv;
    this.swipeLayout = swipeLayout;
    this.swipeLoadMoreFooter = swipeLoadMoreFooter;
    this.swipeTarget = swipeTarget;
  }

  /**
   * Every view field is assigned once in the constructor and never changes.
   */
  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final SchFilterOrderView sdhSearchOrderview;

  @NonNull
  public final RelativeLayout searchListData;

  @NonNull
  public final RelativeLayout searchRecomRoot;

  @NonNull
  public final RecyclerView searchRecomRv;

  @NonNull
  public final SmartRefreshLayout swipeLayout;

  @NonNull
  public final ClassicsFooter swipeLoadMoreFooter;

  @NonNull
  public final RecyclerView swipeTarget;

  @Bindable
  protected SearchResultViewModel mItem;

  public abstract void setItem(@Nullable SearchResultViewModel Item);

  @Nullable
  public SearchResultViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and no attachment, so no parent layout params are applied. The cast
    // relies on this layout being mapped to this binding type.
    return (FragmentSearchResultBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_search_result, null, false, component);
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent component) {
    // When attachToParent is true, the inflated view is added to parent during inflation.
    return (FragmentSearchResultBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_search_result, parent, attachToParent, component);
  }

  public static FragmentSearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSearchResultBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return (FragmentSearchResultBinding)bind(component, view, R.layout.fragment_search_result);
  }
}
