/*
 * A product list item that shows in similar_mall_item_layout and binds its data through the
 * BR.item variable.
 */
package com.ralrotix.bussiness.bean;

import com.ralrotix.bussiness.BR;
import com.ralrotix.bussiness.R;

@Deprecated
public class SimilarProductItem extends ProductItem {
    @Override
    public int getVariableId() {
        return BR.item;
    }

    @Override
    public int getType() {
        return R.layout.similar_mall_item_layout;
    }
}
