/*
 * A horizontal carousel built in code. A RecyclerView with BannerLayoutManager and a
 * PagerSnapHelper shows one item at a time, and a second horizontal RecyclerView below it draws
 * one dot per item. Auto-play runs through mHandler: each WHAT_AUTO_PLAY message advances
 * currentIndex by one, smooth-scrolls there and reposts itself. Touches and scrolling pause it
 * through setPlaying(false), and it resumes when the finger lifts or the list goes idle.
 * setPlaying does nothing until initBannerImageView has run, and auto-play begins only on a later
 * setPlaying(true), for example from a touch release, an idle scroll or setAutoPlaying(true).
 */
package com.ralrotix.savemoney.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.socks.library.KLog;
import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.savemoney.R;

import java.util.ArrayList;
import java.util.List;

public class SelectBannerView extends FrameLayout {

    /**
     * 轮播图片数量
     */
    protected int bannerSize = 0;

    protected IndicatorAdapter indicatorAdapter;

    protected RecyclerView mRecyclerView;
    public BannerLayoutManager mLayoutManager;

    protected RecyclerView indicatorContainer;

    protected Drawable mSelectedDrawable;
    protected Drawable mUnselectedDrawable;

    protected MultiTypeAsyncAdapter adapter;

    /**
     * Adapter position the banner is on. The handler only ever increments it, and scroll-state
     * changes resync it from the layout manager, so it can exceed bannerSize; the indicator takes
     * it modulo bannerSize.
     */
    protected int currentIndex;
    protected int indicatorMargin;
    private boolean showIndicator;

    private int WHAT_AUTO_PLAY = 1000;

    private int autoPlayDuration;
    /**
     * isPlaying means an auto-play message has been queued by setPlaying. isAutoPlaying means
     * auto-play is allowed at all.
     */
    private boolean isPlaying = false;
    private boolean isAutoPlaying = true;

    private float centerScale;
    private float moveSpeed;
    private int itemSpace;

    /**
     * False while initBannerImageView swaps the data, which makes setPlaying a no-op during the
     * swap.
     */
    private boolean hasInit;

    private List<MultiTypeAsyncAdapter.IItem> iItemList = new ArrayList<>();

    public SelectBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public SelectBannerView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * The handler advances only when the previous scroll has landed, that is, when currentIndex
     * equals the layout manager's position. Otherwise the message is dropped without reposting.
     */
    protected Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == WHAT_AUTO_PLAY) {
                if (currentIndex == mLayoutManager.getCurrentPosition()) {
                    currentIndex = currentIndex + 1;
                    mRecyclerView.smoothScrollToPosition(currentIndex);
                    mHandler.sendEmptyMessageDelayed(WHAT_AUTO_PLAY, autoPlayDuration);
                    refreshIndicator();
                }
            }
            return false;
        }
    });

    /**
     * Stores the flag, then asks setPlaying to match it. setPlaying acts only while isAutoPlaying
     * and hasInit are both true.
     */
    public void setAutoPlaying(boolean autoPlaying) {
        isAutoPlaying = autoPlaying;
        setPlaying(isAutoPlaying);
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    protected void initView(Context context, AttributeSet attrs) {
        // Attributes are read by index, so these indices must match the order of the
        // selectBannerView styleable: 0 selected dot color (red), 1 unselected color (white), 2
        // interval in ms (2500), 3 show dots (true), 4 auto-play (true), 5 center scale (1), 6
        // move speed (1), 7 item space (0).
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.selectBannerView);
        int selectColor = typedArray.getColor(0, Color.RED);
        int unselectColor = typedArray.getColor(1, Color.WHITE);
        showIndicator = typedArray.getBoolean(3, true);
        autoPlayDuration = typedArray.getInt(2, 2500);
        isAutoPlaying = typedArray.getBoolean(4, true);
        centerScale = typedArray.getFloat(5, 1f);
        moveSpeed = typedArray.getFloat(6, 1f);
        itemSpace = typedArray.getInt(7,0);
        typedArray.recycle();
        if (mSelectedDrawable == null) {
            GradientDrawable selectDrawable = new GradientDrawable();
            selectDrawable.setShape(GradientDrawable.OVAL);
            selectDrawable.setColor(selectColor);
            // Each dot is a 5dp circle, with a corner radius of half its size.
            selectDrawable.setSize(dp2px(5), dp2px(5));
            selectDrawable.setCornerRadius(dp2px(5) / 2);
            mSelectedDrawable = new LayerDrawable(new Drawable[]{selectDrawable});
        }

        if (mUnselectedDrawable == null) {
            GradientDrawable unselectDrawable = new GradientDrawable();
            unselectDrawable.setShape(GradientDrawable.OVAL);
            unselectDrawable.setColor(unselectColor);
            unselectDrawable.setSize(dp2px(5), dp2px(5));
            unselectDrawable.setCornerRadius(dp2px(5) / 2);
            mUnselectedDrawable = new LayerDrawable(new Drawable[]{unselectDrawable});
        }
        indicatorMargin = dp2px(3);
        int indicatorBottomMargin = dp2px(6);
        mRecyclerView = new RecyclerView(context);
        //Gallery效果关闭OverScroller
        mRecyclerView.setOverScrollMode(OVER_SCROLL_ALWAYS);
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(mRecyclerView);
        mLayoutManager = new BannerLayoutManager(context, RecyclerView.HORIZONTAL, false);
        mLayoutManager.setCenterScale(centerScale);
        mLayoutManager.setMoveSpeed(moveSpeed);
        mLayoutManager.setItemSpace(itemSpace);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setItemViewCacheSize(1);
        mRecyclerView.setFocusableInTouchMode(true);
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.requestFocus();
        // Items match by equals, but contents never compare equal, so every matching item is
        // rebound on each setData.
        adapter= new MultiTypeAsyncAdapter(new DiffUtil.ItemCallback<MultiTypeAsyncAdapter.IItem>() {
            @Override
            public boolean areItemsTheSame(MultiTypeAsyncAdapter.IItem oldItem, MultiTypeAsyncAdapter.IItem newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(MultiTypeAsyncAdapter.IItem oldItem, MultiTypeAsyncAdapter.IItem newItem) {
                return false;
            }
        });

        mRecyclerView.setAdapter(adapter);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // This also fires during the handler's own smooth scroll. The queued message is
                // then removed, and a fresh one is posted once the scroll goes idle, so slides
                // advance after the scroll time plus autoPlayDuration.
                if (dx != 0 && bannerSize > 1) {
                    //移动过程中停止自动轮播
                    setPlaying(false);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (bannerSize > 1) {
                    int currentPosition = mLayoutManager.getCurrentPosition();
                    KLog.d("banner","onScrollStateChanged");
                    // Resyncs after a swipe so the next auto-play step and the dot start from
                    // where the user left the banner.
                    if (currentIndex != currentPosition) currentIndex = currentPosition;
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        //静止状态恢复自动轮播
                        setPlaying(true);
                    }
                    refreshIndicator();
                }
            }
        });

        // The banner fills the width and wraps its height; the dots are added second so they draw
        // over its bottom edge.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(mRecyclerView, layoutParams);

        indicatorContainer = new RecyclerView(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        indicatorContainer.setLayoutManager(layoutManager);
        indicatorAdapter = new IndicatorAdapter();
        indicatorContainer.setAdapter(indicatorAdapter);
        LayoutParams layoutParams1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams1.gravity = Gravity.BOTTOM | Gravity.CENTER;
        layoutParams1.setMargins(0, 0, 0, indicatorBottomMargin);
        addView(indicatorContainer, layoutParams1);

    }


    /**
     * initBannerImageView sets this visibility again from the item count, so a later data load
     * overrides this call.
     */
    public void setShowIndicator(boolean showIndicator) {
        this.showIndicator = showIndicator;
        indicatorContainer.setVisibility(showIndicator ? VISIBLE : GONE);
    }

    public void setMoveSpeed(float factor) {
        this.moveSpeed = factor;
        mLayoutManager.setMoveSpeed(moveSpeed);
    }

    /**
     * Only affects messages posted afterwards; an already queued message keeps its old delay.
     */
    public void setAutoPlayDuration(int autoPlayDuration) {
        this.autoPlayDuration = autoPlayDuration;
    }

    /**
     * 开始\停止 轮播
     */
    protected synchronized void setPlaying(boolean isPlaying) {
        // Acts only on a real change of state: false to true queues one message and true to false
        // removes it, so repeated calls never stack messages.
        if (this.isAutoPlaying && hasInit) {
            if (!this.isPlaying && isPlaying) {
                mHandler.sendEmptyMessageDelayed(WHAT_AUTO_PLAY, autoPlayDuration);
                this.isPlaying = true;
            } else if (this.isPlaying && !isPlaying) {
                mHandler.removeMessages(WHAT_AUTO_PLAY);
                this.isPlaying = false;

            }
        }
    }

    /**
     * Items are copied into iItemList, which is what the adapter gets. An empty list leaves the
     * adapter data unchanged and hides the dots.
     */
    public void initBannerImageView(@NonNull List<MultiTypeAsyncAdapter.IItem> iItems) {
        hasInit = false;
        if (iItems == null) return;

        if (iItemList.size() > 0) {
            iItemList.clear();
        }

        if (iItems.size() > 0) {
            iItemList.addAll(iItems);
            adapter.setData(iItemList);

        }

        if (iItems != null && !iItems.isEmpty()) {
            bannerSize = iItems.size();
        }

        if (iItems != null && iItems.size() > 1){
            indicatorContainer.setVisibility(VISIBLE);
        }else {
            indicatorContainer.setVisibility(GONE);
        }
        hasInit = true;
    }

    /**
     * Pauses on finger down and resumes on up or cancel; the event is always passed on to the
     * children unchanged.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (bannerSize > 1) {
                    //按住后停止自动切换
                    setPlaying(false);
                }
                return super.dispatchTouchEvent(ev);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (bannerSize > 1) {
                    //松开后开始自动切换
                    setPlaying(true);
                }
                return super.dispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 刷新轮播图的指示器
     */
    protected synchronized void refreshIndicator() {
        // Maps the unbounded index to a dot. For example, currentIndex 7 with bannerSize 3 selects
        // dot 7 % 3 = 1.
        if (showIndicator && bannerSize > 1) {
            indicatorAdapter.setPosition(currentIndex % bannerSize);
            indicatorAdapter.notifyDataSetChanged();
        }
    }

    /**
     * dp px 转换
     *
     * @param dp int
     * @return int
     */
    protected int dp2px(int dp) {
        // Uses the system display metrics and truncates. For example, 5dp at density 3.0 gives
        // 15px.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics()));
    }

    /**
     * 圆点指示器
     */
    protected class IndicatorAdapter extends RecyclerView.Adapter {
        int currentPosition = 0;

        public void setPosition(int position) {
            currentPosition = position;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(getContext());
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(indicatorMargin, indicatorMargin, indicatorMargin, indicatorMargin);
            imageView.setLayoutParams(params);
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ImageView imageView = (ImageView) holder.itemView;
            imageView.setImageDrawable(currentPosition == position ? mSelectedDrawable : mUnselectedDrawable);
        }

        @Override
        public int getItemCount() {
            return bannerSize;
        }
    }
}
