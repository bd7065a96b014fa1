/*
 * Declares the view fields of the search screen's binding and stores the views handed to its
 * constructor. A subclass supplies setItem for the SearchViewModel held in mItem. The static
 * inflate methods create the activity_search layout through DataBindingUtil, and bind wraps a view
 * that is already inflated. The overloads without a DataBindingComponent pass DataBindingUtil's
 * default component.
 */
package com.ralrotix.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrotix.mall.search.SearchViewModel;

/**
 * Abstract, so callers obtain instances through inflate or bind, which return what DataBindingUtil
 * creates for activity_search.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText etSearch;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivDelete;
    @NonNull
    public final android.widget.ImageView ivDeleteHistory;
    @NonNull
    public final android.widget.TextView ivHot;
    @NonNull
    public final android.widget.ImageView ivMore;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycleHotLabel;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycleKeyword;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycleLabel;
    @NonNull
    public final android.widget.RelativeLayout rlContainer;
    @NonNull
    public final android.widget.RelativeLayout rlHistory;
    @NonNull
    public final android.widget.RelativeLayout rlHotKey;
    @NonNull
    public final android.widget.RelativeLayout rlSearch;
    @NonNull
    public final com.ralrotix.base.widge.ResizaBaseImageView searchBannerIv;
    @NonNull
    public final android.widget.LinearLayout searchCourse;
    @NonNull
    public final android.widget.LinearLayout searchCourseOpen;
    @NonNull
    public final android.widget.TextView searchCourseRightTitle;
    @NonNull
    public final android.widget.TextView searchCourseTitle;
    @NonNull
    public final androidx.core.widget.NestedScrollView searchNestScrollview;
    @NonNull
    public final android.widget.TextView tvSearch;
    /**
     * Written only through a subclass's setItem and read through getItem. It is null until an item
     * is set.
     */
    @Bindable
    protected SearchViewModel mItem;

    protected ActivitySearchBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        android.widget.EditText etSearch,
        android.widget.ImageView ivBack,
        android.widget.ImageView ivDelete,
        android.widget.ImageView ivDeleteHistory,
        android.widget.TextView ivHot,
        android.widget.ImageView ivMore,
        androidx.recyclerview.widget.RecyclerView recycleHotLabel,
        androidx.recyclerview.widget.RecyclerView recycleKeyword,
        androidx.recyclerview.widget.RecyclerView recycleLabel,
        android.widget.RelativeLayout rlContainer,
        android.widget.RelativeLayout rlHistory,
        android.widget.RelativeLayout rlHotKey,
        android.widget.RelativeLayout rlSearch,
        com.ralrotix.base.widge.ResizaBaseImageView searchBannerIv,
        android.widget.LinearLayout searchCourse,
        android.widget.LinearLayout searchCourseOpen,
        android.widget.TextView searchCourseRightTitle,
        android.widget.TextView searchCourseTitle,
        androidx.core.widget.NestedScrollView searchNestScrollview,
        android.widget.TextView tvSearch
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.ivBack = ivBack;
        this.ivDelete = ivDelete;
        this.ivDeleteHistory = ivDeleteHistory;
        this.ivHot = ivHot;
        this.ivMore = ivMore;
        this.recycleHotLabel = recycleHotLabel;
        this.recycleKeyword = recycleKeyword;
        this.recycleLabel = recycleLabel;
        this.rlContainer = rlContainer;
        this.rlHistory = rlHistory;
        this.rlHotKey = rlHotKey;
        this.rlSearch = rlSearch;
        this.searchBannerIv = searchBannerIv;
        this.searchCourse = searchCourse;
        this.searchCourseOpen = searchCourseOpen;
        this.searchCourseRightTitle = searchCourseRightTitle;
        this.searchCourseTitle = searchCourseTitle;
        this.searchNestScrollview = searchNestScrollview;
        this.tvSearch = tvSearch;
    }
    /**
     * Declared here so code holding this abstract type can set the model without knowing the
     * concrete subclass.
     */
    public abstract void setItem(@Nullable SearchViewModel Item);
    @Nullable
    public SearchViewModel getItem() {
        return mItem;
    }

    /**
     * With attachToRoot true, the inflated layout is added to root. With it false, root only
     * supplies layout parameters for the top view.
     */
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return androidx.databinding.DataBindingUtil.<ActivitySearchBinding>inflate(inflater, com.ralrotix.mall.R.layout.activity_search, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and no attachment, so the caller must add the returned root view to
     * a hierarchy itself.
     */
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return androidx.databinding.DataBindingUtil.<ActivitySearchBinding>inflate(inflater, com.ralrotix.mall.R.layout.activity_search, null, false, component);
    }
    /**
     * Wraps a view already inflated from activity_search, for example one set as an activity's
     * content.
     */
    public static ActivitySearchBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The layout id tells the lookup which layout the view must come from before the result is
     * cast to this type.
     */
    public static ActivitySearchBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ActivitySearchBinding)bind(component, view, com.ralrotix.mall.R.layout.activity_search);
    }
}
