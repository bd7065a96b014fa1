/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout, not served on
 * Maven Central).
 * A plain vertical container: an optional RefreshHeader child, one content child (laid out filling
 * the layout, minus padding and margins) and an optional RefreshFooter child. It does not handle
 * touch drags; a refresh starts with autoRefresh(...) and a load-more with autoLoadMore() or when
 * a RecyclerView inside the content is scrolled to its end. The state machine runs for real:
 *   autoRefresh: None -> PullDownToRefresh/ReleaseToRefresh (spinner = header height * dragRate)
 *                -> Refreshing (header.onReleased/onStartAnimator, then OnRefreshListener);
 *                if the header switched the state to ReleaseToTwoLevel (TwoLevelHeader), the
 *                release goes to TwoLevelReleased and the header opens the second floor.
 *   finishRefresh: Refreshing -> RefreshFinish (header.onFinish gives the close delay) -> None.
 *   autoLoadMore: None -> PullUpToLoad/ReleaseToLoad -> Loading (OnLoadMoreListener).
 *   finishLoadMore: Loading -> LoadFinish (footer.onFinish gives the close delay) -> None.
 * Delays of 0 run synchronously (autoRefresh() and finishRefresh() need no looper idling);
 * positive delays are posted on the main looper. Header height is the header's measured height
 * (the inner RefreshHeader's for a wrapping header like TwoLevelHeader), 100dp if unknown;
 * footer height is its measured height, 60dp if unknown. Load-more is enabled once a footer is
 * added unless setEnableLoadMore was called. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final float MAX_DRAG_RATE = 2.5f;
    private static final int DEFAULT_HEADER_DP = 100;
    private static final int DEFAULT_FOOTER_DP = 60;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * The kernel handed to headers and footers can only change the state and move the spinner; the
     * library's kernel can also animate the spinner and start or finish the second floor.
     */
    protected final RefreshKernel mKernel = new Kernel();

    private RefreshHeader mHeader;
    private View mHeaderView;
    private RefreshFooter mFooter;
    private View mFooterView;
    private View mContent;

    private RecyclerView mWatchedList;
    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && mEnableLoadMore && !mNoMoreData && mState == RefreshState.None
                    && !recyclerView.canScrollVertically(1)) {
                autoLoadMore();
            }
        }
    };

    private RefreshState mState = RefreshState.None;
    private int mSpinner;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    private boolean mLoadMoreSetByCaller = false;
    private boolean mNoMoreData = false;
    private int mReportedHeaderHeight = -1;
    private int mReportedFooterHeight = -1;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private OnMultiPurposeListener mMultiListener;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // ---------------------------------------------------------------- children

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child == mHeaderView || child == mFooterView) {
            return; // adopted by setRefreshHeader/setRefreshFooter
        }
        if (child instanceof RefreshHeader && mHeader == null) {
            mHeader = (RefreshHeader) child;
            mHeaderView = child;
            mReportedHeaderHeight = -1;
            reportHeights();
        } else if (child instanceof RefreshFooter && mFooter == null) {
            mFooter = (RefreshFooter) child;
            mFooterView = child;
            mReportedFooterHeight = -1;
            if (!mLoadMoreSetByCaller) {
                mEnableLoadMore = true;
            }
            mFooter.setNoMoreData(mNoMoreData);
            reportHeights();
        } else if (!(child instanceof RefreshInternal) && mContent == null) {
            mContent = child;
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (child == mHeaderView) {
            mHeader = null;
            mHeaderView = null;
        } else if (child == mFooterView) {
            mFooter = null;
            mFooterView = null;
        } else if (child == mContent) {
            mContent = null;
            if (mWatchedList != null) {
                mWatchedList.removeOnScrollListener(mScrollListener);
                mWatchedList = null;
            }
        }
    }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        if (mHeaderView != null) {
            removeView(mHeaderView);
        }
        View view = header.getView();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        mHeader = header;
        mHeaderView = view;
        mReportedHeaderHeight = -1;
        addView(view, 0, new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        reportHeights();
        return this;
    }

    @Override
    public RefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (mFooterView != null) {
            removeView(mFooterView);
        }
        View view = footer.getView();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        mFooter = footer;
        mFooterView = view;
        mReportedFooterHeight = -1;
        if (!mLoadMoreSetByCaller) {
            mEnableLoadMore = true;
        }
        addView(view, new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mFooter.setNoMoreData(mNoMoreData);
        reportHeights();
        return this;
    }

    // ---------------------------------------------------------------- measure / layout

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int padH = getPaddingLeft() + getPaddingRight();
        int padV = getPaddingTop() + getPaddingBottom();
        int contentW = 0;
        int contentH = 0;
        if (mContent != null && mContent.getVisibility() != GONE) {
            measureChildWithMargins(mContent, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) mContent.getLayoutParams();
            contentW = mContent.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            contentH = mContent.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        int width = resolveSize(Math.max(contentW + padH, getSuggestedMinimumWidth()), widthMeasureSpec);
        int height = resolveSize(Math.max(contentH + padV, getSuggestedMinimumHeight()), heightMeasureSpec);
        setMeasuredDimension(width, height);

        int exactW = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int exactH = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (child == mContent) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int w = Math.max(0, width - padH - lp.leftMargin - lp.rightMargin);
                int h = Math.max(0, height - padV - lp.topMargin - lp.bottomMargin);
                child.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
            } else {
                measureChildWithMargins(child, exactW, 0, exactH, 0);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int innerHeight = getMeasuredHeight() - top - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            int cl = left + lp.leftMargin;
            int ct;
            if (child == mHeaderView) {
                if (mHeader.getSpinnerStyle() == SpinnerStyle.FixedBehind) {
                    ct = top + lp.topMargin;
                } else {
                    // Every spinner style except FixedBehind only slides with the spinner here,
                    // while the library also stretches a Scale header to the pulled distance.
                    ct = top + lp.topMargin + Math.max(mSpinner, 0) - h;
                }
            } else if (child == mFooterView) {
                if (mFooter.getSpinnerStyle() == SpinnerStyle.FixedBehind) {
                    ct = top + innerHeight - h;
                } else {
                    ct = top + innerHeight + Math.min(mSpinner, 0);
                }
            } else if (child == mContent) {
                ct = top + lp.topMargin + mSpinner;
            } else {
                // Extra children beyond header, content and footer are kept and placed at the top
                // here; the library throws when it is inflated with more than three children.
                ct = top + lp.topMargin;
            }
            child.layout(cl, ct, cl + w, ct + h);
        }
        reportHeights();
        if (mWatchedList == null) {
            // Load-more starts on reaching the end only for a RecyclerView found in the content at
            // first layout; the library's own bottom checks also cover other scrollable content.
            mWatchedList = findList(mContent);
            if (mWatchedList != null) {
                mWatchedList.addOnScrollListener(mScrollListener);
            }
        }
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof SmartRefreshLayout) {
            return null; // a nested refresh layout watches its own list
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        if (p instanceof MarginLayoutParams) {
            return new MarginLayoutParams((MarginLayoutParams) p);
        }
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        return false;
    }

    protected int headerHeight() {
        if (mHeaderView == null) {
            return DensityUtil.dp2px(DEFAULT_HEADER_DP);
        }
        int h = 0;
        if (mHeaderView instanceof ViewGroup) {
            View inner = findInnerHeader((ViewGroup) mHeaderView);
            if (inner != null) {
                h = inner.getMeasuredHeight();
            }
        }
        if (h <= 0) {
            LayoutParams lp = mHeaderView.getLayoutParams();
            if (lp == null || lp.height != LayoutParams.MATCH_PARENT) {
                h = mHeaderView.getMeasuredHeight();
            }
        }
        return h > 0 ? h : DensityUtil.dp2px(DEFAULT_HEADER_DP);
    }

    /** A header that wraps another RefreshHeader (like TwoLevelHeader) uses the inner one's height. */
    private static View findInnerHeader(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RefreshHeader) {
                return child;
            }
            if (child instanceof ViewGroup) {
                View found = findInnerHeader((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private int footerHeight() {
        int h = mFooterView == null ? 0 : mFooterView.getMeasuredHeight();
        return h > 0 ? h : DensityUtil.dp2px(DEFAULT_FOOTER_DP);
    }

    private static int maxDrag(int height) {
        return (int) (height * MAX_DRAG_RATE);
    }

    private void reportHeights() {
        if (mHeader != null) {
            int hh = headerHeight();
            if (hh != mReportedHeaderHeight) {
                mReportedHeaderHeight = hh;
                mHeader.onInitialized(mKernel, hh, maxDrag(hh));
            }
        }
        if (mFooter != null) {
            int fh = footerHeight();
            if (fh != mReportedFooterHeight) {
                mReportedFooterHeight = fh;
                mFooter.onInitialized(mKernel, fh, maxDrag(fh));
            }
        }
    }

    // ---------------------------------------------------------------- state machine

    private static boolean isFooterState(RefreshState state) {
        return state == RefreshState.PullUpToLoad || state == RefreshState.ReleaseToLoad
                || state == RefreshState.Loading || state == RefreshState.LoadFinish;
    }

    private void notifyState(RefreshState state) {
        RefreshState old = mState;
        if (old == state) {
            return;
        }
        mState = state;
        boolean footerSide = isFooterState(old) || isFooterState(state);
        if (mHeader != null && !footerSide) {
            mHeader.onStateChanged(this, old, state);
        }
        if (mFooter != null && footerSide) {
            mFooter.onStateChanged(this, old, state);
        }
        if (mMultiListener != null) {
            mMultiListener.onStateChanged(this, old, state);
        }
    }

    private void spin(int spinner, boolean isDragging) {
        int old = mSpinner;
        mSpinner = spinner;
        int hh = headerHeight();
        int fh = footerHeight();
        if (isDragging && spinner > 0 && (mState == RefreshState.None
                || mState == RefreshState.PullDownToRefresh || mState == RefreshState.ReleaseToRefresh)) {
            notifyState(spinner >= hh ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
        }
        if (isDragging && spinner < 0 && (mState == RefreshState.None
                || mState == RefreshState.PullUpToLoad || mState == RefreshState.ReleaseToLoad)) {
            notifyState(-spinner >= fh ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
        }
        if (mHeader != null && (spinner > 0 || old > 0)) {
            int offset = Math.max(spinner, 0);
            float percent = offset * 1f / hh;
            mHeader.onMoving(isDragging, percent, offset, hh, maxDrag(hh));
            if (mMultiListener != null) {
                mMultiListener.onHeaderMoving(mHeader, isDragging, percent, offset, hh, maxDrag(hh));
            }
        }
        if (mFooter != null && (spinner < 0 || old < 0)) {
            int offset = Math.max(-spinner, 0);
            float percent = offset * 1f / fh;
            mFooter.onMoving(isDragging, percent, offset, fh, maxDrag(fh));
            if (mMultiListener != null) {
                mMultiListener.onFooterMoving(mFooter, isDragging, percent, offset, fh, maxDrag(fh));
            }
        }
        if (old != spinner) {
            requestLayout();
        }
    }

    private void runOrPost(Runnable task, int delayed) {
        if (delayed <= 0) {
            task.run();
        } else {
            mHandler.postDelayed(task, delayed);
        }
    }

    private void notifyHeaderReleased() {
        if (mHeader != null) {
            int hh = headerHeight();
            mHeader.onReleased(this, hh, maxDrag(hh));
            if (mMultiListener != null) {
                mMultiListener.onHeaderReleased(mHeader, hh, maxDrag(hh));
            }
        }
    }

    private void releaseHeader(boolean animationOnly) {
        switch (mState) {
            case ReleaseToRefresh:
                startRefreshing(animationOnly);
                break;
            case ReleaseToTwoLevel:
                notifyState(RefreshState.TwoLevelReleased);
                notifyHeaderReleased(); // a TwoLevelHeader opens the second floor here
                if (mState == RefreshState.TwoLevelReleased) {
                    spin(0, false);
                    notifyState(RefreshState.None);
                }
                break;
            case PullDownToRefresh:
                spin(0, false);
                notifyState(RefreshState.None);
                break;
            default:
                break;
        }
    }

    private void startRefreshing(boolean animationOnly) {
        int hh = headerHeight();
        notifyHeaderReleased();
        spin(hh, false);
        notifyState(RefreshState.Refreshing);
        if (mHeader != null) {
            mHeader.onStartAnimator(this, hh, maxDrag(hh));
            if (mMultiListener != null) {
                mMultiListener.onHeaderStartAnimator(mHeader, hh, maxDrag(hh));
            }
        }
        if (!animationOnly) {
            if (mRefreshListener != null) {
                mRefreshListener.onRefresh(this);
            }
            if (mMultiListener != null && mMultiListener != mRefreshListener) {
                mMultiListener.onRefresh(this);
            }
        }
    }

    private void startLoading() {
        int fh = footerHeight();
        if (mFooter != null) {
            mFooter.onReleased(this, fh, maxDrag(fh));
            if (mMultiListener != null) {
                mMultiListener.onFooterReleased(mFooter, fh, maxDrag(fh));
            }
        }
        notifyState(RefreshState.Loading);
        if (mFooter != null) {
            mFooter.onStartAnimator(this, fh, maxDrag(fh));
            if (mMultiListener != null) {
                mMultiListener.onFooterStartAnimator(mFooter, fh, maxDrag(fh));
            }
        }
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
        if (mMultiListener != null && mMultiListener != mLoadMoreListener) {
            mMultiListener.onLoadMore(this);
        }
    }

    // ---------------------------------------------------------------- RefreshLayout

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public RefreshState getState() {
        return mState;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mLoadMoreSetByCaller = true;
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        mMultiListener = listener;
        return this;
    }

    /** Refreshes now (synchronously): the refresh listener runs before this returns. */
    @Override
    public boolean autoRefresh() {
        return autoRefresh(0, 0, 1f, false);
    }

    @Override
    public boolean autoRefresh(int delayed) {
        return autoRefresh(delayed, 0, 1f, false);
    }

    /**
     * After {@code delayed} ms the content is pulled to header height * dragRate; after a further
     * {@code duration} ms it is released and (unless a two-level header took over) the layout
     * refreshes. animationOnly skips the refresh listeners.
     */
    @Override
    public boolean autoRefresh(int delayed, final int duration, final float dragRate, final boolean animationOnly) {
        if (mState != RefreshState.None || !mEnableRefresh) {
            return false;
        }
        runOrPost(new Runnable() {
            @Override
            public void run() {
                if (mState != RefreshState.None || !mEnableRefresh) {
                    return;
                }
                int target = Math.max(1, (int) (headerHeight() * dragRate));
                // The spinner jumps to half the target and then to the full target with no
                // animation; the library moves it with a ValueAnimator over the given duration, so
                // its refresh starts only after that animation.
                if (target > 1) {
                    spin(target / 2, true);
                }
                spin(target, true);
                runOrPost(new Runnable() {
                    @Override
                    public void run() {
                        if (mState == RefreshState.PullDownToRefresh) {
                            notifyState(RefreshState.ReleaseToRefresh);
                        }
                        releaseHeader(animationOnly);
                    }
                }, duration);
            }
        }, delayed);
        return true;
    }

    /** Starts loading now (synchronously) if load-more is enabled and there is more data. */
    @Override
    public boolean autoLoadMore() {
        if (mState != RefreshState.None || !mEnableLoadMore || mNoMoreData) {
            return false;
        }
        // Jumps straight to the footer height and loads at once; the library animates the footer
        // into view before the load-more listener runs.
        spin(-footerHeight(), true);
        if (mState == RefreshState.PullUpToLoad) {
            notifyState(RefreshState.ReleaseToLoad);
        }
        startLoading();
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(0, true);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        return finishRefresh(delayed, true);
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        return finishRefresh(0, success);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed, final boolean success) {
        runOrPost(new Runnable() {
            @Override
            public void run() {
                if (mState != RefreshState.Refreshing) {
                    return;
                }
                int closeDelay = 0;
                if (mHeader != null) {
                    closeDelay = mHeader.onFinish(SmartRefreshLayout.this, success);
                    if (mMultiListener != null) {
                        mMultiListener.onHeaderFinish(mHeader, success);
                    }
                }
                closeAfter(RefreshState.RefreshFinish, closeDelay);
            }
        }, delayed);
        return this;
    }

    /** Enters the finished state, then springs back to None once the header or footer's delay has passed. */
    private void closeAfter(final RefreshState finished, int closeDelay) {
        notifyState(finished);
        if (closeDelay < Integer.MAX_VALUE) {
            runOrPost(new Runnable() {
                @Override
                public void run() {
                    if (mState == finished) {
                        // Springs back in one jump; the library animates the spinner back to 0.
                        spin(0, false);
                        notifyState(RefreshState.None);
                    }
                }
            }, closeDelay);
        }
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(0, true, false);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        return finishLoadMore(delayed, true, false);
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        return finishLoadMore(0, success, false);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed, final boolean success, final boolean noMoreData) {
        runOrPost(new Runnable() {
            @Override
            public void run() {
                if (noMoreData) {
                    setNoMoreData(true);
                }
                if (mState != RefreshState.Loading) {
                    return;
                }
                int closeDelay = 0;
                if (mFooter != null) {
                    closeDelay = mFooter.onFinish(SmartRefreshLayout.this, success);
                    if (mMultiListener != null) {
                        mMultiListener.onFooterFinish(mFooter, success);
                    }
                }
                closeAfter(RefreshState.LoadFinish, closeDelay);
            }
        }, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        return finishLoadMore(0, true, true);
    }

    @Override
    public RefreshLayout resetNoMoreData() {
        return setNoMoreData(false);
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        if (mFooter != null) {
            mFooter.setNoMoreData(noMoreData);
        }
        return this;
    }

    /** The handle given to headers/footers in onInitialized. */
    private final class Kernel implements RefreshKernel {
        @Override
        public RefreshLayout getRefreshLayout() {
            return SmartRefreshLayout.this;
        }

        @Override
        public RefreshKernel setState(RefreshState state) {
            notifyState(state);
            return this;
        }

        @Override
        public RefreshKernel moveSpinner(int spinner, boolean isDragging) {
            spin(spinner, isDragging);
            return this;
        }
    }
}
