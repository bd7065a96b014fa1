/*
 * A ProductBean product item that is also a MultiTypeAsyncAdapter.IItem, so a product can sit
 * directly in a multi-type list and be drawn with mine_recycler_buy_inner_item. It adds an
 * OnPowerClickListener and a module type tag, which is kept in its own field because getType
 * returns the layout id.
 */
package com.ralrotix.savemoney.my.bean;

import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.bussiness.bean.ProductBean;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.my.listener.OnPowerClickListener;

public class MineBuyInnerItem extends ProductBean.ProductItem implements MultiTypeAsyncAdapter.IItem {
    private OnPowerClickListener listener;
    /**
     * The type of the product module holding this item (51 or 50); getType answers the layout id.
     */
    private transient int moduleType;

    public int getModuleType() {
        return moduleType;
    }

    public void setModuleType(int moduleType) {
        this.moduleType = moduleType;
    }


    public OnPowerClickListener getListener() {
        return listener;
    }

    public void setListener(OnPowerClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getType() {
        return R.layout.mine_recycler_buy_inner_item;
    }

    @Override
    public int getVariableId() {
        return 1;
    }
}
