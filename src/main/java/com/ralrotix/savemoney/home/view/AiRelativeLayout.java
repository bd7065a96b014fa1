/*
 * Settles a touch gesture between this layout and its grandparent, and broadcasts on the
 * "viewPageEvent" bus channel whether paging should be enabled. On touch down it stops the
 * grandparent from intercepting and posts false. Once the finger has moved more than 4 px sideways
 * and mostly horizontally, it lets the grandparent intercept again. On up or cancel it posts true.
 * Interception itself is left to RelativeLayout's default.
 */
package com.ralrotix.savemoney.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.ralrotix.base.bus.LiveDataBus;

public class AiRelativeLayout extends RelativeLayout {
    public AiRelativeLayout(Context context) {
        super(context);
    }

    public AiRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Coordinates of the touch-down point. newX and newY are not written here.
     */
    public float oldX;
    public float oldY;
    public float newX;
    public float newY;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Requires at least two ancestor levels, since getParent() is called twice.
                getParent().getParent().requestDisallowInterceptTouchEvent(true);
                oldX = x;
                oldY = y;
                LiveDataBus.get().with("viewPageEvent").postValue(false);
                break;
            case MotionEvent.ACTION_MOVE:
                // deltas are measured from where the touch went down
                float deltaX = x - oldX;
                float deltaY = y - oldY;
                // A 4 px threshold. For example, a touch down at x=100 followed by a move to 103
                // is ignored, while a move to 106 (deltaX 6) is classified.
                if (Math.abs(deltaX) > 4) {
                    int orientation = getOrientation(deltaX, deltaY);
                    switch (orientation) {
                        case 'r':
                            getParent().getParent().requestDisallowInterceptTouchEvent(false);
                            LiveDataBus.get().with("viewPageEvent").postValue(false);
                            break;
                        case 'l':
                            getParent().getParent().requestDisallowInterceptTouchEvent(false);
                            LiveDataBus.get().with("viewPageEvent").postValue(false);
                            break;
                        // Vertical movement leaves the grandparent blocked from intercepting.
                        case 't':

                            break;
                        case 'b':

                            break;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                LiveDataBus.get().with("viewPageEvent").postValue(true);
                break;
        }
        // Returning the default result keeps events flowing to child views.
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Returns a direction character as an int. A tie between |dx| and |dy| counts as vertical. For
     * example, dx=6 and dy=-2 give 'r'.
     */
    private int getOrientation(float dx, float dy) {
        if (Math.abs(dx) > Math.abs(dy)) {
            return dx > 0 ? 'r' : 'l';
        } else {
            return dy > 0 ? 'b' : 't';
        }
    }
}
