/*
 * Holds a zero-purchase new-user flag and an action string for that section.
 */
package com.ralrotix.base.bean;

public class ZeroIdentityBean {


    /**
     * The flag is an int, not a boolean, so it reads 0 when never set and callers compare numbers.
     */
    private int is_zero_purchase_new_user;//是否是 0元购新用户
    private String zero_purchase_action;//零元购分会场 action

    public int getIs_zero_purchase_new_user() {
        return is_zero_purchase_new_user;
    }

    public void setIs_zero_purchase_new_user(int is_zero_purchase_new_user) {
        this.is_zero_purchase_new_user = is_zero_purchase_new_user;
    }

    public String getZero_purchase_action() {
        return zero_purchase_action;
    }

    public void setZero_purchase_action(String zero_purchase_action) {
        this.zero_purchase_action = zero_purchase_action;
    }
}
