/*
 * A vertical product item shown in vertical_mall_item_two_layout, binding through BR.item and
 * sharing the parent's label logic.
 */
package com.ralrotix.bussiness.bean;

import com.ralrotix.bussiness.BR;
import com.ralrotix.bussiness.R;

public class VerticalTwoProductItem extends VerticalProductItem {
    @Override
    public int getVariableId() {
        return BR.item;
    }
    @Override
    public int getType() {
        return R.layout.vertical_mall_item_two_layout;
    }



}
