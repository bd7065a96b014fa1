/*
 * A search result row that reuses ProductItem's data with the search_vertical_mall_item_layout
 * layout and adds a rebate caption chosen from is_zero_purchase and rebate_type.
 */
package com.ralrotix.bussiness.bean;

import android.content.res.Resources;

import com.ralrotix.base.utils.ContextUtil;
import com.ralrotix.bussiness.BR;
import com.ralrotix.bussiness.ProductUtil;
import com.ralrotix.bussiness.R;

public class SearchResultProductItem extends ProductItem {

    private String backLiDes;

    /**
     * Recomputed on every call, replacing whatever setBackLiDes stored. An is_zero_purchase of
     * exactly 1 wins, then ProductUtil.isShowTip(rebate_type), then rebate_type 3, and otherwise
     * the default red packet text. The context from ContextUtil must be available.
     */
    public String getBackLiDes() {

        Resources resources = ContextUtil.get().getContext().getResources();
        if (is_zero_purchase == 1) {
            backLiDes = resources.getString(R.string.back_zero_first_packet);
        } else {
            if (ProductUtil.isShowTip(rebate_type)) {
                backLiDes = resources.getString(R.string.back_red_packet_cash);
            } else {
                if (rebate_type == 3) {
                    backLiDes = resources.getString(R.string.back_red_vip_packet);
                } else {
                    backLiDes = resources.getString(R.string.back_red_packet);

                }
            }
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
        return R.layout.search_vertical_mall_item_layout;
    }
}
