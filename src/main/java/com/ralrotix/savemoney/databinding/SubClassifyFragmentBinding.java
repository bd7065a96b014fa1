/*
 * Declares the typed binding for the sub_classify_fragment layout. It holds public final
 * references to six views and a SubClassifyFragmentViewModel variable. The view fields are filled
 * once in the constructor from views the concrete class has already looked up, so they stay the
 * same for the life of the binding. The static factories either inflate
 * R.layout.sub_classify_fragment or bind a view that already exists, using
 * DataBindingUtil.getDefaultComponent() when no component is given. The cast to this type is valid
 * only for views of this layout. The concrete class implements setItem; getItem returns whatever
 * was stored last.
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

/**
 * Binding for a sub-category's product page (sub_classify_fragment): the two sort bars, refresh
 * layout, list, footer and no-data view.
 */
public abstract class SubClassifyFragmentBinding extends ViewDataBinding {
    // views
    @NonNull
    public final com.ralrotix.base.widge.NoDataView noDataView;
    /**
     * This field and sdhSearchOrderviewNo have the same type. The constructor tells them apart
     * only by argument position, so swapping them would still compile but would bind the wrong
     * view.
     */
    @NonNull
    public final com.ralrotix.base.widge.FilterOrderView sdhSearchOrderview;
    @NonNull
    public final com.ralrotix.base.widge.FilterOrderView sdhSearchOrderviewNo;
    /**
     * swipeLayout, swipeLoadMoreFooter and swipeTarget are the SmartRefreshLayout, its
     * ClassicsFooter and the RecyclerView it wraps.
     */
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout swipeLayout;
    @NonNull
    public final com.scwang.smartrefresh.layout.footer.ClassicsFooter swipeLoadMoreFooter;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView swipeTarget;
    // variables
    @Bindable
    protected com.ralrotix.savemoney.home.subclassification.SubClassifyFragmentViewModel mItem;

    /**
     * The view arguments are stored as given, in this order. The concrete class must pass its
     * looked-up views in exactly this sequence.
     */
    protected SubClassifyFragmentBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root, int _localFieldCount, @NonNull com.ralrotix.base.widge.NoDataView noDataView, @NonNull com.ralrotix.base.widge.FilterOrderView sdhSearchOrderview, @NonNull com.ralrotix.base.widge.FilterOrderView sdhSearchOrderviewNo, @NonNull com.scwang.smartrefresh.layout.SmartRefreshLayout swipeLayout, @NonNull com.scwang.smartrefresh.layout.footer.ClassicsFooter swipeLoadMoreFooter, @NonNull androidx.recyclerview.widget.RecyclerView swipeTarget) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noDataView = noDataView;
        this.sdhSearchOrderview = sdhSearchOrderview;
        this.sdhSearchOrderviewNo = sdhSearchOrderviewNo;
        this.swipeLayout = swipeLayout;
        this.swipeLoadMoreFooter = swipeLoadMoreFooter;
        this.swipeTarget = swipeTarget;
    }

    public abstract void setItem(@Nullable com.ralrotix.savemoney.home.subclassification.SubClassifyFragmentViewModel item);

    @Nullable
    public com.ralrotix.savemoney.home.subclassification.SubClassifyFragmentViewModel getItem() {
        return mItem;
    }

    @NonNull
    public static SubClassifyFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and defers to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SubClassifyFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot true, the new view is added to root. With false, root only supplies
        // layout params.
        return (SubClassifyFragmentBinding)DataBindingUtil.<SubClassifyFragmentBinding>inflate(inflater, R.layout.sub_classify_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static SubClassifyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SubClassifyFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // The returned view has no parent and no parent layout params until the caller adds it
        // somewhere.
        return (SubClassifyFragmentBinding)DataBindingUtil.<SubClassifyFragmentBinding>inflate(inflater, R.layout.sub_classify_fragment, null, false, component);
    }

    public static SubClassifyFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binding a view from another layout fails the layout check or the cast, so the result cannot
     * be used for it.
     */
    public static SubClassifyFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view must be the root of a sub_classify_fragment layout.
        return (SubClassifyFragmentBinding)bind(component, view, R.layout.sub_classify_fragment);
    }
}
