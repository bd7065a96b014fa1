/*
 * Turns touches on a view into horizontal swipe and tap callbacks. Set as the view's
 * OnTouchListener, it forwards every event to a GestureDetector built around itself, and the
 * detector calls back onFling and onSingleTapUp. A fling counts as left or right only when both
 * its horizontal travel and its horizontal speed exceed the adjustable thresholds. left, right and
 * onClick do nothing here and are hooks a subclass can override.
 */
package com.ralrotix.savemoney.home.listener;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * 左右滑动及单击 手势监听
 */

public class GestureListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {
    //滑动的距离
    private int distance = 60;
    //滑动的速度
    private int velocity = 100;
    //定义手势检测器实例
    public GestureDetector gestureDetector;

    //创建手势检测器
    public GestureListener(Context context) {
        // The detector is given this object as its listener, so its callbacks land in the
        // overrides below.
        gestureDetector = new GestureDetector(context, this);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        //如果X方向上面向左的位移大于设定距离，并且在x方向上的速度大于设定速度
        if (e1.getX() - e2.getX() > distance && Math.abs(velocityX) > velocity) {
            // Example with the default 60: e1 at x=300 and e2 at x=220 is 80 pixels leftward, so
            // left runs if the speed is also above 100 pixels per second.
            left();
        }
        //如果x方向上面向右的位移大于设定距离，并且在x方向上的速度大于设定速度
        if (e2.getX() - e1.getX() > distance && Math.abs(velocityX) > velocity) {
            // Mirror case: e2 must lie more than distance pixels to the right of e1. Vertical
            // travel is never checked.
            right();
        }
        // The fling is reported as consumed whether or not either direction matched.
        return true;
    }

    //屏幕的触摸事件交给手势检测器处理
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The detector's result is returned; onDown returns true, so the detector claims
        // ACTION_DOWN and the later events of the gesture keep reaching this view.
        return gestureDetector.onTouchEvent(event);
    }

    public int getDistance() {
        return distance;
    }
    //设置监听X轴滑动距离
    public void setDistance(int distance) {
        // onFling reads the field on each fling, so a new value applies from the next gesture.
        this.distance = distance;
    }

    public int getVelocity() {
        return velocity;
    }
    //设置X轴上面的速度
    public void setVelocity(int velocity) {
        this.velocity = velocity;
    }

    public GestureDetector getGestureDetector() {
        return gestureDetector;
    }

    public void setGestureDetector(GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }

    //向左滑动时回调
    public boolean left() {
        return true;
    }

    //向右滑动时回调
    public boolean right() {
        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // onClick runs first, then the base result, which is false, is returned.
        onClick();
        return super.onSingleTapUp(e);
    }

    public void onClick() {

    }
}
