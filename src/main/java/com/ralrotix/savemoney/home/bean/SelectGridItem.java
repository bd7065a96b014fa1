/*
 * List entry holding icon items as a list of lists, a freshness flag and a span count, reporting
 * fragment_selectgrid_layout as its layout type. SelectBannerItem extends it and replaces that
 * layout.
 */
package com.ralrotix.savemoney.home.bean;

import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.savemoney.R;

import java.util.List;

public class SelectGridItem implements MultiTypeAsyncAdapter.IItem {
    public List<List<MultiTypeAsyncAdapter.IItem>> iconLists;
    /**
     * Public with no accessors, so callers read and write it directly; starts false.
     */
    public boolean isFresh=false;
    /**
     * Starts at 5 until setSpanCount changes it.
     */
    public int spanCount=5;

    public List<List<MultiTypeAsyncAdapter.IItem>> getIconLists() {
        return iconLists;
    }

    public void setIconLists(List<List<MultiTypeAsyncAdapter.IItem>> iconLists) {
        this.iconLists = iconLists;
    }

    public int getSpanCount() {
        return spanCount;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    @Override
    public int getType() {
        return R.layout.fragment_selectgrid_layout;

    }

    @Override
    public int getVariableId() {
        return 1;
    }
}
