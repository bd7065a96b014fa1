/*
 * Declares the view fields and the SearchResultViewModel variable of the search result layout.
 * Static methods inflate R.layout.activity_search_result or bind to an existing view. Each form
 * without a DataBindingComponent uses DataBindingUtil.getDefaultComponent(). setItem is abstract,
 * so the concrete binding decides how a new model marks views for rebinding.
 */
package com.ralrotix.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrotix.base.widge.NoDataView;
import com.ralrotix.base.widge.SdhViewPager;
import com.ralrotix.mall.R;
import com.ralrotix.mall.search.SearchResultViewModel;
import com.ralrotix.mall.widget.SearchTabView;

public abstract class ActivitySearchResultBinding extends ViewDataBinding {

    @NonNull
    public final EditText etSearchText;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final FrameLayout ivDelete;

    @NonNull
    public final RelativeLayout llContainer;

    @NonNull
    public final NoDataView noDataView;

    @NonNull
    public final RecyclerView recycleViewKeyword;

    @NonNull
    public final RelativeLayout rlSearch;

    @NonNull
    public final LinearLayout schResultContent;

    @NonNull
    public final SearchTabView tabLayout;

    @NonNull
    public final TextView tvSearch;

    @NonNull
    public final SdhViewPager viewPager;

    /**
     * Holds the model given to setItem; getItem returns it, and it is null until one is set.
     */
    @Bindable
    protected SearchResultViewModel mItem;

    /**
     * Only stores the views the concrete class found; _localFieldCount is the number of observable
     * slots that class uses.
     */
    protected ActivitySearchResultBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        EditText etSearchText, ImageView ivBack, FrameLayout ivDelete, RelativeLayout llContainer,
        NoDataView noDataView, RecyclerView recycleViewKeyword, RelativeLayout rlSearch,
        LinearLayout schResultContent, SearchTabView tabLayout, TextView tvSearch,
        SdhViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearchText = etSearchText;
        this.ivBack = ivBack;
        this.ivDelete = ivDelete;
        this.llContainer = llContainer;
        this.noDataView = noDataView;
        this.recycleViewKeyword = recycleViewKeyword;
        this.rlSearch = rlSearch;
        this.schResultContent = schResultContent;
        this.tabLayout = tabLayout;
        this.tvSearch = tvSearch;
        this.viewPager = viewPager;
    }

    public abstract void setItem(@Nullable SearchResultViewModel item);

    @Nullable
    public SearchResultViewModel getItem() {
        return mItem;
    }

    @NonNull
    public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot false, root only supplies layout parameters and the new view comes back
     * detached.
     */
    @NonNull
    public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySearchResultBinding)DataBindingUtil.<ActivitySearchResultBinding>inflate(inflater, R.layout.activity_search_result, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the binding's root to
     * a view tree itself.
     */
    @NonNull
    public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySearchResultBinding)DataBindingUtil.<ActivitySearchResultBinding>inflate(inflater, R.layout.activity_search_result, null, false, bindingComponent);
    }
    /**
     * Same as the two-argument form with the default component.
     */
    public static ActivitySearchResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * view must be the root of an activity_search_result layout; the result is cast to this type.
     */
    public static ActivitySearchResultBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySearchResultBinding)bind(bindingComponent, view, R.layout.activity_search_result);
    }
}
