/*
 * Hosts a Tencent X5 WebView inside an Activity and loads the page described by a ConfigParams
 * object, bridging it to native code through a JavaScript interface named "Platform".
 * setContentView wires everything in order: it finds the web view, optionally subscribes to login
 * and logout events, installs the clients and bridge, creates the timeout handler, and then loads
 * the configured URL. Each load resets the shared flags hasError and loadSuccess, arms a 30-second
 * timeout, and sends a POST with a JSON body, a GET with headers, or inline HTML. The main-frame
 * error callback, the network check and the timeout runnable only set flags. The progress callback
 * settles the outcome once progress reaches 100. Many container callbacks are empty here, so those
 * calls have no effect in this delegate.
 */
package com.ralrotix.web.delegate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.socks.library.KLog;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.ralrotix.base.bean.ConfigParams;
import com.ralrotix.base.bus.LiveDataBus;
import com.ralrotix.base.callback.MallCallback;
import com.ralrotix.base.utils.Machine;
import com.ralrotix.base.utils.StatusBarUtil;
import com.ralrotix.base.utils.TestUtil;
import com.ralrotix.base.utils.ThreadUtils;
import com.ralrotix.web.IBaseWebViewContainer;
import com.ralrotix.web.R;
import com.ralrotix.web.WebViewUtils;
import com.ralrotix.web.X5WebChromeClientExt;
import com.ralrotix.web.view.X5WebView;
import com.ralrotix.web.webinterface.WebInterface;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class InternalWebViewDelegate implements X5WebChromeClientExt.OpenFileChooserCallBack, BaseWebDelegate, IBaseWebViewContainer {
    /**
     * Delay in milliseconds before mTimeoutRunnable runs: 30 * 1000 = 30000, so a page still below
     * 100% progress after 30 seconds is treated as timed out.
     */
    private static final int LOAD_TIME_OUT = 30 * 1000;
    private static final String JS_RELOAD_METHOD_NAME = "javascript:reloadXML()";
    /**
     * 布局View
     * Layout View
     */
    private X5WebView mWebView;
    /**
     * WebView与本地JS交互的对象类
     * Object class interacting with the native JS through a WebView
     */
    private WebInterface webInterface;
    /**
     * js回调获取context上下文
     * Get context by calling JS
     */
    private Activity mHost;

    /**
     * Header map for GET loads; loadUrl clears it before each request so headers from an earlier
     * load never carry over.
     */
    private HashMap<String, String> mDatas = new HashMap<>();

    /**
     * Set to true once a load reaches 100% progress without having timed out, whether or not an
     * error was recorded; hasInit() reports it.
     */
    public boolean hasInit;
    /**
     * 标记是否加载成功
     * Mark is successfully loaded
     */
    private boolean loadSuccess;
    /**
     * 页面超时处理
     * handler for the page timeout
     */
    private Handler mHandler;
    /**
     * 标记加载是否出错
     * whether loading the page failed
     */
    private boolean hasError = false;

    /**
     * When true, the configured "URL" string is loaded as HTML markup through loadDataWithBaseURL
     * instead of being fetched.
     */
    private boolean isHtmlUrl;

    public int mAllHeight;

    /**
     * Height cached by getHtmlHeight the first time the page reports a non-positive height; after
     * this is set, no further measurement is made.
     */
    private int mFirstMeasuredHeight;


    /**
     * Raised by the timeout runnable and cleared by the next 100% progress event, which then hides
     * the web view instead of finishing normally.
     */
    private boolean timeout;

    private ValueCallback<Uri> mUploadMsg;

    private ValueCallback<Uri[]> mUploadMsg5Plus;


    /**
     * Created by initHandleAndRunnable and posted by loadUrl; when it is null, loads run with no
     * timeout.
     */
    private Runnable mTimeoutRunnable;
    private ConfigParams configParams;

    /**
     * The host must be an Activity because it is later cast to LifecycleOwner for the bus
     * observers, passed to the JS bridge and finished by close(); any other Context throws
     * IllegalArgumentException.
     */
    public InternalWebViewDelegate(Context context) {
        if (!(context instanceof Activity)) {
            throw new IllegalArgumentException("context must be extend Activity");
        }
        this.mHost = (Activity) context;
    }


    public InternalWebViewDelegate(Context context, ConfigParams configParams) {
        if (!(context instanceof Activity)) {
            throw new IllegalArgumentException("context must be extend Activity");
        }
        this.mHost = (Activity) context;
        this.configParams = configParams;
    }


    /**
     * Leaves mHost null, so setmHost must be called before setContentView; setUpWebView calls
     * mHost.getApplicationContext() and would fail otherwise.
     */
    public InternalWebViewDelegate(ConfigParams configParams) {
        this.configParams = configParams;
    }

    public ConfigParams getConfigParams() {
        return configParams;
    }

    public Activity getmHost() {
        return mHost;
    }

    public void setmHost(Activity mHost) {
        this.mHost = mHost;
    }

    /**
     * 初始化webView
     * init system webView
     */
    @Override
    public void setUpWebView() {
        // The only place where a load's outcome is settled; the other callbacks just set hasError
        // or timeout for it to read.
        WebChromeClient wvcc = new X5WebChromeClientExt(this) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At 100%, a fired timeout wins: the view is hidden and the method returns before
                // hasInit or loadSuccess is set.
                if (newProgress >= 100) {
                    if (timeout) {
                        timeout = false;
                        view.setVisibility(View.GONE);
                        return;
                    }
                    hideLoadingPage();
                    // hasError can come from a main-frame error, from the network check below, or
                    // from the timeout runnable.
                    if (!hasError) {
                        loadSuccess = true;
                    } else {
                        loadSuccess = false;
                        hasError = true;
                        showErrorPage();
                    }
                    // Cancels the pending timeout so it cannot fire after this load and mark the
                    // next one as failed.
                    if (mHandler != null && mTimeoutRunnable != null) {
                        mHandler.removeCallbacks(mTimeoutRunnable);
                    }
                    hasInit = true;
                } else {
                    // Runs on every progress update below 100; while the network is down, each
                    // update flags the error and hides the view.
                    if (!Machine.isNetworkOK(mHost.getApplicationContext())) {
                        // 提示网络异常，不继续加载
                        // to indicate that the network is abnormal and the loading is interrupted
                        hasError = true;
                        showErrorPage();
                    }
                }
            }
        };

        WebViewClient wvc = new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, com.tencent.smtt.export.external.interfaces.SslErrorHandler handler, com.tencent.smtt.export.external.interfaces.SslError error) {
                super.onReceivedSslError(view, handler, error);
                // Cancelling aborts the request on any certificate error, so such pages never
                // render.
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame failures count; a failed image or script on an otherwise loaded
                // page leaves hasError unchanged.
                if (request != null && request.isForMainFrame()) {
                    hasError = true;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Waits 1500 ms after the page finishes, then asks the page to pass its body
                // height (computed with jQuery's $) to the bridge's getContentWidth. The null
                // check covers onDestroy running during the delay.
                ThreadUtils.runInUIThreadDelay(new Runnable() {
                    @Override
                    public void run() {
                        if (mWebView != null) {
                            mWebView.loadUrl("javascript:window.Platform.getContentWidth($(document.body).height());");
                        }
                    }
                }, 1500);
            }

        };

        // mWebView must already be assigned by setContentView; the bridge name "Platform" must
        // match the name used in the injected JavaScript calls.
        mWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webInterface = new WebInterface(mHost, mWebView, this);
        mWebView.addJavascriptInterface(webInterface, "Platform");
        WebViewUtils.setFullFunctionForWebView(mHost.getApplicationContext(), mWebView, TestUtil.isDebugMode());
        mWebView.setWebChromeClient(wvcc);
        mWebView.setWebViewClient(wvc);
    }

    /**
     * 给Web设置容器
     * Set a container for a Web container
     */
    @Override
    public void setContentView(View view, boolean ifEnable) {
        // Treats the configured value as a real URL rather than inline HTML.
        setContentView(view, ifEnable, false);
    }

    /**
     * configParams must be non-null here. initHandleAndRunnable must run before loadUrl, or the
     * first load gets no timeout.
     */
    public void setContentView(View view, boolean ifEnable, boolean isHtmlUrl) {
        this.isHtmlUrl = isHtmlUrl;
        mWebView = view.findViewById(R.id.web_view);
        // Asks parent views not to intercept touches. Nested scrolling is turned off only on API
        // 21 and above, because setNestedScrollingEnabled exists only from that level.
        mWebView.requestDisallowInterceptTouchEvent(true);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP){
            mWebView.setNestedScrollingEnabled(false);
        }
        setUpReloadWhenLogin();
        setUpWebView();
        initHandleAndRunnable();
        loadUrl(configParams.getHtmlUrl());
    }

    /**
     * 登录或退出登录之后刷新URL
     * Reload the url after login or logout
     */
    private void setUpReloadWhenLogin() {
        // Checked once, at setContentView. Calling enableReloadWhenLogin afterwards does not add
        // or remove observers. The observers follow the activity's lifecycle, and the null checks
        // skip reloads after onDestroy.
        if (configParams.isReloadWhenLogin()) {
            LiveDataBus.get().with("login_success").observe((LifecycleOwner) getActivity(),
                    new Observer<Object>() {
                        @Override
                        public void onChanged(@Nullable Object value) {
                            if (mWebView != null) {
                                loadUrl(configParams.getHtmlUrl());
                            }
                        }
                    });
            LiveDataBus.get().with("logout_success").observe((LifecycleOwner) getActivity(),
                    new Observer<Object>() {
                        @Override
                        public void onChanged(@Nullable Object value) {
                            if (mWebView != null) {
                                loadUrl(configParams.getHtmlUrl());
                            }
                        }
                    });
        }
    }

    private void initHandleAndRunnable() {
        // A Handler built without a Looper binds to the calling thread's Looper, so setContentView
        // has to be called on a thread that has one, normally the UI thread.
        mHandler = new Handler();
        mTimeoutRunnable = new Runnable() {
            @Override
            public void run() {
                // Only sets flags; the view is hidden by the next 100% progress event, not here.
                timeout = true;
                hasError = true;
            }
        };
    }

    /**
     * 加载页面
     * Load the page
     */
    private void loadUrl(String finalUrl) {
        KLog.i(finalUrl);
        // Without a web view or bridge, nothing is requested and the flags are left as set below.
        if (mWebView == null || webInterface == null) {
            loadSuccess = true;
            hasError = true;
            return;
        }
        loadSuccess = false;
        hasError = false;
        showLoadingPage();
        // Removing before posting keeps one pending timeout per delegate, so each call restarts
        // the 30-second window.
        if (mHandler != null && mTimeoutRunnable != null) {
            mHandler.removeCallbacks(mTimeoutRunnable);
            mHandler.postDelayed(mTimeoutRunnable, LOAD_TIME_OUT);
        }
        // The POST body starts with phead when headers are wanted, then copies every top-level key
        // from postData. For example, with head and postData {"a":1}, the result is
        // {"phead":…,"a":1}; a postData key named phead replaces the header value. A parse error
        // is printed, and the body is sent with whatever was added before it.
        if (configParams.isUsePost()) {
            //POST提交
            JSONObject postJson = new JSONObject();
            try {
                //在post要求带上头的情况下需要单独处理
                if (configParams.isWithHead()) {
                    postJson.put("phead", webInterface.getPhead());
                }
                //若使用post请求的同时，还带有额外参数
                if (configParams.getPostData() != null) {
                    JSONObject postDataJson = new JSONObject(configParams.getPostData());
                    Iterator<String> iterator = postDataJson.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        postJson.put(key, postDataJson.get(key));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            WebViewUtils.postUrlData(mWebView, finalUrl, postJson);
        } else {
            //GET提交
            mDatas.clear();
            if (configParams.isWithHead()) {
                mDatas.put("phead", webInterface.getPhead());
            }
            // The Referer depends only on debug mode: the test host when TestUtil.isDebugMode() is
            // true, the production host otherwise.
            mDatas.put("Referer", TestUtil.isDebugMode() ? "https://test.app.example/" : "https://app.example/");
            if (isHtmlUrl) {
                // Inline HTML is loaded with an empty base URL, and the headers built above are
                // not sent on this path.
                mWebView.loadDataWithBaseURL("", finalUrl, "text/html", "UTF-8", null);
            } else {
                if (mDatas.isEmpty()) {
                    mWebView.loadUrl(finalUrl);
                } else {
                    mWebView.loadUrl(finalUrl, mDatas);
                }
            }
        }
    }

    /**
     * 给Delegate设置参数
     * Set the parameters for the Delegate
     */
    @Override
    public void setConfigParams(ConfigParams configParams) {
        this.configParams = configParams;
    }

    /**
     * 释放webView资源
     * Release WebView resources
     */
    @Override
    public void onDestroy() {
        // Nulling mWebView after destroying it makes the delayed height script, the bus observers
        // and showErrorPage skip their work.
        if (mWebView != null) {
            WebViewUtils.destroyWebView(mWebView);
            mWebView = null;
        }
        if (webInterface != null) {
            webInterface.onDestroy();
        }
    }

    @Override
    public boolean isTransparent() {
        // Applies the status-bar style as a side effect: transparent when the title bar is
        // immersive, otherwise white. The method always returns false.
        if (configParams.isTitleBarImmerse()) {
            StatusBarUtil.setTranslate(getActivity(), true);
        } else {
            StatusBarUtil.setTranslateByColor(getActivity(), Color.WHITE);
        }
        return false;
    }

    /**
     * 后退事件
     * callBack on backPressed
     */
    @Override
    public boolean takeOverBackPress() {
        // When the page takes over back presses and the load had no error, the press is forwarded
        // to the page's onBackPressed() and consumed. Otherwise web history is used, and false
        // lets the caller handle the press.
        if (configParams.isTakeOverBackPressed() && webInterface != null && !hasError) {
            webInterface.onCallbackJs("javascript:onBackPressed()");
            return true;
        }

        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取上下文
     * get the activity Context
     */
    @Override
    public Activity getActivity() {
        return mHost;
    }

    @Override
    public void pullToRefresh() {

    }

    /**
     * 页面隐藏时被调用
     * Is called when the page is hidden
     */
    @Override
    public void onPause() {
        // Notifies the page only when callbacks are enabled in the config and the bridge exists.
        if (webInterface != null && configParams.isCallbackWhenResumeAndPause()) {
            webInterface.onCallbackJs("javascript:onPause()");
        }
    }

    /**
     * 页面展示时被调用
     * Is called when the page is displayed
     */
    @Override
    public void onResume() {
        // Mirrors onPause: the page's onResume() is called only under the same two conditions.
        if (webInterface != null && configParams.isCallbackWhenResumeAndPause()) {
            webInterface.onCallbackJs("javascript:onResume()");
        }
    }

    /**
     * 加载页面
     * load url
     */
    @Override
    public void loadUrl() {
        // Repeats the full load path, so headers, POST body and timeout are rebuilt from the
        // current configParams.
        loadUrl(configParams.getHtmlUrl());
    }

    /**
     * 是否已经初始化
     * Whether it has been initialized or not
     */
    @Override
    public boolean hasInit() {
        return hasInit;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void registerMessage(String messageType) {

    }

    @Override
    public void unregisterMessage(String messageType) {

    }

    @Override
    public void sendMessage(String messageType, String newkey) {

    }

    @Override
    public String getPathId() {
        return null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

    }

    @Override
    public void addFeedAdLayout(String height) {

    }

    @Override
    public void loadAd(String url) {

    }

    /**
     * Empty here, so the loading calls made by loadUrl and the progress callback show nothing in
     * this delegate.
     */
    @Override
    public void showLoadingPage() {

    }

    /**
     * The error state only hides the web view; no separate error layout is shown by this class.
     */
    private void showErrorPage() {
        if (mWebView != null) {
            if (mWebView.getVisibility() == View.VISIBLE) {
                mWebView.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void hideLoadingPage() {

    }

    @Override
    public void payByAlipay(String orderInfo) {

    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void hideLoadingDialog() {

    }

    @Override
    public void enableTaobaoMonitor(boolean enablePas) {

    }

    @Override
    public void openScanQr() {

    }

    @Override
    public void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType) {

    }

    @Override
    public void showFileChooserCallBack(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
    }


    @Override
    public void enableReloadWhenLogin(boolean enablePas) {
        // The enable methods write straight into the shared configParams, so their effect shows up
        // the next time each flag is read.
        configParams.setReloadWhenLogin(enablePas);
    }

    @Override
    public void enableOnResumeOnPause(boolean enablePas) {
        configParams.setCallbackWhenResumeAndPause(enablePas);
    }

    @Override
    public void enableOnBackPressed(boolean enablePas) {
        configParams.setTakeOverBackPressed(enablePas);
    }

    @Override
    public void savePicture(String data) {

    }

    @Override
    public void close() {
        // Finishes the host Activity; with no host, the call does nothing.
        if (mHost != null) {
            mHost.finish();
        }
    }

    @Override
    public void reload() {
        // Reloads through loadUrl rather than WebView.reload, so the request is rebuilt and the
        // timeout re-armed.
        loadUrl(configParams.getHtmlUrl());
    }

    @Override
    public String getWebviewTitle() {
        return configParams.getTitle();
    }

    @Override
    public void getHtmlHeight(int height) {
        // Converts the page's CSS height to pixels by display density; for example, 400 at density
        // 3.0 gives 1200. The layout params must be MarginLayoutParams or the cast fails. A
        // non-positive result triggers measure(0, 0), an unspecified MeasureSpec, but only while
        // nothing is cached yet.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mWebView.getLayoutParams();
        params.height = (int) (height * mHost.getResources().getDisplayMetrics().density);
        if (params.height <= 0 && mFirstMeasuredHeight <= 0) {
            mWebView.measure(0, 0);
            mFirstMeasuredHeight = mWebView.getMeasuredHeight();
            params.height = mFirstMeasuredHeight;
        }
        KLog.d("webHeight", "  getHtmlHeight:  " + params.height);
        mWebView.setLayoutParams(params);
    }

    /**
     * 跳转到首页tab
     *
     * @param index tab索引
     */
    @Override
    public void gotoTab(String index) {

    }

    /**
     * 启用下拉刷新
     *
     * @param enable 是否启用
     */
    @Override
    public void enablePullToRefresh(boolean enable) {

    }

    /**
     * 刷新完成
     */
    @Override
    public void onRefreshComplete() {

    }

    /**
     * 开启定位服务
     */
    @Override
    public void openGdLocation() {

    }

    /**
     * 检测是否开启服务
     */
    @Override
    public void openLocationNotiy() {

    }

    @Override
    public void spiderWeb(int type, MallCallback callback) {

    }

    /**
     * 设置标题样式
     * */
    @Override
    public void setTitleStyle(String backgrundColor, String textColor, String iconUrl, String columnId, boolean isSatausBarVisible) {

    }

    @Override
    public void showAnswerGdtDialog(String data) {

    }

    /**
     * 添加右上角按钮
     */
    @Override
    public void addRightButton(String iconImage, String iconWidth, String iconHeight, String columnId, View.OnClickListener callback) {

    }

    /**
     * 添加多个按钮
     */
    @Override
    public void setActionButtons(String data) {

    }

    /**
     * 设置背景
     */
    @Override
    public void setBackGround(int source, String colorHex) {

    }

    public interface onContenHeightListener {
        void onBackHeight(int height);
    }

}
