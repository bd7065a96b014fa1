/*
 * Holds one seckill recommendation response: a page of OtherGoodsItem products, a next_page value
 * marking whether more data follows, a status, the current time slot text and two int time values.
 * Each accessor stores or returns the field as is, and the products getter hands back the stored
 * list itself.
 */
package com.ralrotix.mall.bean;

import com.ralrotix.mall.detail.bean.OtherGoodsItem;

import java.util.List;

public class SecKillRecBean {
    /**
     * An int, so only values up to 2147483647 fit.
     */
    private int current_timestamp;
    private int day_end_distance;
    private int next_page;//是否还有数据
    private List<OtherGoodsItem> products;
    private int status;//  秒杀状态
    private String time;//  当前显示进行中的时间段

    public int getCurrent_timestamp() {
        return current_timestamp;
    }

    public void setCurrent_timestamp(int current_timestamp) {
        this.current_timestamp = current_timestamp;
    }

    public int getDay_end_distance() {
        return day_end_distance;
    }

    public void setDay_end_distance(int day_end_distance) {
        this.day_end_distance = day_end_distance;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<OtherGoodsItem> getProducts() {
        return products;
    }

    public void setProducts(List<OtherGoodsItem> products) {
        this.products = products;
    }

    public int getNext_page() {
        return next_page;
    }

    public void setNext_page(int next_page) {
        this.next_page = next_page;
    }
}
