/*
 * List entry holding nested adapter items plus a renderType, reporting main_head_category_item as
 * its layout type.
 */
package com.ralrotix.savemoney.home.bean;

import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.savemoney.R;

import java.util.List;

public class MainHeadItem implements MultiTypeAsyncAdapter.IItem {
    /**
     * Starts at 0, which equals NORMAL_LIST, until setRenderType is called.
     */
    private int renderType;
    public List<MultiTypeAsyncAdapter.IItem> data;

    public static final int NORMAL_LIST = 0;
    /**
     * Has the value 1; nothing in this class checks that renderType is one of these two constants.
     */
    public static final int FLEX_LAYOUT_LIST = 0x01;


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
        return R.layout.main_head_category_item;
    }

    @Override
    public int getVariableId() {
        return 1;
    }
}
