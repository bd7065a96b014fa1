/*
 * Wraps a list of nested adapter items, reachable through the public field or its accessors, and
 * reports main_product_item as its layout type.
 */
package com.ralrotix.savemoney.home.bean;

import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.savemoney.R;

import java.util.List;

public class MainProductItem implements MultiTypeAsyncAdapter.IItem {
    /**
     * Null until assigned.
     */
    public List<MultiTypeAsyncAdapter.IItem> data;

    public List<MultiTypeAsyncAdapter.IItem> getData() {
        return data;
    }

    public void setData(List<MultiTypeAsyncAdapter.IItem> data) {
        this.data = data;
    }

    @Override
    public int getType() {
        return R.layout.main_product_item;

    }

    @Override
    public int getVariableId() {
        return 1;
    }
}
