/*
 * Registers a notification channel on Android 8.0 and later and points a NotificationCompat
 * builder at it; older versions need neither step.
 */
package com.ralrotix.base.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * @Name NotifyCompatYc
 * @Description Android 8.0 通知渠道适配
 */
public class NotifyCompatYc {

    /**
     * 8.0以上创建通知渠道并设置给builder，以下不做处理
     */
    public static void setONotifyChannel(NotificationManager manager, NotificationCompat.Builder builder,
                                         String channelId, String channelName) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || manager == null) {
            return;
        }
        // Creating an existing channel again is a no-op, so this is safe on every notification.
        NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
        manager.createNotificationChannel(channel);
        // Without setChannelId, a notification from this builder is not shown on 8.0 and later; a
        // null builder still gets the channel created.
        if (builder != null) {
            builder.setChannelId(channelId);
        }
    }
}
