/*
 * A TextView whose paint has the strike-through flag set when it is constructed, so any text it
 * shows is crossed out. It also gives a helper that measures a paint's line height.
 */
package com.ralrotix.base.widge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class DelTextView extends AppCompatTextView {
    public DelTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        TextPaint paint = getPaint();
        paint.setStrikeThruText(true);//加删除线

        getPaint().setDither(true); // 设置抖动
        getPaint().setAntiAlias(true); // 设置反锯齿
        // The paint takes the text colour current at construction.
        getPaint().setColor(getCurrentTextColor()); // 设置画笔颜色
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    //计算文字高度
    public float getFontHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

}
