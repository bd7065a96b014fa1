/*
 * Pairs a title string with a MoneyYuanBean as one adapter entry. The entry uses the
 * item_red_sm_view layout and the item binding variable.
 */
package com.ralrotix.mall.detail.bean;

import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.base.bean.MoneyYuanBean;
import com.ralrotix.mall.BR;
import com.ralrotix.mall.R;

public class RedSmItem implements MultiTypeAsyncAdapter.IItem {
    /**
     * Both fields stay null until their setters run.
     */
    private String title;
    private MoneyYuanBean bean;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public MoneyYuanBean getBean() {
        return bean;
    }

    public void setBean(MoneyYuanBean bean) {
        this.bean = bean;
    }

    @Override
    public int getVariableId() {
        return BR.item;
    }

    @Override
    public int getType() {
        return R.layout.item_red_sm_view;
    }
}
