/*
 * Image view that takes the width it is given and sets its height from the drawable's aspect
 * ratio; without a drawable it measures normally.
 */
package com.ralrotix.base.widge;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ResizaBaseImageView extends AppCompatImageView{
    public ResizaBaseImageView(Context context) {
        super(context);
    }

    public ResizaBaseImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();

        if (d != null) {
            // height follows the drawable's aspect ratio, rounded up
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // For example, width 1000 with a 300 by 200 drawable gives 666.67, rounded up to 667;
            // the height spec is ignored.
            int height = (int) Math.ceil((float) width * (float) d.getIntrinsicHeight() / (float) d.getIntrinsicWidth());
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
