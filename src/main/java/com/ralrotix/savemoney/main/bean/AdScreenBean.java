/*
 * Plain holder pairing a list of AdConfigBean entries with a list of SdhBaseBean entries. Neither
 * list is created here, so each getter returns null until its setter runs, and otherwise returns
 * the stored list itself.
 */
package com.ralrotix.savemoney.main.bean;

import com.ralrotix.advertise.net.AdConfigBean;
import com.ralrotix.base.bean.SdhBaseBean;

import java.util.List;

public class AdScreenBean {

    private List<AdConfigBean> ad_config_list;

    private List<SdhBaseBean> export_response_list;


    public List<AdConfigBean> getAd_config_list() {
        return ad_config_list;
    }

    public void setAd_config_list(List<AdConfigBean> ad_config_list) {
        this.ad_config_list = ad_config_list;
    }

    public List<SdhBaseBean> getExport_response_list() {
        return export_response_list;
    }

    public void setExport_response_list(List<SdhBaseBean> export_response_list) {
        this.export_response_list = export_response_list;
    }


}
