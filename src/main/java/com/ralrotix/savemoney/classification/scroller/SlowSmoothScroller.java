package com.ralrotix.savemoney.classification.scroller;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class SlowSmoothScroller extends LinearSmoothScroller {

    public SlowSmoothScroller(Context context) {
        super(context);
    }

    //返回滑过1px所需要的时间
    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Time per pixel in milliseconds. At 480 dpi this gives 150 / 480 ≈ 0.31 ms per pixel, so
        // higher density screens scroll each pixel faster.
        return 150f / (float) displayMetrics.densityDpi;
    }
}
