/*
 * A vertical product item shown in vertical_tb_activity_item_layout, binding through BR.item and
 * inheriting the parent's rebate-label logic.
 */
package com.ralrotix.bussiness.bean;

import com.ralrotix.bussiness.BR;
import com.ralrotix.bussiness.R;

public class TbProductItem extends VerticalProductItem {
    @Override
    public int getVariableId() {
        return BR.item;
    }

    @Override
    public int getType() {
        return R.layout.vertical_tb_activity_item_layout;
    }
}
