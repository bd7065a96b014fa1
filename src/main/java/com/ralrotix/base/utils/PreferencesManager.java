/*
 * Wraps one SharedPreferences file together with one Editor created with it. Getters read the
 * file's in-memory values, while put and remove only stage changes on that editor, so getters do
 * not see them until commit, commitImmediate or clear runs. The static factories build a new
 * wrapper on every call, so changes staged on one wrapper stay invisible to other wrappers of the
 * same file until committed.
 */
package com.ralrotix.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 封装。put 之后需要 commit()（异步写入，内存立即生效）
 * 或 commitImmediate()（同步写入磁盘）；clear() 自己同步提交。
 */
public class PreferencesManager {

    private static final String DIALOG_PREFERENCE = "dialog_preference";
    private static final String ACCOUNT_PRIVATE_PREFERENCE = "account_private_preference";
    private static final String HOME_TAB_PREFERENCE = "home_tab_preference";

    private final SharedPreferences mPreferences;
    /**
     * The editor lives as long as the wrapper, so staged changes pile up across calls and one
     * commit writes all of them together; the editor can be reused for the next batch.
     */
    private final SharedPreferences.Editor mEditor;

    public PreferencesManager(Context context, String fileName) {
        // MODE_PRIVATE lets only this app read and write the file.
        mPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        mEditor = mPreferences.edit();
    }

    /**
     * 默认配置（与 PreferenceManager.getDefaultSharedPreferences 同一个文件）
     */
    public static PreferencesManager getDefaultSharedPreference(Context context) {
        // For package a.b this opens the file named "a.b_preferences".
        return new PreferencesManager(context, context.getPackageName() + "_preferences");
    }

    /**
     * 弹窗展示次数、间隔
     */
    public static PreferencesManager getDialogPreference(Context context) {
        return new PreferencesManager(context, DIALOG_PREFERENCE);
    }

    /**
     * 账号信息（access_token 等），退出登录时清空
     */
    public static PreferencesManager getAccountPrivatePreference(Context context) {
        return new PreferencesManager(context, ACCOUNT_PRIVATE_PREFERENCE);
    }

    /**
     * 首页 tab 相关标记
     */
    public static PreferencesManager getHomeTabPreference(Context context) {
        return new PreferencesManager(context, HOME_TAB_PREFERENCE);
    }

    public String getString(String key, String defValue) {
        return mPreferences.getString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return mPreferences.getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return mPreferences.getLong(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mPreferences.getBoolean(key, defValue);
    }

    public void putString(String key, String value) {
        // Only staged; getString keeps returning the old value until a commit method runs.
        mEditor.putString(key, value);
    }

    public void putInt(String key, int value) {
        mEditor.putInt(key, value);
    }

    public void putLong(String key, long value) {
        mEditor.putLong(key, value);
    }

    public void putBoolean(String key, boolean value) {
        mEditor.putBoolean(key, value);
    }

    public void remove(String key) {
        mEditor.remove(key);
    }

    /**
     * 提交修改：内存中立即生效，异步写入磁盘
     */
    public void commit() {
        // apply updates memory at once and writes to disk in the background, returning no result.
        mEditor.apply();
    }

    /**
     * 立即提交：同步写入磁盘
     */
    public void commitImmediate() {
        // commit blocks the calling thread until the disk write finishes, so on the main thread it
        // stalls the UI for that time.
        mEditor.commit();
    }

    /**
     * 清空该文件的全部数据并同步写入（调用方之后可能直接杀进程）
     */
    public void clear() {
        // The editor applies clear before any staged puts, whatever the call order: putString("a",
        // "1") and then clear() leaves "a" set to "1".
        mEditor.clear();
        mEditor.commit();
    }
}
