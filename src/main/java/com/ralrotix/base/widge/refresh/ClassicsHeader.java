/*
 * Pull-down refresh header for SmartRefreshLayout that inflates a layout holding a label, an arrow
 * and a GIF, fades that content in while the user drags, and shows the GIF only while refreshing.
 * The library drives it: onMoving sets the fade, onStateChanged swaps the label text and arrow
 * rotation, onStartAnimator shows and restarts the GIF, and onFinish hides the GIF, reports a
 * statistics click and returns the delay before the header retracts. Callers set the public flags
 * isLiuHai, isAutoGuide and isHavedFloor, and may call setUpdateUi to restyle the header;
 * isAutoGuide blanks the label, arrow and GIF.
 */
package com.ralrotix.base.widge.refresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.socks.library.KLog;
import com.ralrotix.base.R;
import com.ralrotix.base.statistics.StatisticsUitls;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class ClassicsHeader extends LinearLayout implements RefreshHeader {

    private TextView mHeaderText;

    private ImageView mArrowImageView;
    /**
     * The inflated content; onMoving fades this view rather than the header itself.
     */
    public View mView;
    /**
     * When true, onMoving ignores the first 30 of offset and divides by mHeight as it currently
     * stands.
     */
    public boolean isLiuHai;
    /**
     * Read only in onFinish, where it picks -1.0 or -2.0 as the statistics value.
     */
    public boolean isHavedFloor;
    /**
     * 下拉时计算透明度所用的参考高度
     */
    private int mHeight = 200;
    /**
     * GIF resource id from setUpdateUi; it stays 0 until then, and onStartAnimator reloads it only
     * when it is non-zero.
     */
    private int mTopGif;
    /**
     * Taken once in initView from the image view. Later setImageResource calls do not update this
     * reference, so stop and reset act on this first drawable.
     */
    private GifDrawable mGifDrawable;
    private GifImageView gifImageView;
    /**
     * While true the header shows nothing: onStartAnimator hides the GIF, and most state changes
     * blank the label and hide the arrow. onMoving clears the flag once the header settles back to
     * an offset of 15 or less without dragging.
     */
    public boolean isAutoGuide = false;
    /**
     * True only from the Refreshing state until the next None or PullDownToRefresh state; onFinish
     * reports it as "-1" or "-2".
     */
    private boolean isRefresh;


    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassicsHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        // Each attribute is read as a resource id, with -1 meaning unset; in that case the
        // layout's own text colour, arrow and GIF stay.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ClassicHeader);
        int imageTextColor = a.getResourceId(R.styleable.ClassicHeader_headTextColor, -1);
        int gifImg = a.getResourceId(R.styleable.ClassicHeader_headTopGif, -1);
        int arrowImg = a.getResourceId(R.styleable.ClassicHeader_headArrowImg, -1);
        a.recycle();

        //初始化view视图
        mView = LayoutInflater.from(getContext()).inflate(R.layout.gif_refresh_layout, null);
        mHeaderText = mView.findViewById(R.id.tv_refresh_text);
        gifImageView = mView.findViewById(R.id.gif_drawable);
        mArrowImageView = mView.findViewById(R.id.iv_arrow);

        //更新文字的颜色
        if (imageTextColor != -1) {
            mHeaderText.setTextColor(context.getResources().getColor(imageTextColor));
        }
        //更新箭头图片
        if (arrowImg != -1) {
            mArrowImageView.setImageResource(arrowImg);
        }
        //更新gif图
        if (gifImg != -1) {
            gifImageView.setImageResource(gifImg);
        }

        //刷新用的GIF
        mGifDrawable = (GifDrawable) gifImageView.getDrawable();

        addView(mView);

        // The GIF starts stopped and hidden; only onStartAnimator shows it.
        mGifDrawable.stop();
        gifImageView.setVisibility(GONE);
        setMinimumHeight(DensityUtil.dp2px(60));
    }

    /**
     * 更新UI
     *
     * @param colorRes
     */
    public void setUpdateUi(int colorRes, int imgrResid, int gifImage) {
        //更新文字的颜色
        mHeaderText.setTextColor(colorRes);
        //更新箭头
        if (imgrResid != -1) {
            mArrowImageView.setImageResource(imgrResid);
        }
        //更新gif图片
        if (gifImage != -1) {
            // The id is stored so onStartAnimator reloads this GIF on every refresh; stop() here
            // still targets the drawable captured in initView.
            this.mTopGif = gifImage;
            gifImageView.setImageResource(gifImage);
            mGifDrawable.stop();
            gifImageView.setVisibility(GONE);
        }
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void setPrimaryColors(@ColorInt int... colors) {
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // Movement the library animates by itself, rather than a finger drag, leaves the alpha
        // unchanged.
        if (!isDragging) {
            if (isAutoGuide && offset <= 15) {
                isAutoGuide = false;
            }
            return;
        }
        float alpha;
        if (isLiuHai) {
            // With isLiuHai, an offset of 130 and mHeight 200 give (130 − 30) / 200 = 0.5. An
            // offset under 30 goes negative and is clamped to 0 below.
            alpha = (offset - 30) / (mHeight * 1.0f);
        } else {
            // The value 150 persists in the field, so if isLiuHai is later turned on, that branch
            // divides by 150, not 200. Here an offset of 75 gives 0.5, and an offset of 150 or
            // more gives full opacity.
            mHeight = 150;
            alpha = offset / (mHeight * 1.0f);

        }
        // Clamps the result to the 0–1 range that View.setAlpha expects.
        if (alpha <= 0) {
            alpha = 0;
        }
        if (alpha >= 1) {
            alpha = 1f;
        }
        KLog.e("refresh", "offset:  " + offset + "   alpha:  " + alpha + "  mHeight: " + mHeight + " isDragging： " + isDragging);
        mView.setAlpha(alpha);
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight) {
        if (isAutoGuide) {  //如果加载数据中不需要显示头部刷新，把头部gif图片隐藏
            gifImageView.setVisibility(GONE);
            mGifDrawable.stop();
            return;
        }
        if (mGifDrawable != null) {
            // Reloads mTopGif, once set, before showing it; reset() acts on the drawable captured in
            // initView, not on the one just loaded.
            if (mTopGif != 0) {
                gifImageView.setImageResource(mTopGif);
            }
            gifImageView.setVisibility(VISIBLE);
            mGifDrawable.reset();
        }
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {

        // Any exception from stopping the GIF or sending statistics is printed and swallowed, so
        // the delay is still returned.
        try {
            mGifDrawable.stop();
            gifImageView.setVisibility(GONE);
            StatisticsUitls.tongJiClick("main", "pull_down_refresh", isHavedFloor ? -1.0 : -2.0, isRefresh ? "-1" : "-2", null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 500;//延迟500毫秒之后再弹回
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            // Starting a new pull or returning to rest resets the label, shows the arrow, turns it
            // back down and clears isRefresh.
            case PullDownToRefresh:
            case None:
                isRefresh = false;
                mHeaderText.setText("下拉可以刷新");
                mArrowImageView.setVisibility(VISIBLE);//显示下拉箭头
                mArrowImageView.animate().rotation(0);//箭头向下
                if (isAutoGuide) {
                    mHeaderText.setText("");
                    mArrowImageView.setVisibility(GONE);
                }
                break;
            case Refreshing:
                mHeaderText.setText("正在为您寻找更多优惠…");
                isRefresh = true;
                mArrowImageView.setVisibility(GONE);//隐藏下拉箭头
                if (isAutoGuide) {
                    mHeaderText.setText("");
                    mArrowImageView.setVisibility(GONE);
                }
                break;
            // Unlike the other states, this one does not check isAutoGuide, so its label appears
            // even in auto-guide mode.
            case ReleaseToTwoLevel:
                mHeaderText.setText("松手进入二楼");
                mArrowImageView.animate().rotation(180);//箭头向上
                break;
            case ReleaseToRefresh:
                mHeaderText.setText("释放立即刷新");
                mArrowImageView.animate().rotation(180);//箭头向上
                if (isAutoGuide) {
                    mHeaderText.setText("");
                    mArrowImageView.setVisibility(GONE);
                }
                break;
            // Other states leave the label and arrow as they were, apart from the auto-guide
            // blanking.
            default:
                if (isAutoGuide) {
                    mHeaderText.setText("");
                    mArrowImageView.setVisibility(GONE);
                }
                break;
        }
    }
}
