/*
 * Runs push-related network requests chosen by the task's loading type, through a PushDataService
 * built from the shared Retrofit instance. Each beginTask call sends one request on the io
 * scheduler. For update_client_id and message_task_id the outcome is reported through the
 * LoadDataCallback, while the bindJgId and unBindJg requests only log their result. The Retrofit
 * instance is fetched lazily and kept in mRetrofit for later calls.
 */
package com.ralrotix.push.data;

import com.google.gson.JsonObject;
import com.socks.library.KLog;
import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.base.data.Task;
import com.ralrotix.base.data.remote.RemoteDataSource;
import com.ralrotix.base.net.CustomBody;
import com.ralrotix.base.net.NetWorkManager;
import com.ralrotix.base.net.transformer.ResponseTransformer;
import com.ralrotix.push.bean.MsgTaskResultBean;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;

public class PushRemoteDataSource implements RemoteDataSource {
    private Retrofit mRetrofit;

    @Override
    public void beginTask(Task task, final LoadDataCallback callback) {
        // The first call fetches Retrofit from NetWorkManager, and later calls reuse the stored
        // instance.
        if (mRetrofit == null) {
            mRetrofit = NetWorkManager.getInstance().getRetrofit();
        }
        String type = task.getLoadingType();
        // A null type fails at once. A type matching no case below falls through the switch, and
        // the callback is never called.
        if (type == null) {
            callback.onLoadingFailed("请设置task请求类型");
            return;
        }
        // A new service proxy is created on every call rather than cached.
        final PushDataService dataService = mRetrofit.create(PushDataService.class);
        switch (type) {
            case "update_client_id":
                // task.getObject() must be a Gson JsonObject; anything else fails the cast here,
                // before a request is sent. On success the callback gets a fixed message, not the
                // server's string. Errors pass only the throwable's message. No observeOn is
                // applied here, so this code does not move the consumers to the main thread.
                dataService.updateClientId(CustomBody.getData((JsonObject) task.getObject())).subscribeOn(Schedulers.io()).compose(ResponseTransformer.<String>handleResult()).subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        callback.onLoadingSuccess("上传成功");
                        KLog.i("上传成功");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callback.onLoadingFailed(throwable.getMessage());
                    }
                });
                break;
            case "message_task_id":
                JsonObject jsonObject = new JsonObject();
                // The task id travels in getVerifyType() and becomes the {id} path segment, and
                // the body is an empty JSON object. The parsed MsgTaskResultBean goes to
                // onLoadingSuccess unchanged.
                dataService.getMsgInfoTask(task.getVerifyType(),CustomBody.getData(jsonObject)).subscribeOn(Schedulers.io()).compose(ResponseTransformer.<MsgTaskResultBean>handleResult()).subscribe(new Consumer<MsgTaskResultBean>() {
                    @Override
                    public void accept(MsgTaskResultBean s) throws Exception {
                        callback.onLoadingSuccess(s);
                        KLog.i("获取push信息成功");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callback.onLoadingFailed(throwable.getMessage());
                    }
                });
                break;
            case "bindJgId":
                // Sends an empty JSON body, and success and failure are only logged. The callback
                // is never invoked for this type, so a caller waiting on it gets no answer.
                dataService.bindJGRegId(CustomBody.getData(new JsonObject()))
                        .subscribeOn(Schedulers.io())
                        .compose(ResponseTransformer.<String>handleResult())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String object) throws Exception {
                                KLog.d("绑定极光id成功" + object);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                KLog.d("绑定极光id失败");
                            }
                        });
                break;
            case "unBindJg":
                // Follows the bindJgId pattern against the unbind endpoint: empty body, logging
                // only, no callback.
                dataService.unBindJGRegId(CustomBody.getData(new JsonObject()))
                        .subscribeOn(Schedulers.io())
                        .compose(ResponseTransformer.<String>handleResult())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String object) throws Exception {
                                KLog.d("解绑极光成功" + object);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                KLog.d("解绑极光失败");
                            }
                        });
                break;
        }
    }
}
