/*
 * Bridges page JavaScript inside a Tencent X5 WebView to native app features such as navigation,
 * login, sharing, ads, statistics, notifications and the clipboard. Each @JavascriptInterface
 * method takes the page's arguments, usually a JSON string, and hands the work to the weakly held
 * container, to a provider located through ARouter, or to a static utility. Results go back by
 * evaluating a JavaScript callback name that the page supplied, through the onCallbackJs
 * overloads, which always post to the UI thread first. Several public fields hold callback names
 * or objects between a page request and a later native event that other code handles. After
 * onDestroy, mContext and the web view reference are cleared.
 */
package com.ralrotix.web.webinterface;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.JavascriptInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.socks.library.KLog;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;
import com.today.step.lib.ISportStepInterface;
import com.ralrotix.base.base.BaseDialog;
import com.ralrotix.base.bean.LoginResult;
import com.ralrotix.base.bean.ShareBean;
import com.ralrotix.base.bean.UserInfoBean;
import com.ralrotix.base.bus.LiveDataBus;
import com.ralrotix.base.callback.MallCallback;
import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.base.download.DownloadManager;
import com.ralrotix.base.net.NetDataUtil;
import com.ralrotix.base.provider.IAdverService;
import com.ralrotix.base.provider.IMainService;
import com.ralrotix.base.provider.IMallService;
import com.ralrotix.base.provider.IPushService;
import com.ralrotix.base.provider.IWebService;
import com.ralrotix.base.statistics.StatisticsManager;
import com.ralrotix.base.statistics.StatisticsUitls;
import com.ralrotix.base.utils.ARouterUtils;
import com.ralrotix.base.utils.AppUtils;
import com.ralrotix.base.utils.ContextUtil;
import com.ralrotix.base.utils.GsonUtil;
import com.ralrotix.base.utils.NativeJumpUtil;
import com.ralrotix.base.utils.NotificationStateUtils;
import com.ralrotix.base.utils.StatusBarUtil;
import com.ralrotix.base.utils.ThreadUtils;
import com.ralrotix.base.utils.ToastUtils;
import com.ralrotix.base.utils.UmShareUtils;
import com.ralrotix.base.utils.ViewUtil;
import com.ralrotix.base.utils.WxAuthLoginHelper;
import com.ralrotix.web.IBaseWebViewContainer;
import com.ralrotix.web.R;
import com.ralrotix.web.WebCallBackUtils;
import com.ralrotix.web.WebViewUtils;
import com.ralrotix.zxing.activity.CodeUtils;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves one page. The web view and the container are held weakly, so the bridge does
 * not keep them reachable. The context is held strongly until onDestroy clears it, and many
 * methods check it with instanceof Activity before running Activity-only features.
 */
public class WebInterface {

    /**
     * Set to null by onDestroy, so getWebView must handle both a null reference and a collected
     * referent.
     */
    protected WeakReference<WebView> webViewReference;
    /**
     * Never cleared by onDestroy, so container-based methods can still reach the container while
     * its object is alive.
     */
    protected WeakReference<IBaseWebViewContainer> containerReference;
    /**
     * Used for system services, for starting activities and as the Activity required by the login,
     * share, ad and task providers. A non-Activity context makes those features do nothing.
     */
    private Context mContext;

    /**
     * These are javascript: URLs naming page-side handlers. Passing one to onCallbackJs(String)
     * evaluates it unchanged, because no parameters are added.
     */
    public static final String CALLBACK_JS_ON_RESUME = "javascript:onResume()";
    public static final String CALLBACK_JS_ON_PAUSE = "javascript:onPause()";
    public static final String CALLBACK_JS_ON_BACKPRESSED = "javascript:onBackPressed()";

    private boolean mInterceptBackPress;
    /**
     * Success and failure callback names stored by sdhGetLocation for later use once
     * openGdLocation has produced a result.
     */
    public String mGdLocationCallBack;
    public String mGdLocationFailCallBack;
    /**
     * Callback name stored by openScanQRCode before the container opens the scanner. It is stored
     * even when no container remains.
     */
    public String mScanQrBack;
    /**
     * Holds the "Referer" value from sdhSetReferer. It becomes an empty string when the key is
     * missing but the JSON parses.
     */
    public String mJiReferer;
    /**
     * Set to true by onDestroy and never reset in this class.
     */
    public boolean isDestory;

    /**
     * Supplied from outside. While it is null, getUserStep parks its callback in mStepCallBack
     * instead of answering.
     */
    public ISportStepInterface mStepInterface;
    public String mStepCallBack;

    /**
     * 微信相关
     */
    public String wxAuthSuccCallBack, wxAuthFailCallBack;

    /**
     * Created on the first "open" request in openAdLoadDialog and reused for every later open and
     * close on this instance.
     */
    public BaseDialog mAdLoadDialog;//广告开启弹窗

    /**
     * Set by shareComment and read by openShare. It persists between calls, so an empty jsonParams
     * reuses the previous bean, and openShare does nothing while it is null.
     */
    public ShareBean mShareBean;

    /**
     * Only wraps its arguments. Nothing is registered with the web view here.
     */
    public WebInterface(Context context, WebView webView, IBaseWebViewContainer iBaseWebViewContainer) {
        mContext = context;
        webViewReference = new WeakReference<>(webView);
        containerReference = new WeakReference<>(iBaseWebViewContainer);
    }

    /**
     * Returns null both when the reference field is null and when the container has already been
     * garbage-collected, so every caller must null-check.
     */
    protected IBaseWebViewContainer getContainer() {
        if (containerReference != null) {
            return containerReference.get();
        }
        return null;
    }

    /**
     * Returns null after onDestroy and after the web view has been collected. The callback helpers
     * look it up only when their runnable runs.
     */
    protected WebView getWebView() {
        if (webViewReference != null) {
            return webViewReference.get();
        }
        return null;
    }

    /**
     * Does not clear containerReference or the stored callback fields. Methods that do not touch
     * mContext keep working against a live container.
     */
    public void onDestroy() {
        webViewReference = null;
        mContext = null;
        isDestory = true;
    }

    /**
     * Core of the callback path. The script string is used unchanged when params is null or empty,
     * so "" and null both give a bare call. Otherwise WebCallBackUtils adds params to it. The web
     * view is fetched inside the runnable, so a destroy that happens between posting and running
     * gives a null web view.
     */
    private void onCallbackJs(final String callbackJs, final String params, final ValueCallback<String> cb) {
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                String js = callbackJs;
                if (params != null && !params.isEmpty()) {
                    js = WebCallBackUtils.addParamsToCallBackJs(callbackJs, params);
                }
                WebViewUtils.evaluateJavascript(getWebView(), js, cb);
            }
        });
    }

    /**
     * Evaluates the script with no parameters and no result callback, for example a success or
     * failure notification.
     */
    public void onCallbackJs(String callbackJs) {
        onCallbackJs(callbackJs, null, null);
    }

    /**
     * Same bare evaluation as above, but the evaluation result goes to cb.
     */
    public void onCallbackJs(String callbackJs, ValueCallback<String> cb) {
        onCallbackJs(callbackJs, null, cb);
    }

    /**
     * String parameters, such as "1"/"0" flags and JSON text, go through this overload. Java picks
     * it over the Object overload whenever the argument's static type is String.
     */
    public void onCallbackJs(String callbackJs, String params) {
        onCallbackJs(callbackJs, params, null);
    }

    /**
     * Handles non-String parameters. Unlike the String path, only null is skipped, and no result
     * callback can be passed. The parameter embedding is done by
     * WebCallBackUtils.addParamsToCallBackJs(String, Object).
     */
    public void onCallbackJs(final String callbackJs, final Object params) {
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                String js = callbackJs;
                if (params != null) {
                    js = WebCallBackUtils.addParamsToCallBackJs(callbackJs, params);
                }
                WebViewUtils.evaluateJavascript(getWebView(), js, null);

            }
        });
    }

    /**
     * The container is captured on the calling thread, so a container collected afterwards still
     * receives close. It returns silently when the container is already gone.
     */
    @JavascriptInterface
    public void finishSelf() {
        final IBaseWebViewContainer container = getContainer();
        if (container == null) {
            return;
        }
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                container.close();
            }
        });

    }

    /**
     * Posts the plain string "finishAll" on the default EventBus from the UI thread. Which screens
     * close depends on the subscribers that accept String events.
     */
    @JavascriptInterface
    public void finishAll() {
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post("finishAll");
            }
        });
    }


    /**
     * Called by the page when its content is ready, so the container can end its pull-to-refresh
     * indicator on the UI thread.
     */
    @JavascriptInterface
    public void loadFinish() {
        final IBaseWebViewContainer container = getContainer();
        if (container == null) {
            return;
        }
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                container.onRefreshComplete();
            }
        });
    }

    /**
     * The container switch runs on the UI thread because it changes view state. It is dropped when
     * the container is gone.
     */
    @JavascriptInterface
    public void enablePullToRefresh(final boolean enabled) {
        final IBaseWebViewContainer container = getContainer();
        if (container == null) {
            return;
        }
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                container.enablePullToRefresh(enabled);
            }
        });
    }

    /**
     * 获取phead string字段
     */
    @JavascriptInterface
    public void getPheadJsonString(String callbackJs) {
        // Serializes NetDataUtil's phead object for the current context to JSON and sends it as
        // the callback's parameter text.
        String headJsonString = GsonUtil.toJson(NetDataUtil.getPheadGson(mContext));
        KLog.e("phead", " getPheadJsonString: ");
        onCallbackJs(callbackJs, headJsonString);
    }

    public String getPhead() {
        return GsonUtil.toJson(NetDataUtil.getPheadGson(mContext));
    }

    /**
     * H5登录方法
     *
     * @param callBack 回调方法
     */
    @JavascriptInterface
    public void gotoLogin(String callBack) {
        // Always passes flag 0, which turns loading on in directlyGotoLogin.
        directlyGotoLogin(callBack, 0);
    }

    /**
     * Holds the last non-empty login callback, even when login later fails or never starts.
     */
    public String phoneLoginCallBack;

    @JavascriptInterface
    public void directlyGotoLogin(final String callBack, int flag) {
        // Loading is requested only for flag 0. For example, flag 1 calls gotoCompatLogin with
        // needLoading false.
        final boolean needLoading = flag == 0;
        if (!TextUtils.isEmpty(callBack)) {
            phoneLoginCallBack = callBack;
        }
        // Login needs an Activity. With any other context nothing happens and the page receives no
        // callback.
        if (mContext instanceof Activity) {
            ThreadUtils.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    // The provider is resolved by route path on the UI thread. The leading 2 and
                    // the trailing true are passed through unchanged.
                    IMallService mallService = (IMallService) ARouter.getInstance().build("/mall/provider/MallService").navigation();
                    mallService.gotoCompatLogin(2, (Activity) mContext, new MallCallback() {
                        @Override
                        public void onSuccess() {
                            // Success re-posts to the UI thread through onCallbackJs. Failure is
                            // ignored, so the page gets no failure notice.
                            onCallbackJs(callBack);
                        }

                        @Override
                        public void onFailure(int code, String msg) {

                        }
                    }, true, needLoading);
                }
            });
        }
    }

    /**
     * 点击事件交给壳来控制
     */
    @JavascriptInterface
    public void launch(final String json) {
        // A null json string is dropped. Any other text, valid or not, is passed unparsed to the
        // main provider's comSkip. The catch only covers posting the runnable, not exceptions
        // thrown later inside it.
        if (json == null) {
            return;
        }
        try {
            ThreadUtils.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    IMainService service = (IMainService) ARouter.getInstance().build("/main/provider/MainService").navigation();
                    service.comSkip(mContext, json);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 跳转后台应用
     */
    @JavascriptInterface
    public void launchApp(final String json) {
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                Uri uri;
                if (AppUtils.isAppInstall(ContextUtil.get().getContext(), "com.tencent.mm")) {
                    uri = Uri.parse("weixin://");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from a
                    // non-Activity context.
                    if (!(mContext instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    mContext.startActivity(intent);
                }
            }
        }, false);
    }

    /**
     * The container is looked up inside the runnable, not before posting, so a container collected
     * in between is skipped.
     */
    @JavascriptInterface
    public void setActionButtons(final String json) {
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                IBaseWebViewContainer container = getContainer();
                if (container != null) {
                    container.setActionButtons(json);
                }
            }
        }, false);
    }

    /**
     * Serializes the object and reuses the String path, so both entry points end in
     * container.setActionButtons(String).
     */
    public void setActionButtons(final JSONObject jsonObject) throws JSONException {
        setActionButtons(jsonObject.toString());
    }

    /**
     * Invalid JSON is logged and dropped. The page then never receives its callback.
     */
    @JavascriptInterface
    public void getClipboardText(final String json) {
        try {
            getClipboardText(new JSONObject(json));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The clipboard is read on the UI thread and returned as {"clipboardText": ...} to the
     * "callbackJs" name. When getText returns null, org.json's put removes the key, so the page
     * receives "{}".
     */
    public void getClipboardText(final JSONObject jsonObject) throws JSONException {
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                if (mContext == null) {
                    return;
                }
                try {
                    String callBackJs = jsonObject.optString("callbackJs");
                    ClipboardManager cmb = (ClipboardManager) mContext
                            .getSystemService(Context.CLIPBOARD_SERVICE);
                    JSONObject paramsObject = new JSONObject();
                    paramsObject.put("clipboardText", cmb.getText());
                    onCallbackJs(callBackJs, paramsObject.toString());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }, false);
    }

    /**
     * Forwards the flag to the container on the UI thread. Nothing happens if the container is
     * gone.
     */
    @JavascriptInterface
    public void interceptBackPress(final boolean intercept) {
        final IBaseWebViewContainer container = getContainer();
        if (container != null) {
            ThreadUtils.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    container.enableOnBackPressed(intercept);
                }
            });
        }
    }

    /**
     * Unlike most bridge methods, this one calls the container directly on the calling thread,
     * without posting to the UI thread.
     */
    @JavascriptInterface
    public void enableOnResumeOnPause(boolean enabled) {
        final IBaseWebViewContainer container = getContainer();
        if (container == null) {
            return;
        }
        container.enableOnResumeOnPause(enabled);
    }

    /**
     * Requires a context and a callback that is not blank. For example, "  " returns before any
     * download starts. The URL itself is not checked here and doubles as the notification text.
     */
    @JavascriptInterface
    public void downloadFile(String url, final String callBack) {
        if (mContext == null) {
            return;
        }
        if (callBack == null) {
            return;
        }
        if (TextUtils.isEmpty(callBack.trim())) {
            return;
        }
        // The callback name goes to DownloadManager, which owns reporting progress or completion
        // back to the page.
        DownloadManager.getInstance(mContext).startDowaload(url, callBack, null, false);
        AppUtils.showAppNotify(R.drawable.ic_no_net_tip, mContext, url, url + "开始下载");
        // Toasts need the main looper. Bridge calls normally arrive on another thread, so the
        // toast is posted unless this already runs on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastUtils.showSysToast("应用安装包已经开始下载，您可以在通知栏点击暂停");
        } else {
            ThreadUtils.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showSysToast("应用安装包已经开始下载，您可以在通知栏点击暂停");
                }
            });
        }
    }

    @JavascriptInterface
    public void reloadAll() throws JSONException {
        // Reload runs on the UI thread against whatever container is alive when the runnable
        // executes.
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                IBaseWebViewContainer container = getContainer();
                if (container != null) {
                    container.reload();
                }
            }
        });
    }

    @JavascriptInterface
    public void gotoHomePage(String pos) {
        // pos goes unchanged to NativeJumpUtil on the calling thread.
        NativeJumpUtil.jumpHomePage(pos);
    }

    @JavascriptInterface
    public void sendMessage(final String key, final String params) {
        // Empty or null keys are dropped. params may still be null and is forwarded as is, on the
        // calling thread.
        if (key == null || TextUtils.isEmpty(key)) {
            return;
        }
        final IBaseWebViewContainer container = getContainer();
        if (container != null) {
            container.sendMessage(key, params);
        }
    }

    @JavascriptInterface
    public void registerMessage(final String message) {
        // Empty or null names are ignored. Registration itself, and the handling of repeated
        // names, belong to the container.
        if (message == null || message.isEmpty()) {
            return;
        }
        final IBaseWebViewContainer container = getContainer();
        if (container != null) {
            container.registerMessage(message);
        }
    }

    @JavascriptInterface
    public void unregisterMessage(final String message) {
        // Mirrors registerMessage with the same empty-name guard.
        if (message == null || message.isEmpty()) {
            return;
        }
        final IBaseWebViewContainer container = getContainer();
        if (container != null) {
            container.unregisterMessage(message);
        }
    }

    @JavascriptInterface
    public void setToolbarStyle(String params) {
        final IBaseWebViewContainer container = getContainer();
        if (container != null) {
            try {
                JSONObject jsonObject = new JSONObject(params);
                final int themeType = jsonObject.optInt("themeType");
                final String backColor = jsonObject.optString("backColor");
                ThreadUtils.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        container.setBackGround(themeType,backColor);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Keys map as "src" to the normal id and "srcEnd" to the night id, and missing keys become "".
     * Only JSONException is caught here.
     */
    @JavascriptInterface
    public void addRightButton(final String params) {
        final IBaseWebViewContainer container = getContainer();
        if (container != null) {
            try {
                JSONObject jsonObject = new JSONObject(params);
                final String style = jsonObject.optString("style");
                final String normalFunctionId = jsonObject.optString("src");
                final String nightFunctionId = jsonObject.optString("srcEnd");
                final String callBackJs = jsonObject.optString("callback");
                final String color = jsonObject.optString("color");
                ThreadUtils.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        container.addRightButton(style, normalFunctionId, nightFunctionId, color, new View.OnClickListener() {
                            @SensorsDataInstrumented
                            @Override
                            public void onClick(View v) {
                                // Each tap evaluates the stored callback name with no parameters,
                                // and then the tap is reported to the Sensors Data tracker.
                                onCallbackJs(callBackJs);
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @JavascriptInterface
    public void setTitleStyle(final String params) {
        final IBaseWebViewContainer container = getContainer();
        if (container != null) {
            try {
                JSONObject jsonObject = new JSONObject(params);
                final String startColor = jsonObject.optString("startColor");
                final String endColor = jsonObject.optString("endColor");
                final String text = jsonObject.optString("text");
                final String gravity = jsonObject.optString("gravity");
                final boolean gradient = jsonObject.optBoolean("gradient");
                ThreadUtils.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        container.setTitleStyle(startColor, endColor, text, gravity, gradient);
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @JavascriptInterface
    public void eventTrack(String event) {
        if (TextUtils.isEmpty(event)) {
            return;
        }

        parseEvent(event);
    }

    /**
     * synchronized serializes concurrent calls on this instance, so setting the entrance and
     * recording the event stay paired. For example, {"entrance":3,"trackData":{...}} sets entrance
     * 3 and then passes trackData's JSON text to doStatistics. Input without "trackData" returns
     * before the entrance is touched.
     */
    private synchronized void parseEvent(String event) {
        try {
            JSONObject statisticsData = new JSONObject(event);
            JSONObject trackJO = statisticsData.optJSONObject("trackData");
            if (trackJO == null) {
                return;
            }
            String log_type = trackJO.optString("log_type");
            String page = trackJO.optString("page");
            String ck_module = trackJO.optString("ck_module");
            int position = trackJO.optInt("position");
            String functionid = trackJO.optString("functionid");
            if (statisticsData.has("entrance")) {
                int entrance = statisticsData.optInt("entrance");
                StatisticsManager.get().setEntrance(entrance);
            }
            StatisticsManager.get().doStatistics(trackJO.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * params is not read. The user info is fetched and saved with a null token and the bean's
     * autoUrl, and then null is posted on the "freshMember" LiveData channel. A result that is not
     * a UserInfoBean is caught as an exception, and load failures are ignored.
     */
    @JavascriptInterface
    public void rateApp(String params) {
        IMainService mainService = (IMainService) ARouter.getInstance().build("/main/provider/MainService").navigation();
        mainService.getUserInfo(new LoadDataCallback() {
            @Override
            public void onLoadingSuccess(Object o) {
                try {
                    UserInfoBean userInfoBean = (UserInfoBean) o;
                    ARouterUtils.newAccountService().saveNewLoginResult(null, userInfoBean.getAutoUrl(), userInfoBean.getUserInfo(), false);
                    LiveDataBus.get().with("freshMember").postValue(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLoadingFailed(String msg) {
            }
        });
    }

    /**
     * The page can call either arity. Both end in the same user-info refresh.
     */
    @JavascriptInterface
    public void rateApp() {
        rateApp(null);
    }

    @JavascriptInterface
    public void shareComment(String jsonParams) {
        String unionId = ARouterUtils.newAccountService().getUnionid();
        if (TextUtils.isEmpty(unionId)) {
            new WxAuthLoginHelper().gotoWeiXin();
        } else {
            if (!TextUtils.isEmpty(jsonParams)) {
                mShareBean = GsonUtil.fromJson(jsonParams, ShareBean.class);
            }
            openShare();
        }
    }


    @JavascriptInterface
    public void wechatAuthorize(String jsonParams) {
        try {
            JSONObject jsonObject = new JSONObject(jsonParams);
            wxAuthSuccCallBack = jsonObject.optString("success_callback_js");
            wxAuthFailCallBack = jsonObject.optString("fail_callback_js");
            String unionId = ARouterUtils.newAccountService().getUnionid();
            if (TextUtils.isEmpty(unionId)) {
                new WxAuthLoginHelper().gotoWeiXin();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Share style "1" treats imgUrl as Base64 image bytes and shares a picture. Any other style,
     * including null, shares a link with title, content and image. A malformed Base64 string makes
     * Base64.decode throw IllegalArgumentException, which reaches the caller. A non-Activity
     * context skips both branches.
     */
    public void openShare() {
        if (mShareBean == null) {
            return;
        }
        if ("1".equals(mShareBean.getShareStyle())) {
            if (mContext instanceof Activity) {
                byte[] bytes = Base64.decode(mShareBean.getImgUrl(), Base64.DEFAULT);
                UmShareUtils.sharePic((Activity) mContext, bytes, mShareBean.getPlatform());
            }
        } else {
            if (mContext instanceof Activity) {
                UmShareUtils.shareNormal((Activity) mContext, mShareBean.getUrl(), mShareBean.getTitle(),
                        mShareBean.getContent(), mShareBean.getImgUrl(), mShareBean.getPlatform());
            }
        }
    }

    /**
     * 拉起小程序
     */
    @JavascriptInterface
    public void launchMiniProgram(String params) {
        // The install check runs before the null check, so with the package missing even a null
        // argument produces the toast.
        if (!AppUtils.isAppInstall(ContextUtil.get().getContext(), "com.tencent.mm")) {
            ToastUtils.showSingleToast(ContextUtil.get().getContext(), "你未安装微信！");
            return;
        }
        if (params == null) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(params);
            String sourceId = jsonObject.optString("sourceId");
            String path = jsonObject.optString("path");
            // A missing "miniType" reads as 0. All three values go to WebViewUtils on the calling
            // thread.
            int miniType = jsonObject.optInt("miniType");
            WebViewUtils.launchMiniProgram(mContext, sourceId, path, miniType);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 检查微信是否安装
     */
    @JavascriptInterface
    public void checkWechatIsExist(String callBack) {
        // Replies "1" when the com.tencent.mm package is installed, otherwise "0".
        boolean wechatInstalled = AppUtils.isAppInstall(ContextUtil.get().getContext(), "com.tencent.mm");
        onCallbackJs(callBack, wechatInstalled ? "1" : "0");
    }

    /***
     * 拉起三方应用
     */
    @JavascriptInterface
    public void launchThirdApp(String packag) {
        // "androidPath" is a package name, and an empty one shows a fixed toast. For example,
        // {"androidPath":"x"} with no launch intent shows the default tip, because "tip" is
        // missing.
        try {
            JSONObject jsonObject = new JSONObject(packag);
            String packagName = jsonObject.optString("androidPath");
            String tip = jsonObject.optString("tip");
            tip = TextUtils.isEmpty(tip) ? "未找到安装应用" : tip;
            if (TextUtils.isEmpty(packagName)) {
                ToastUtils.showSingleToast(mContext.getApplicationContext(), "网络不好，稍后重试！");
                return;
            }
            Intent intent = mContext.getPackageManager().getLaunchIntentForPackage(packagName);
            if (intent == null) {
                ToastUtils.showSingleToast(mContext.getApplicationContext(), tip);
            } else {
                if (!(mContext instanceof Activity)) {
                    // setFlags replaces any flags already on the launch intent. NEW_TASK is
                    // required outside an Activity context.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                mContext.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取消息通知开启状态；
     */
    @JavascriptInterface
    public void notifyStatus(String callBack) {
        // The statistics view event is logged only when notifications are enabled. The page always
        // gets "1" or "0".
        boolean openStauts = NotificationStateUtils.isNotificationEnabled();
        if (openStauts) {
            StatisticsUitls.tongJiView("task_center_open_system_inform",null,-1.0,null,null);

        }
        onCallbackJs(callBack, openStauts ? "1" : "0");
    }

    @JavascriptInterface
    public void openNotify() {
        // Opens the system notification settings through NotificationStateUtils, with no callback.
        NotificationStateUtils.openDetailSettingIntent(mContext);
    }


    /**
     * 消息保存
     */
    @JavascriptInterface
    public void saveNotifyMessageInfo(String msgInfo) {
        // The raw string goes to the push provider, with no parsing or empty check here.
        final IPushService pushService = (IPushService) ARouter.getInstance().build("/push/provider/PushProviderService").navigation();
        pushService.saveMessageInfo(msgInfo);
    }

    /**
     * 获取item 消息详情
     */
    @JavascriptInterface
    public void getNotifyItemId(String content){
        // Empty input is ignored. A missing "itemId" or "callback" becomes "". The provider's
        // detail for the item is passed as the callback parameter, on the calling thread.
        if(TextUtils.isEmpty(content)){
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(content);
            String itemId = jsonObject.optString("itemId");
            String callBack = jsonObject.optString("callback");
            IPushService pushService = (IPushService) ARouter.getInstance().build("/push/provider/PushProviderService").navigation();
            onCallbackJs(callBack, pushService.getMessageDetail(itemId));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * 清除或获取网页位置数据
     */
    @JavascriptInterface
    public void webPosition(String params) {
        try {
            JSONObject jsonObject = new JSONObject(params);
            // A missing "type" reads as 0, so {} clears the stored location. Type 1 answers the
            // "key" callback with the stored value. Any other type does nothing.
            int posType = jsonObject.optInt("type");//0清除数据    1  获取
            if (posType == 0) {
                AppUtils.clearWebLocation();
            } else if (posType == 1) {
                String localPos = AppUtils.getWebLocation();
                String callbackJs = jsonObject.optString("key");
                onCallbackJs(callbackJs, localPos);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 启动任务
     */
    @JavascriptInterface
    public void launchTask(String taskInfo) {
        // The task JSON is passed unparsed, and only when the context is an Activity.
        if (mContext instanceof Activity) {
            IAdverService advertiseTaskService = (IAdverService) ARouter.getInstance().
                    build("/advertise/provider/AdvertiseTaskService").navigation();
            advertiseTaskService.launchTask((Activity) mContext, taskInfo);
        }
    }

    @JavascriptInterface
    public void openJinDouToast(String callbackJs) {
        IAdverService advertiseTaskService = (IAdverService) ARouter.getInstance().
                build("/advertise/provider/AdvertiseTaskService").navigation();
        // The callback name goes to the ad provider. This class never evaluates it.
        advertiseTaskService.openJinDouToast(callbackJs);
    }

    /**
     * 更改签到通知状态
     */
    @JavascriptInterface
    public void openSignNotify(String value) {
        try {
            JSONObject jsonObject = new JSONObject(value);
            // Only the string "1" enables the notification. Anything else, including a missing
            // key, disables it, and each branch logs its own statistics event first.
            String openType = jsonObject.optString("openType");//0  关闭   1 打开
            if ("1".equals(openType)) {
                StatisticsUitls.tongJiView("task_center_open_sign_in_inform",null,-1.0,null,null);
                AppUtils.setOpenSignNotify(true);
            } else {
                StatisticsUitls.tongJiView("task_center_close_sign_in_inform",null,-1.0,null,null);
                AppUtils.setOpenSignNotify(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * app是否开启签到通知
     */
    @JavascriptInterface
    public void signNotifyStatus(String callback) {
        // Replies "1" or "0" from the stored sign-notification flag.
        onCallbackJs(callback, AppUtils.isOpenSignNotify() ? "1" : "0");
    }

    /**
     * 进行好评
     */
    @JavascriptInterface
    public void launchComment(String commentInfo) {
        // The provider is resolved even when it is not used. A fragment manager exists only on
        // AppCompatActivity, so any other context is skipped.
        IMainService iMainService = (IMainService) ARouter.getInstance().build("/main/provider/MainService").navigation();
        if (mContext instanceof AppCompatActivity) {
            iMainService.goGoodComment(((AppCompatActivity) mContext).getSupportFragmentManager(), commentInfo);
        }
    }

    /**
     * 发给壳 用户信息
     */
    @JavascriptInterface
    public void saveUserInfo(final String json) {
        // The order matters. The login result is saved and broadcast on "secondAuth" before
        // finishSelf posts a second runnable, so the close runs after both.
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                ARouterUtils.newAccountService().saveLoginResult(json);
                LiveDataBus.get().with("secondAuth").postValue(json);
                finishSelf();
            }
        });
    }

    /**
     * 激活用户登录
     */
    @JavascriptInterface
    public void setActivateLogin(String json){
        // Runs on the calling thread, with no UI-thread post before saving. The page is closed
        // only after the save and the gender notice.
        if(TextUtils.isEmpty(json)){
            return;
        }
        ARouterUtils.newAccountService().saveLoginResult(json, true);
        AppUtils.notiGenderDialog();
        finishSelf();
    }

    /**
     * 获取当前运动步数
     */
    @JavascriptInterface
    public void getUserStep(String params) {
        // The count is stringified, so 3200 steps answer "3200". When no step interface is set, or
        // parsing fails, the callback is parked in mStepCallBack for whatever code sets
        // mStepInterface. A parse failure before the name is read parks null.
        if (TextUtils.isEmpty(params)) {
            return;
        }
        String callbackJs=null;
        try {
            JSONObject jsonObject = new JSONObject(params);
             callbackJs = jsonObject.optString("callback_js");
            if (mStepInterface != null) {
                String content = String.valueOf(mStepInterface.getCurrentTimeSportStep());
                KLog.d("step","获取步数："+content);
                onCallbackJs(callbackJs, content);
            } else {
                mStepCallBack = callbackJs;
            }
        } catch (Exception e) {
            e.printStackTrace();
            mStepCallBack = callbackJs;
        }
    }

    /**
     * 添加金币任务
     */
    @JavascriptInterface
    public void addGoldCoin(String taskInfo) {
        // A missing "current_task_id" reads as 0. On success, the provider's result is cast to
        // String so the String overload carries it. On failure, the fail callback runs without
        // parameters and msg is dropped.
        if(TextUtils.isEmpty(taskInfo)){
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(taskInfo);
            String key = jsonObject.optString("value");
            int taskId = jsonObject.optInt("current_task_id");
            final String success_callback_js = jsonObject.optString("success_callback_js");
            final String fail_callback_js = jsonObject.optString("fail_callback_js");
            IAdverService advertiseTaskService = (IAdverService) ARouter.getInstance().
                    build("/advertise/provider/AdvertiseTaskService").navigation();
            advertiseTaskService.submitTask(taskId, key, new LoadDataCallback() {
                @Override
                public void onLoadingSuccess(Object o) {
                    onCallbackJs(success_callback_js,(String)o);
                }

                @Override
                public void onLoadingFailed(String msg) {
                    onCallbackJs(fail_callback_js);
                }
            },false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载信息流广告
     */
    @JavascriptInterface
    public void openAdDialog(String params) {
        // The raw params go to the container, which builds the feed ad layout on the UI thread.
        if (TextUtils.isEmpty(params)) {
            return;
        }
        final IBaseWebViewContainer container = getContainer();
        if (container == null) {
            return;
        }
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                container.addFeedAdLayout(params);
            }
        });

    }

    /**
     * 激励视频广告
     */
    @JavascriptInterface
    public void openAdVideo(String obj) {
        // The reward result reaches "callback_js" as "1" on success or "0" on failure. A
        // non-Activity context opens nothing and sends no callback.
        if (TextUtils.isEmpty(obj)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(obj);
            final String adModel = jsonObject.optString("ad_config_list");
            final String callbackJs = jsonObject.optString("callback_js");
            ThreadUtils.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    if (mContext instanceof Activity) {
                        IAdverService advertiseService = (IAdverService) ARouter.getInstance().
                                build("/advertise/provider/AdvertiseTaskService").navigation();
                        advertiseService.openAdRewardVideo((Activity) mContext, adModel, new LoadDataCallback() {
                            @Override
                            public void onLoadingSuccess(Object o) {
                                onCallbackJs(callbackJs, "1");
                            }

                            @Override
                            public void onLoadingFailed(String msg) {
                                onCallbackJs(callbackJs, "0");
                            }
                        });
                    }
                    ThreadUtils.removeFromUIThread(this);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * 获取位置信息
     */
    @JavascriptInterface
    public void getLocationInfo(String callback) {
        // No location is read. Whenever the JSON parses, the "result" callback always receives
        // "0".
        if (TextUtils.isEmpty(callback)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(callback);
            String callbackJs = jsonObject.optString("result");
            onCallbackJs(callbackJs, "0");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stored by openLocationInfo before the container check, so it is set even when no container
     * remains to open the prompt.
     */
    public String mLocationCallBack;

    /**
     * 打开位置信息权限
     */
    @JavascriptInterface
    public void openLocationInfo(String callback) {
        // Saves the callback, then asks the container on the UI thread to open its location
        // prompt. The answer is sent by code that reads mLocationCallBack.
        if (TextUtils.isEmpty(callback)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(callback);
            mLocationCallBack = jsonObject.optString("result");
            final IBaseWebViewContainer container = getContainer();
            if (container == null) {
                return;
            }
            ThreadUtils.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    container.openLocationNotiy();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The raw JSON goes unparsed to the container on the UI thread.
     */
    @JavascriptInterface
    public void savePicture(final String jsonStr) {
        final IBaseWebViewContainer container = getContainer();
        if (container == null) {
            return;
        }
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                container.savePicture(jsonStr);
            }
        });
    }

    /**
     * The value is cut at the first literal dot and passed as a height. For example, "812.5"
     * becomes 812. The "[.]" is needed because split takes a regex. A null or non-numeric value is
     * caught and logged.
     */
    @JavascriptInterface
    public void getContentWidth(final String value) {
        final IBaseWebViewContainer container = getContainer();
        if (container == null) {
            return;
        }
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                try {
                    int height = Integer.valueOf(value.split("[.]")[0]);
                    container.getHtmlHeight(height);
                    KLog.d("webHeight",value);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 直接拉起淘宝建立关系
     */
    @JavascriptInterface
    public void directlyAssociateTBSecondAuth() {
        // Runs only when the account service reports needAutoWeb and the context is an Activity.
        // Both provider callbacks post their UI work, because they may arrive on another thread.
        try {
            if (ARouterUtils.newAccountService().needAutoWeb()) {
                IMallService mallService = ARouterUtils.newIMallService();
                if (mContext instanceof Activity) {
                    mallService.gotoNewAssociate((Activity) mContext, new LoadDataCallback() {
                        @Override
                        public void onLoadingSuccess(final Object o) {
                            try {
                                ThreadUtils.runInUIThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The cast runs inside the posted runnable. An exception
                                        // there escapes the surrounding try, because it is thrown
                                        // later on the UI thread.
                                        LoginResult loginResult = (LoginResult) o;
                                        // A non-empty second-auth URL opens the auto web flow.
                                        // Otherwise the login result is saved with its token and a
                                        // success toast is shown.
                                        if (!TextUtils.isEmpty(loginResult.getSecond_auth_url())) {
                                            goAutoWeb(loginResult.getSecond_auth_url());
                                        } else {
                                            ARouterUtils.newAccountService().saveNewLoginResult(loginResult.getAccess_token(), loginResult.getSecond_auth_url(),
                                                    loginResult.getUser_info(), true);
                                            ToastUtils.showSingleToast(ContextUtil.get().getContext(), "淘宝绑定成功！");
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onLoadingFailed(String msg) {
                            ThreadUtils.runInUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showSingleToast(ContextUtil.get().getContext(), "淘宝绑定失败，稍后重试！");
                                }
                            });
                        }
                    });
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the Activity when there is one, and null otherwise, including after onDestroy has
     * cleared mContext.
     */
    private void goAutoWeb(String url) {
        try {
            IWebService webService = (IWebService) ARouter.getInstance().build("/web/provider/WebService").navigation();
            if (mContext == null) {
                webService.launchTBAutoActivity(null, url);
                return;
            }
            if (mContext instanceof Activity) {
                webService.launchTBAutoActivity((Activity) mContext, url);
            } else {
                webService.launchTBAutoActivity(null, url);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void getStatusBarHeight(final String callBack) {
        // Uses the application context from ContextUtil rather than mContext, so it still works
        // after onDestroy. With no context, it answers a fixed 28 right away.
        final Context context = ContextUtil.get().getContext();
        if (context == null) {
            onCallbackJs(callBack, String.valueOf(28));
            return;
        }
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                // The raw status bar height is converted with ViewUtil.px2dp before being sent, so
                // the page receives the same unit as the fallback.
                int statusHeight = StatusBarUtil.getStatusBarHeightFit(context.getResources());
                int height = ViewUtil.px2dp(statusHeight);
                onCallbackJs(callBack, String.valueOf(height));
            }
        });
    }

    /**
     * 设置吉链referer
     */
    @JavascriptInterface
    public void sdhSetReferer(String params, String successCallbackJs, String failCallbackJs) {
        // The success callback fires whenever the JSON parses, even without a "Referer" key. Only
        // a parse failure triggers failCallbackJs.
        try {
            JSONObject jsonObject = new JSONObject(params);
            mJiReferer = jsonObject.optString("Referer");
            onCallbackJs(successCallbackJs);
        } catch (Exception e) {
            e.printStackTrace();
            onCallbackJs(failCallbackJs);
        }
    }

    @JavascriptInterface
    public void sdhGetLocation(String params, String successCallbackJs, String failCallbackJs) {
        // params is not read. The callbacks are stored only when a container exists, because
        // otherwise nothing would answer them.
        final IBaseWebViewContainer container = getContainer();
        if (container == null) {
            return;
        }
        mGdLocationCallBack = successCallbackJs;
        mGdLocationFailCallBack = failCallbackJs;
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                container.openGdLocation();
            }
        });
    }

    /**
     * Missing coordinates read as NaN through optDouble. Neither callback is invoked here.
     */
    @JavascriptInterface
    public void sdhLaunchNav(String params, String successCallbackJs, String failCallbackJs) {
        try {
            JSONObject jsonObject = new JSONObject(params);
            double toLng = jsonObject.optDouble("toLng");
            double toLat = jsonObject.optDouble("toLat");
            ThreadUtils.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    CodeUtils.launchNavi(toLng, toLat);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The callback is stored before the container check, so a later scan result handler still
     * finds it.
     */
    @JavascriptInterface
    public void openScanQRCode(String scanCallBack) {
        mScanQrBack = scanCallBack;
        final IBaseWebViewContainer container = getContainer();
        if (container == null) {
            return;
        }
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                container.openScanQr();
            }
        });
    }

    /**
     * 显示广告等待进度
     */
    @JavascriptInterface
    public void openAdLoadDialog(String params) {
        // A type of "open" shows the dialog, creating it once through the ad provider, and then
        // hands it a bundle with the title under "ExtraData". Any other type, including a missing
        // one, only dismisses it if it is showing. Nothing happens outside an Activity.
        try {
            JSONObject jsonObject = new JSONObject(params);
            final String type = jsonObject.optString("type");
            final String title = jsonObject.optString("title");ThreadUtils.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    if (mContext instanceof Activity) {
                        Activity activity = (Activity) mContext;
                        if("open".equals(type)){
                            Bundle bundle = new Bundle();
                            bundle.putString("ExtraData",title);
                            // Creation is lazy and happens once. A null result from
                            // obtainAdLoadDialog is tolerated by the null checks that follow.
                            if(mAdLoadDialog == null){
                                mAdLoadDialog = ARouterUtils.newAdverService().obtainAdLoadDialog(activity);
                            }
                            if(mAdLoadDialog != null && !mAdLoadDialog.isShowing()){
                                mAdLoadDialog.show();
                            }
                            if(mAdLoadDialog != null){
                                mAdLoadDialog.setBundle(bundle);
                            }
                        }else {
                            if(mAdLoadDialog != null && mAdLoadDialog.isShowing()){
                                mAdLoadDialog.dismiss();
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @JavascriptInterface
    public void spiderWeb(String spider) {


    }
}
