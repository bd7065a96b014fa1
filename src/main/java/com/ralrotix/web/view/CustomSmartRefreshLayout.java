package com.ralrotix.web.view;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * SmartRefreshLayout with a guide pull: autoRefreshFinish pulls the header down and lets it spring
 * back by itself, without a refresh and without entering a second floor.
 */
public class CustomSmartRefreshLayout extends SmartRefreshLayout {

    public CustomSmartRefreshLayout(Context context) {
        super(context);
    }

    public CustomSmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * After {@code delayed} ms the content is pulled to header height * dragRate, and after a
     * further {@code duration} ms it springs back to rest. The arguments are those of
     * autoRefresh(int, int, float, boolean); as no refresh starts, no listener is called either way
     * and animationOnly changes nothing. Returns false when the layout is not at rest.
     */
    public boolean autoRefreshFinish(int delayed, final int duration, final float dragRate, boolean animationOnly) {
        if (getState() != RefreshState.None) {
            return false;
        }
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getState() != RefreshState.None) {
                    return;
                }
                mKernel.moveSpinner(Math.max(1, (int) (headerHeight() * dragRate)), true);
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mKernel.moveSpinner(0, false);
                        mKernel.setState(RefreshState.None);
                    }
                }, duration);
            }
        }, delayed);
        return true;
    }
}
