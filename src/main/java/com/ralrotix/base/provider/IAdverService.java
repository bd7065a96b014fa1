/*
 * Declares an ARouter-provided service for task submission and ad display. Task methods are keyed
 * by an int type and a String id, while display methods take an Activity and return a layout or
 * dialog for the caller.
 */
package com.ralrotix.base.provider;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.ralrotix.base.base.BaseDialog;
import com.ralrotix.base.base.BaseFeedAdLayout;
import com.ralrotix.base.data.LoadDataCallback;

public interface IAdverService extends IProvider {
    /**
     * Four submitTask overloads exist; the shorter forms drop the canUseYouZan flag, then the
     * callback, then the id.
     */
    void submitTask(int taskType, String taskId, LoadDataCallback loadDataCallback, boolean canUseYouZan);
    void submitTask(int taskType, String taskId, LoadDataCallback loadDataCallback);
    void submitTask(int taskType, String taskId);

    void launchTask(Activity activity, String adStr);

    BaseFeedAdLayout openAdFeedDialog(Activity activity, String adId);

    BaseDialog obtainAdLoadDialog(Activity activity);

    void submitTask(int type);

    void openAdRewardVideo(Activity activity, String adId, LoadDataCallback loadDataCallback);

    void taskFinish(int taskType, String taskId);

    void openJinDouToast(String msg);
}
