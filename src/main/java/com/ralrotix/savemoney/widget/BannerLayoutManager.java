/*
 * Adds carousel behaviour to LinearLayoutManager. Item spacing is applied as child margins at
 * measure time. Every layout pass and scroll step rescales the visible children by how far each
 * child's centre is from the parent's centre. Smooth scrolls use a scroller that centres the
 * target and whose speed is divided by moveSpeed. getCurrentPosition uses the same centre-distance
 * measure to pick the focused item.
 */
package com.ralrotix.savemoney.widget;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Carousel layout: a linear list whose items are spaced by itemSpace; the centred item is drawn
 * at centerScale and items one item-size away or more at 1, and smooth scrolls run at a speed
 * scaled by moveSpeed. The current position is the item nearest to the centre.
 */
public class BannerLayoutManager extends LinearLayoutManager {
    /**
     * At the default of 1, scaleChildren returns at once without touching the children.
     */
    private float centerScale = 1f;
    /**
     * Divides the scroller's time per pixel, so 2 halves the duration of a smooth scroll and 0.5
     * doubles it.
     */
    private float moveSpeed = 1f;
    private int itemSpace;

    public BannerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void setCenterScale(float centerScale) {
        this.centerScale = centerScale;
        // Requests a new layout so onLayoutChildren applies the new scale right away.
        requestLayout();
    }

    public void setMoveSpeed(float moveSpeed) {
        this.moveSpeed = moveSpeed <= 0 ? 1f : moveSpeed;
    }

    public void setItemSpace(int itemSpace) {
        this.itemSpace = itemSpace;
        // Requests a new layout so the children are measured again with the new margins.
        requestLayout();
    }

    /** The adapter position of the child nearest to the centre, or 0 without children. */
    public int getCurrentPosition() {
        // Centre of the whole RecyclerView; padding is not taken into account.
        int center = getOrientation() == HORIZONTAL ? getWidth() / 2 : getHeight() / 2;
        int best = 0;
        int bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childCenter = getOrientation() == HORIZONTAL
                    ? (getDecoratedLeft(child) + getDecoratedRight(child)) / 2
                    : (getDecoratedTop(child) + getDecoratedBottom(child)) / 2;
            int distance = Math.abs(childCenter - center);
            // Strict less-than keeps the first child found on a tie; e.g. two children each 10 px
            // from the centre give the one earlier in child order.
            if (distance < bestDistance) {
                bestDistance = distance;
                best = getPosition(child);
            }
        }
        return best;
    }

    @Override
    public void measureChildWithMargins(View child, int widthUsed, int heightUsed) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        if (getOrientation() == HORIZONTAL) {
            // Half the space goes on each side, so neighbours end up about itemSpace apart. With
            // an odd value the integer division loses 1 px; e.g. 15 gives 7 + 7 = 14.
            lp.leftMargin = itemSpace / 2;
            lp.rightMargin = itemSpace / 2;
        } else {
            lp.topMargin = itemSpace / 2;
            lp.bottomMargin = itemSpace / 2;
        }
        // The margins must be written before the superclass measures the child, because it
        // subtracts them from the available size.
        super.measureChildWithMargins(child, widthUsed, heightUsed);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        // Scaling runs after the superclass has positioned the children, because it reads their
        // decorated bounds.
        scaleChildren();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The superclass reports how far it actually scrolled; scaling runs afterwards so it sees
        // the new positions.
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        scaleChildren();
        return scrolled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        scaleChildren();
        return scrolled;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                return BannerLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return super.calculateSpeedPerPixel(displayMetrics) / moveSpeed;
            }

            // snapPreference is ignored. E.g. box 0..1000 and view 1200..1600 give 500 − 1400 =
            // −900, which moves the view 900 px toward the start so its centre lands at 500.
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                // Centre the target instead of aligning an edge.
                return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    private void scaleChildren() {
        if (centerScale == 1f) {
            return;
        }
        boolean horizontal = getOrientation() == HORIZONTAL;
        float center = horizontal ? getWidth() / 2f : getHeight() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float size = horizontal ? child.getWidth() : child.getHeight();
            float childCenter = horizontal
                    ? (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
                    : (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f;
            // Distance from the centre in units of the child's own unscaled size, capped at 1. A
            // child with zero size is treated as centred and gets the full centerScale.
            float fraction = size <= 0 ? 0f : Math.min(1f, Math.abs(childCenter - center) / size);
            // A linear blend. E.g. centerScale 1.2 and a 400 px child 100 px off centre give
            // fraction 0.25, so the scale is 1 + 0.2 × 0.75 = 1.15. Children one item-size or more
            // away get 1.
            float scale = 1f + (centerScale - 1f) * (1f - fraction);
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }
}
