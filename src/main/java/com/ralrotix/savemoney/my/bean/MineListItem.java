/*
 * A MineIconItem drawn with the same mine_recycler_item layout that MineAdapter inflates for its
 * rows, plus an orientation value.
 */
package com.ralrotix.savemoney.my.bean;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralrotix.savemoney.R;

public class MineListItem extends MineIconItem {

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    /**
     * Stays LinearLayoutManager.VERTICAL until setOrientation or a direct write to this public
     * field changes it.
     */
    public int orientation = LinearLayoutManager.VERTICAL;

    @Override
    public int getType() {
        return R.layout.mine_recycler_item;
    }

    @Override
    public int getVariableId() {
        return 1;
    }
}
