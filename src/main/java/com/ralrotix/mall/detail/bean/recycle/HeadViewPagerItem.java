/*
 * Holds the data for the pager header row of the detail list as public fields. These cover image
 * URLs and video, title, prices and sales, shop and service text, coupon details, a click listener
 * and a BannerLayout bound-scroll listener. The row uses head_viewpager_item_layout and the item
 * binding variable.
 */
package com.ralrotix.mall.detail.bean.recycle;

import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.mall.BR;
import com.ralrotix.mall.R;
import com.ralrotix.mall.bean.VideoBean;
import com.ralrotix.mall.detail.OnClickListener;
import com.ralrotix.mall.widget.BannerLayout;

import java.util.List;

public class HeadViewPagerItem implements MultiTypeAsyncAdapter.IItem {
    public List<String> imgUrl;
    public String title;
    public String shopImgUrl;
    public String shopName;
    public String finalPrice;
    public String beforePrice;
    /**
     * Prices, sales and counts are strings, so no number formatting or parsing happens in this
     * class.
     */
    public String sales;
    public String buyerServer;
    public String babyDes;
    public String expressServer;
    public String couponInfo;
    public String couponValue;//优惠券可兑换的金额
    public String couponStart; //优惠券开始时间
    public String couponEnd;     //优惠券结束时间
    public String couponTimeShow; //优惠券标签
    public String commendCount; //评论数量
    public String source;
    public boolean postage;
    public boolean hasCoupon;
    public String couponUrl;

    public VideoBean videoBean;

    public OnClickListener onClickListener;
    /**
     * Null unless the creator assigns it; this class provides no default listener.
     */
    public BannerLayout.OnBoundScrollListener onBoundScrollListener;
    public HeadViewPagerItem() {
    }

    @Override
    public int getVariableId() {
        return BR.item;
    }

    @Override
    public int getType() {
        return R.layout.head_viewpager_item_layout;
    }
}
