/*
 * Holds the title, key and inner item list of the privilege block, plus a fold flag. It names
 * R.layout.item_sch_privilege_view and BR.item as its row layout and binding variable.
 */
package com.ralrotix.mall.search.adapter;

import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.mall.BR;
import com.ralrotix.mall.R;

import java.util.List;

/**
 * The privilege block (inject module type 20) of the search results: a title and a two-column
 * grid of SchPrivilegeInnerItem, folded to four entries while isNoExpan is true.
 */
public class SchPrivilegeItem implements MultiTypeAsyncAdapter.IItem {
    private String title;
    private String key;
    /**
     * Null until setItemList is called; the list is stored by reference, not copied.
     */
    private List<MultiTypeAsyncAdapter.IItem> itemList;
    /**
     * Public and starts true on every new instance; no setter here changes it.
     */
    public boolean isNoExpan = true;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public List<MultiTypeAsyncAdapter.IItem> getItemList() {
        return itemList;
    }

    public void setItemList(List<MultiTypeAsyncAdapter.IItem> itemList) {
        this.itemList = itemList;
    }

    @Override
    public int getVariableId() {
        return BR.item;
    }

    @Override
    public int getType() {
        return R.layout.item_sch_privilege_view;
    }
}
