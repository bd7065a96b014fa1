/*
 * Sets status bar colour and icon tone on an activity window and supplies the bar's height. Both
 * public setters route to setStatusBar, which on Lollipop and later clears the translucent flag,
 * sets the colour and layout flags, and picks dark or light icons; setTranslateByColor picks the
 * tone from the colour's brightness.
 */
package com.ralrotix.base.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * @Name StatusBarUtil
 * @Description 状态栏工具类
 * Both setTranslate and setTranslateByColor let the page draw under the status bar; callers add
 * getStatusBarHeightFit as top padding or margin themselves.
 */
public class StatusBarUtil {

    /**
     * 沉浸式状态栏
     *
     * @param activity
     * @param translate true 透明状态栏 + 白色图标（深色头图上），false 透明状态栏 + 深色图标（浅色背景上）
     */
    public static void setTranslate(Activity activity, boolean translate) {
        // translate true passes darkIcon false, giving white icons for a dark header.
        setStatusBar(activity, Color.TRANSPARENT, !translate);
    }

    /**
     * 指定状态栏颜色，浅色背景时使用深色图标
     */
    public static void setTranslateByColor(Activity activity, int color) {
        setStatusBar(activity, color, isLightColor(color));
    }

    /**
     * 状态栏高度（px）
     */
    public static int getStatusBarHeightFit(Resources resources) {
        int resId = resources.getIdentifier("status_bar_height", "dimen", "android");
        // The platform's own status_bar_height dimension is looked up by name; an id of 0 means it
        // was not found.
        if (resId > 0) {
            return resources.getDimensionPixelSize(resId);
        }
        // Falls back to 24dp: at density 3.0 that is 72 plus 0.5, cast to 72px.
        return (int) (24 * resources.getDisplayMetrics().density + 0.5f);
    }

    /**
     * 全屏，隐藏状态栏
     */
    public static void setFullScreen(Activity activity) {
        if (activity == null) {
            return;
        }
        // Only adds the flag; setStatusBar never clears it.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private static void setStatusBar(Activity activity, int color, boolean darkIcon) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // The translucent flag would override setStatusBarColor, so it is cleared, and
        // DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the colour to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        // LAYOUT_FULLSCREEN lets content draw under the bar and LAYOUT_STABLE keeps insets steady;
        // setSystemUiVisibility replaces all earlier system UI flags on the decor view.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // Dark icons exist only from Android 6.0; before that the icons stay white.
        if (darkIcon && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }

    private static boolean isLightColor(int color) {
        // Luma weights on 0 to 255 channels: white gives 255 and dark icons; orange (255,152,0)
        // gives 76.2 + 89.2 = 165.4, below 192, so white icons; alpha is ignored.
        double luminance = 0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color);
        return luminance >= 192;
    }
}
