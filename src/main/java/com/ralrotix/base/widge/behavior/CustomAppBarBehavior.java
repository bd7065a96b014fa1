/*
 * AppBarLayout behavior that logs each nested-scroll callback with KLog and otherwise keeps the
 * default scrolling. During layout it caches the app bar's first child, and that child's own first
 * child when it is a RelativeLayout. When a nested scroll stops, it resets the cached app bar
 * child's scroll flags to plain scroll.
 */
package com.ralrotix.base.widge.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.socks.library.KLog;

public class CustomAppBarBehavior extends AppBarLayout.Behavior {

    private View mTargetView;
    private View mTargetParentView;

    public CustomAppBarBehavior() {
        super();
    }

    public CustomAppBarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        KLog.i("onStartNestedScroll");
        return super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);
    }

    /**
     * Only read for logging in onNestedPreScroll.
     */
    private int scrollY;

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        KLog.i("onNestedPreScroll");
        KLog.i(child.getTotalScrollRange());
        KLog.i(scrollY);
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        KLog.i("onNestedScroll");
        super.onNestedScroll(coordinatorLayout, abl, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int type) {
        KLog.i("onStopNestedScroll");
        // Depends on onLayoutChild having run first to set mTargetParentView. It also depends on
        // that view's params being AppBarLayout.LayoutParams, which holds because it is a direct
        // AppBarLayout child.
        AppBarLayout.LayoutParams params =
                (AppBarLayout.LayoutParams) mTargetParentView.getLayoutParams();
        // Replaces every flag with SCROLL alone, so flags such as enterAlways or snap that were
        // set earlier are dropped for later scrolls.
        params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
        super.onStopNestedScroll(coordinatorLayout, abl, target, type);
    }

    @Override
    public boolean onMeasureChild(CoordinatorLayout parent, AppBarLayout child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        return super.onMeasureChild(parent, child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, final AppBarLayout appBarLayout, int layoutDirection) {
        KLog.i("onLayoutChild");
        // Refreshed on every layout pass, so the cached view follows changes to the app bar's
        // children.
        mTargetParentView = appBarLayout.getChildAt(0);
        if (mTargetParentView instanceof RelativeLayout) {
            // mTargetView is only set here; a first child that is not a RelativeLayout leaves any
            // earlier value in place.
            mTargetView = ((RelativeLayout) mTargetParentView).getChildAt(0);
            appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                }
            });
        }
        return super.onLayoutChild(parent, appBarLayout, layoutDirection);
    }


}
