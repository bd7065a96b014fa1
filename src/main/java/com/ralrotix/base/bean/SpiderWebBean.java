/*
 * Mutable pair of a page type code and its address; the int type is not checked against the
 * allowed values.
 */
package com.ralrotix.base.bean;

/**
 * 需要抓取的网页：type 取 BaseSpiderWebDelegate.SPIDER_* 之一，url 为网页地址。
 */
public class SpiderWebBean {

    private int type;
    private String url;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
