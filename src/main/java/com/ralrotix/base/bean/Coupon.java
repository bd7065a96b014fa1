/*
 * Coupon value object; the getters and setters mirror the public fields, and getTimeShow and
 * setTimeShow map to the field time_show.
 */
package com.ralrotix.base.bean;

/**
 * 优惠券。字段为 public，详情页直接读写；json 的 key 与字段名相同（time_show 等）。
 */
public class Coupon {

    /**
     * hasCoupon has no accessor, so code reads and writes the field directly.
     */
    public boolean hasCoupon;
    public String url;
    public String info;//优惠券描述
    public String value;//面额
    public String start;
    public String end;
    public String time_show;//有效期展示文字
    /**
     * remain and total are plain counts that stay 0 until set.
     */
    public int remain;
    public int total;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public String getTimeShow() {
        return time_show;
    }

    public void setTimeShow(String timeShow) {
        this.time_show = timeShow;
    }

    public int getRemain() {
        return remain;
    }

    public void setRemain(int remain) {
        this.remain = remain;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
