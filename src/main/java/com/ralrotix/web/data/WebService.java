/*
 * Retrofit endpoints that POST a caller-built body to the shop_core data paths for favourites,
 * orders, history and cart. Each one emits a CustomResponse wrapping a String through an RxJava
 * Observable.
 */
package com.ralrotix.web.data;

import com.ralrotix.base.net.CustomResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface WebService {

    @POST("shop_core/data/fav")
    Observable<CustomResponse<String>> updateFavHtml(@Body RequestBody body);

    @POST("shop_core/data/order")
    Observable<CustomResponse<String>> updateOrderHtml(@Body RequestBody body);

    @POST("shop_core/data/history")
    Observable<CustomResponse<String>> updateHistoryHtml(@Body RequestBody body);

    @POST("shop_core/data/cart")
    Observable<CustomResponse<String>> updateCartHtml(@Body RequestBody body);

}
