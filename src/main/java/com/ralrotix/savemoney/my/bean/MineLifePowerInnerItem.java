/*
 * An IconInnerItem drawn with mine_recycler_life_inner_item that carries an OnPowerClickListener
 * alongside the inherited OnItemClickListener. The two listeners are stored separately, and
 * neither replaces the other.
 */
package com.ralrotix.savemoney.my.bean;

import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.my.listener.OnPowerClickListener;

public class MineLifePowerInnerItem extends IconInnerItem {
    private OnPowerClickListener powerlistener;

    public OnPowerClickListener getPowerlistener() {
        return powerlistener;
    }

    public void setPowerlistener(OnPowerClickListener powerlistener) {
        this.powerlistener = powerlistener;
    }

    @Override
    public int getType() {
        return R.layout.mine_recycler_life_inner_item;
    }

    @Override
    public int getVariableId() {
        return 1;
    }
}
