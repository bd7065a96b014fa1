/*
 * Bridges other modules to the ad and task features through ARouter. Task submissions go to
 * AdverRemoteDataSource as "netSubmitTask" requests. The paths without a callback (openJinDouToast
 * and the two short submitTask overloads) end in a reward toast. The callback overloads hand the
 * result to the caller instead. Successful submissions post "taskSuccess" on LiveDataBus, which
 * the callback overloads can skip with isNeedRefresh false. Rewarded video walks a JSON list of ad
 * configs with mCurIndex and retries the next config on failure. The class also hands out a
 * feed-ad layout and a loading dialog.
 */
package com.ralrotix.advertise.provider;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.ralrotix.advertise.iml.AdapterLoadListener;
import com.ralrotix.advertise.net.AdConfigBean;
import com.ralrotix.advertise.net.AdverRemoteDataSource;
import com.ralrotix.advertise.net.RewardBean;
import com.ralrotix.advertise.ui.AdLoadingDialog;
import com.ralrotix.advertise.ui.FeedAdLayout;
import com.ralrotix.advertise.utils.AllAdverResLoad;
import com.ralrotix.advertise.utils.CsjAdverLoad;
import com.ralrotix.advertise.utils.TaskHelper;
import com.ralrotix.base.base.BaseDialog;
import com.ralrotix.base.base.BaseFeedAdLayout;
import com.ralrotix.base.bus.LiveDataBus;
import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.base.data.Task;
import com.ralrotix.base.provider.IAdverService;
import com.ralrotix.base.utils.ContextUtil;
import com.ralrotix.base.utils.GsonUtil;
import com.ralrotix.base.utils.TestUtil;
import com.ralrotix.base.utils.ToastUtils;

import java.util.List;

import org.json.JSONObject;

@Route(path = "/advertise/provider/AdvertiseTaskService")
public class AdTaskProviderService implements IAdverService {
    /**
     * Position in the rewarded-video config list given to CsjAdverLoad.getAdConfigBean. It is
     * reset to 0 by openAdRewardVideo and replaced by the index each lookup returns, so a retry
     * continues from there.
     */
    private int mCurIndex;
    /**
     * Raw JSON array of ad configs for the current rewarded-video run; loadAd parses it again on
     * every attempt.
     */
    private String mVideoConfigList;
    /**
     * Loader for the current rewarded-video run. Each openAdRewardVideo call replaces it together
     * with the two fields above, so a second run started before the first ends shares this state.
     */
    private AllAdverResLoad mAllAdverResLoad;
    private TaskHelper mTaskHelper;

    @Override
    public void init(Context context) {

    }

    @Override
    public void launchTask(Activity activity, String adJson) {
        // Created on first use and reused for later launches.
        if (mTaskHelper == null) {
            mTaskHelper = new TaskHelper();
        }
        mTaskHelper.launchTask(activity, adJson);
    }

    @Override
    public void openJinDouToast(String jsonStr) {
        try {
            // Any parse failure here or while building the request is caught below, and the
            // submission is skipped.
            JSONObject jsonObject = new JSONObject(jsonStr);
            // optString turns a numeric taskId into text, so 12 becomes "12", and yields an empty
            // string when the key is absent.
            String code = jsonObject.optString("taskId");

            AdverRemoteDataSource mAdverRemoteDataSource = new AdverRemoteDataSource();

            Task task = new Task();
            task.setLoadingType("netSubmitTask");
            task.setCode(code);
            if (jsonObject.has("extra_parameter")) {
                // The extra parameter travels in the task's username slot.
                task.setUsername(jsonObject.optString("extra_parameter"));
            }
            mAdverRemoteDataSource.beginTask(task, new LoadDataCallback() {
                @Override
                public void onLoadingSuccess(Object data) {
                    // The result is expected to be a RewardBean; a missing result or empty reward
                    // value only produces a toast, and only in debug builds.
                    RewardBean result = (RewardBean) data;
                    if (result == null || TextUtils.isEmpty(result.getRewardValue())) {
                        if (TestUtil.isDebugMode()) {
                            ToastUtils.showSingleToast(ContextUtil.get().getContext(), "没有返回锦鲤币的数值");
                        }
                    } else {
                        ToastUtils.showSignToast(result.getRewardDesc(), result.getRewardValue());
                        try {
                            // This route is the one declared on this class, so the finish notice
                            // goes to the IAdverService registered for this path.
                            IAdverService mTaskProviderService = (IAdverService) ARouter.getInstance().build("/advertise/provider/AdvertiseTaskService").navigation();
                            // parseInt needs a numeric code. With taskId absent, the empty string
                            // throws NumberFormatException, which is caught just below, so the
                            // toast still shows but no finish notice is sent.
                            mTaskProviderService.taskFinish(Integer.parseInt(code), result.getRewardValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Posted on every success, whether or not a reward came back, so listeners
                    // refresh task state.
                    LiveDataBus.get().with("taskSuccess").postValue(null);
                }

                @Override
                public void onLoadingFailed(String msg) {

                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void taskFinish(int taskId, String extraStr) {

    }

    @Override
    public void submitTask(int taskId, String extraStr) {
        // Packs the arguments into the JSON shape openJinDouToast reads, so this path ends in the
        // reward toast rather than a caller callback.
        JsonObject object = new JsonObject();
        object.addProperty("taskId", taskId);
        // An empty or null extra is left out, so openJinDouToast leaves the username unset.
        if (!TextUtils.isEmpty(extraStr)) {
            object.addProperty("extra_parameter", extraStr);
        }
        openJinDouToast(object.toString());
    }

    @Override
    public void submitTask(int taskId) {
        submitTask(taskId, "");
    }

    @Override
    public void submitTask(final int taskId, String extraStr, final LoadDataCallback callback) {
        // Defaults to posting the taskSuccess refresh event.
        submitTask(taskId, extraStr, callback, true);
    }

    @Override
    public void submitTask(final int taskId, String extraStr, final LoadDataCallback callback, final boolean isNeedRefresh) {
        // Same netSubmitTask request as openJinDouToast, but the outcome goes to the caller
        // instead of a toast.
        AdverRemoteDataSource mAdverRemoteDataSource = new AdverRemoteDataSource();

        Task task = new Task();
        task.setLoadingType("netSubmitTask");
        task.setCode(String.valueOf(taskId));
        if (!TextUtils.isEmpty(extraStr)) {
            task.setUsername(extraStr);
        }
        mAdverRemoteDataSource.beginTask(task, new LoadDataCallback() {
            @Override
            public void onLoadingSuccess(Object data) {
                if (callback != null) {
                    // The reward data is re-serialised to a JSON string before being handed on; a
                    // null callback is allowed and skipped.
                    callback.onLoadingSuccess(GsonUtil.toJson(data));
                }
                if (isNeedRefresh) {
                    // With isNeedRefresh false the caller still gets the result, but listeners on
                    // taskSuccess are not told.
                    LiveDataBus.get().with("taskSuccess").postValue(null);
                }
            }

            @Override
            public void onLoadingFailed(String msg) {
                if (callback != null) {
                    callback.onLoadingFailed(msg);
                }
            }
        });
    }

    @Override
    public void openAdRewardVideo(Activity activity, String configList, LoadDataCallback callback) {
        // Starts again from the first config; the JSON is kept as text and parsed in loadAd.
        mCurIndex = 0;
        mVideoConfigList = configList;
        mAllAdverResLoad = new AllAdverResLoad();
        // No container view is passed for the rewarded video.
        mAllAdverResLoad.init(activity, null);
        loadAd(callback);
    }

    private void loadAd(LoadDataCallback callback) {
        // Nothing is reported when the lookup returns null. After the last config fails, the
        // caller has already received one VideoError per failed attempt and gets no further call.
        List<AdConfigBean> mRewardBeans = GsonUtil.fromJsonArray(mVideoConfigList, AdConfigBean.class);
        Object[] objects = CsjAdverLoad.getAdConfigBean(mCurIndex, mRewardBeans);
        if (objects != null) {
            mCurIndex = (int) objects[0];
            AdConfigBean adBean = (AdConfigBean) objects[1];
            adBean.setTaskId(-1);//任务，在广告里面没用
            mAllAdverResLoad.adLoad(adBean, new AdapterLoadListener() {
                @Override
                public void onLoadFailure(String data) {
                    super.onLoadFailure(data);
                    // A load failure takes the same path as a failed show.
                    onAdShowFail(data);
                }

                @Override
                public void onAdShowFail(Object data) {
                    super.onAdShowFail(data);
                    // Tries the next config before reporting this failure, so one run may deliver
                    // VideoError and later a success "1".
                    loadAd(callback);
                    if (callback!=null){
                        callback.onLoadingFailed("VideoError");
                    }
                }

                @Override
                public void onAdStartLoad(Object data) {
                    super.onAdStartLoad(data);
                    //回调可以做一些loading动画
                }

                @Override
                public void onAdEndLoad(Object data) {
                    super.onAdEndLoad(data);
                    //回调可以做一些结束loading动画动画
                }

                @Override
                public void onAdClose(Object data) {
                    super.onAdClose(data);
                    //广告关闭后回调成功
                    if (callback!=null){
                        // Closing the ad counts as success, and the caller receives the string
                        // "1".
                        callback.onLoadingSuccess("1");
                    }
                }

            });
        }
    }

    @Override
    public BaseFeedAdLayout openAdFeedDialog(Activity activity, String adJson) {
        // Each call builds a new layout, and setAdJson starts its ad load at once.
        FeedAdLayout feedAdLayout = new FeedAdLayout(activity);
        feedAdLayout.setAdJson(adJson);
        return feedAdLayout;
    }

    /**
     * 获取自定义的广告对话框，如果不想用可以定义自己的
     */
    @Override
    public BaseDialog obtainAdLoadDialog(Activity activity) {
        return new AdLoadingDialog(activity);
    }

}
