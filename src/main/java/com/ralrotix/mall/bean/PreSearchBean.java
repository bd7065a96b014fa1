/*
 * Holder with getters only. Fields keep Java defaults unless filled from JSON, so a missing
 * password_type reads as 0, not -1, and a missing product reads as null.
 */
package com.ralrotix.mall.bean;

/**
 * Answer of the clipboard search (POST shop_core/product/list/precise/search); field names are
 * the JSON keys. password_type -1: nothing found; otherwise product is the found item, or null
 * when only the words matched.
 */
public class PreSearchBean {
    private int password_type;
    private SearchResultBean.ProductsBean product;
    private String api_id;
    private String key;
    private String environment;

    public int getPassword_type() {
        return password_type;
    }

    public SearchResultBean.ProductsBean getProduct() {
        return product;
    }

    public String getApi_id() {
        return api_id;
    }

    public String getKey() {
        return key;
    }

    public String getEnvironment() {
        return environment;
    }
}
