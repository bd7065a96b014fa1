/*
 * Marks an SdhBaseItem as an adapter entry that uses the item_rank_list layout and the item
 * binding variable.
 */
package com.ralrotix.mall.detail.bean;

import com.ralrotix.base.bean.SdhBaseItem;
import com.ralrotix.mall.BR;
import com.ralrotix.mall.R;

public class RankListItem extends SdhBaseItem {
    @Override
    public int getVariableId() {
        return BR.item;
    }

    @Override
    public int getType() {
        return R.layout.item_rank_list;
    }
}
