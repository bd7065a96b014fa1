/*
 * Adapter entry for commend_item_layout holding a RateBean, a comment count kept as a string, and
 * a click listener. There are no setters, so callers assign all three public fields directly.
 */
package com.ralrotix.mall.detail.bean.recycle;

import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.mall.BR;
import com.ralrotix.mall.R;
import com.ralrotix.mall.bean.RateBean;
import com.ralrotix.mall.detail.OnClickListener;

public class CommendItem implements MultiTypeAsyncAdapter.IItem{
    public RateBean commentData;
    public String commendCount;
    public OnClickListener onClickListener;

    @Override
    public int getVariableId() {
        return BR.item;
    }

    @Override
    public int getType() {
        return R.layout.commend_item_layout;
    }
}
