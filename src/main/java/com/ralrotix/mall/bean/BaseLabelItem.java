/*
 * List item for a multi-type adapter: getType returns the row layout and getVariableId the
 * data-binding variable the item is bound to, while id, word and is_host hold the label data and
 * listener holds the click callback.
 */
package com.ralrotix.mall.bean;

import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.mall.BR;
import com.ralrotix.mall.R;

public class BaseLabelItem implements MultiTypeAsyncAdapter.IItem {
    private String id, word;
    private int is_host;
    private OnLabelClickListener listener;

    @Override
    public int getVariableId() {
        return BR.item;
    }

    @Override
    public int getType() {
        return R.layout.base_label_item_layout;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public int getIs_host() {
        return is_host;
    }

    public void setIs_host(int is_host) {
        this.is_host = is_host;
    }


    public OnLabelClickListener getListener() {
        return listener;
    }

    public void setListener(OnLabelClickListener listener) {
        this.listener = listener;
    }

    /**
     * The callback receives the item itself, so one handler shared by many items can tell which
     * label was tapped.
     */
    public interface OnLabelClickListener {
        void onClickLabel(BaseLabelItem baseLabelItem);
    }
}
