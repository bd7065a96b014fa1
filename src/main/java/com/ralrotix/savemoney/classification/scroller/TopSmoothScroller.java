package com.ralrotix.savemoney.classification.scroller;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * Smooth scroller that brings the target item to the start edge rather than the nearest edge.
 */
public class TopSmoothScroller extends LinearSmoothScroller {
    public TopSmoothScroller(Context context) {
        super(context);
    }

    @Override
    protected int getHorizontalSnapPreference() {
        //目标view与RecyclerView左边对齐
        return -1;
    }

    @Override
    protected int getVerticalSnapPreference() {
        //目标view与RecyclerView顶部对齐
        return -1;
    }
}
