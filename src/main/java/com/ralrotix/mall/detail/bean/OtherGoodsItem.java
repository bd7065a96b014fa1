/*
 * Turns a ProductBean.ProductItem into an entry for the multi-type adapter and adds a stored
 * OneBuyNoDialog.OnItemClickListener. getType returns the item_other_goods layout reference and
 * getVariableId returns the item binding variable.
 */
package com.ralrotix.mall.detail.bean;

import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.bussiness.bean.ProductBean;
import com.ralrotix.mall.BR;
import com.ralrotix.mall.R;
import com.ralrotix.mall.detail.fragment.OneBuyNoDialog;

public class OtherGoodsItem extends ProductBean.ProductItem implements MultiTypeAsyncAdapter.IItem {
    /**
     * Stays null until setListener is called; this class only stores it and never calls it.
     */
    private OneBuyNoDialog.OnItemClickListener listener;

    public OneBuyNoDialog.OnItemClickListener getListener() {
        return listener;
    }

    public void setListener(OneBuyNoDialog.OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getVariableId() {
        return BR.item;
    }

    @Override
    public int getType() {
        return R.layout.item_other_goods;
    }

}
