/*
 * Reads screen size and density from Android DisplayMetrics; width and height use the passed
 * context, while dip2px always uses the global context from ContextUtil.
 */
package com.ralrotix.base.utils;

import android.content.Context;

/**
 * 屏幕尺寸与 dp 换算
 */
public class DrawUtil {

    /**
     * 屏幕宽度（像素）
     */
    public static int getsWidthPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 屏幕高度（像素，不含导航栏）
     */
    public static int getsHeightPixels(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * dp 转 px，按全局 Context 的屏幕密度
     */
    public static int dip2px(float dipValue) {
        float density = ContextUtil.get().getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest: 10dp at density 2.75 is 27.5, plus 0.5
        // gives 28px.
        return (int) (dipValue * density + 0.5f);
    }
}
