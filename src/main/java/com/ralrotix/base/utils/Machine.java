/*
 * Collects device, app and network details from Android system services, each method returning a
 * plain default such as "", 0, "none" or false instead of null when a service, permission or value
 * is missing. The network methods share getActiveNetworkInfo and the version methods share
 * getPackageInfo. The methods are independent and can be called in any order.
 */
package com.ralrotix.base.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.util.Locale;

/**
 * 设备信息（网络状态、设备 id、版本号、语言、分辨率等），用于请求公共参数 phead。
 */
public class Machine {

    /**
     * 当前是否连着 wifi
     */
    public static boolean isWifiEnable(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // Both connected and wifi type are needed; a wifi network that is still connecting reports
        // false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * 当前是否有可用网络
     */
    public static boolean isNetworkOK(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null ANDROID_ID is mapped to "" so callers never check for null.
        return androidId == null ? "" : androidId;
    }

    /**
     * 版本名
     */
    public static String buildVersion(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * 版本号
     */
    public static int buildVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // 0 means the package could not be looked up.
        return info == null ? 0 : info.versionCode;
    }

    /**
     * 手机 imei，没有 READ_PHONE_STATE 权限或系统不允许（Android 10 起）时返回 ""
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context context) {
        // Checking the grant first returns "" without touching the service; the catch below still
        // covers systems that throw even though it was granted.
        if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm == null) {
                return "";
            }
            // getImei exists from Android 8.0 (API 26); older versions fall back to getDeviceId.
            String imei = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? tm.getImei() : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }

    /**
     * 语言，如 zh_CN
     */
    public static String language(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        if (TextUtils.isEmpty(locale.getCountry())) {
            // A locale with an empty country gives only the language, e.g. "en".
            return locale.getLanguage();
        }
        return locale.getLanguage() + "_" + locale.getCountry();
    }

    /**
     * sim 卡运营商（MCC+MNC，如中国移动 46000），没有 sim 卡时返回 ""
     */
    public static String getCnUser(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null) {
            return "";
        }
        String operator = tm.getSimOperator();
        return operator == null ? "" : operator;
    }

    /**
     * 分辨率，如 1080*1920
     */
    public static String getDisplay(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The values follow the current orientation, so the same phone reports 1920*1080 when held
        // in landscape.
        return dm.widthPixels + "*" + dm.heightPixels;
    }

    /**
     * 网络类型：wifi、移动网络的子类型名（如 lte），未联网为 none
     */
    public static String buildNetworkState(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        if (info == null || !info.isConnected()) {
            return "none";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        }
        String subtype = info.getSubtypeName();
        // Locale.US keeps lowercasing independent of the device language, so "LTE" becomes "lte";
        // an empty subtype name gives "mobile", and every connected non-wifi type takes this
        // branch.
        return TextUtils.isEmpty(subtype) ? "mobile" : subtype.toLowerCase(Locale.US);
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        // A null context gives null, which every caller treats as no network.
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Only this app's own package is looked up; on NameNotFoundException the callers fall
            // back to "" or 0.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
