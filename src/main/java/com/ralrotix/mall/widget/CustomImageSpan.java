/*
 * Draws the span's drawable vertically centred on the glyphs of its line when the alignment is 2,
 * and leaves every other alignment to ImageSpan.
 */
package com.ralrotix.mall.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

/**
 * An ImageSpan whose alignment 2 (ALIGN_CENTER) centres the icon on the text line, so a label
 * icon in front of a title sits in the middle of the line on every API level.
 */
public class CustomImageSpan extends ImageSpan {

    public CustomImageSpan(Drawable drawable, int verticalAlignment) {
        super(drawable, verticalAlignment);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, @NonNull Paint paint) {
        if (getVerticalAlignment() != 2) {
            super.draw(canvas, text, start, end, x, top, y, bottom, paint);
            return;
        }
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Middle of the glyphs on this line, measured from the baseline y.
        int transY = (y + fm.descent + y + fm.ascent) / 2 - drawable.getBounds().bottom / 2;
        // save and restore undo the translation, so later spans draw from the untouched canvas.
        canvas.save();
        // With baseline 100, ascent -40 and descent 10, the glyph middle is 85, so a drawable 30
        // high is moved to 70 and covers 70 to 100.
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
