/*
 * An IconInnerItem that keeps the badge-driven mark title and listener but is drawn with
 * banner_inner_item.
 */
package com.ralrotix.savemoney.my.bean;

import com.ralrotix.savemoney.R;

public class BannerInnerItem extends IconInnerItem {
    @Override
    public int getType() {
        return R.layout.banner_inner_item;
    }

    @Override
    public int getVariableId() {
        return 1;
    }
}
