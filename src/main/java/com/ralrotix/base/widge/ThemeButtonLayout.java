/*
 * Button-like container that inflates a progress bar and a label. Callers can show a loading
 * spinner and set the label text, while the container picks its background by height the same way
 * ThemeButton does.
 */
package com.ralrotix.base.widge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrotix.base.R;
import com.ralrotix.base.utils.DrawUtil;

public class ThemeButtonLayout extends RelativeLayout {

    private RectF mRect = new RectF();
    private Paint mPaint = new Paint();
    private int mRadius;
    private ProgressBar mPbBar;
    private TextView mTvLogin;

    public ThemeButtonLayout(Context context) {
        super(context);
        init();
    }

    public ThemeButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ThemeButtonLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setGravity(Gravity.CENTER);

        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.parseColor("#7ffb6231"));
        // Inflating with this view as root attaches the layout's children here, so the returned
        // view is this container and the lookups below search its new children.
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.theme_button_layout, this);
        // Both ids must be in theme_button_layout for showProgress and setText to work.
        mPbBar = (ProgressBar) view.findViewById(R.id.pull_to_refresh_progress);
        mTvLogin = (TextView) view.findViewById(R.id.tv_login);
    }

    /**
     * 显示进度条
     * @param isShow
     */
    public void showProgress(boolean isShow) {
        // GONE rather than INVISIBLE, so a hidden spinner gives up its space in the relative
        // layout.
        if (isShow) {
            mPbBar.setVisibility(View.VISIBLE);
        } else {
            mPbBar.setVisibility(View.GONE);
        }
    }

    /**
     * 设置按钮文字
     * @param sequence
     */
    public void setText(String sequence) {
        // The container is not itself a TextView, so the text goes to the inflated tv_login child.
        mTvLogin.setText(sequence);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        // Redraws so onDraw sees the new pressed state.
        invalidate();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Above 40dp the _l selector and a 4dp radius are used, otherwise the plain selector and
        // 2dp; this is recomputed on every layout.
        boolean blogin = getHeight() > DrawUtil.dip2px(40);
        mRadius = DrawUtil.dip2px(blogin ? 4 : 2);
        mRect.set(0, 0, getWidth(), getHeight());
        setBackgroundResource(blogin ? R.drawable.theme_button_selector_l : R.drawable.theme_button_selector);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        if (isPressed()) {

        }
    }
}
