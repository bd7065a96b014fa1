/*
 * Lays out items in a staggered grid but reports that it cannot scroll vertically, so a
 * RecyclerView using it does not scroll in that direction.
 */
package com.ralrotix.mall.detail.manager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 *@desc 不需要滑动的StaggeredGridLayoutManager
 */

public class CustomStaggeredGridManager extends StaggeredGridLayoutManager {
    public CustomStaggeredGridManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public CustomStaggeredGridManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    @Override
    public boolean canScrollVertically() {
        // Horizontal scrolling is left to the parent class, so a horizontal grid still scrolls.
        return false;
    }
}
