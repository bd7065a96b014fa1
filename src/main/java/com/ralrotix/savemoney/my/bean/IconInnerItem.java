/*
 * An SdhBaseItem drawn with mine_recycler_icon_inner_item that adds a mark title and an
 * OnItemClickListener. BannerInnerItem, MineInnerItem and MineLifePowerInnerItem reuse both and
 * change the layout.
 */
package com.ralrotix.savemoney.my.bean;

import android.text.TextUtils;

import com.ralrotix.base.bean.SdhBaseItem;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.my.listener.OnItemClickListener;

public class IconInnerItem extends SdhBaseItem {

    private String markTitle;
    private OnItemClickListener listener;

    public String getMarkTitle() {
        // A non-empty badge text overwrites the stored title on every read, so it wins over
        // setMarkTitle. With no badge or empty text, the last value set is returned, which may be
        // null.
        if(getBadge()!=null&&!TextUtils.isEmpty(getBadge().getText())){
            setMarkTitle(getBadge().getText());
        }
        return markTitle;
    }

    public OnItemClickListener getListener() {
        return listener;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setMarkTitle(String markTitle) {
        this.markTitle = markTitle;
    }

    @Override
    public int getType() {
        return R.layout.mine_recycler_icon_inner_item;
    }

    @Override
    public int getVariableId() {
        return 1;
    }
}
