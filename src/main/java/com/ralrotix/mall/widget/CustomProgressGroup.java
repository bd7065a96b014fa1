/*
 * Lays out eight CustomProgress segments side by side in equal widths, then runs one linear
 * 2-second integer animation. On each update it marks the child at the animated index as current
 * and clears the child before it, so the highlight moves from left to right.
 */
package com.ralrotix.mall.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class CustomProgressGroup extends LinearLayout {

    private ValueAnimator animator;

    public CustomProgressGroup(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // With a single value, the animated integer runs up to 8. That is one past the last child
        // index of 7, so the update listener finds no child for it and skips it.
        animator = ValueAnimator.ofInt(8);
        init();
    }


    private void init() {
        // Zero width with weight 1 splits the row evenly among the eight children.
        LayoutParams layoutParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        for (int i = 0; i < 8; i++) {
            CustomProgress progress = new CustomProgress(getContext());
            addView(progress, layoutParams);
        }
        startAnim();
    }

    public void startAnim() {
        animator.setDuration(2000);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatedValue = (int) animation.getAnimatedValue();
                CustomProgress progress = (CustomProgress) getChildAt(animatedValue);

                if (progress == null) return;

                progress.setCurrentProgress(true);
                int lastIndex = animatedValue - 1;

                if (lastIndex >= 0) {

                    CustomProgress progress2 = (CustomProgress) getChildAt(lastIndex);

                    progress2.setCurrentProgress(false);

                }

            }


        });
        animator.start();
    }

}
