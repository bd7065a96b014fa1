/*
 * Retrofit interface for the push endpoints. Each method POSTs the given RequestBody to a path
 * relative to the Retrofit base URL and emits the server's CustomResponse wrapper. getMsgInfoTask
 * places taskId into the {id} path segment.
 */
package com.ralrotix.push.data;

import com.ralrotix.base.net.CustomResponse;
import com.ralrotix.push.bean.MsgTaskResultBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface PushDataService {

    @POST("shop_core/base/pushDevice")
    Observable<CustomResponse<String>> updateClientId(@Body RequestBody requestBody);


    @POST("shop_message/message/push/unbind")
    Observable<CustomResponse<String>> unBindJGRegId(@Body RequestBody requestBody);

    @POST("shop_message/message/push/register")
    Observable<CustomResponse<String>> bindJGRegId(@Body RequestBody body);

    /**
     * 获取推送信息对应的任务
     */
    @POST("shop_core/save/home/push/template_task/{id}")
    Observable<CustomResponse<MsgTaskResultBean>> getMsgInfoTask(@Path("id") int taskId,@Body RequestBody body);
}
