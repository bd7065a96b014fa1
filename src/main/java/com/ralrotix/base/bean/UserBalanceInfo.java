/*
 * Holds a user's balance figures as five doubles plus a list of red packet records, each with a
 * getter and setter.
 */
package com.ralrotix.base.bean;

import java.util.List;

public class UserBalanceInfo {
    /**
     * All amounts are double, so they default to 0.0 when not set; being binary floating point,
     * adding 0.1 and 0.2 yields 0.30000000000000004 rather than exactly 0.3.
     */
    private double current_balance;//当前结余金额
    private double wait_confirm_balance;//等待确认金额
    private double wait_withdraw_balance;//待提现金额
    private double withdraw_succ_balance;//已提现金额
    private double accumulative_balance;//累计赚金
    /**
     * Stays null until set, and the per-record amounts in UserRedpackInfo are int, unlike these
     * doubles.
     */
    private List<UserRedpackInfo> redpacket_list;

    public List<UserRedpackInfo> getRedpacket_list() {
        return redpacket_list;
    }

    public void setRedpacket_list(List<UserRedpackInfo> redpacket_list) {
        this.redpacket_list = redpacket_list;
    }

    public double getAccumulative_balance() {
        return accumulative_balance;
    }

    public void setAccumulative_balance(double accumulative_balance) {
        this.accumulative_balance = accumulative_balance;
    }

    public double getCurrent_balance() {
        return current_balance;
    }

    public void setCurrent_balance(double current_balance) {
        this.current_balance = current_balance;
    }

    public double getWait_confirm_balance() {
        return wait_confirm_balance;
    }

    public void setWait_confirm_balance(double wait_confirm_balance) {
        this.wait_confirm_balance = wait_confirm_balance;
    }

    public double getWait_withdraw_balance() {
        return wait_withdraw_balance;
    }

    public void setWait_withdraw_balance(double wait_withdraw_balance) {
        this.wait_withdraw_balance = wait_withdraw_balance;
    }

    public double getWithdraw_succ_balance() {
        return withdraw_succ_balance;
    }

    public void setWithdraw_succ_balance(double withdraw_succ_balance) {
        this.withdraw_succ_balance = withdraw_succ_balance;
    }
}
