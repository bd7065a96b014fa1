package com.ralrotix.account.data;

import com.ralrotix.account.bean.TbUnBindBean;
import com.ralrotix.base.bean.LoginResult;
import com.ralrotix.base.bean.UserInfo;
import com.ralrotix.base.bean.YzLoginBean;
import com.ralrotix.base.net.CustomResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit API for account calls; every method posts a JSON RequestBody and returns a
 * CustomResponse envelope around the payload type.
 */
public interface LoginService {

    // 发验证码
    @POST("shop_core/user/send/sms")
    Observable<CustomResponse<Object>> getVerify(@Body RequestBody requestBody);

    // 发送登录请求
    @POST("shop_core/user/login")
    Observable<CustomResponse<LoginResult>> gotoLogin(@Body RequestBody requestBody);

    // 发送登出请求
    @POST("shop_core/base/pushDevice")
    Observable<CustomResponse<UserInfo>> gotoLogout(@Body RequestBody requestBody);

    // 发送关联请求
    @POST("shop_core/user/associate")
    Observable<CustomResponse<LoginResult>> associate(@Body RequestBody requestBody);

    // 修改用户信息请求
    @POST("shop_core/user/info/update")
    Observable<CustomResponse<LoginResult>> updateUserInfo(@Body RequestBody requestBody);

    // 有赞登录请求
    @POST("shop_extra/selfrun/login")
    Observable<CustomResponse<YzLoginBean>> gotoYouZanLogin(@Body RequestBody requestBody);

    // 有赞退出登录请求
    @POST("shop_extra/selfrun/logout")
    Observable<CustomResponse<Object>> gotoYouZanLogout(@Body RequestBody requestBody);

    // 去关联用户请求
    @POST("shop_user/user/associate")
    Observable<CustomResponse<LoginResult>> setUserAssociate(@Body RequestBody requestBody);

    // 淘宝取消绑定请求
    @POST("shop_user/user/untie")
    Observable<CustomResponse<TbUnBindBean>> setTbUnbind(@Body RequestBody requestBody);


}
