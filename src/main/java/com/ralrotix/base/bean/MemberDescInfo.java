/*
 * Holds a membership description and a saved-money amount read from JSON, with @SerializedName
 * tying each camelCase field to its snake_case key.
 */
package com.ralrotix.base.bean;

import com.google.gson.annotations.SerializedName;

public class MemberDescInfo {
    @SerializedName("member_desc")
    private String memberDesc;
    /**
     * Stored as text rather than a number, and nothing here parses it.
     */
    @SerializedName("save_money_amount")
    private String saveMoneyAmount;

    public String getMemberDesc() {
        return memberDesc;
    }

    public void setMemberDesc(String memberDesc) {
        this.memberDesc = memberDesc;
    }

    public String getSaveMoneyAmount() {
        return saveMoneyAmount;
    }

    public void setSaveMoneyAmount(String saveMoneyAmount) {
        this.saveMoneyAmount = saveMoneyAmount;
    }
}
