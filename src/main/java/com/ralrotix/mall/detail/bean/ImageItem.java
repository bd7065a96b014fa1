/*
 * Carries one picture url for a MultiTypeAsyncAdapter row. getType returns
 * R.layout.item_image_layout, the layout that shows it, and getVariableId returns BR.item, the
 * variable its binding takes.
 */
package com.ralrotix.mall.detail.bean;

import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.mall.BR;
import com.ralrotix.mall.R;

/**
 * One detail picture of the product, shown full width in the "详情" block.
 */
public class ImageItem implements MultiTypeAsyncAdapter.IItem {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int getVariableId() {
        return BR.item;
    }

    @Override
    public int getType() {
        return R.layout.item_image_layout;
    }
}
