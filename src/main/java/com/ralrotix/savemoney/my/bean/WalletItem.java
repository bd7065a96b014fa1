/*
 * An SdhBaseItem drawn with mine_recycler_wallet_item that holds two MoneyYuanBean amounts,
 * backBalance and waitBill, plus an OnClickListener. Each amount can be set as a ready bean or as
 * a string, which is wrapped in a new MoneyYuanBean.
 */
package com.ralrotix.savemoney.my.bean;

import com.ralrotix.base.bean.MoneyYuanBean;
import com.ralrotix.base.bean.SdhBaseItem;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.my.listener.OnClickListener;

public class WalletItem extends SdhBaseItem {

    public MoneyYuanBean getBackBalance() {
        return backBalance;
    }

    /**
     * Every call builds a fresh MoneyYuanBean, so a bean obtained earlier from getBackBalance is
     * not updated by this call.
     */
    public void setBackBalanceNum(String value) {
        this.setBackBalance(new MoneyYuanBean(value));
    }
    public void setBackBalance(MoneyYuanBean backBalance) {
        this.backBalance = backBalance;
    }

    private MoneyYuanBean backBalance;

    public MoneyYuanBean getWaitBill() {
        return waitBill;
    }

    public void setWaitBillNum(String num) {
        this.setWaitBill(new MoneyYuanBean(num));
    }
    public void setWaitBill(MoneyYuanBean waitBill) {
        this.waitBill = waitBill;
    }

    private MoneyYuanBean waitBill;


    private OnClickListener listener;

    public OnClickListener getListener() {
        return listener;
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getType() {
        return R.layout.mine_recycler_wallet_item;
    }

    @Override
    public int getVariableId() {
        return 1;
    }
}
