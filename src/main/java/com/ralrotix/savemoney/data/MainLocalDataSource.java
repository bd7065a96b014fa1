/*
 * Answers the repository from the device. beginTask reads and saveData writes, both matched on the
 * task's loading-type string. Both use one preferences key, so a tab list saved by saveData is
 * what beginTask returns the next time. Every callback fires before beginTask returns.
 */
package com.ralrotix.savemoney.data;

import com.ralrotix.base.bean.AppConfigInfo;
import com.ralrotix.base.bean.ConfigBean;
import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.base.data.Task;
import com.ralrotix.base.data.local.LocalDataSource;
import com.ralrotix.base.utils.ContextUtil;
import com.ralrotix.base.utils.GsonUtil;
import com.ralrotix.base.utils.PreferencesManager;
import com.ralrotix.savemoney.main.bean.MainTab;

import java.util.List;

/**
 * Local side of the app shell's data: the bottom tabs last fetched from the server (kept in the
 * default preferences) and the version info of the saved app config. Every other loading type
 * fails, so the repository falls back to the network where its strategy allows.
 */
public class MainLocalDataSource implements LocalDataSource {

    /**
     * Shared by reader and writer; renaming it loses every tab list already saved.
     */
    private static final String TAB_CACHE_KEY = "main_tab_cache";

    @Override
    public void beginTask(Task task, LoadDataCallback callback) {
        String loadingType = task.getLoadingType();
        // A task without a type fails at once instead of reaching the final branch.
        if (loadingType == null) {
            callback.onLoadingFailed("请设置task请求类型");
            return;
        }
        if (loadingType.equals("main_activity_get_tab_icon")) {
            // Nothing stored yet reads as an empty string.
            String json = PreferencesManager.getDefaultSharedPreference(ContextUtil.get().getContext())
                    .getString(TAB_CACHE_KEY, "");
            List<MainTab> tabs = GsonUtil.fromJsonArray(json, MainTab.class);
            // An empty list is reported as a failure, not as an empty success.
            if (tabs.isEmpty()) {
                callback.onLoadingFailed("data 为空");
            } else {
                callback.onLoadingSuccess(tabs);
            }
        } else if (loadingType.equals("main_activity_get_app_version")) {
            // The version info comes with the app config saved at start-up.
            ConfigBean config = AppConfigInfo.getIntance().getConfig();
            // A missing config or a config without its project part both count as no data.
            if (config == null || config.getProject() == null) {
                callback.onLoadingFailed("data 为空");
            } else {
                callback.onLoadingSuccess(config.getProject());
            }
        } else {
            callback.onLoadingFailed("data 为空");
        }
    }

    @Override
    public void saveData(Task task) {
        String loadingType = task.getLoadingType();
        if (loadingType == null) {
            return;
        }
        // Only the tab list is kept; the repository hands it over as JSON text.
        if (loadingType.equals("main_activity_get_tab_icon") && task.getObject() instanceof String) {
            PreferencesManager manager = PreferencesManager.getDefaultSharedPreference(ContextUtil.get().getContext());
            manager.putString(TAB_CACHE_KEY, (String) task.getObject());
            manager.commit();
        }
    }
}
