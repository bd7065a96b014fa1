/*
 * A row with no data: it only names the layout R.layout.search_result_empty_view and the binding
 * variable BR.item for MultiTypeAsyncAdapter.
 */
package com.ralrotix.mall.search.adapter;

import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.mall.BR;
import com.ralrotix.mall.R;

/**
 * The "nothing found" row shown above the recommendations when a search has no results.
 */
public class SchResultEmpty implements MultiTypeAsyncAdapter.IItem {
    @Override
    public int getVariableId() {
        return BR.item;
    }

    @Override
    public int getType() {
        return R.layout.search_result_empty_view;
    }
}
