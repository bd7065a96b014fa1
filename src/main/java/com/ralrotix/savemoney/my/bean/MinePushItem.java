/*
 * A recycler row with data read by Gson. It also tells MultiTypeAsyncAdapter which layout to
 * inflate (getType) and which variable id to bind the item to. The click listener is attached in
 * code after parsing.
 */
package com.ralrotix.savemoney.my.bean;

import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.my.listener.OnClickListener;

/**
 * One entry of the mine page's settings module, read by Gson: settingType 1 is the "turn on
 * notifications" row, with its description and button label.
 */
public class MinePushItem implements MultiTypeAsyncAdapter.IItem {
    private int settingType;
    private String desc;
    private String label;
    /**
     * Marked transient so Gson neither reads nor writes it. It stays null after parsing until
     * setListener is called.
     */
    private transient OnClickListener listener;

    public int getSettingType() {
        return settingType;
    }

    public void setSettingType(int settingType) {
        this.settingType = settingType;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public OnClickListener getListener() {
        return listener;
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getType() {
        return R.layout.mine_recycler_push_item;
    }

    @Override
    public int getVariableId() {
        return 1;
    }
}
