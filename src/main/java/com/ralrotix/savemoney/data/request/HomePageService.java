/*
 * Each call is a POST whose JSON body the caller builds. Its reply is a CustomResponse wrapper,
 * emitted through an RxJava Observable. Paths are relative to the Retrofit base URL.
 */
package com.ralrotix.savemoney.data.request;

import com.ralrotix.base.net.CustomResponse;
import com.ralrotix.bussiness.bean.ProductBean;
import com.ralrotix.savemoney.home.bean.ClassifyBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit endpoints of the home tab's categories: the top category strip, a category's
 * sub-categories and a category's product pages.
 */
public interface HomePageService {

    /**
     * Returns the same ClassifyBean list type as the sub-category call.
     */
    @POST("shop_core/category/top")
    Observable<CustomResponse<List<ClassifyBean>>> getTopClassifyList(@Body RequestBody body);

    /**
     * Body: category_id, parent, is_all.
     */
    @POST("shop_core/category/sub")
    Observable<CustomResponse<List<ClassifyBean>>> getSubClassifyList(@Body RequestBody body);

    /**
     * Body: catalogue_id, page, sort {field, sort}, environment (optional).
     */
    @POST("shop_core/category/products")
    Observable<CustomResponse<ProductBean>> getProductList(@Body RequestBody body);
}
