package com.ralrotix.web.provider;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralrotix.base.bean.Action;
import com.ralrotix.base.bean.BaseSpiderWebDelegate;
import com.ralrotix.base.bean.SpiderWebBean;
import com.ralrotix.base.bean.YzLoginBean;
import com.ralrotix.base.callback.MallCallback;
import com.ralrotix.base.net.CustomBody;
import com.ralrotix.base.net.CustomResponse;
import com.ralrotix.base.net.NetWorkManager;
import com.ralrotix.base.net.exception.ApiException;
import com.ralrotix.base.net.transformer.ResponseTransformer;
import com.ralrotix.base.provider.IWebService;
import com.ralrotix.base.utils.ContextUtil;
import com.ralrotix.base.utils.GsonUtil;
import com.ralrotix.web.data.WebService;
import com.youzan.androidsdk.YouzanSDK;
import com.youzan.androidsdk.YouzanToken;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.RequestBody;

/**
 * The web module's provider: opens the Taobao second-authorisation page, syncs the Youzan shop
 * login, and uploads Taobao pages (cart, favourites, orders, browsing history) shown in a WebView
 * to the server (shop_core/data/cart|fav|order|history).
 */
@Route(path = "/web/provider/WebService")
public class WebProviderService implements IWebService {

    private static final String JS_PAGE_HTML = "document.documentElement.outerHTML";

    @Override
    public void init(Context context) {
    }

    /**
     * Uploads the page now shown in the WebView as the data of the given type
     * (BaseSpiderWebDelegate.SPIDER_CART/COLLECTION/ORDER/BROWSE); the callback runs on the main
     * thread, onFailure(code, message) when the type is unknown or the server refuses.
     */
    @Override
    public void spiderWeb(final int type, Activity activity, WebView webView, final MallCallback mallCallback) {
        if (webView == null || type < BaseSpiderWebDelegate.SPIDER_CART || type > BaseSpiderWebDelegate.SPIDER_BROWSE) {
            mallCallback.onFailure(-1, "不支持的抓取类型：" + type);
            return;
        }
        webView.evaluateJavascript(JS_PAGE_HTML, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                JsonObject body = new JsonObject();
                body.addProperty("html", pageHtml(value));
                uploadOf(type, CustomBody.getData(body))
                        .subscribeOn(Schedulers.io())
                        .compose(ResponseTransformer.<String>handleResult())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String s) {
                                mallCallback.onSuccess();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                int code = throwable instanceof ApiException ? ((ApiException) throwable).getCode() : -1;
                                String msg = throwable instanceof ApiException ? ((ApiException) throwable).getDisplayMessage() : throwable.getMessage();
                                mallCallback.onFailure(code, msg);
                            }
                        });
            }
        });
    }

    /**
     * Loads each page in its own WebView and uploads it as its type, one after the other; the
     * callback hears once: onSuccess when all went up, else the first failure.
     */
    @Deprecated
    @Override
    public void spiderAllWeb(final Activity activity, final MallCallback mallCallback, final List<SpiderWebBean> beans) {
        if (beans == null || beans.isEmpty()) {
            mallCallback.onSuccess();
            return;
        }
        final SpiderWebBean bean = beans.get(0);
        final WebView webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            private boolean done;

            @Override
            public void onPageFinished(WebView view, String url) {
                if (done) {
                    return;
                }
                done = true;
                spiderWeb(bean.getType(), activity, view, new MallCallback() {
                    @Override
                    public void onSuccess() {
                        view.destroy();
                        spiderAllWeb(activity, mallCallback, beans.subList(1, beans.size()));
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        view.destroy();
                        mallCallback.onFailure(code, msg);
                    }
                });
            }
        });
        webView.loadUrl(bean.getUrl());
    }

    /**
     * Opens the Taobao second-authorisation page in the common web page; the page ends the
     * authorisation through the bridge (Platform.saveUserInfo). Without an Activity the page opens
     * in a new task.
     */
    @Override
    public void launchTBAutoActivity(Activity context, String autoUrl) {
        if (TextUtils.isEmpty(autoUrl)) {
            return;
        }
        Action action = new Action();
        action.setLaunch("/web/CommonWebViewActivity");
        Action.LaunchParamsBean launchParams = new Action.LaunchParamsBean();
        launchParams.setHtmlUrl(autoUrl);
        launchParams.setTitle("淘宝授权");
        launchParams.setWithHead(true);
        action.setLaunchParams(launchParams);
        ARouter.getInstance().build("/web/CommonWebViewActivity")
                .withString("action", GsonUtil.toJson(action))
                .navigation(context);
    }

    /**
     * Hands the Youzan shop login the server gave (youzan_login) to the shop SDK.
     */
    @Override
    public void youZanSync(YzLoginBean bean) {
        if (bean == null) {
            return;
        }
        YouzanToken token = new YouzanToken();
        token.setAccessToken(bean.getAccess_token());
        token.setCookieKey(bean.getCookie_key());
        token.setCookieValue(bean.getCookie_value());
        YouzanSDK.sync(ContextUtil.get().getContext(), token);
    }

    private static Observable<CustomResponse<String>> uploadOf(int type, RequestBody body) {
        WebService service = NetWorkManager.getInstance().getRetrofit().create(WebService.class);
        switch (type) {
            case BaseSpiderWebDelegate.SPIDER_CART:
                return service.updateCartHtml(body);
            case BaseSpiderWebDelegate.SPIDER_COLLECTION:
                return service.updateFavHtml(body);
            case BaseSpiderWebDelegate.SPIDER_ORDER:
                return service.updateOrderHtml(body);
            default: // SPIDER_BROWSE
                return service.updateHistoryHtml(body);
        }
    }

    /** evaluateJavascript gives the page's HTML as a JSON string literal. */
    private static String pageHtml(String value) {
        try {
            JsonElement element = JsonParser.parseString(value);
            return element.isJsonPrimitive() ? element.getAsString() : value;
        } catch (RuntimeException e) {
            return value;
        }
    }
}
