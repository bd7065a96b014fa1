/*
 * Collects the product title block's data as public fields and derives the yueSheng text from
 * couponValue, redPacketValue, rebateType and pageState. Callers must set those fields, and
 * hasCoupon, before calling setYueSheng, because getYueSheng only returns what the last call
 * stored. Subclasses reuse all the fields with their own layouts.
 */
package com.ralrotix.mall.detail.bean.recycle;

import android.text.TextUtils;

import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.base.bean.PreSaleInfoBean;
import com.ralrotix.mall.BR;
import com.ralrotix.mall.R;
import com.ralrotix.mall.bean.VideoBean;
import com.ralrotix.mall.detail.OnClickListener;

import java.text.DecimalFormat;
import java.util.List;

public class HeadProductTitleItem implements MultiTypeAsyncAdapter.IItem {
    public String finalPrice;
    public String beforePrice;
    public List<String> imgUrl;
    public String title;
    public String sales;
    public String source;
    public String couponTimeShow;
    public boolean postage;
    public boolean hasCoupon;
    public String shopLogo;
    public String shopDesc;
    public String redPacketValue;
    public String couponValue;
    public String couponStart; //优惠券开始时间
    public String couponEnd;     //优惠券结束时间
    public String couponUrl;
    public String koiFishDesc;
    public int pageState; //页面类型
    public PreSaleInfoBean preSaleInfoBean;
    public boolean isSelfSale;
    public boolean isCircleBg;//领券按钮背景
    public boolean showRedPacket;
    public int rebateType;//返利类型
    public VideoBean videoBean;
    public OnClickListener onClickListener;
    public boolean isMember;
    public int isNewMemberStyle = 2;
    public boolean isVipBuy=false;//是否会员奖励

    public int middleMember=1;//中部会员权益模块
    public int middleQuan=2;  //中部优惠券

    /**
     * Stays "" until setYueSheng runs, and keeps its previous value when pageState is 2.
     */
    public String yueSheng="";

    public String getYueSheng() {
        return yueSheng;
    }

    /**
     * 计算约省金额：只有优惠券或红包时取其值；两者都有时，返利类型为2或3取两者之和，否则取优惠券。
     * 页面类型为2时不计算。
     */
    public void setYueSheng() {
        // This runs before the pageState 2 return, so a page of type 0 without a coupon always
        // gets isCircleBg set. Nothing here ever clears isCircleBg.
        if (pageState == 0 && !hasCoupon) {
            isCircleBg = true;
        }
        if (pageState == 2) return;

        if (TextUtils.isEmpty(couponValue) && TextUtils.isEmpty(redPacketValue)) {
            yueSheng = "";
        } else {

            // With only one value present, its raw string is kept without formatting. With both
            // present, the red packet value is written first and then replaced below.
            if (!TextUtils.isEmpty(couponValue)) {
                yueSheng = couponValue;
            }
            if (!TextUtils.isEmpty(redPacketValue)) {
                yueSheng = redPacketValue;
            }
            //都不为空
            if (!TextUtils.isEmpty(couponValue) && !TextUtils.isEmpty(redPacketValue)) {

                // Example: couponValue "10" and redPacketValue "2.5" with rebateType 2 or 3 give
                // 12.5, shown as "12.5". Any other rebateType gives 10.0, shown as "10", because
                // #.## drops a zero fraction and keeps at most two decimals.
                try {
                    double coupon = Double.parseDouble(couponValue);
                    double redPacket = Double.parseDouble(redPacketValue);
                    double result;
                    //优惠券+红包
                    if (rebateType == 3 || rebateType == 2) {
                        result = coupon + redPacket;
                    } else {
                        //只有优惠券
                        result = coupon;
                    }
                    DecimalFormat decimalFormat = new DecimalFormat("#.##");
                    yueSheng = decimalFormat.format(result);
                } catch (Exception e) {
                    yueSheng = "";
                    e.printStackTrace();
                }

            }

        }


    }

    @Override
    public int getVariableId() {
        return BR.item;
    }

    @Override
    public int getType() {
        return R.layout.head_product_title_item_layout;
    }
}
