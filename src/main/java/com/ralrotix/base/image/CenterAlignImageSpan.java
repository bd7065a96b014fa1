/*
 * Image span that draws its drawable vertically centred on the text of its line instead of resting
 * on the baseline; only draw is overridden, so the span's width and line height still come from
 * ImageSpan.
 */
package com.ralrotix.base.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

public class CenterAlignImageSpan extends ImageSpan {
    public CenterAlignImageSpan(Drawable drawable) {
        super(drawable);
    }

    public CenterAlignImageSpan(Bitmap b) {
        super(b);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // Worked example: baseline y 100, ascent -40, descent 10 and bounds bottom 30 give
        // (200+10-40)/2 = 85, then 85-15-1 = 69 as the drawable's top.
        int transY = (y + y + fontMetricsInt.descent + fontMetricsInt.ascent)/2 - drawable.getBounds().bottom /2-1;//算出文本的居中位置，然后再偏移img高度的一半
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
