/*
 * Holds two lists of SdhBaseBean entries, ads and share_make_money_ads, plus an int position,
 * exposed only through plain getters and setters.
 */
package com.ralrotix.mall.detail.bean;

import com.ralrotix.base.bean.SdhBaseBean;

import java.util.List;

public class DetailBannerBean {
    private List<SdhBaseBean> ads;
    private List<SdhBaseBean> share_make_money_ads;
    /**
     * Defaults to 0 until setPosition is called. The lists stay null until their setters run.
     */
    private int position;

    public List<SdhBaseBean> getAds() {
        return ads;
    }

    public void setAds(List<SdhBaseBean> ads) {
        this.ads = ads;
    }

    public List<SdhBaseBean> getShare_make_money_ads() {
        return share_make_money_ads;
    }

    public void setShare_make_money_ads(List<SdhBaseBean> share_make_money_ads) {
        this.share_make_money_ads = share_make_money_ads;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
