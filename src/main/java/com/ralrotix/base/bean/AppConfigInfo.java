/*
 * Keeps app-wide flags in memory on one shared instance, and stores the server config bean as JSON
 * in the default preferences under the key app_config_info. The flags are plain fields with no
 * synchronization or persistence, so they reset when the process restarts. saveConfig and
 * saveConfigSync write the same key and differ only in the commit method they call. getConfig
 * parses the stored value back, and getLoginType derives the login type from it.
 */
package com.ralrotix.base.bean;

import androidx.annotation.Nullable;

import com.ralrotix.base.utils.ContextUtil;
import com.ralrotix.base.utils.GsonUtil;
import com.ralrotix.base.utils.PreferencesManager;

public class AppConfigInfo {
    /**
     * Holder class: JVM class initialization creates the instance exactly once, the first time
     * getIntance touches Instance, even if calls arrive at the same time.
     */
    public static class Instance {
        static final AppConfigInfo mIns = new AppConfigInfo();
    }
    private boolean hasRedPacket;
    private boolean hasGetRedPacketDataDone;

    public boolean isHasRedPacket() {
        return hasRedPacket;
    }

    public void setHasRedPacket(boolean hasRedPacket) {
        this.hasRedPacket = hasRedPacket;
    }

    public boolean isHasGetRedPacketDataDone() {
        return hasGetRedPacketDataDone;
    }

    public void setHasGetRedPacketDataDone(boolean hasGetRedPacketDataDone) {
        this.hasGetRedPacketDataDone = hasGetRedPacketDataDone;
    }

    private boolean isDoing;

    public boolean isDoing() {
        return isDoing;
    }

    public void setDoing(boolean doing) {
        isDoing = doing;
    }

    private boolean isFirstLaunch;

    public boolean isFirstLaunch() {
        return isFirstLaunch;
    }

    public void setFirstLaunch(boolean firstLaunch) {
        isFirstLaunch = firstLaunch;
    }

    public static AppConfigInfo getIntance() {
        return Instance.mIns;
    }
    private boolean hasShowGuideDone;

    public boolean isHasShowGuideDone() {
        return hasShowGuideDone;
    }

    public void setHasShowGuideDone(boolean hasShowGuideDone) {
        this.hasShowGuideDone = hasShowGuideDone;
    }

    /**
     * 保存配置
     */
    public void saveConfig(@Nullable ConfigBean data) {

        // A null config is ignored, which leaves any earlier saved value in place.
        if (data != null) {
            PreferencesManager sp = PreferencesManager.getDefaultSharedPreference(ContextUtil.get().getContext());
            String str = GsonUtil.toJson(data);
            sp.putString("app_config_info", str);
            sp.commit();
        }
    }

    /**
     * 立即保存配置
     */
    public void saveConfigSync(@Nullable ConfigBean data) {

        if (data != null) {
            PreferencesManager sp = PreferencesManager.getDefaultSharedPreference(ContextUtil.get().getContext());
            String str = GsonUtil.toJson(data);
            sp.putString("app_config_info", str);
            sp.commitImmediate();
        }
    }

    /**
     * 获取保存在本地的配置
     */
    @Nullable
    public ConfigBean getConfig() {

        PreferencesManager sp = PreferencesManager.getDefaultSharedPreference(ContextUtil.get().getContext());
        String str = sp.getString("app_config_info", "");
        return GsonUtil.fromJson(str, ConfigBean.class);
    }

    /**
     * 获取登陆方式
     */
    public int getLoginType() {

        // Reads and parses the stored JSON again on every call; no parsed copy is cached.
        ConfigBean config = getConfig();
        if (config != null) {
            if (config.getConfig_constant() != null) {
                return config.getConfig_constant().getLoginType();
            }
        }
        // Falls back to 0 when no config is returned or the config has no config_constant.
        return 0;
    }
}
