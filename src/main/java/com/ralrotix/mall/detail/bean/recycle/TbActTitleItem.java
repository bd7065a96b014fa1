/*
 * Reuses every product title field with head_tbact_title_item_layout and adds a static isLoadDown
 * flag.
 */
package com.ralrotix.mall.detail.bean.recycle;

import com.ralrotix.mall.BR;
import com.ralrotix.mall.R;

public class TbActTitleItem extends HeadProductTitleItem {
    /**
     * Static, so one value is shared by every instance.
     */
    public static boolean isLoadDown;

    @Override
    public int getVariableId() {
        return BR.item;
    }

    @Override
    public int getType() {
        return R.layout.head_tbact_title_item_layout;
    }

    /**
     * Empty override: yueSheng stays "" and isCircleBg is never set for this subtype.
     */
    @Override
    public void setYueSheng() {

    }
}
