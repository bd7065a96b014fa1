/*
 * An SdhBaseItem drawn with mine_recycler_icon_item that nests a list of child IItems. BannerItem
 * and MineListItem inherit the list and override the layout, and MineListItem also adds an
 * orientation.
 */
package com.ralrotix.savemoney.my.bean;

import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.base.bean.SdhBaseItem;
import com.ralrotix.savemoney.R;

import java.util.List;

public class MineIconItem extends SdhBaseItem {
    private List<MultiTypeAsyncAdapter.IItem> list;

    public void setList(List<MultiTypeAsyncAdapter.IItem> list) {
        this.list = list;
    }
    public List<MultiTypeAsyncAdapter.IItem> getList() {
        return list;
    }


    @Override
    public int getType() {
        return R.layout.mine_recycler_icon_item;
    }


    @Override
    public int getVariableId() {
        return 1;
    }
}
