/*
 * Callback contract with three handlers, each taking a different item bean type, so one
 * implementer can answer all three kinds of entries.
 */
package com.ralrotix.savemoney.my.listener;

import com.ralrotix.savemoney.my.bean.MineBuyInnerItem;
import com.ralrotix.savemoney.my.bean.MineComPowerItem;
import com.ralrotix.savemoney.my.bean.MineLifePowerInnerItem;

public interface OnPowerClickListener {

    void onMoreClick(MineComPowerItem item);

    void onBuyItemClick(MineBuyInnerItem item);

    void onPowerItemClick(MineLifePowerInnerItem item);

}
