/*
 * Runs a web page inside an Activity with a Tencent X5 WebView and ties the page to the app
 * through a JavaScript bridge. setContentView has to come first: it binds the views, sets up the
 * toolbar, subscribes to LiveDataBus events, installs the WebView clients and bridge, and creates
 * the timeout and message handlers before any load. Each load goes through the private loadUrl,
 * which resets the success and error flags, shows the loading UI, arms a 30-second timeout and
 * then sends a GET with headers or a POST with a JSON body. onProgressChanged reads those shared
 * flags when progress reaches 100 to choose between the page and the error view. Page-registered
 * message names are kept in a list, and the main-looper handler turns matching WebCallBackManager
 * messages into handleMessage calls in the page.
 */
package com.ralrotix.web.delegate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.ralrotix.base.bean.ConfigParams;
import com.ralrotix.base.bus.LiveDataBus;
import com.ralrotix.base.callback.MallCallback;
import com.ralrotix.base.provider.IMallService;
import com.ralrotix.base.utils.GsonUtil;
import com.ralrotix.base.utils.Machine;
import com.ralrotix.base.utils.StatusBarUtil;
import com.ralrotix.base.utils.TestUtil;
import com.ralrotix.base.widge.CommonWebToolbar;
import com.ralrotix.base.widge.NoDataView;
import com.ralrotix.web.IBaseWebViewContainer;
import com.ralrotix.web.IntroduceDialogFragment;
import com.ralrotix.web.R;
import com.ralrotix.web.WebCallBackUtils;
import com.ralrotix.web.WebViewUtils;
import com.ralrotix.web.X5WebChromeClientExt;
import com.ralrotix.web.callback.WebCallBackManager;
import com.ralrotix.web.view.OnScrollChangedCallback;
import com.ralrotix.web.view.X5WebView;
import com.ralrotix.web.webinterface.WebInterface;
import com.umeng.socialize.UMShareAPI;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * Passed as the container to WebInterface, so calls from page JavaScript arrive at the container
 * methods below and work on this delegate's WebView, toolbar and config.
 */
public class ThirdWebDelegate implements X5WebChromeClientExt.OpenFileChooserCallBack,BaseWebDelegate,IBaseWebViewContainer{

    /**
     * Milliseconds before mTimeoutRunnable marks the current load as timed out; loadUrl re-arms it
     * on every load.
     */
    private static final int LOAD_TIME_OUT = 30 * 1000;
    /**
     * Run in the page on pull-to-refresh instead of reloading the URL, so the page must define
     * reloadXML and should then report completion through onRefreshComplete.
     */
    private static final String JS_RELOAD_METHOD_NAME = "javascript:reloadXML()";

    /**
     * Base script that WebCallBackUtils.addParamsToCallBackJs extends with the message name and
     * payload before it is loaded into the WebView.
     */
    public static final String CALLBACK_JS_HANDLE_MESSAGE = "javascript:handleMessage()";

    private ConfigParams configParams;

    /**
     * Header map reused for GET loads; loadUrl clears it each time so headers meant for one URL
     * never carry over to the next.
     */
    private HashMap<String, String> mDatas = new HashMap<>();

    private X5WebView mWebView;
    private NoDataView mNoDataView;
    /**
     * Set only when a load reaches 100% without timing out; once true, showLoadingPage stops
     * opening the loading dialog for later loads.
     */
    public boolean hasInit;
    /**
     * Raised by the timeout runnable and cleared by the next 100% progress callback, which then
     * shows the error page.
     */
    private boolean timeout;
    private Runnable mTimeoutRunnable;
    private Handler mHandler;
    /**
     * loadUrl resets both flags to false; a main-frame error, a lost network or the timeout sets
     * hasError, and takeOverBackPress reads it.
     */
    private boolean loadSuccess;
    private boolean hasError = false;
    private WebInterface webInterface;
    private CommonWebToolbar mToolbar;
    private Map<String, Observer> msgObservers;
    /**
     * Main-looper handler that registerMessage adds to WebCallBackManager; it is null until
     * initHandleAndRunnable runs, so message registration before setContentView is ignored.
     */
    private Handler handlerWebCallback;

    private SmartRefreshLayout smartRefreshLayout;

    /**
     * Kept after the first showLoadingDialog so that hideLoadingDialog can dismiss it.
     */
    private DialogFragment mPddLoadDialog;

    private Activity mHost;

    /**
     * Set by close() just before the host finishes, so handlerWebCallback drops any message still
     * queued.
     */
    private boolean mIsDestory;

    /**
     * Rejects non-Activity contexts with IllegalArgumentException. With this constructor
     * configParams stays null, and setConfigParams must run before setContentView because nearly
     * every setup step reads it.
     */
    public ThirdWebDelegate(Context activity) {
        if (activity instanceof Activity) {
            this.mHost = (Activity) activity;
        } else {
            throw new IllegalArgumentException("context must be extend Activity");
        }
    }

    public ThirdWebDelegate(Context activity, ConfigParams configParams) {
        if (activity instanceof Activity) {
            this.mHost = (Activity) activity;
        } else {
            throw new IllegalArgumentException("context must be extend Activity");
        }
        this.configParams = configParams;
    }

    public ConfigParams getConfigParams() {
        return configParams;
    }

    /**
     * Referer taken from the first URL loaded by GET and then kept for the rest of this delegate's
     * life.
     */
    private String mReferer;

    /**
     * Depends on setContentView having already assigned mWebView, smartRefreshLayout and mToolbar;
     * it also creates webInterface, which loadUrl needs before it will load anything.
     */
    @Override
    public void setUpWebView() {
        X5WebChromeClientExt chromeClient = new X5WebChromeClientExt(this) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At 100% the load outcome is decided. Example: if the timer fired at 30 s,
                // timeout is true, so the flag is cleared and the error page shows, and hasInit is
                // not set.
                if (newProgress >= 100) {
                    if (timeout) {
                        timeout = false;
                        hideLoadingPage();
                        showErrorPage();
                        return;
                    }
                    hideLoadingPage();
                    // hasError may have been set by onReceivedError or by the network check below
                    // while the load was still in progress.
                    if (!hasError) {
                        loadSuccess = true;
                    } else {
                        loadSuccess = false;
                        hasError = true;
                        showErrorPage();
                    }
                    // The load finished before the timer, so the pending runnable is removed and
                    // cannot mark a later state as failed.
                    if (mHandler != null && mTimeoutRunnable != null) {
                        mHandler.removeCallbacks(mTimeoutRunnable);
                    }
                    hasInit = true;
                } else {
                    // Below 100%, losing the network shows the error page at once and sets
                    // hasError, so the final 100% callback keeps the error page up.
                    if (!Machine.isNetworkOK(mHost.getApplicationContext())) {
                        hasError = true;
                        showErrorPage();
                    }
                }
            }
        };
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError sslError) {
                super.onReceivedSslError(view, handler, sslError);
                // Any certificate error cancels the request, so the page never loads over an
                // invalid certificate.
                handler.cancel(); // 拒绝无效证书
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(webView, request, error);
                // Only main-frame failures count; a broken image or script inside a page that
                // loaded does not switch it to the error page.
                if (request != null && request.isForMainFrame()) {
                    hasError = true;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Every navigation goes through handle, which always returns true, so the WebView
                // never follows a link by itself.
                return handle(webView, url);
            }
        };

        mWebView.setOverScrollMode(X5WebView.OVER_SCROLL_NEVER);

        webInterface = new WebInterface(mHost, mWebView,this);
        // Page scripts reach the bridge under the global name Platform.
        mWebView.addJavascriptInterface(webInterface, "Platform");
        WebViewUtils.setFullFunctionForWebView(mHost.getApplicationContext(), mWebView, TestUtil.isDebugMode());
        mWebView.setWebChromeClient(chromeClient);
        mWebView.setWebViewClient(webViewClient);
        mWebView.setmSwipeLayout(smartRefreshLayout);

        smartRefreshLayout.setEnableLoadMore(false);

        // Pull-to-refresh starts disabled; the page can turn it on through enablePullToRefresh.
        smartRefreshLayout.setEnableRefresh(false);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (webInterface != null) {
                    webInterface.onCallbackJs(JS_RELOAD_METHOD_NAME);
                }
            }
        });

        mWebView.setOnScrollChangedCallback(new OnScrollChangedCallback() {
            @Override
            public void onScroll(int t) {
                // In immersive title-bar mode the vertical scroll offset drives the toolbar's
                // transparency.
                if (configParams.isTitleBarImmerse()) {
                    mToolbar.alphaToolbar(t, ThirdWebDelegate.this.getActivity());
                }
            }
        });

        msgObservers = new HashMap<>();

        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String s1, String s2, String mimetype, long l) {
                // Only URLs ending in .apk are acted on; they are handed to the system through
                // ACTION_VIEW, and other downloads are ignored.
                if (url.endsWith(".apk")){
                    Uri apkURI = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, apkURI);
                    mHost.startActivity(intent);
                }
            }
        });
    }

    public boolean handle(WebView webView, String url) {
        // URLs containing this scheme string are consumed with no action at all.
        if (url.contains("shengdianhua://")) {
            return true;
        } else if (!url.startsWith("http")) {
            try {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                mHost.startActivity(i);
            } catch (Exception e) {
            }
            return true;
        } else {
            loadUrl(url);
            return true;
        }
    }

    @Override
    public void setContentView(View view, boolean shouldLoad) {

        mWebView = (X5WebView) view.findViewById(R.id.web_view);

        smartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.smart_layout);

        mIntroLt = (LinearLayout) view.findViewById(R.id.web_intro_lt);

        mIntroTitle = (TextView) view.findViewById(R.id.web_intro_title);

        mIntroLt.setVisibility(View.VISIBLE);

        // The intro strip hides when there is no data or its content is empty; otherwise it shows
        // the content, and a tap opens the intro dialog only when the data also has a URL.
        if (configParams.getData() == null || TextUtils.isEmpty(configParams.getData().getContent())) {
            mIntroLt.setVisibility(View.GONE);
        } else {
            mIntroTitle.setText(configParams.getData().getContent());
        }

        mIntroLt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (configParams.getData() != null && !TextUtils.isEmpty(configParams.getData().getUrl())) {
                    IntroduceDialogFragment.showDialog(((AppCompatActivity) mHost).getSupportFragmentManager(), configParams.getData().getUrl()); //弹出介绍页面
                }
            }
        });

        mToolbar = (CommonWebToolbar) view.findViewById(R.id.toolbar);
        mToolbar.setBackButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mHost != null) {
                    mHost.onBackPressed();
                }
            }
        });

        mNoDataView = (NoDataView) view.findViewById(R.id.no_data_view);

        mNoDataView.setmListener(new NoDataView.OnRetryListener() {
            @Override
            public void onReload() {
                // Retry always reloads the configured URL, not the page the user had navigated to.
                loadUrl(configParams.getHtmlUrl());
            }
        });

        handleToolbarTitle();

        setUpReloadWhenLogin();

        setUpWebView();

        initHandleAndRunnable();

        if (shouldLoad) {
            loadUrl(configParams.getHtmlUrl());
        }
        // An empty URL is only logged; with shouldLoad the load has already been tried with it.
        if (TextUtils.isEmpty(configParams.getHtmlUrl())) {
            KLog.e("webView","网页链接为空！");
        }
    }

    /**
     * 监听登录、退出、任务完成和微信授权等事件，重新加载页面或回调网页
     */
    private void setUpReloadWhenLogin(){
        // The flags are read only here, so later calls to enableReloadWhenLogin do not add or
        // remove these observers. Each observer is bound to the host as a LifecycleOwner, so
        // LiveData removes it when the host is destroyed.
        if (configParams.isReloadWhenLogin()) {
            LiveDataBus.get().with("login_success")
                    .observe((LifecycleOwner) getActivity(), new Observer<Object>() {
                        @Override
                        public void onChanged(@Nullable Object o) {
                            if (mWebView != null) {
                                loadUrl(configParams.getHtmlUrl());
                            }
                            // After login, the page's stored phone-login callback also runs, in
                            // addition to the reload.
                            if (webInterface != null && !TextUtils.isEmpty(webInterface.phoneLoginCallBack)) {
                                webInterface.onCallbackJs(webInterface.phoneLoginCallBack);
                            }
                        }
                    });
            LiveDataBus.get().with("logout_success").observe((LifecycleOwner) getActivity(), new Observer<Object>() {
                @Override
                public void onChanged(@Nullable Object o) {
                    if (mWebView != null) {
                        loadUrl(configParams.getHtmlUrl());
                    }
                }
            });
            LiveDataBus.get().with("freshMember").observe((LifecycleOwner) getActivity(), new Observer<Object>() {
                @Override
                public void onChanged(@Nullable Object o) {
                    if (mWebView != null) {
                        loadUrl(configParams.getHtmlUrl());
                    }
                }
            });
        }
        if (configParams.isReloadWhenAddCoin()) {
            LiveDataBus.get().with("taskSuccess").observe((LifecycleOwner) getActivity(), new Observer<Object>() {
                @Override
                public void onChanged(Object o) {
                    if (mWebView != null) {
                        loadUrl(configParams.getHtmlUrl());
                    }
                }
            });
        }
        // The two auth-result events are observed whatever the config flags are, and are forwarded
        // only when the page has stored a non-empty callback script on webInterface.
        LiveDataBus.get().with("sdhWxAuthSuccess").observe((LifecycleOwner) getActivity(), new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                if (webInterface != null && !TextUtils.isEmpty(webInterface.wxAuthSuccCallBack)) {
                    webInterface.onCallbackJs(webInterface.wxAuthSuccCallBack);
                }
            }
        });

        LiveDataBus.get().with("sdhWxAuthFail").observe((LifecycleOwner) getActivity(), new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                if (webInterface != null && !TextUtils.isEmpty(webInterface.wxAuthFailCallBack)) {
                    webInterface.onCallbackJs(webInterface.wxAuthFailCallBack);
                }
            }
        });
    }

    private void handleToolbarTitle() {
        // When shown, the toolbar uses the configured title only if one is set; immersive mode
        // pads it for a transparent status bar, and normal mode lays it out against the refresh
        // layout.
        if (configParams.isShowToolbar()) {
            mToolbar.setVisibility(View.VISIBLE);
            mToolbar.showTitle(configParams.isShowTitle());

            if (!TextUtils.isEmpty(configParams.getTitle())) {
                mToolbar.setTitle(configParams.getTitle());
            }

            StatusBarUtil.setTranslate(getActivity(), false);

            if (configParams.isTitleBarImmerse()) {
                mToolbar.openImmerseTransparentPaddingMode(getActivity());
            } else {
                mToolbar.openNormalMode(smartRefreshLayout);
                mToolbar.setBackgroundColor(Color.BLACK);
                mToolbar.backButton.setBackgroundResource(R.drawable.ic_back_black);
                mToolbar.setVisibility(View.VISIBLE);
            }

        } else {
            mToolbar.setVisibility(View.GONE);
        }
    }

    private void initHandleAndRunnable() {

        // A no-argument Handler binds to the calling thread's looper, so this must run on the main
        // thread, as setContentView does.
        mHandler = new Handler();
        mTimeoutRunnable = new Runnable() {
            @Override
            public void run() {
                // Only raises flags; the error page appears the next time progress reaches 100.
                timeout = true;
                hasError = true;
            }
        };

        handlerWebCallback = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (mIsDestory) {
                    return;
                }

                int what = msg.what;
                if (mRegisterMessages != null && !mRegisterMessages.isEmpty()) {
                    for (String message : mRegisterMessages) {
                        // Every registered name whose translated code equals msg.what triggers a
                        // call, so a name registered twice sends handleMessage twice.
                        if (message != null && !TextUtils.isEmpty(message.trim()) && what == WebCallBackUtils.translateWhatFromWeb(message)) {
                            callBackJsMethod(WebCallBackUtils.addParamsToCallBackJs(CALLBACK_JS_HANDLE_MESSAGE, message, msg.obj));
                        }
                    }
                }
            }
        };
    }

    /**
     * Blank scripts are skipped, and exceptions from the WebView are swallowed so that a failed
     * callback never reaches the caller.
     */
    private void callBackJsMethod(String message) {
        try {
            if (mWebView != null && message != null && !TextUtils.isEmpty(message.trim())) {
                mWebView.loadUrl(message);
            }
        } catch (Exception e) {

        }
    }

    private void loadUrl(String url){
        KLog.i(url);
        if (mWebView != null && webInterface != null) {
            // The bridge is exposed according to whether the target shares its host with the
            // configured page.
            WebViewUtils.exposeBridge(mWebView, webInterface, isHeadHost(url));
            loadSuccess = false;
            hasError = false;
            showLoadingPage();
            if (mHandler != null && mTimeoutRunnable != null) {//处理腾讯webview可能会卡在页面无进度的情况
                // Removing before posting leaves at most one pending timer, so repeated loads each
                // get a fresh 30 seconds.
                mHandler.removeCallbacks(mTimeoutRunnable);
                mHandler.postDelayed(mTimeoutRunnable, LOAD_TIME_OUT);
            }

            // POST body: for same-host URLs it holds phead (when withHead is set) followed by
            // every key of postData, so a postData key named phead replaces it. Other hosts get an
            // empty JSON object. Example: postData {"a":1} with withHead gives {"phead":…,"a":1}.
            if (configParams.isUsePost()) {
                JSONObject data = new JSONObject();
                if (isHeadHost(url)) {
                    try {
                        if (configParams.isWithHead()) {
                            data.put("phead", webInterface.getPhead());
                        }
                        if (configParams.getPostData() != null) {
                            JSONObject postData = new JSONObject(configParams.getPostData());
                            Iterator it = postData.keys();
                            while (it.hasNext()) {
                                String key = it.next().toString();
                                data.put(key, postData.get(key));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                WebViewUtils.postUrlData(mWebView, url, data);
            } else {
                mDatas.clear();
                if (configParams.isWithHead() && isHeadHost(url)) {
                    mDatas.put("phead", webInterface.getPhead());
                }

                if (TextUtils.isEmpty(mReferer)) {
                    mReferer = getHost(url);
                }

                // Only URLs containing this host string get the Referer header.
                if (url.contains("wx.tenpay.com") && !TextUtils.isEmpty(mReferer)) {
                    mDatas.put("Referer", mReferer);
                }

                // With no headers the single-argument load is used.
                if (mDatas.isEmpty()) {
                    mWebView.loadUrl(url);
                } else {
                    mWebView.loadUrl(url, mDatas);
                }
            }
        } else {
            // Without a WebView or bridge nothing loads and no loading UI appears; the flags are
            // set to a finished load with an error.
            loadSuccess = true;
            hasError = true;
        }
    }

    /*是否与配置页面同一主机*/
    private boolean isHeadHost(String url) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(configParams.getHtmlUrl())) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(configParams.getHtmlUrl()).getHost());
    }

    /**
     * 取链接的协议和域名，用作 Referer 头
     */
    private String getHost(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String host = null;
        try {
            URL urlTest = new URL(url);
            host = urlTest.getHost();
            host = url.contains("https") ? "https://".concat(host).concat("/") : "http://".concat(host).concat("/");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return host;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands activity results to the share SDK so its login or share callbacks can complete.
        UMShareAPI.get(mHost).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

    }

    @Override
    public void setConfigParams(ConfigParams params) {
        this.configParams = params;
    }

    @Override
    public void showFileChooserCallBack(ValueCallback<Uri[]> uploadMsg5Plus, WebChromeClient.FileChooserParams fileChooserParams) {

    }

    @Override
    public void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType) {

    }

    @Override
    public void onDestroy() {
        if (mWebView != null) {
            WebViewUtils.destroyWebView(mWebView);
            mWebView = null;
        }
        if (msgObservers != null) {
            msgObservers.clear();
            msgObservers = null;
        }
        if (webInterface != null) {
            webInterface.onDestroy();
        }
    }

    @Override
    public boolean isTransparent() {
        // Setting the status-bar style is a side effect; the return value is false in both
        // branches.
        if (configParams.isTitleBarImmerse()) {
            StatusBarUtil.setTranslate(getActivity(), true);
        } else {
            StatusBarUtil.setTranslateByColor(getActivity(), Color.WHITE);
        }
        return false;
    }

    @Override
    public boolean takeOverBackPress() {
        // When the page has taken over the back key and the load had no error, the page's
        // onBackPressed runs and the key is consumed. Otherwise the WebView steps back through its
        // history, re-exposing the bridge for the previous entry's URL first. False lets the host
        // handle the key.
        if (configParams.isTakeOverBackPressed() && webInterface != null && !hasError  ) {
            webInterface.onCallbackJs("javascript:onBackPressed()");
            return true;
        } else {
            if (mWebView != null && mWebView.canGoBack()) {
                WebViewUtils.exposeBridge(mWebView, webInterface, isHeadHost(WebViewUtils.backUrl(mWebView)));
                mWebView.goBack();
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void onPause() {
        // onPause and onResume forward to the page only when the config flag is on;
        // enableOnResumeOnPause can change it at runtime.
        if (webInterface != null && configParams.isCallbackWhenResumeAndPause()) {
            webInterface.onCallbackJs("javascript:onPause()");
        }
    }

    @Override
    public void onResume() {
        if (webInterface != null && configParams.isCallbackWhenResumeAndPause()) {
            webInterface.onCallbackJs("javascript:onResume()");
        }
    }

    @Override
    public void loadUrl() {
        loadUrl(configParams.getHtmlUrl());
    }

    @Override
    public boolean hasInit() {
        return hasInit;
    }

    @Override
    public Activity getActivity() {
        return mHost;
    }

    @Override
    public void showLoadingDialog() {
        // The dialog comes from the mall service looked up by ARouter path, and the config's data
        // goes to it as JSON under ExtraData.
        if (mPddLoadDialog == null) {
            IMallService mallService = (IMallService) ARouter.getInstance()
                    .build("/mall/provider/MallService")
                    .navigation();
            mPddLoadDialog = mallService.obtainLoadDialog();
            Bundle bundle = new Bundle();
            if (configParams != null) {
                bundle.putString("ExtraData", GsonUtil.toJson(configParams.getData()));
            }
            mPddLoadDialog.setArguments(bundle);
            mPddLoadDialog.show(((AppCompatActivity) mHost).getSupportFragmentManager(),
                    "loadFragment");
        }
    }

    @Override
    public void hideLoadingDialog() {
        if (mPddLoadDialog != null) {
            // dismissAllowingStateLoss avoids the IllegalStateException a plain dismiss throws
            // after the host has saved its state.
            mPddLoadDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void showLoadingPage() {

        // Style 1 uses the dialog only before the first completed load; other styles show the
        // in-page loading view instead.
        if (mLoadStyle == 1) {
            if (!hasInit) {
                showLoadingDialog();
            }
        } else {
            mNoDataView.showLoading(true);
            mNoDataView.showErrorTip(false);
            mNoDataView.setVisibility(View.VISIBLE);
        }
    }

    private void showErrorPage() {
        mNoDataView.showErrorTip(true);
        mNoDataView.showLoading(false);
        mNoDataView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingPage() {
        // Only style 1 hides anything here; it also clears and hides the no-data view, including
        // any error tip.
        if (mLoadStyle == 1) {
            hideLoadingDialog();
            mNoDataView.showLoading(false);
            mNoDataView.showErrorTip(false);
            mNoDataView.setVisibility(View.GONE);
        }
    }

    /**
     * Selects the loading UI for showLoadingPage and hideLoadingPage.
     */
    private int mLoadStyle = 1;

    private LinearLayout mIntroLt;

    private TextView mIntroTitle;

    private ValueCallback<Uri> mUploadMsg;

    private ValueCallback<Uri[]> mUploadMsg5Plus;

    /**
     * Message names the page registered, in order and with duplicates; it stays null until the
     * first registerMessage.
     */
    private ArrayList<String> mRegisterMessages = null;

    //接口实现
    @Override
    public void openScanQr() {

    }


    @Override
    public void addFeedAdLayout(String marginParams) {

    }

    @Override
    public void spiderWeb(int type, MallCallback callback) {

    }

    @Override
    public void getHtmlHeight(int height) {

    }

    @Override
    public void setActionButtons(String params) {

    }

    @Override
    public void enableTaobaoMonitor(boolean isEnable) {
    }

    @Override
    public void setBackGround(int color, String image) {

    }

    @Override
    public void loadAd(String url) {

    }

    @Override
    public void pullToRefresh() {

    }

    @Override
    public void enablePullToRefresh(boolean canPull) {
        // Needs setContentView to have bound smartRefreshLayout.
        smartRefreshLayout.setEnableRefresh(canPull);
    }

    @Override
    public void enableReloadWhenLogin(boolean canReload) {
        // Changes only the config flag; the login observers were already set up, or skipped, in
        // setContentView.
        configParams.setReloadWhenLogin(canReload);
    }

    @Override
    public void enableOnResumeOnPause(boolean enable) {
        configParams.setCallbackWhenResumeAndPause(enable);
    }

    @Override
    public void enableOnBackPressed(boolean enable) {
        configParams.setTakeOverBackPressed(enable);
    }

    @Override
    public void onRefreshComplete() {
        // The spinner is stopped only while the WebView reports swipe as enabled.
        if (mWebView != null && mWebView.isEnableSwipe()) {
            smartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void close() {
        if (mHost != null) {
            // Marks the delegate destroyed before finishing, so messages still queued for
            // handlerWebCallback are dropped.
            mIsDestory = true;
            mHost.finish();
        }
    }

    @Override
    public void reload() {
        loadUrl(configParams.getHtmlUrl());
    }

    @Override
    public String getWebviewTitle() {
        return configParams.getTitle();
    }

    @Override
    public void showAnswerGdtDialog(String url) {

    }

    @Override
    public void payByAlipay(String orderInfo) {

    }

    @Override
    public void openGdLocation() {

    }

    @Override
    public void openLocationNotiy() {

    }

    @Override
    public String getPathId() {
        return null;
    }

    @Override
    public void gotoTab(String position) {

    }

    @Override
    public void savePicture(String url) {

    }

    @Override
    public void addRightButton(String title, String titleColor, String action, String imageUrl, View.OnClickListener clickListener) {
        if (mToolbar != null) {
            mToolbar.addRightButton(title, titleColor, action, imageUrl, clickListener);
        }
    }

    @Override
    public void setTitleStyle(String titleColor, String titleSize, String subTitleColor, String subTitleSize, boolean needCenter) {
        if (mToolbar != null) {
            mToolbar.setTitleStyle(titleColor, titleSize, subTitleColor, subTitleSize, needCenter);
        }
    }

    @Override
    public void registerMessage(String message) {
        // Ignored for blank names or before the handler exists. Each call appends the name and
        // registers the handler with the manager under the name's translated code.
        if (message == null || TextUtils.isEmpty(message.trim()) || handlerWebCallback == null) {
            return;
        }

        if (mRegisterMessages == null) {
            mRegisterMessages = new ArrayList<>();
        }

        mRegisterMessages.add(message);

        WebCallBackManager.getInstance().addCallBack(WebCallBackUtils.translateWhatFromWeb(message), handlerWebCallback);
    }

    @Override
    public void unregisterMessage(String message) {
        if (message == null || TextUtils.isEmpty(message.trim()) || handlerWebCallback == null) {
            return;
        }

        if (mRegisterMessages != null) {
            // Removes one occurrence from the list; the handler stays registered with the manager,
            // and forwarding is filtered by the list in handleMessage.
            mRegisterMessages.remove(message);
        }
    }

    @Override
    public void sendMessage(String message, String content) {
        if (message == null || TextUtils.isEmpty(message.trim())) {
            return;
        }
        // The manager delivers the message to every handler registered for the translated code,
        // which can include other delegates' handlers; content, which may be null, travels in obj
        // into the handleMessage call.
        Message msg = new Message();
        msg.what = WebCallBackUtils.translateWhatFromWeb(message);
        msg.obj = content;
        WebCallBackManager.getInstance().notifyCallBack(msg.what, msg);
    }
}
