/*
 * Holds the data for a red packet dialog: flags for member coupon use, for showing the red packet
 * and for a finished zero purchase, plus a balance string, an action string, and three lists of
 * order ids, ad positions and per-packet entries. It has no @SerializedName, so if read with Gson
 * each snake_case field maps to the JSON key of the same name. The getters and setters store and
 * return references as given, so a list fetched here is the same object the setter received.
 */
package com.ralrotix.base.bean;

import java.util.List;

public class RedPacketDialogBean {

    /**
     * The three boolean flags default to false when their key is absent or never set.
     */
    private boolean used_member_coupon;
    private String action;
    private boolean display_redpacket;
    private String redpacket_balance;
    private boolean zero_purcharse_done;
    /**
     * All three lists stay null until set, so callers must check before iterating.
     */
    private List<String> order_id_list;
    private List<SdhBaseBean> ad_positions;
    private List<RedpacketInfoListBean> redpacket_info_list;

    public boolean isUsed_member_coupon() {
        return used_member_coupon;
    }

    public void setUsed_member_coupon(boolean used_member_coupon) {
        this.used_member_coupon = used_member_coupon;
    }

    public List<SdhBaseBean> getAd_positions() {
        return ad_positions;
    }

    public void setAd_positions(List<SdhBaseBean> ad_positions) {
        this.ad_positions = ad_positions;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public boolean isDisplay_redpacket() {
        return display_redpacket;
    }

    public void setDisplay_redpacket(boolean display_redpacket) {
        this.display_redpacket = display_redpacket;
    }

    public String getRedpacket_balance() {
        return redpacket_balance;
    }

    public void setRedpacket_balance(String redpacket_balance) {
        this.redpacket_balance = redpacket_balance;
    }

    public List<RedpacketInfoListBean> getRedpacket_info_list() {
        return redpacket_info_list;
    }

    public void setRedpacket_info_list(List<RedpacketInfoListBean> redpacket_info_list) {
        this.redpacket_info_list = redpacket_info_list;
    }

    public boolean isZero_purcharse_done() {
        return zero_purcharse_done;
    }

    public void setZero_purcharse_done(boolean zero_purcharse_done) {
        this.zero_purcharse_done = zero_purcharse_done;
    }

    public List<String> getOrder_id_list() {
        return order_id_list;
    }

    public void setOrder_id_list(List<String> order_id_list) {
        this.order_id_list = order_id_list;
    }

    /**
     * One red packet entry in the dialog's list, with balance and description both kept as text.
     */
    public static class RedpacketInfoListBean {

        private String balance;
        private String desc;

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }
}
