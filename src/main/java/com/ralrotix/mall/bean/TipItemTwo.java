/*
 * TipItem variant whose two overrides return fixed constants, so all instances report the same id
 * and type.
 */
package com.ralrotix.mall.bean;

import com.ralrotix.mall.BR;
import com.ralrotix.mall.R;

public class TipItemTwo extends TipItem {
    @Override
    public int getVariableId() {
        return BR.item;
    }

    @Override
    public int getType() {
        return R.layout.search_tip_two_layout;
    }

}
