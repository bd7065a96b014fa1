/*
 * Lottie animation view with the same measuring rule as the image variant. It takes the width from
 * its measure spec and derives the height from its current drawable's proportions. When there is
 * no drawable it falls back to the normal measure.
 */
package com.ralrotix.base.widge;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

/**
 * 适配图片宽度撑满父布局，高度由父布局宽度和图片自身高宽比计算得出
 *
 */
public class ResizaBaseLottieView extends LottieAnimationView {
    public ResizaBaseLottieView(Context context) {
        super(context);
    }

    public ResizaBaseLottieView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();

        if (d != null) {
            // height follows the drawable's aspect ratio, rounded up
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // The height spec is not consulted, so a parent's exact or maximum height does not
            // limit the result.
            int height = (int) Math.ceil((float) width * (float) d.getIntrinsicHeight() / (float) d.getIntrinsicWidth());
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
