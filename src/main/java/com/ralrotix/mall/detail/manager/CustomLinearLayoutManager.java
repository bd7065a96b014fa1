/*
 * Acts as a LinearLayoutManager with the given orientation and reverse flag, except that
 * canScrollVertically always answers false. Horizontal scrolling is left as the parent class has
 * it.
 */
package com.ralrotix.mall.detail.manager;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 *@desc 不需要滑动的LinearLayoutManager
 */

public class CustomLinearLayoutManager extends LinearLayoutManager {
    public CustomLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /**
     * The detail pictures are laid out in full inside the page's list, which does the scrolling.
     */
    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
