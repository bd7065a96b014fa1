/*
 * A MineComPowerItem whose module data, child list and listener are drawn with
 * mine_recycler_buy_item.
 */
package com.ralrotix.savemoney.my.bean;

import com.ralrotix.savemoney.R;

public class MineBuyItem extends MineComPowerItem {

    @Override
    public int getType() {
        return R.layout.mine_recycler_buy_item;
    }

    @Override
    public int getVariableId() {
        return 1;
    }
}
