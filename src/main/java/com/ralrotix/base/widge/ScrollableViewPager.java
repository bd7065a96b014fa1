/*
 * ViewPager whose swiping can be switched off. Its page can only be changed through
 * changeCurrentItem or the two-argument setCurrentItem, never through the one-argument form.
 */
package com.ralrotix.base.widge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager分两种状态,滑动和不滑动
 * 默认是false，是不支持滑动
 */
public class ScrollableViewPager extends ViewPager {
    private boolean scrollable = false;

    public ScrollableViewPager(Context context) {
        super(context);
    }

    public ScrollableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false leaves the event unhandled, so with scrolling off a swipe never moves
        // the pager.
        if (!scrollable) {
            return false;
        } else {
            // With no pages attached there is nothing to drag, so the pager's own handling is
            // skipped.
            if (getCurrentItem() == 0 && getChildCount() == 0) {
                return false;
            }
            return super.onTouchEvent(ev);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!scrollable) {
            return false;
        } else {
            if (getCurrentItem() == 0 && getChildCount() == 0) {
                return false;
            }
            return super.onInterceptTouchEvent(ev);
        }
    }

    public void setScrollable(boolean scroll) {
        scrollable = scroll;
    }


    /**
     * 内部方法调用
     *
     * @param item
     * @param smoothScroll
     */
    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    /**
     * 外部方法调用
     */
    public void changeCurrentItem(int item) {
        // Always jumps without animation.
        setCurrentItem(item, false);
    }

    /**
     * Does nothing, so callers using the one-argument form leave the page unchanged.
     */
    @Override
    public void setCurrentItem(int item) {

    }

}
