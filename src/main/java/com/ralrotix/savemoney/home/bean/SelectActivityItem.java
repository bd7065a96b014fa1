/*
 * List entry pairing one banner item with a list of lists of items and a click listener. It
 * reports fragment_select_activity_item as its layout type.
 */
package com.ralrotix.savemoney.home.bean;

import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.base.bean.SdhBaseItem;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.home.listener.OnItemClickListener;

import java.util.List;

public class SelectActivityItem implements MultiTypeAsyncAdapter.IItem {
    private SdhBaseItem banner;
    private List<List<SdhBaseItem>> data;
    private OnItemClickListener listener;
    public OnItemClickListener getListener() {
        return listener;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Each call stamps the banner's list position string as "0-0" before returning it, so the
     * banner always reads that position however it was set. A null banner is returned as null,
     * unchanged.
     */
    public SdhBaseItem getBanner() {
        if (banner != null) {
            banner.setListPositonStr("0-0");
        }
        return banner;
    }

    public void setBanner(SdhBaseItem banner) {
        this.banner = banner;
    }

    public List<List<SdhBaseItem>> getData() {
        return data;
    }

    public void setData(List<List<SdhBaseItem>> data) {
        this.data = data;
    }

    @Override
    public int getType() {
        return R.layout.fragment_select_activity_item;
    }

    @Override
    public int getVariableId() {
        return 1;
    }
}
