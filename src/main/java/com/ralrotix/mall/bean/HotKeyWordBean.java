/*
 * Holder with getters only, so code here never changes it; a missing is_host reads as 0 and a
 * missing word as null.
 */
package com.ralrotix.mall.bean;

/**
 * One hot search word (POST shop_core/product/list/hotwords); field names are the JSON keys.
 * is_host 1 marks a word shown as hot.
 */
public class HotKeyWordBean {
    private String word;
    private int is_host;

    public String getWord() {
        return word;
    }

    public int getIs_host() {
        return is_host;
    }
}
