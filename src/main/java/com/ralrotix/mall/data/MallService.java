/*
 * Declares the Retrofit interface for the mall's shop_core calls: search and keywords, similar
 * products, cart, order callback, red packets, favourites, product detail pieces, banners,
 * purchase status, seckill recommendations, coupon text and identity status. Each method maps to
 * one path under the client's base URL and returns an RxJava Observable, so nothing is sent until
 * a caller subscribes. All but one POST a caller-built RequestBody and get a CustomResponse
 * wrapping the typed payload; the GET takes a complete URL and yields the unparsed body.
 */
package com.ralrotix.mall.data;

import com.ralrotix.base.bean.RedPacketDialogBean;
import com.ralrotix.base.bean.SdhBaseBean;
import com.ralrotix.base.bean.ZeroIdentityBean;
import com.ralrotix.base.net.CustomResponse;
import com.ralrotix.bussiness.bean.ProductBean;
import com.ralrotix.mall.bean.CouponShowBean;
import com.ralrotix.mall.bean.DetailProductBean;
import com.ralrotix.mall.bean.HotKeyWordBean;
import com.ralrotix.mall.bean.PreSearchBean;
import com.ralrotix.mall.bean.PurchaseBean;
import com.ralrotix.mall.bean.SearchResultBean;
import com.ralrotix.mall.bean.SecKillRecBean;
import com.ralrotix.mall.detail.bean.DetailBannerBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface MallService {

    /**
     * Every POST sends its RequestBody exactly as built, media type included, so the caller
     * decides the encoding and the fields each endpoint expects.
     */
    @POST("shop_core/product/list/precise/search")
    Observable<CustomResponse<PreSearchBean>> searchNewProduct(@Body RequestBody body);

    @POST("shop_core/product/list/search")
    Observable<CustomResponse<SearchResultBean>> searchProduct(@Body RequestBody body);

    @POST("shop_core/product/list/hotwords")
    Observable<CustomResponse<List<HotKeyWordBean>>> findHotKeyword(@Body RequestBody body);

    @POST("shop_core/product/list/fuzzywords")
    Observable<CustomResponse<List<String>>> findKeyword(@Body RequestBody body);

    @POST("shop_core/product/list/similar")
    Observable<CustomResponse<ProductBean>> findSimilarProduct(@Body RequestBody body);

    /**
     * The parameter is named tokenInfo but is sent like every other body; the reply payload is a
     * plain String.
     */
    @POST("shop_core/data/cart")
    Observable<CustomResponse<String>> updateCartHtml(@Body RequestBody tokenInfo);

    /**
     * This call and getShowRedPacketValue both decode into RedPacketDialogBean, so one dialog
     * model serves both replies.
     */
    @POST("shop_core/order/callback")
    Observable<CustomResponse<RedPacketDialogBean>> callbackBuy(@Body RequestBody body);

    @POST("shop_core/userBalance/display_open_redpacket")
    Observable<CustomResponse<RedPacketDialogBean>> getShowRedPacketValue(@Body RequestBody rb);

    @POST("shop_core/userBalance/openRedPacket")
    Observable<CustomResponse<String>> openRedPacket(@Body RequestBody rb);

    @POST("shop_core/fav/add")
    Observable<CustomResponse<String>> addFav(@Body RequestBody rb);

    @POST("shop_core/fav/del")
    Observable<CustomResponse<String>> deleteFav(@Body RequestBody rb);

    /**
     * findProductBase, findProductPicture and getProductDetail all decode into DetailProductBean,
     * so each fills the same model type.
     */
    @POST("shop_core/data/base")
    Observable<CustomResponse<DetailProductBean>> findProductBase(@Body RequestBody body);

    @POST("shop_core/data/picture")
    Observable<CustomResponse<DetailProductBean>> findProductPicture(@Body RequestBody body);

    @POST("shop_core/product/list/search_home/ads")
    Observable<CustomResponse<List<SdhBaseBean>>> getSearchBanner(@Body RequestBody rb);

    @POST("shop_core/product/purchase")
    Observable<CustomResponse<PurchaseBean>> getGoodStatus(@Body RequestBody body);

    @GET
    Observable<ResponseBody> getTaoBaoData(@Url String fullUrl);

    /**
     * 秒杀推荐
     */
    @POST("shop_core/product/activity/seckill/recommend")
    Observable<CustomResponse<SecKillRecBean>> getSecKillRecomment(@Body RequestBody body);

    /**
     * 获取优惠券的展示文案
     */
    @POST("shop_core/detail/display/coupon")
    Observable<CustomResponse<CouponShowBean>> getShowCoupon(@Body RequestBody body);

    @POST("shop_core/detail/ads")
    Observable<CustomResponse<DetailBannerBean>> getDetailBanner(@Body RequestBody body);

    @POST("shop_core/detail/get")
    Observable<CustomResponse<DetailProductBean>> getProductDetail(@Body RequestBody body);

    /**
     * 获取零元购的一些状态
     */
    @POST("shop_core/user/identity")
    Observable<CustomResponse<ZeroIdentityBean>> getZeroIdentity(@Body RequestBody body);

}
