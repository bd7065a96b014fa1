/*
 * Draws one rounded bar that fills its height and its width less a 2dp inset on each side,
 * coloured by the current flag.
 */
package com.ralrotix.mall.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.ralrotix.base.utils.ViewUtil;

/**
 * One segment of CustomProgressGroup: a small rounded bar, lit in the main colour when it is the
 * current step and grey otherwise.
 */
public class CustomProgress extends View {
    private static final int LIT_COLOR = Color.parseColor("#FF5A2D");
    private static final int DIM_COLOR = Color.parseColor("#E0E0E0");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Chooses between the lit and dim colour; only a change of value triggers a redraw.
     */
    private boolean current;

    public CustomProgress(Context context) {
        super(context);
    }

    public void setCurrentProgress(boolean current) {
        // Skips invalidate when the value is unchanged, so the group can set every segment on each
        // step without redrawing them all.
        if (this.current != current) {
            this.current = current;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width comes from the group's weight; the bar is 4dp high.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(ViewUtil.dp2px(4), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float gap = ViewUtil.dp2px(2);
        // The 2dp inset on both sides leaves a 4dp gap between neighbouring segments.
        rect.set(gap, 0, getWidth() - gap, getHeight());
        paint.setColor(current ? LIT_COLOR : DIM_COLOR);
        // A radius of half the height gives fully round ends.
        float radius = getHeight() / 2f;
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
