/*
 * Abstract base for module beans that are also multi-type list items. It keeps the inherited
 * SdhModulesBean data and adds a list of child IItems and an OnPowerClickListener. Subclasses such
 * as MineBuyItem and MineLifePowerItem choose the layout through getType.
 */
package com.ralrotix.savemoney.my.bean;

import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.base.bean.SdhModulesBean;
import com.ralrotix.savemoney.my.listener.OnPowerClickListener;

import java.util.List;

public abstract class MineComPowerItem extends SdhModulesBean implements MultiTypeAsyncAdapter.IItem {

    private List<MultiTypeAsyncAdapter.IItem> list;

    public OnPowerClickListener getListener() {
        return listener;
    }

    public void setListener(OnPowerClickListener listener) {
        this.listener = listener;
    }

    private OnPowerClickListener listener;

    public void setList(List<MultiTypeAsyncAdapter.IItem> list) {
        this.list = list;
    }

    public List<MultiTypeAsyncAdapter.IItem> getList() {
        return list;
    }

    /**
     * The module type set through setType; getType itself answers the layout id in subclasses.
     */
    public int getModuleType() {
        return type;
    }
}
