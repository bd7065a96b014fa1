/*
 * Extends the product title item with one-yuan-buy fields: buy type, bargain status, three times
 * as longs, and stock and daily limits. It uses head_onebuy_title_item_layout, and the inherited
 * setYueSheng still applies unchanged.
 */
package com.ralrotix.mall.detail.bean.recycle;

import com.ralrotix.mall.BR;
import com.ralrotix.mall.R;

public class OneBuyTitleItem extends HeadProductTitleItem {
    //-------------以下一元购专用----------------//
    public int buyType;//购买类型
    public int status;//砍价状态
    public long oneBuyStartTime;//一元购开始时间
    public long oneBuyEndTime;//一元购结束时间
    public long currentTime;//当前时间

    public int inventory;//一元购剩余库存
    public int daySale;//每日可售
    //--------------以上---------------//

    @Override
    public int getVariableId() {
        return BR.item;
    }

    @Override
    public int getType() {
        return R.layout.head_onebuy_title_item_layout;
    }
}
