/*
 * Answers every sign-in request at once with a failure: gotoWeiXin shows a toast and posts the
 * same message on the WX_AUTH_FAIL bus channel for any subscriber.
 */
package com.ralrotix.base.utils;

import com.ralrotix.base.bus.LiveDataBus;

/**
 * @Name WxAuthLoginHelper
 * @Description 微信授权登录
 * Sign-in stand-in: WeChat sign-in is not part of this build, so gotoWeiXin always answers
 * "not signed in" by posting LiveDataBus key "sdhWxAuthFail" (web pages then call their fail
 * callback) and tells the user with a toast.
 */
public class WxAuthLoginHelper {

    /**
     * The key is public so that subscribers observe exactly the same channel string.
     */
    public static final String WX_AUTH_FAIL = "sdhWxAuthFail";

    public WxAuthLoginHelper() {
    }

    /**
     * 跳转微信授权
     */
    public void gotoWeiXin() {
        ToastUtils.showSysToast("微信授权暂不可用");
        LiveDataBus.get().with(WX_AUTH_FAIL).postValue("微信授权暂不可用");
    }
}
