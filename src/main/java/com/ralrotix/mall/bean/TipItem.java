/*
 * Adapter item holding one tip string. Like the other items it names its layout through getType
 * and its binding variable through getVariableId.
 */
package com.ralrotix.mall.bean;

import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.mall.BR;
import com.ralrotix.mall.R;

/**
 * A full-width tip row in the search results (e.g. "猜你喜欢" above the recommendations), laid out
 * with search_tip_layout.
 */
public class TipItem implements MultiTypeAsyncAdapter.IItem {
    private String tip;

    public String getTip() {
        return tip;
    }

    /**
     * tip is shown as given; it is null until set.
     */
    public void setTip(String tip) {
        this.tip = tip;
    }

    @Override
    public int getVariableId() {
        return BR.item;
    }

    @Override
    public int getType() {
        return R.layout.search_tip_layout;
    }
}
