/*
 * Product item that binds as the item variable and reports the level mall item layout as its type.
 */
package com.ralrotix.bussiness.bean;

import com.ralrotix.bussiness.BR;
import com.ralrotix.bussiness.R;

public class LevelProductItem extends ProductItem {
    @Override
    public int getVariableId() {
        return BR.item;
    }

    @Override
    public int getType() {
        return R.layout.level_mall_item_layout;
    }
}
