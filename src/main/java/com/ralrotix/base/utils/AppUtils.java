/*
 * Static helpers over the default SharedPreferences and the package manager. Each flag has a
 * private key; setters fetch the preferences through getPreferences, put the value and commit.
 * Getters read with a fixed default, so an unset flag behaves as that default. Date-based flags
 * store today's local date as yyyy-MM-dd and compare strings, which makes them reset each calendar
 * day. The rest wraps installed-app checks, a notification channel, and market, launch and
 * APK-install intents.
 */
package com.ralrotix.base.utils;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.ralrotix.base.bean.AppConfigInfo;
import com.ralrotix.base.bus.LiveDataBus;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 应用相关：本地标记（默认 SharedPreferences）、已安装应用检查、通知、应用市场/安装/启动。
 */
public class AppUtils {

    /**
     * Package names checked by the install helpers below.
     */
    private static final String TAOBAO_PKG = "com.taobao.taobao";
    private static final String ALIPAY_PKG = "com.eg.android.AlipayGphone";

    /**
     * Preference keys in the default file. Renaming one orphans the stored value, and its getter
     * falls back to the default.
     */
    private static final String KEY_KEEP_OLD_LOGIC = "keep_old_logic";
    private static final String KEY_FIRST_EXTRA_COUPON = "first_extra_coupon";
    private static final String KEY_WEB_LOCATION = "web_location_data";
    private static final String KEY_LOCATION_INFO = "location_info";
    private static final String KEY_OPEN_SIGN_NOTIFY = "open_sign_notify";
    private static final String KEY_AGREEN_POLICY = "agreen_policy";
    private static final String KEY_BIND_SHOW_DATE = "bind_show_date";
    private static final String KEY_FLOOR_GUIDE_DATE = "floor_guide_date";
    private static final String KEY_THEME_TYPE = "theme_type";
    private static final String KEY_HAS_COMMENT = "has_comment";
    private static final String KEY_COMMENT_TIME = "comment_time";

    /**
     * Channel id and user-visible name used by showAppNotify on Android 8.0 and later.
     */
    private static final String NOTIFY_CHANNEL_ID = "app_notify";
    private static final String NOTIFY_CHANNEL_NAME = "应用通知";

    /**
     * 为 true 时登录后不再弹性别设置（会员引导页关闭时置为 true）
     */
    public static boolean isNoShowGender;

    /**
     * Resolved on each call from the application context held by ContextUtil, so these helpers
     * need no Context argument.
     */
    private static PreferencesManager getPreferences() {
        return PreferencesManager.getDefaultSharedPreference(ContextUtil.get().getContext());
    }

    private static String getTodayStr() {
        // Formatted in the device's default time zone, and every date flag compares against this
        // string.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /**
     * 登录后是否继续之前的操作（购买、申请卡等），默认 true；登录结果带跳转 action 时为 false
     */
    public static boolean isKeepOldLogic() {
        // Defaults to true, so a fresh install continues the interrupted action after login.
        return getPreferences().getBoolean(KEY_KEEP_OLD_LOGIC, true);
    }

    public static void saveKeepOldLogic(boolean keepOldLogic) {
        PreferencesManager sp = getPreferences();
        sp.putBoolean(KEY_KEEP_OLD_LOGIC, keepOldLogic);
        sp.commit();
    }

    /**
     * 额外红包券是否还是第一次（true 时详情页直接弹窗，弹过之后只显示小图标），默认 true
     */
    public static boolean getFirstExtraCoupon() {
        return getPreferences().getBoolean(KEY_FIRST_EXTRA_COUPON, true);
    }

    /**
     * 记录额外红包券弹窗已经弹过
     */
    public static void saveFirstExtraCoupon() {
        PreferencesManager sp = getPreferences();
        sp.putBoolean(KEY_FIRST_EXTRA_COUPON, false);
        sp.commit();
    }

    /**
     * 是否安装了淘宝
     */
    public static boolean isHaveTaoBao() {
        return hasInstallTaoBao(ContextUtil.get().getContext());
    }

    public static boolean hasInstallTaoBao(Context context) {
        return isAppInstall(context, TAOBAO_PKG);
    }

    public static boolean hasInstallAliPay(Context context) {
        return isAppInstall(context, ALIPAY_PKG);
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is not installed, which is
     * turned into false.
     */
    public static boolean isAppInstall(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 发一条通知（如下载开始），同一标题的通知会被替换
     */
    public static void showAppNotify(int iconRes, Context context, String title, String text) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        // Channels exist only from Android 8.0. Creating a channel whose id already exists keeps
        // the user's settings, so repeating it on every notification leaves the channel as it was.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(NOTIFY_CHANNEL_ID, NOTIFY_CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NOTIFY_CHANNEL_ID)
                .setSmallIcon(iconRes)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true);
        // The id is the title's hash, so a second notification with the same title replaces the
        // first. A null title becomes "null", and all such notifications share one id.
        manager.notify(String.valueOf(title).hashCode(), builder.build());
    }

    /**
     * 网页位置数据：打开网页前保存的跳转 action，网页通过 js 读取或清除
     */
    public static void saveWebLocationData(String data) {
        PreferencesManager sp = getPreferences();
        sp.putString(KEY_WEB_LOCATION, data);
        sp.commit();
    }

    public static String getWebLocation() {
        // Returns "" when nothing has been saved or after clearWebLocation.
        return getPreferences().getString(KEY_WEB_LOCATION, "");
    }

    public static void clearWebLocation() {
        PreferencesManager sp = getPreferences();
        sp.remove(KEY_WEB_LOCATION);
        sp.commit();
    }

    /**
     * 保存最近一次定位结果（json）
     */
    public static void saveLocationInfo(String json) {
        PreferencesManager sp = getPreferences();
        sp.putString(KEY_LOCATION_INFO, json);
        sp.commit();
    }

    /**
     * 签到提醒开关，默认关闭
     */
    public static void setOpenSignNotify(boolean open) {
        PreferencesManager sp = getPreferences();
        sp.putBoolean(KEY_OPEN_SIGN_NOTIFY, open);
        sp.commit();
    }

    public static boolean isOpenSignNotify() {
        return getPreferences().getBoolean(KEY_OPEN_SIGN_NOTIFY, false);
    }

    /**
     * 登录成功后通知首页弹性别设置（首次启动且未被 isNoShowGender 关闭时），可在任意线程调用
     */
    public static void notiGenderDialog() {
        if (isNoShowGender || !AppConfigInfo.getIntance().isFirstLaunch()) {
            return;
        }
        // LiveData.setValue is only allowed on the main thread, which is why the event is posted
        // through ThreadUtils.runInUIThread.
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                // The posted value is null; the event itself is the signal, so observers of
                // show_gender_dialog must not rely on the payload.
                LiveDataBus.get().with("show_gender_dialog").setValue(null);
            }
        });
    }

    /**
     * 是否已同意用户协议和隐私政策（默认配置中的 agreen_policy，默认 false）
     */
    public static boolean getIsAgreenPolicy() {
        return getPreferences().getBoolean(KEY_AGREEN_POLICY, false);
    }

    /**
     * 记录用户是否同意了用户协议和隐私政策（协议弹窗点同意时调用）
     */
    public static void setAgreenPolicy(boolean agree) {
        PreferencesManager sp = getPreferences();
        sp.putBoolean(KEY_AGREEN_POLICY, agree);
        sp.commitImmediate();
    }

    /**
     * 记录今天已弹过绑定手机号
     */
    public static void setBindShowDate() {
        PreferencesManager sp = getPreferences();
        sp.putString(KEY_BIND_SHOW_DATE, getTodayStr());
        sp.commit();
    }

    /**
     * 今天是否已弹过绑定手机号
     */
    public static boolean isComDay() {
        // A value saved on an earlier day, or the empty default, never equals today's string. This
        // is therefore false until setBindShowDate runs today.
        return getTodayStr().equals(getPreferences().getString(KEY_BIND_SHOW_DATE, ""));
    }

    /**
     * 今天是否已做过二楼下拉引导
     */
    public static boolean isComDayFloorGuide() {
        // Follows the same daily rule as isComDay; setSaveFloorGuide sets it.
        return getTodayStr().equals(getPreferences().getString(KEY_FLOOR_GUIDE_DATE, ""));
    }

    public static void setSaveFloorGuide() {
        PreferencesManager sp = getPreferences();
        sp.putString(KEY_FLOOR_GUIDE_DATE, getTodayStr());
        sp.commit();
    }

    /**
     * 首页主题风格：0 默认白色，其他为运营配置的主题
     */
    public static void saveThemeType(int themeType) {
        PreferencesManager sp = getPreferences();
        sp.putInt(KEY_THEME_TYPE, themeType);
        sp.commit();
    }

    public static int getThemeType() {
        // Returns 0 when nothing is saved, which is the default white theme.
        return getPreferences().getInt(KEY_THEME_TYPE, 0);
    }

    /**
     * 已去应用市场好评
     */
    public static void saveComment() {
        PreferencesManager sp = getPreferences();
        sp.putBoolean(KEY_HAS_COMMENT, true);
        sp.commit();
    }

    /**
     * 记录好评弹窗关闭的时间
     */
    public static void saveCommentTime() {
        PreferencesManager sp = getPreferences();
        // Stored as epoch milliseconds from System.currentTimeMillis, so it can be compared later
        // against the same clock.
        sp.putLong(KEY_COMMENT_TIME, System.currentTimeMillis());
        sp.commit();
    }

    /**
     * 指定应用的版本号，未安装为 0
     */
    public static int getAppVersionCode(Context context, String packageName) {
        PackageInfo info = getPackageInfo(context, packageName);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * 指定应用的版本名，未安装为 ""
     */
    public static String getAppVersionName(Context context, String packageName) {
        PackageInfo info = getPackageInfo(context, packageName);
        // versionName may be null even for an installed package, so both cases give "".
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * 本应用的版本名
     */
    public static String getCurrentAppVersion(Context context) {
        return getAppVersionName(context, context.getPackageName());
    }

    /**
     * 打开应用市场的本应用详情页
     */
    public static void goMarket(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 启动指定应用
     */
    public static void launchApp(Context context, String packageName) {
        // Returns null when the package is not installed or has no launcher activity, in which
        // case nothing starts.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // NEW_TASK is required because context may not be an Activity.
        context.startActivity(intent);
    }

    /**
     * 安装 apk，Android 7.0 起通过 FileProvider（authority 为 包名.fileProvider）
     */
    public static void installApk(File file, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /**
     * Returns null instead of throwing, and the version getters turn that into 0 or "".
     */
    private static PackageInfo getPackageInfo(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
