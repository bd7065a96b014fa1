/*
 * List item for a search keyword row in a multi-type adapter, laid out with search_keyword_item
 * and bound through BR.item, carrying a name, keyword, position and click listener.
 */
package com.ralrotix.mall.bean;

import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.mall.BR;
import com.ralrotix.mall.R;
import com.ralrotix.mall.search.listener.OnClickListener;

public class KeywordItem implements MultiTypeAsyncAdapter.IItem {
    private String name;
    public String keyword;
    /**
     * keyword and position are public, so callers can write them directly; position has no
     * accessor and defaults to 0.
     */
    public int position;
    private OnClickListener onClickListener;

    public String getName() {
        return name;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }


    public OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int getVariableId() {
        return BR.item;
    }

    @Override
    public int getType() {
        return R.layout.search_keyword_item;
    }
}
