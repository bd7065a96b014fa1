/*
 * Centered text button whose background selector and corner radius depend on its laid-out height,
 * and which redraws when its pressed state changes.
 */
package com.ralrotix.base.widge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.ralrotix.base.R;
import com.ralrotix.base.utils.DrawUtil;

public class ThemeButton extends TextView {

    private RectF mRect = new RectF();
    private Paint mPaint = new Paint();
    private int mRadius;

    public ThemeButton(Context context) {
        super(context);
        init();
    }

    public ThemeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ThemeButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Shared setup for every constructor: it centers the text and prepares an anti-aliased fill
     * paint.
     */
    private void init() {
        setGravity(Gravity.CENTER);

        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(0x1F000000);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        // Forces a redraw so onDraw runs with the new pressed state.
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
        // Heights above 40dp count as large: 48dp picks the _l selector and a 4dp radius, while
        // 36dp picks the plain selector and 2dp.
        boolean blogin = getHeight() > DrawUtil.dip2px(40);
        mRadius = DrawUtil.dip2px(blogin ? 4 : 2);
        mRect.set(0, 0, getWidth(), getHeight());
        // Runs on every layout pass, so the background follows size changes.
        setBackgroundResource(blogin ? R.drawable.theme_button_selector_l : R.drawable.theme_button_selector);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);
    }
}
