/*
 * Declares the handle for the select_classify_fragment layout. It exposes the no-data view, the
 * SmartRefreshLayout, its ClassicsFooter and the RecyclerView as public final fields. It also
 * holds a SelectClassifyViewModel set through setItem. The concrete subclass supplies the views in
 * its constructor. Callers reach the binding through the inflate overloads or bind, then work with
 * the views directly, for example setting an adapter on swipeTarget or listeners on swipeLayout.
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
 * Binding for the featured feed page (select_classify_fragment): its refresh layout, list, load-
 * more footer and no-data view.
 */
public abstract class SelectClassifyFragmentBinding extends ViewDataBinding {
    // views
    @NonNull
    public final com.ralrotix.base.widge.NoDataView noDataView;
    /**
     * The refresh container; swipeTarget and swipeLoadMoreFooter are found in the same layout, and
     * the subclass maps the footer separately.
     */
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout swipeLayout;
    /**
     * The footer is exposed on its own, so callers can change its state without looking it up
     * inside swipeLayout.
     */
    @NonNull
    public final com.scwang.smartrefresh.layout.footer.ClassicsFooter swipeLoadMoreFooter;
    /**
     * The list the page fills; callers set its adapter and layout manager, since nothing here
     * does.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView swipeTarget;
    // variables
    @Bindable
    protected com.ralrotix.savemoney.home.classification.SelectClassifyViewModel mItem;

    /**
     * The subclass passes the views in this parameter order, which differs from the order of their
     * mapped slots; the names, not the slots, decide which field each view lands in.
     */
    protected SelectClassifyFragmentBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root, int _localFieldCount, @NonNull com.ralrotix.base.widge.NoDataView noDataView, @NonNull com.scwang.smartrefresh.layout.SmartRefreshLayout swipeLayout, @NonNull com.scwang.smartrefresh.layout.footer.ClassicsFooter swipeLoadMoreFooter, @NonNull androidx.recyclerview.widget.RecyclerView swipeTarget) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noDataView = noDataView;
        this.swipeLayout = swipeLayout;
        this.swipeLoadMoreFooter = swipeLoadMoreFooter;
        this.swipeTarget = swipeTarget;
    }

    /**
     * Implementations store the view model and schedule a rebind.
     */
    public abstract void setItem(@Nullable com.ralrotix.savemoney.home.classification.SelectClassifyViewModel item);

    @Nullable
    public com.ralrotix.savemoney.home.classification.SelectClassifyViewModel getItem() {
        // Returns the last view model passed to setItem, or null before any.
        return mItem;
    }

    @NonNull
    public static SelectClassifyFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the registered default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SelectClassifyFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // attachToRoot true adds the page to root; false only borrows root's layout params.
        return (SelectClassifyFragmentBinding)DataBindingUtil.<SelectClassifyFragmentBinding>inflate(inflater, R.layout.select_classify_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static SelectClassifyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SelectClassifyFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates without a parent, so nothing is attached and no parent layout params apply.
        return (SelectClassifyFragmentBinding)DataBindingUtil.<SelectClassifyFragmentBinding>inflate(inflater, R.layout.select_classify_fragment, null, false, component);
    }

    public static SelectClassifyFragmentBinding bind(@NonNull View view) {
        // The view must be the root of a select_classify_fragment layout for the cast to hold.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SelectClassifyFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view must be the root of a select_classify_fragment layout.
        return (SelectClassifyFragmentBinding)bind(component, view, R.layout.select_classify_fragment);
    }
}
