/*
 * Carries the shop logo URL, shop name and three shop-service text fields as public strings for a
 * row laid out by owner_item_layout.
 */
package com.ralrotix.mall.detail.bean.recycle;

import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.mall.BR;
import com.ralrotix.mall.R;

public class OwnerItem implements MultiTypeAsyncAdapter.IItem {
    public String shopImgUrl;
    public String shopName;
    public String buyerServer;
    public String babyDes; //宝贝描述
    public String expressServer; //物流服务

    @Override
    public int getVariableId() {
        return BR.item;
    }

    @Override
    public int getType() {
        return R.layout.owner_item_layout;
    }
}
