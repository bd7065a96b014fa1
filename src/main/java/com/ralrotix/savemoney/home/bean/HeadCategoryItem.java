/*
 * List entry holding nested adapter items and a renderType number, reporting
 * head_category_item_layout as its layout type.
 */
package com.ralrotix.savemoney.home.bean;

import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.savemoney.R;

import java.util.List;

public class HeadCategoryItem implements MultiTypeAsyncAdapter.IItem {
    /**
     * Null until setData is called; the list reference passed in is stored as is.
     */
    private List<MultiTypeAsyncAdapter.IItem> data;
    /**
     * Starts at 1 rather than 0, so an item never given a render type still reads 1.
     */
    private int renderType = 1;

    public int getRenderType() {
        return renderType;
    }

    public void setRenderType(int renderType) {
        this.renderType = renderType;
    }

    public List<MultiTypeAsyncAdapter.IItem> getData() {
        return data;
    }

    public void setData(List<MultiTypeAsyncAdapter.IItem> data) {
        this.data = data;
    }

    @Override
    public int getType() {
        return R.layout.head_category_item_layout;
    }

    @Override
    public int getVariableId() {
        return 1;
    }
}
