/*
 * One red packet record tied to an order: order number, order time as text and as a number,
 * product title, picture URL, status code, description and balance.
 */
package com.ralrotix.base.bean;

public class UserRedpackInfo {
    private String order_num;//订单编号
    private String order_time_str;//订单时间
    private String product_title;//商品标题
    private String picture_url;//图片
    /**
     * Status and balance are int, so they read 0 when absent, and this class gives no meaning to
     * any status code.
     */
    private int redpacket_status;//红包状态
    private String redpacket_desc;
    /**
     * The balance is int here, while RedPacketDialogBean keeps its balance as String and
     * UserBalanceInfo uses double.
     */
    private int redpacket_balance;//红包余额
    /**
     * A separate int from order_time_str: setting one does not update the other, and an int caps
     * at 2147483647.
     */
    private int order_time_stamp;//订单时间

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public int getOrder_time_stamp() {
        return order_time_stamp;
    }

    public void setOrder_time_stamp(int order_time_stamp) {
        this.order_time_stamp = order_time_stamp;
    }

    public String getOrder_time_str() {
        return order_time_str;
    }

    public void setOrder_time_str(String order_time_str) {
        this.order_time_str = order_time_str;
    }

    public String getPicture_url() {
        return picture_url;
    }

    public void setPicture_url(String picture_url) {
        this.picture_url = picture_url;
    }

    public String getProduct_title() {
        return product_title;
    }

    public void setProduct_title(String product_title) {
        this.product_title = product_title;
    }

    public int getRedpacket_balance() {
        return redpacket_balance;
    }

    public void setRedpacket_balance(int redpacket_balance) {
        this.redpacket_balance = redpacket_balance;
    }

    public String getRedpacket_desc() {
        return redpacket_desc;
    }

    public void setRedpacket_desc(String redpacket_desc) {
        this.redpacket_desc = redpacket_desc;
    }

    public int getRedpacket_status() {
        return redpacket_status;
    }

    public void setRedpacket_status(int redpacket_status) {
        this.redpacket_status = redpacket_status;
    }
}
