/*
 * Converts between dp, sp and px using the display metrics of the global Context, rounding to the
 * nearest int by adding 0.5 before truncating.
 */
package com.ralrotix.base.utils;

import android.util.DisplayMetrics;

/**
 * dp、sp、px 换算，按全局 Context 的屏幕密度
 */
public class ViewUtil {

    public static int dp2px(float dp) {
        // Example: 10dp at density 2.75 gives 27.5 + 0.5 = 28.0, which truncates to 28.
        return (int) (dp * metrics().density + 0.5f);
    }

    public static int dip2px(float dip) {
        return dp2px(dip);
    }

    public static int px2dp(float px) {
        return (int) (px / metrics().density + 0.5f);
    }

    public static int sp2px(float sp) {
        return (int) (sp * metrics().scaledDensity + 0.5f);
    }

    private static DisplayMetrics metrics() {
        return ContextUtil.get().getContext().getResources().getDisplayMetrics();
    }
}
