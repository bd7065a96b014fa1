/*
 * Holds what a flash-sale section shows: a heading, a time in milliseconds, a second label, inner
 * adapter items, an orientation, a click listener and an action string. It reports
 * fragment_select_flashsale_layout as its layout type and declares a nested callback that receives
 * the item.
 */
package com.ralrotix.savemoney.home.bean;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.home.listener.OnItemClickListener;

import java.util.List;

public class SelectFlashSaleItem implements MultiTypeAsyncAdapter.IItem{
    /**
     * flashSale and moreStr start with built-in default text that their setters can replace.
     */
    public String flashSale="限时抢";
    public long millsTime;
    public String moreStr="更多";
    public List<MultiTypeAsyncAdapter.IItem> innerList;
    /**
     * Defaults to LinearLayoutManager.HORIZONTAL and is only stored here.
     */
    public int orientation=LinearLayoutManager.HORIZONTAL;
    public OnItemClickListener listener;

    /**
     * The only private field; it is reached solely through getAction and setAction.
     */
    private String action;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public OnItemClickListener getListener() {
        return listener;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public String getFlashSale() {
        return flashSale;
    }

    public void setFlashSale(String flashSale) {
        this.flashSale = flashSale;
    }

    public long getMillsTime() {
        return millsTime;
    }

    public void setMillsTime(long millsTime) {
        this.millsTime = millsTime;
    }

    public String getMoreStr() {
        return moreStr;
    }

    public void setMoreStr(String moreStr) {
        this.moreStr = moreStr;
    }

    public List<MultiTypeAsyncAdapter.IItem> getInnerList() {
        return innerList;
    }

    public void setInnerList(List<MultiTypeAsyncAdapter.IItem> innerList) {
        this.innerList = innerList;
    }

    @Override
    public int getType() {
        return R.layout.fragment_select_flashsale_layout;
    }

    @Override
    public int getVariableId() {
        return 1;
    }
    /**
     * Takes the whole item as its argument, so a handler can read any of its fields.
     */
    public interface onMoreClickListener{
        public void onMoreClick(SelectFlashSaleItem item);
    }
}
