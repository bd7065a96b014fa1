/*
 * Serves data tasks by switching on the task's loading type. The one handled type,
 * BussinessIcons.LOADING_LINK, posts a JSON body built from the task's fields to the link-transfer
 * endpoint and reports the result through the callback. The Retrofit instance and the BussService
 * proxy are created on the first call and reused after that. The task's code, username, object,
 * verify type and phone number become the request's generalization_param, trace_info, item_id,
 * platform_id and environment.
 */
package com.ralrotix.bussiness.net;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.socks.library.KLog;
import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.base.data.Task;
import com.ralrotix.base.data.remote.RemoteDataSource;
import com.ralrotix.base.net.CustomBody;
import com.ralrotix.base.net.NetWorkManager;
import com.ralrotix.base.net.transformer.ResponseTransformer;
import com.ralrotix.bussiness.bean.LinkResultBean;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;

public class BussRemoteDataSource implements RemoteDataSource {
    private Retrofit mRetrofit;
    private BussService loginService;


    /**
     * 获取第三方链接
     *
     */
    @Override
    public void beginTask(Task task, final LoadDataCallback callback) {
        if (mRetrofit == null) {
            mRetrofit = NetWorkManager.getInstance().getRetrofit();
        }
        if (loginService == null) {
            loginService = mRetrofit.create(BussService.class);
        }

        // A null type fails at once; a non-null type that matches no case falls through the switch
        // and the callback is never called.
        String obj = task.getLoadingType();
        if (obj == null) {
            callback.onLoadingFailed("请设置task请求类型");
            return;
        }

        switch (obj) {
            case BussinessIcons.LOADING_LINK:
                JsonObject object = new JsonObject();
                // Empty or null optional fields are left out of the body instead of being sent as
                // blank values.
                if (!TextUtils.isEmpty(task.getCode())) {
                    object.addProperty("generalization_param", task.getCode());
                }

                if (!TextUtils.isEmpty(task.getUsername())) {
                    object.addProperty("trace_info", task.getUsername());
                }

                // The task object is cast to long, so it must hold a Long: any other type throws
                // ClassCastException, and null throws NullPointerException on unboxing.
                object.addProperty("item_id", (long) task.getObject());
                object.addProperty("platform_id", task.getVerifyType());

                String phoneNumber = task.getPhoneNumber();
                if (!TextUtils.isEmpty(phoneNumber)) {
                    object.addProperty("environment", phoneNumber);
                }

                // The request runs on the io scheduler. ResponseTransformer.handleResult turns the
                // CustomResponse stream into plain LinkResultBean values, and errors go to the
                // second consumer.
                loginService.getLinkResult(CustomBody.getData(object))
                        .subscribeOn(Schedulers.io())
                        .compose(ResponseTransformer.handleResult())
                        .subscribe(new Consumer<LinkResultBean>() {
                            @Override
                            public void accept(LinkResultBean linkResultBean) throws Exception {
                                callback.onLoadingSuccess(linkResultBean);
                                KLog.i("获取第三方链接成功");
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Only the throwable's message reaches the callback, and that
                                // message can be null.
                                callback.onLoadingFailed(throwable.getMessage());
                            }
                        });
                break;
        }
    }
}
