/*
 * Groups a user's profile, balance figures, membership description and a second-authorization URL
 * into one object, each read from its own JSON key through @SerializedName.
 */
package com.ralrotix.base.bean;

import com.google.gson.annotations.SerializedName;

public class UserInfoBean {

    @SerializedName("user_info")
    private UserInfo userInfo;
    @SerializedName("user_balance_info")
    private UserBalanceInfo userBalanceInfo;
    @SerializedName("member_desc_info")
    private MemberDescInfo memberDescInfo;
    /**
     * The JSON key second_auth_url fills the field named autoUrl, so getAutoUrl and setAutoUrl are
     * the only accessors for that key.
     */
    @SerializedName("second_auth_url")
    private String autoUrl;//二次授权url

    public UserBalanceInfo getUserBalanceInfo() {
        return userBalanceInfo;
    }

    public void setUserBalanceInfo(UserBalanceInfo userBalanceInfo) {
        this.userBalanceInfo = userBalanceInfo;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public MemberDescInfo getMemberDescInfo() {
        return memberDescInfo;
    }

    public void setMemberDescInfo(MemberDescInfo memberDescInfo) {
        this.memberDescInfo = memberDescInfo;
    }

    public String getAutoUrl() {
        return autoUrl;
    }

    public void setAutoUrl(String autoUrl) {
        this.autoUrl = autoUrl;
    }
}
