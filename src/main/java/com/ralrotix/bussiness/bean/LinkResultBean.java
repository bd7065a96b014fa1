/*
 * Plain holder for a link result: a numeric api id, three URL strings and an action string. Each
 * field is read and written through a getter and setter, with no checks.
 */
package com.ralrotix.bussiness.bean;

public class LinkResultBean {
    /**
     * Fields that are never set keep their defaults: 0 for api_id and null for each string.
     */
    private int api_id;
    private String mobile_url;
    private String schema_url;
    private String url;
    private String action;

    public int getApi_id() {
        return api_id;
    }

    public void setApi_id(int api_id) {
        this.api_id = api_id;
    }

    public String getMobile_url() {
        return mobile_url;
    }

    public void setMobile_url(String mobile_url) {
        this.mobile_url = mobile_url;
    }

    public String getSchema_url() {
        return schema_url;
    }

    public void setSchema_url(String schema_url) {
        this.schema_url = schema_url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
