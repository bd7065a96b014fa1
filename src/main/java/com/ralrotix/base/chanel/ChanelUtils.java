/*
 * Caches the channel in a static field after the first lookup, so later calls skip the package
 * manager.
 */
package com.ralrotix.base.chanel;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * 渠道号。Read once from the manifest meta-data "CHANNEL" of the application; builds without it
 * report DEFAULT_CHANNEL.
 */
public class ChanelUtils {

    private static final String DEFAULT_CHANNEL = "official";

    private static String sChannel;

    public static String getChannelID(Context context) {
        if (sChannel != null) {
            return sChannel;
        }
        String channel = null;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // A numeric android:value is stored as an Integer, so it is read as an Object.
            if (metaData != null && metaData.get("CHANNEL") != null) {
                channel = String.valueOf(metaData.get("CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            // The app not finding its own package is only logged; the default channel is used.
            e.printStackTrace();
        }
        // A missing or empty value and a failed lookup all fall back to the default, and that
        // result is cached too, so sChannel is never null after the first call.
        sChannel = channel == null || channel.isEmpty() ? DEFAULT_CHANNEL : channel;
        return sChannel;
    }
}
