package com.ralrotix.account.bean;

import com.ralrotix.base.bean.UserInfo;

/**
 * 获取淘宝解绑结果的bean
 */
public class TbUnBindBean {

    private int untie_code;

    /**
     * Only meaningful when untie_code reports a failure.
     */
    private String untie_fail_msg;

    private UserInfo user_info;

    public int getUntie_code() {
        return untie_code;
    }

    public void setUntie_code(int untie_code) {
        this.untie_code = untie_code;
    }

    public String getUntie_fail_msg() {
        return untie_fail_msg;
    }

    public void setUntie_fail_msg(String untie_fail_msg) {
        this.untie_fail_msg = untie_fail_msg;
    }

    public UserInfo getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfo user_info) {
        this.user_info = user_info;
    }
}
