/*
 * Declares the Retrofit endpoint that posts one analytics event, as a prepared request body, and
 * returns the wrapped server response.
 */
package com.ralrotix.base.statistics;

import com.ralrotix.base.net.CustomResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface StatisticsService {
    @POST("shop_core/base/stat/log")
    Observable<CustomResponse<String>> doStatistics(@Body RequestBody bd);
}
