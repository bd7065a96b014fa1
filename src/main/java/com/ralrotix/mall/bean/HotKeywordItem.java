/*
 * Adapter item for MultiTypeAsyncAdapter: getType gives the layout resource that serves as the
 * view type, and getVariableId gives the binding variable that receives this object. name, hot and
 * position are plain values the caller fills before the list is shown.
 */
package com.ralrotix.mall.bean;

import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.mall.BR;
import com.ralrotix.mall.R;
import com.ralrotix.mall.search.listener.OnClickListener;

/**
 * A hot search word chip on the search page, laid out with search_hot_label_item_layout; a click
 * posts the item on the "label_item_click" bus key.
 */
public class HotKeywordItem implements MultiTypeAsyncAdapter.IItem {
    private String name;
    private boolean hot;
    private int position;
    private OnClickListener onClickListener;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isHot() {
        return hot;
    }

    public void setHot(boolean hot) {
        this.hot = hot;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * BR.item comes from the mall module, so the chosen layout must declare a variable named item
     * for this object to be bound.
     */
    @Override
    public int getVariableId() {
        return BR.item;
    }

    /**
     * The layout id doubles as the view type, so all these chips share one view type that differs
     * from LabelItem's.
     */
    @Override
    public int getType() {
        return R.layout.search_hot_label_item_layout;
    }
}
