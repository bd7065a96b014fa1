/*
 * Sends a task to the server as either a sign-in or a task-completion request, choosing the call
 * by the task's loading type, and reports the parsed bean or an error message through the
 * callback. The first beginTask call gets the shared Retrofit from NetWorkManager and builds the
 * AdvertiseService proxy; later calls reuse both. Each request body is a JsonObject passed through
 * CustomBody.getData, and each response goes through ResponseTransformer.handleResult before the
 * success and error consumers receive it.
 */
package com.ralrotix.advertise.net;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.socks.library.KLog;
import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.base.data.Task;
import com.ralrotix.base.data.remote.RemoteDataSource;
import com.ralrotix.base.net.CustomBody;
import com.ralrotix.base.net.NetWorkManager;
import com.ralrotix.base.net.exception.ApiException;
import com.ralrotix.base.net.transformer.ResponseTransformer;

import io.reactivex.functions.Consumer;

import retrofit2.Retrofit;

/**
 * The only state held across calls is the Retrofit instance and the service proxy built from it.
 */
public class AdverRemoteDataSource implements RemoteDataSource {
    private Retrofit mRetrofit;
    /**
     * The loading-type codes beginTask matches; a task with any other non-null code falls through
     * the switch, and the callback is not called.
     */
    public static final String NET_SIGN_TASK = "netSignTask";
    public static final String NET_SUBMIT_TASK = "netSubmitTask";
    private AdvertiseService advertiseService;
    public static final String NET_PARAMS_TASKID = "taskId";

    @Override
    public void beginTask(Task task, final LoadDataCallback callback) {
        // Fetched on the first call only, and the service is then created from this same instance.
        if (mRetrofit == null) {
            mRetrofit = NetWorkManager.getInstance().getRetrofit();
        }
        if (advertiseService == null) {
            advertiseService = mRetrofit.create(AdvertiseService.class);
        }
        String code = task.getLoadingType();
        // Ends here with a failure message, since a switch on a null String would throw a
        // NullPointerException.
        if (code == null) {
            callback.onLoadingFailed("请设置task请求类型");
            return;
        }
        switch (code) {
            case NET_SIGN_TASK:
                //签到任务
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("task_type",task.getCode());
                jsonObject.addProperty("request_from",task.getVerifyType());
                // handleResult turns the Observable of CustomResponse into an Observable of
                // CheckBean; the first consumer receives the bean, the second receives any error.
                advertiseService.signInTask(CustomBody.getData(jsonObject)).compose(ResponseTransformer.<CheckBean>handleResult())
                        .subscribe(new Consumer<CheckBean>() {
                            @Override
                            public void accept(CheckBean rewardBean) throws Exception {
                                callback.onLoadingSuccess(rewardBean);
                                KLog.i("签到成功");
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // ApiException supplies its display message; any other error falls
                                // back to getLocalizedMessage, which can be null.
                                if (throwable instanceof ApiException) {
                                    ApiException exception = (ApiException) throwable;
                                    callback.onLoadingFailed(exception.getDisplayMessage());
                                } else {
                                    callback.onLoadingFailed(throwable.getLocalizedMessage());
                                }
                            }
                        });
                break;
            case NET_SUBMIT_TASK:
                //正常奖励
                JsonObject jsonSumbit = new JsonObject();
                jsonSumbit.addProperty("task_type",task.getCode());
                // The extra parameter is read from the task's username field and is sent only when
                // it is non-empty, so null or an empty string leaves extra_parameter out of the
                // body.
                String extraParameter = task.getUsername();
                if(!TextUtils.isEmpty(extraParameter)){
                    jsonSumbit.addProperty("extra_parameter",extraParameter);
                }
                // Same flow as the sign-in branch, but the response is unwrapped into a
                // RewardBean.
                advertiseService.submitTask(CustomBody.getData(jsonSumbit)).compose(ResponseTransformer.<RewardBean>handleResult())
                        .subscribe(new Consumer<RewardBean>() {
                            @Override
                            public void accept(RewardBean rewardBean) throws Exception {
                                callback.onLoadingSuccess(rewardBean);
                                KLog.i("奖励成功");
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (throwable instanceof ApiException) {
                                    ApiException exception = (ApiException) throwable;
                                    callback.onLoadingFailed(exception.getDisplayMessage());
                                } else {
                                    callback.onLoadingFailed(throwable.getLocalizedMessage());
                                }
                            }
                        });
                break;
        }
    }
}
