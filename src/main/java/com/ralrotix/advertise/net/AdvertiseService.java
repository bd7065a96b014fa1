/*
 * Retrofit interface for the two task endpoints; each POSTs a prebuilt request body and returns an
 * Observable of the wrapped response, with paths resolved against the Retrofit base URL.
 */
package com.ralrotix.advertise.net;

import com.ralrotix.base.net.CustomResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AdvertiseService {

    @POST("shop_user/mission_center/completed")//上报任务完成
    Observable<CustomResponse<RewardBean>> submitTask(@Body RequestBody requestBody);

    @POST("shop_user/activity/check_in")//签到
    Observable<CustomResponse<CheckBean>> signInTask(@Body RequestBody requestBody);
}
