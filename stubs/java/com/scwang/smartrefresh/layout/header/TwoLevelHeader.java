/* Stand-in for SmartRefreshLayout 1.x's TwoLevelHeader (library not served on Maven Central):
 * a FrameLayout header for the stand-in SmartRefreshLayout that hosts its children (the second
 * floor content and an inner RefreshHeader such as the app's ClassicsHeader) and forwards every
 * header callback to the inner RefreshHeader child. It stays fixed behind the content.
 * Second floor: while the layout is pulled (e.g. autoRefresh with a dragRate of 2 or more) and
 * two-level is enabled, percent >= 2 switches the state to ReleaseToTwoLevel; the release then
 * calls openTwoLevel(true), which asks the OnTwoLevelListener and, if it returns true (or there
 * is no listener), moves the state to TwoLevel with the content pushed down by the layout height.
 * openTwoLevel(boolean) is public so tests can open the floor directly; finishTwoLevel() closes
 * it (TwoLevel -> TwoLevelFinish -> None). There are no touch drags, so
 * setEnablePullToCloseTwoLevel is only recorded. */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.OnTwoLevelListener;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class TwoLevelHeader extends FrameLayout implements RefreshHeader {

    /**
     * Fixed at 2 here, while the library's TwoLevelHeader defaults its floor ratio to 1.9 and lets
     * it be set.
     */
    private static final float FLOOR_RATE = 2f;

    private RefreshHeader mInnerHeader;
    private RefreshKernel mKernel;
    private OnTwoLevelListener mTwoLevelListener;
    private boolean mEnableTwoLevel = true;
    private boolean mEnablePullToCloseTwoLevel = true;

    public TwoLevelHeader(Context context) {
        this(context, null);
    }

    public TwoLevelHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwoLevelHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (mInnerHeader == null) {
            mInnerHeader = findHeader(child);
        }
    }

    private static RefreshHeader findHeader(View view) {
        if (view instanceof RefreshHeader) {
            return (RefreshHeader) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RefreshHeader found = findHeader(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (mInnerHeader != null && findHeader(child) == mInnerHeader) {
            mInnerHeader = null;
        }
    }

    public TwoLevelHeader setEnableTwoLevel(boolean enabled) {
        mEnableTwoLevel = enabled;
        return this;
    }

    public TwoLevelHeader setEnablePullToCloseTwoLevel(boolean enabled) {
        mEnablePullToCloseTwoLevel = enabled;
        return this;
    }

    public TwoLevelHeader setOnTwoLevelListener(OnTwoLevelListener listener) {
        mTwoLevelListener = listener;
        return this;
    }

    /**
     * Opens the second floor. With withOnTwoLevelListener the listener is asked first and a false
     * answer closes the header instead. Without a hosting SmartRefreshLayout only the listener runs.
     */
    public TwoLevelHeader openTwoLevel(boolean withOnTwoLevelListener) {
        RefreshLayout layout = mKernel == null ? null : mKernel.getRefreshLayout();
        boolean open = true;
        if (withOnTwoLevelListener && mTwoLevelListener != null) {
            open = mTwoLevelListener.onTwoLevel(layout);
        }
        if (mKernel != null) {
            if (open) {
                mKernel.setState(RefreshState.TwoLevel);
                // Jumps the content in one step, while the library's header animates it down to
                // the floor.
                mKernel.moveSpinner(layout.getLayout().getHeight(), false);
            } else {
                mKernel.moveSpinner(0, false);
                mKernel.setState(RefreshState.None);
            }
        }
        return this;
    }

    /** Closes an open second floor: TwoLevel -> TwoLevelFinish -> None, content back in place. */
    public TwoLevelHeader finishTwoLevel() {
        if (mKernel != null) {
            RefreshState state = mKernel.getRefreshLayout().getState();
            if (state == RefreshState.TwoLevel || state == RefreshState.TwoLevelReleased) {
                mKernel.setState(RefreshState.TwoLevelFinish);
                mKernel.moveSpinner(0, false);
                mKernel.setState(RefreshState.None);
            }
        }
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.FixedBehind;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (mInnerHeader != null) {
            mInnerHeader.setPrimaryColors(colors);
        }
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
        mKernel = kernel;
        if (mInnerHeader != null) {
            mInnerHeader.onInitialized(kernel, height, maxDragHeight);
        }
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        if (mInnerHeader != null) {
            mInnerHeader.onMoving(isDragging, percent, offset, height, maxDragHeight);
        }
        if (mKernel == null || !isDragging) {
            return;
        }
        RefreshState state = mKernel.getRefreshLayout().getState();
        boolean overFloor = mEnableTwoLevel && percent >= FLOOR_RATE;
        if (overFloor && (state == RefreshState.PullDownToRefresh || state == RefreshState.ReleaseToRefresh)) {
            mKernel.setState(RefreshState.ReleaseToTwoLevel);
        } else if (!overFloor && state == RefreshState.ReleaseToTwoLevel) {
            mKernel.setState(percent >= 1f ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
        }
    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        if (mInnerHeader != null) {
            mInnerHeader.onReleased(refreshLayout, height, maxDragHeight);
        }
        if (refreshLayout.getState() == RefreshState.TwoLevelReleased) {
            openTwoLevel(true);
        }
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        if (mInnerHeader != null) {
            mInnerHeader.onStartAnimator(refreshLayout, height, maxDragHeight);
        }
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        return mInnerHeader != null ? mInnerHeader.onFinish(refreshLayout, success) : 0;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
        if (mInnerHeader != null) {
            mInnerHeader.onHorizontalDrag(percentX, offsetX, offsetMax);
        }
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return mInnerHeader != null && mInnerHeader.isSupportHorizontalDrag();
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        if (mInnerHeader != null) {
            mInnerHeader.onStateChanged(refreshLayout, oldState, newState);
        }
    }
}
