package com.ralrotix.web.view;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.smtt.sdk.WebView;

/**
 * The app's X5 WebView: reports its vertical scroll to an OnScrollChangedCallback and knows the
 * pull-to-refresh layout it sits in.
 */
public class X5WebView extends WebView {

    private SmartRefreshLayout mSwipeLayout;
    private OnScrollChangedCallback mOnScrollChangedCallback;

    public X5WebView(Context context) {
        super(context);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setmSwipeLayout(SmartRefreshLayout swipeLayout) {
        mSwipeLayout = swipeLayout;
    }

    /**
     * Whether this page sits in a pull-to-refresh layout, whose refresh the page then ends.
     */
    public boolean isEnableSwipe() {
        return mSwipeLayout != null;
    }

    public void setOnScrollChangedCallback(OnScrollChangedCallback callback) {
        mOnScrollChangedCallback = callback;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangedCallback != null) {
            mOnScrollChangedCallback.onScroll(t);
        }
    }
}
