/*
 * Extends SdhBaseItem with a click listener. It names R.layout.item_sch_privilege_inner_view as
 * its row layout and BR.item as its binding variable.
 */
package com.ralrotix.mall.search.adapter;

import com.ralrotix.base.bean.SdhBaseItem;
import com.ralrotix.base.callback.OnBaseItemClickListener;
import com.ralrotix.mall.BR;
import com.ralrotix.mall.R;

/**
 * One entry of the privilege block, parsed from the module's draw_data (title, content, imgurl,
 * action_json_str); a click goes to the listener, which opens its action.
 */
public class SchPrivilegeInnerItem extends SdhBaseItem {
    /**
     * Marked transient, so Java serialization and Gson by default skip it, and the listener has to
     * be set again on each parsed item.
     */
    private transient OnBaseItemClickListener listener;

    public OnBaseItemClickListener getListener() {
        return listener;
    }

    public void setListener(OnBaseItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getVariableId() {
        return BR.item;
    }

    @Override
    public int getType() {
        return R.layout.item_sch_privilege_inner_view;
    }
}
