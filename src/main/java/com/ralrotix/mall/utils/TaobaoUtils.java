/*
 * Wraps the Ali SDK's login state and routes every Taobao page to the app's web page route.
 * Sign-in and logout answer their callback at once from AlibcLogin's state. Pages either load into
 * a caller's WebView through loadInto or open the web route through openWebPage, which packs the
 * url into an action JSON. Purchase results come only from the one-shot testPaidOrderId, used up
 * by the next trade call.
 */
package com.ralrotix.mall.utils;

import android.app.Activity;
import android.app.Application;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ali.auth.third.core.context.KernelContext;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.google.gson.JsonObject;
import com.ralrotix.base.callback.MallCallback;
import com.ralrotix.base.callback.MallCallbackTwo;
import com.ralrotix.base.statistics.StatisticsManager;

/**
 * Taobao sign-in and Taobao pages over the Ali auth / Baichuan SDK. The Baichuan login UI and trade
 * SDK are not served here: sign-in answers with the SDK's current session (none unless a test set
 * one) and Taobao pages open in the app's common web page (/web/CommonWebViewActivity). A purchase
 * is only reported when a test set one with setTestPaidOrder; otherwise the trade is cancelled.
 */
public class TaobaoUtils {
    /** Failure code the trade and login callbacks get when the user leaves without finishing. */
    private static final int CODE_CANCEL = -1;
    /**
     * Used both as the route path and as the launch value inside the action JSON.
     */
    private static final String WEB_PAGE = "/web/CommonWebViewActivity";

    /**
     * Declared volatile, so a value set on another thread is seen by the next trade call on the UI
     * thread.
     */
    private static volatile String testPaidOrderId;

    private TaobaoUtils() {
    }

    /**
     * Starts the SDK with the application.
     */
    public static void init(Application application) {
        KernelContext.setApplicationContext(application);
    }

    /**
     * Test hook: the Taobao order id the next trade page reports as paid (null: no purchase).
     */
    public static void setTestPaidOrder(String orderId) {
        testPaidOrderId = orderId;
    }

    /**
     * Taobao sign-in: succeeds with the SDK's session; without one the sign-in is cancelled.
     */
    public static void goTaoBaoLogin(Activity activity, MallCallback callback) {
        // Without a callback there is nothing to answer, so the session is not even checked.
        if (callback == null) {
            return;
        }
        if (AlibcLogin.getInstance().isLogin()) {
            callback.onSuccess();
        } else {
            callback.onFailure(CODE_CANCEL, "淘宝登录已取消");
        }
    }

    public static void goTaoBaoLogout(Activity activity, MallCallback callback) {
        // Logs out without condition and always reports success; there is no failure path.
        AlibcLogin.getInstance().logout();
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public static boolean isTaobaoAutho(AlibcLogin alibcLogin) {
        return alibcLogin != null && alibcLogin.isLogin();
    }

    /**
     * Opens a Taobao page (shop, coupon, item) in the web page.
     */
    public static void openTaoBaoPage(Activity activity, String url) {
        openWebPage(activity, url);
    }

    public static void openTaoBaoCompatPage(Activity activity, String url) {
        // Opens the page with no callback, so a pending test order stays for a later call.
        openTaoBaoCompatPage(activity, url, null);
    }

    /**
     * Opens the item or coupon page for buying; the callback gets the paid order id, or a
     * cancellation when the page is left without a purchase.
     */
    public static void openTaoBaoCompatPage(Activity activity, String url, MallCallbackTwo callback) {
        openWebPage(activity, url);
        if (callback == null) {
            return;
        }
        // Read and cleared together so only the next trade gets the test order. The answer is
        // given in this same call, right after navigation() returns, even when an empty url opened
        // no page.
        String orderId = testPaidOrderId;
        testPaidOrderId = null;
        if (orderId != null) {
            // The order id goes to statistics before the callback runs.
            StatisticsManager.get().setOrderId(orderId);
            callback.onSuccess(orderId);
        } else {
            callback.onFailure(CODE_CANCEL, "未完成购买");
        }
    }

    /**
     * Loads the Taobao authorisation page into the caller's WebView with the caller's clients.
     */
    public static void openTaoBaoAutoPage(Activity activity, String url, WebView webView,
                                          WebViewClient webViewClient, WebChromeClient webChromeClient) {
        loadInto(webView, webViewClient, webChromeClient, url);
    }

    /**
     * Loads the Taobao favourites page into the caller's WebView, whose clients read the data.
     */
    public static void updateCollectionData(Activity activity, WebView webView, WebViewClient webViewClient,
                                            WebChromeClient webChromeClient, String url) {
        loadInto(webView, webViewClient, webChromeClient, url);
    }

    private static void loadInto(WebView webView, WebViewClient webViewClient, WebChromeClient webChromeClient, String url) {
        // A null WebView or url does nothing; a null client leaves the WebView's current client in
        // place.
        if (webView == null || url == null) {
            return;
        }
        if (webViewClient != null) {
            webView.setWebViewClient(webViewClient);
        }
        if (webChromeClient != null) {
            webView.setWebChromeClient(webChromeClient);
        }
        webView.loadUrl(url);
    }

    private static void openWebPage(Activity activity, String url) {
        if (url == null || url.isEmpty()) {
            return;
        }
        // For example, url u becomes the extra action =
        // {"launch":"/web/CommonWebViewActivity","launchParams":{"htmlUrl":u}}.
        JsonObject launchParams = new JsonObject();
        launchParams.addProperty("htmlUrl", url);
        JsonObject action = new JsonObject();
        action.addProperty("launch", WEB_PAGE);
        action.add("launchParams", launchParams);
        // navigation(activity) starts the route from the caller's activity rather than from the
        // application context.
        ARouter.getInstance().build(WEB_PAGE).withString("action", action.toString()).navigation(activity);
    }
}
