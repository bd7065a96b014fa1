/*
 * A ViewPager whose swipe handling can be switched off. When canScroll is false, both touch
 * callbacks return false before ViewPager sees the event. Drags then neither change the page nor
 * get intercepted, so they reach the child views.
 */
package com.ralrotix.base.widge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可禁止左右滑动的ViewPager，默认可以滑动；禁止后setCurrentItem仍然有效
 */
public class SdhViewPager extends ViewPager {

    private boolean canScroll = true;

    public SdhViewPager(Context context) {
        super(context);
    }

    public SdhViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Because of the short-circuit, super is not called at all while scrolling is disabled, so
        // ViewPager receives no touch stream to track.
        return canScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return canScroll && super.onInterceptTouchEvent(ev);
    }
}
