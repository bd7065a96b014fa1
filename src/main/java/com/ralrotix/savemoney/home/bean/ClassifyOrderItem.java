/*
 * Describes one list entry for a multi-type adapter that shows an ordering filter. It carries
 * titles read from a string-array resource, a showType number and a filter listener, and reports
 * its layout resource as its type.
 */
package com.ralrotix.savemoney.home.bean;

import android.app.Activity;
import android.content.Context;

import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.base.widge.FilterOrderView;
import com.ralrotix.savemoney.R;

public class ClassifyOrderItem implements MultiTypeAsyncAdapter.IItem {
    private int showType;
    private String[] titles;
    private FilterOrderView.OnFilterItemListener listener;

    /**
     * Loads classify_order_titles once, at construction. When given an Activity it reads through
     * the application context, and through the given context otherwise. setTitles can replace the
     * array later.
     */
    public ClassifyOrderItem(Context context) {
        titles = context instanceof Activity ? context.getApplicationContext().getResources().getStringArray(R.array.classify_order_titles) :
                context.getResources().getStringArray(R.array.classify_order_titles);
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public String[] getTitles() {
        return titles;
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
    }

    public FilterOrderView.OnFilterItemListener getListener() {
        return listener;
    }

    public void setListener(FilterOrderView.OnFilterItemListener listener) {
        this.listener = listener;
    }

    @Override
    public int getType() {
        return R.layout.classify_fragment_order_view;
    }

    @Override
    public int getVariableId() {
        return 1;
    }
}
