/*
 * Smooth scroller that brings the target item to the start edge on both axes, leaving a gap of
 * offsetTop pixels; the one-argument constructor leaves the gap at 0.
 */
package com.ralrotix.mall.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * Description: 自定义滑动到顶部 距离顶部多少
 */


public class TopSmoothScroller extends LinearSmoothScroller {

    public TopSmoothScroller(Context context) {
        super(context);
    }

    private int offsetTop;

    public TopSmoothScroller(Context context, int offsetTop) {
        super(context);
        this.offsetTop = offsetTop;
    }

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }

    @Override
    protected int getHorizontalSnapPreference() {
        return SNAP_TO_START;
    }

    /**
     * With SNAP_TO_START the base class returns boxStart minus viewStart, so with offsetTop 100
     * the item stops 100 px below the top instead of at it.
     */
    @Override
    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        //顶部预留offsetTop的距离
        return super.calculateDtToFit(viewStart, viewEnd, boxStart + offsetTop, boxEnd, snapPreference);
    }
}
