/*
 * Reads whether the app may post notifications and opens the system settings page where the user
 * can change that, falling back to the app details page.
 */
package com.ralrotix.base.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/**
 * @Name NotificationStateUtils
 * @Description 通知权限状态
 */
public class NotificationStateUtils {

    /**
     * 通知是否打开
     */
    public static boolean isNotificationEnabled() {
        Context context = ContextUtil.get().getContext();
        // Without the global context this reports false, the same as disabled.
        if (context == null) {
            return false;
        }
        // This reflects the app-level switch; single channels can still be muted while it is true.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * 跳转到本应用的通知设置页，打不开时退回到应用详情页
     */
    public static void openDetailSettingIntent(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        // The notification settings action with EXTRA_APP_PACKAGE is used from Android 8.0; older
        // versions open the app details page named by a package: uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        // Callers pass the application context, which needs a new task to start an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // If no activity handles the intent, the exception leads to the app details page as a
            // second attempt.
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Intent detail = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null));
            detail.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // If even the details page cannot open, the failure is swallowed and nothing is shown.
            try {
                context.startActivity(detail);
            } catch (Exception ignored) {
            }
        }
    }
}
