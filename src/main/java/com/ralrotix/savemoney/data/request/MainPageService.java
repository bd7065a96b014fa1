/*
 * Retrofit builds the implementation. Each method returns a cold Observable, which sends the
 * request only on subscription and then yields the server's CustomResponse wrapper.
 */
package com.ralrotix.savemoney.data.request;

import com.ralrotix.base.bean.ConfigBean;
import com.ralrotix.base.bean.SdhBaseBean;
import com.ralrotix.base.bean.UserInfoBean;
import com.ralrotix.base.net.CustomResponse;
import com.ralrotix.bussiness.bean.ProductBean;
import com.ralrotix.mall.bean.HotKeyWordBean;
import com.ralrotix.savemoney.home.bean.FlashRefreshBean;
import com.ralrotix.savemoney.home.bean.HomeThemeBean;
import com.ralrotix.savemoney.main.bean.AdScreenBean;
import com.ralrotix.savemoney.main.bean.AdvertiseGuideBean;
import com.ralrotix.savemoney.main.bean.MainTab;
import com.ralrotix.savemoney.my.bean.MinePageBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Retrofit endpoints of the app shell: start-screen ad, bottom tabs, app config, tab popups, the
 * home page's featured feed, theme and floors, the "mine" page and the user. Bodies are built by
 * CustomBody.getData.
 */
public interface MainPageService {

    /**
     * Its AdScreenBean is the object SplashActivity casts from its start-ad task.
     */
    @POST("shop_core/main/start_advertise")
    Observable<CustomResponse<AdScreenBean>> getStartAdvertise(@Body RequestBody body);

    @POST("shop_core/main/tab_popup")
    Observable<CustomResponse<AdvertiseGuideBean>> getAdvertiseGuide(@Body RequestBody body);

    /**
     * Returns the same MainTab list type as the tab and mine-icon calls, so one bean serves all
     * three.
     */
    @POST("shop_core/main/home_float")
    Observable<CustomResponse<List<MainTab>>> getHomeFloat(@Body RequestBody body);

    @POST("shop_core/user/info")
    Observable<CustomResponse<UserInfoBean>> getUserInfo(@Body RequestBody body);

    /**
     * Config and version share ConfigBean; MainLocalDataSource serves the version from a saved
     * config's project part.
     */
    @POST("shop_core/main/config")
    Observable<CustomResponse<ConfigBean>> getConfig(@Body RequestBody body);

    /**
     * The only GET, and the only call without a body.
     */
    @GET("shop_core/main/version")
    Observable<CustomResponse<ConfigBean>> getApkVersion();

    /**
     * MainLocalDataSource serves this same MainTab list from its preferences cache.
     */
    @POST("shop_core/main/tabs")
    Observable<CustomResponse<List<MainTab>>> getTabIcon(@Body RequestBody body);

    @POST("shop_core/main/mine/icons")
    Observable<CustomResponse<List<MainTab>>> getMyPageIcon(@Body RequestBody body);

    @POST("shop_core/main/mine")
    Observable<CustomResponse<MinePageBean>> getMyPageNew(@Body RequestBody body);

    @POST("shop_core/main/select")
    Observable<CustomResponse<ProductBean>> getSelectList(@Body RequestBody body);

    @POST("shop_core/main/theme")
    Observable<CustomResponse<HomeThemeBean>> getHomeTheme(@Body RequestBody body);

    @POST("shop_core/main/second_floor")
    Observable<CustomResponse<List<SdhBaseBean>>> getHomeSecondFloor(@Body RequestBody body);

    /**
     * The code names the export slot, e.g. "38" the sign-in entry of the "mine" page, "40" the
     * retain popup of the back press.
     */
    @POST("shop_core/main/export/{code}")
    Observable<CustomResponse<List<SdhBaseBean>>> getExportData(@Path("code") String code, @Body RequestBody body);

    @POST("shop_core/main/hotwords")
    Observable<CustomResponse<List<HotKeyWordBean>>> findHomeKeyword(@Body RequestBody body);

    /**
     * The reply body is a bare string.
     */
    @POST("shop_core/main/install_list")
    Observable<CustomResponse<String>> upLoadingInstallAppList(@Body RequestBody body);

    @POST("shop_core/main/flash_sale")
    Observable<CustomResponse<FlashRefreshBean>> getFreshFastBuy(@Body RequestBody body);
}
