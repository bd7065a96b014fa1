/*
 * A text view that, after normal text drawing, strokes one 4 dp diagonal line across itself in the
 * text colour, running from the lower left to the top right with an 8 dp inset.
 */
package com.ralrotix.mall.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.ralrotix.base.utils.DrawUtil;

/**
 * 在文字上绘制一条斜向删除线的文本控件
 */
public class DelTextView extends AppCompatTextView {

    private Paint mPaint;
    private int padding;

    public DelTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStrokeWidth(DrawUtil.dip2px(4));
        // The colour is read once here, so later text colour changes do not recolour the line.
        mPaint.setColor(getCurrentTextColor());
        padding = DrawUtil.dip2px(8);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With inset p, the line runs from (p, height − p) to (width, p). For a 100×40 px view
        // with p = 16, that is (16, 24) to (100, 16).
        canvas.drawLine(padding, getMeasuredHeight() - padding, getMeasuredWidth(), padding, mPaint);
    }

    /**
     * 获取字体高度
     */
    public float getFontHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.descent - fm.ascent;
    }
}
