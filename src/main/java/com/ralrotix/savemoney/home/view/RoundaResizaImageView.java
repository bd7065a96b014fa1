/*
 * A rounded image view whose height follows its measured width, so the drawable keeps its aspect
 * ratio.
 */
package com.ralrotix.savemoney.home.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.joooonho.SelectableRoundedImageView;

public class RoundaResizaImageView extends SelectableRoundedImageView {
    public RoundaResizaImageView(Context context) {
        super(context);
    }

    public RoundaResizaImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundaResizaImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();
        if (d != null) {
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            // The height is the width times the drawable's height-to-width ratio, rounded up. For
            // example, a width of 300 and a 200×100 drawable give 150. The height spec is ignored.
            int height = (int) Math.ceil((float) width * (float) d.getIntrinsicHeight() / (float) d.getIntrinsicWidth());
            setMeasuredDimension(width, height);
        } else {
            // Without a drawable, normal measurement applies.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
