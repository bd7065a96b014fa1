package com.ralrotix.savemoney.home.bean;

import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.base.bean.SdhBaseBean;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.home.listener.OnItemClickListener;

/**
 * One cell of the nine-cell block, read by Gson from the module's "data" list (title, content,
 * imgurl, after_click_img_url, action_json_str); the listener is set afterwards.
 */
public class SelectSudokuInnerItem extends SdhBaseBean implements MultiTypeAsyncAdapter.IItem {
    private transient OnItemClickListener listener;

    public OnItemClickListener getListener() {
        return listener;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getType() {
        return R.layout.fragment_select_sudoku_inner_item;
    }

    @Override
    public int getVariableId() {
        return 1;
    }
}
