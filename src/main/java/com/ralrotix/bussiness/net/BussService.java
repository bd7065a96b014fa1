/*
 * Retrofit interface for the link-transfer endpoint: it posts a prebuilt request body and returns
 * the result wrapped in CustomResponse as an RxJava Observable.
 */
package com.ralrotix.bussiness.net;

import com.ralrotix.base.net.CustomResponse;
import com.ralrotix.bussiness.bean.LinkResultBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BussService {

    @POST("shop_core/generalize/platform/transfer/link")
    Observable<CustomResponse<LinkResultBean>> getLinkResult(@Body RequestBody body);
}
