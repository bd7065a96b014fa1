/*
 * A product list item for vertical_mall_item_layout whose rebate label text is chosen from string
 * resources using the inherited purchase and rebate fields.
 */
package com.ralrotix.bussiness.bean;

import android.content.res.Resources;

import com.ralrotix.base.utils.ContextUtil;
import com.ralrotix.bussiness.BR;
import com.ralrotix.bussiness.ProductUtil;
import com.ralrotix.bussiness.R;

public class VerticalProductItem extends ProductItem {
    private String backLiDes;

    /**
     * The label is recomputed on every call and overwrites the stored field, so a value given to
     * setBackLiDes is replaced here. A zero-purchase item takes precedence over any rebate type.
     */
    public String getBackLiDes(){
        Resources res= ContextUtil.get().getContext().getResources();
        if(is_zero_purchase==1){
            backLiDes=res.getString(R.string.back_zero_first_packet);
        }else if(ProductUtil.isShowTip(rebate_type)){
            backLiDes=res.getString(R.string.back_red_packet_cash);
        }else if(rebate_type==3){
            backLiDes=res.getString(R.string.back_red_vip_packet);
        }else {
            backLiDes=res.getString(R.string.back_red_packet);
        }
        return backLiDes;
    }
    public void setBackLiDes(String backLiDes) {
        this.backLiDes = backLiDes;
    }

    @Override
    public int getVariableId() {
        return BR.item;
    }
    @Override
    public int getType() {
        return R.layout.vertical_mall_item_layout;
    }



}
