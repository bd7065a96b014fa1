/*
 * Reads facts about the current device's screen and manufacturer from the platform display, window
 * and build APIs.
 */
package com.ralrotix.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

import java.util.Locale;

public class DeviceUtils {

    /** 其他机型 */
    public static final int DEVICE_OTHER = 0;
    /** 小米 */
    public static final int DEVICE_XIAOMI = 1;
    /** 华为 */
    public static final int DEVICE_HUAWEI = 2;

    /**
     * 导航栏高度（像素），没有显示导航栏时为 0
     */
    public static int getNavigationBarHeight(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point real = new Point();
        Point usable = new Point();
        display.getRealSize(real);
        display.getSize(usable);
        // Equal real and usable sizes mean no navigation bar takes up part of the screen, so no
        // dimension lookup is needed.
        if (real.y == usable.y && real.x == usable.x) {
            return 0;
        }
        Resources resources = activity.getResources();
        int resId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        // Any size difference returns the system navigation_bar_height value, or 0 when that
        // resource does not exist.
        return resId > 0 ? resources.getDimensionPixelSize(resId) : 0;
    }

    /**
     * 是否刘海屏（Android 9 的 DisplayCutout），需在 window 附加之后调用
     */
    public static boolean hasNotchScreen(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false;
        }
        View decorView = activity.getWindow().getDecorView();
        // getRootWindowInsets is null until the view is attached, so this returns false when
        // called too early.
        WindowInsets insets = decorView.getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }

    /**
     * 是否全面屏：屏幕高宽比不小于 1.97（18:9 以上）
     */
    public static boolean isAllScreenDevice(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return false;
        }
        Point point = new Point();
        wm.getDefaultDisplay().getRealSize(point);
        // Taking the min and max makes the ratio independent of orientation. For example,
        // 1080×2340 gives about 2.17 and counts; 1080×1920 gives 1.78 and does not.
        float width = Math.min(point.x, point.y);
        float height = Math.max(point.x, point.y);
        return width > 0 && height / width >= 1.97f;
    }

    /**
     * 手机厂商：DEVICE_XIAOMI、DEVICE_HUAWEI 或 DEVICE_OTHER（推送按厂商区分透传消息的处理）
     */
    public static int getDeviceType() {
        // Lowercased with Locale.US so the match does not depend on the device language. A null
        // manufacturer becomes "" and gives DEVICE_OTHER.
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.US);
        if (manufacturer.contains("xiaomi")) {
            return DEVICE_XIAOMI;
        }
        // Matching uses contains, so either of the two names here maps to DEVICE_HUAWEI.
        if (manufacturer.contains("huawei") || manufacturer.contains("honor")) {
            return DEVICE_HUAWEI;
        }
        return DEVICE_OTHER;
    }
}
