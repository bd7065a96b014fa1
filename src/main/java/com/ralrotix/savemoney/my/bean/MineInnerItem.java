/*
 * An IconInnerItem that keeps the mark title and click listener but is drawn with
 * mine_recycler_inner_item.
 */
package com.ralrotix.savemoney.my.bean;

import com.ralrotix.savemoney.R;

public class MineInnerItem  extends IconInnerItem {

    @Override
    public int getType() {
        return R.layout.mine_recycler_inner_item;
    }

    @Override
    public int getVariableId() {
        return 1;
    }
}
