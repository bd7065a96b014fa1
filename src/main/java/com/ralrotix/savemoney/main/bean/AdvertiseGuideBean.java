/*
 * Plain holder for a pop-up setting: an int display_pop_ups value, a list of SdhBaseBean entries
 * and a tab ad id string. These default to 0, null and null, and the getters return the stored
 * references.
 */
package com.ralrotix.savemoney.main.bean;

import com.ralrotix.base.bean.SdhBaseBean;

import java.util.List;

public class AdvertiseGuideBean {
    /**
     * Kept as an int rather than a boolean, and no value is given a meaning in this class.
     */
    private int display_pop_ups;
    private List<SdhBaseBean> pop_ups_info_list;
    private String tabAdId;

    public int getDisplay_pop_ups() {
        return display_pop_ups;
    }

    public void setDisplay_pop_ups(int display_pop_ups) {
        this.display_pop_ups = display_pop_ups;
    }

    public List<SdhBaseBean> getPop_ups_info_list() {
        return pop_ups_info_list;
    }

    public void setPop_ups_info_list(List<SdhBaseBean> pop_ups_info_list) {
        this.pop_ups_info_list = pop_ups_info_list;
    }

    public String getTabAdId() {
        return tabAdId;
    }

    public void setTabAdId(String tabAdId) {
        this.tabAdId = tabAdId;
    }
}
