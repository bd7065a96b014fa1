/*
 * Adapter entry for the baby_detail_item_layout row that carries a nested list of adapter items in
 * the public data field.
 */
package com.ralrotix.mall.detail.bean.recycle;

import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.mall.BR;
import com.ralrotix.mall.R;

import java.util.List;

public class BabyDetailItem implements MultiTypeAsyncAdapter.IItem {
    /**
     * Starts null; callers assign it directly because there is no setter.
     */
    public List<MultiTypeAsyncAdapter.IItem> data;

    public BabyDetailItem() {
    }

    @Override
    public int getVariableId() {
        return BR.item;
    }

    @Override
    public int getType() {
        return R.layout.baby_detail_item_layout;
    }
}
