package com.ralrotix.web.delegate;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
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
import com.today.step.lib.ISportStepInterface;
import com.today.step.lib.TodayStepService;
import com.ralrotix.base.base.BaseClickListener;
import com.ralrotix.base.base.BaseFeedAdLayout;
import com.ralrotix.base.bean.ConfigParams;
import com.ralrotix.base.bus.LiveDataBus;
import com.ralrotix.base.callback.BaseAvatar;
import com.ralrotix.base.callback.MallCallback;
import com.ralrotix.base.callback.PicCallBackListener;
import com.ralrotix.base.permissions.PermissionsListener;
import com.ralrotix.base.permissions.PermissionsUtils;
import com.ralrotix.base.provider.IAdverService;
import com.ralrotix.base.utils.ARouterUtils;
import com.ralrotix.base.utils.AppUtils;
import com.ralrotix.base.utils.ImageUtil;
import com.ralrotix.base.utils.Machine;
import com.ralrotix.base.utils.TestUtil;
import com.ralrotix.base.utils.ToastUtils;
import com.ralrotix.base.widge.CommonWebToolbar;
import com.ralrotix.base.widge.NoDataView;
import com.ralrotix.web.IBaseWebViewContainer;
import com.ralrotix.web.R;
import com.ralrotix.web.WebCallBackUtils;
import com.ralrotix.web.WebViewUtils;
import com.ralrotix.web.X5WebChromeClientExt;
import com.ralrotix.web.callback.WebCallBackManager;
import com.ralrotix.web.view.OnScrollChangedCallback;
import com.ralrotix.web.view.X5WebView;
import com.ralrotix.web.webinterface.OnStartScanQrListener;
import com.ralrotix.web.webinterface.WebInterface;
import com.ralrotix.web.webinterface.WebJsBridge;
import com.ralrotix.zxing.activity.ScanActivity;
import com.umeng.socialize.UMShareAPI;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * desc: X5WebView视图封装层，这里单独处理WebView的逻辑<br>
 */
public class X5WebViewDelegate implements X5WebChromeClientExt.OpenFileChooserCallBack,
        BaseWebDelegate,
        IBaseWebViewContainer {

    /*回调Dialog框选择图片类型的接口*/
    private BaseAvatar mBaseAvatar;
    /*配置参数*/
    private ConfigParams configParams;

    /*配置封装层上下文*/
    private Activity mHost;

    /*整体RelativeLayout*/
    private RelativeLayout mWebRoot;

    /*封装了WebView及相关功能类*/
    private X5WebView mWebView;

    /**
     * Pull-to-refresh wrapper around the WebView; setUpWebView turns refresh off, and
     * enablePullToRefresh turns it back on. A pull asks the page's reloadXML function to refresh
     * instead of reloading the URL.
     */
    private SmartRefreshLayout smartRefreshLayout;
    private CommonWebToolbar mToolbar;
    /**
     * Overlay that shows either a loading state or an error tip over the page; its retry button
     * reloads the configured URL, not the current page.
     */
    private NoDataView mNoDataView;

    /*非post方式加载时附带的请求头*/
    private HashMap<String, String> mDatas = new HashMap<>();
    private String mReferer;

    /*是否有网络错误*/
    private boolean hasError = false;


    /**
     * This constructor leaves configParams null and does not register on EventBus, so
     * setConfigParams must be called before setContentView, because nearly every method
     * dereferences configParams.
     */
    public X5WebViewDelegate(Context context) {
        if (!(context instanceof Activity)) {
            throw new IllegalArgumentException("context must be extend Activity");
        }
        initData((Activity) context);
    }


    /**
     * Registering on EventBus lets finishAll receive posted String events; onDestroy unregisters
     * only if registration is still present.
     */
    public X5WebViewDelegate(Context context, ConfigParams configParams) {
        if (!(context instanceof Activity)) {
            throw new IllegalArgumentException("context must be extend Activity");
        }
        initData((Activity) context);
        this.configParams = configParams;
        EventBus.getDefault().register(this);
    }

    public ConfigParams getConfigParams() {
        return configParams;
    }

    /**
     * 绑定宿主
     *
     * @param host 宿主上下文
     */
    private void initData(Activity host) {
        this.mHost = host;
    }


    /**
     * Receives every String posted on the default EventBus, on the main thread; only the exact
     * text "finishAll" closes the host, and any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishAll(String msgName) {
        if ("finishAll".equals(msgName)) {
            if (mHost != null) {
                mHost.finish();
            }
        }
    }

    /**
     * Set true when a load reaches 100% progress with no error, and reset to false at the start of
     * each loadUrl.
     */
    private boolean loadSuccess;
    /**
     * Set only by the timeout runnable, and consumed by the next 100% progress callback, which
     * clears it and shows the error page.
     */
    private boolean timeout;
    /**
     * Becomes true the first time a load reaches 100% progress without having timed out; hasInit()
     * reports it to the container.
     */
    public boolean hasInit;

    /*设置WebView的WebViewClient和WebChromeClient*/
    @Override
    public void setUpWebView() {
        // Progress drives the overlay: below 100 it only checks connectivity; at 100 it resolves
        // the load as success or error and disarms the timeout.
        X5WebChromeClientExt client = new X5WebChromeClientExt(this) {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The timeout is checked first, so a page that finishes after 30 seconds still
                // ends on the error page even though no resource error was reported; clearing the
                // flag keeps the next load from inheriting it.
                if (newProgress >= 100) {
                    if (timeout) {
                        timeout = false;
                        showErrorPage();
                        return;
                    }
                    // The loading overlay is hidden before the error decision, so on a failed main
                    // frame the overlay goes from hidden straight to the error tip within the same
                    // callback.
                    hideLoadingPage();
                    if (!hasError) {
                        loadSuccess = true;
                    } else {
                        loadSuccess = false;
                        hasError = true;
                        showErrorPage();
                    }
                    // Disarming the timeout here stops a late runnable from marking an already
                    // finished page as failed.
                    if (mHandler != null && mTimeoutRunnable != null) {
                        mHandler.removeCallbacks(mTimeoutRunnable);
                    }

                    hasInit = true;
                } else {
                    // Each progress update below 100 rechecks the network; if the device is
                    // offline, hasError is set, and the 100% callback will then keep the error
                    // page instead of showing the page.
                    if (!Machine.isNetworkOK(mHost.getApplicationContext())) {
                        hasError = true;
                        showErrorPage();
                    }

                }
            }

            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
                // mWebTitleCount rises with each intercepted navigation and falls with each back
                // press, so 0 means the entry page. There the configured title wins; deeper pages
                // show their own title only if it is non-empty and at most 11 characters, so a 12
                // character title leaves the previous one in place.
                if (mWebTitleCount == 0) {
                    if (mToolbar != null && !TextUtils.isEmpty(configParams.getTitle())) {
                        mToolbar.setTitle(configParams.getTitle());
                    }
                } else {
                    if (!TextUtils.isEmpty(s) && mToolbar != null && s.length() <= 11) {
                        mToolbar.setTitle(s);
                    }
                }
            }

        };

        WebViewClient weClient = new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
                // Cancelling the handler aborts the request that hit the certificate error,
                // instead of continuing with it.
                sslErrorHandler.cancel();
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest,
                                        WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                // Only a failure of the main document marks the load as failed; errors on images,
                // scripts and other subresources are ignored.
                if (webResourceRequest.isForMainFrame()) {
                    hasError = true;
                }
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
            }

            // Every navigation the page makes is counted for the title logic and routed through
            // handle, which always returns true. The WebView therefore never follows a link by
            // itself, and each load picks up the headers, POST body and timeout that loadUrl
            // applies.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                mWebTitleCount++;
                boolean handle = handle(view, url);

                return handle;
            }
        };

        // A user agent from the config data replaces the default, through both setters; an empty
        // value keeps the WebView default.
        if (configParams != null && configParams.getData() != null) {
            String ua = configParams.getData().getUa();
            if (!TextUtils.isEmpty(ua)) {
                mWebView.getSettings().setUserAgentString(ua);
                mWebView.getSettings().setUserAgent(ua);
            }
        }
        mWebView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        // webInterface is created here, so loadUrl only does real work after setUpWebView has run;
        // before that, it just sets the error flags.
        webInterface = new WebInterface(mHost, mWebView, this);

        mWebJsBridge = new WebJsBridge(mHost.getApplicationContext());
        // openScanQr sets mScanOpenType to 1, and this listener then overwrites it with 0. That
        // order sends a scan started from the bridge to the WebJsBridge callback in
        // onActivityResult, instead of to the WebInterface one.
        mWebJsBridge.setOnStartScanQrListener(new OnStartScanQrListener() {
            @Override
            public void onStartScanQr() {
                openScanQr();
                mScanOpenType = 0;
            }
        });

        // The page reaches the two bridges as window.Platform and window.dadaInfo.
        mWebView.addJavascriptInterface(webInterface, "Platform");
        mWebView.addJavascriptInterface(mWebJsBridge, "dadaInfo");
        WebViewUtils.setFullFunctionForWebView(mHost.getApplicationContext(), mWebView, TestUtil.isDebugMode());
        mWebView.setWebChromeClient(client);
        mWebView.setWebViewClient(weClient);
        mWebView.setmSwipeLayout(smartRefreshLayout);
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //调用js更新数据
                if (webInterface != null) {
                    // onRefreshComplete is the matching call that ends the spinner once the page
                    // has reloaded its data.
                    webInterface.onCallbackJs(JS_RELOAD_METHOD_NAME);
                }
            }
        });
        mWebView.setOnScrollChangedCallback(new OnScrollChangedCallback() {
            @Override
            public void onScroll(int dy) {
                // Only in immersive mode does the toolbar fade with the scroll offset dy;
                // otherwise scrolling leaves it unchanged.
                if (configParams.isTitleBarImmerse()) {
                    mToolbar.alphaToolbar(dy, getActivity());
                }


            }
        });

        // This map is created on each setup and cleared and dropped in onDestroy.
        msgObservers = new HashMap<>();

        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String s1, String s2, String s3, long l) {
                // URLs ending in .apk go to the system ACTION_VIEW handler; other URLs containing
                // http are downloaded through WebInterface with a fixed label; anything else is
                // ignored.
                if (url.endsWith(".apk")) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    mHost.startActivity(intent);
                } else if (url.contains("http")) {
                    if (webInterface != null) {
                        webInterface.downloadFile("合作平台", url);
                    }
                }
            }
        });
    }

    /*处理具体跳转url的方法*/
    public boolean handle(WebView view, String url) {
        // Any URL not starting with http (https included) is sent to another app. It becomes a
        // BROWSABLE ACTION_VIEW intent, with the explicit component and selector cleared so only
        // apps that accept browsable links can match. A failure to start it, such as no matching
        // app, is swallowed, and the method still returns true.
        if (!url.startsWith("http")) {
            try {
                // 以下固定写法
                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                mHost.startActivity(intent);
                // After handing a URL containing tbopen to another app, the host also performs a
                // back press.
                if (url.contains("tbopen")) {
                    mHost.onBackPressed();
                }
            } catch (Exception e) {
            }
            return true;
        }

        // http and https links reload inside this WebView through loadUrl, so the bridge exposure,
        // headers and timeout are recomputed for the new host.
        loadUrl(url);
        return true;

    }


    /**
     * 与IBaseWebView的setContentView方法等同，<br>
     * 设置整个容器视图并且设置具体控件和处理一些状态
     *
     * @param contentView 填充的视图
     */
    @Override
    public void setContentView(View contentView, boolean tabWebStyle) {
        // The inflated view must contain web_root, web_view, smart_layout, toolbar and
        // no_data_view; the code below uses the toolbar and the overlay without null checks.
        mWebRoot = contentView.findViewById(R.id.web_root);

        mWebView = contentView.findViewById(R.id.web_view);
        smartRefreshLayout = contentView.findViewById(R.id.smart_layout);

        mToolbar = contentView.findViewById(R.id.toolbar);
        mToolbar.setBackButtonOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (mHost != null) {
                    mHost.onBackPressed();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mNoDataView = contentView.findViewById(R.id.no_data_view);
        mNoDataView.setmListener(new NoDataView.OnRetryListener() {
            @Override
            public void onReload() {
                // Retry always returns to the configured entry URL, even if the error happened on
                // a later page.
                loadUrl(configParams.getHtmlUrl());
            }
        });


        // With no URL the host is finished and setup stops here, so the WebView, bridges and
        // handlers are never configured.
        if (TextUtils.isEmpty(configParams.getHtmlUrl())) {
            KLog.e("webView", "网页链接为空！");
            mHost.finish();
            return;
        }
        //处理标题栏
        handleToolbarTitle();

        //处理登录后重新加载数据
        setUpReloadWhenLogin();

        //配置WebView
        setUpWebView();

        // initStepService comes after setUpWebView, because its connection callback stores the
        // step interface on webInterface and skips that when webInterface is null.
        initStepService();

        //初始化与loadUrl相关的一些Handler
        initHandleAndRunnable();

        // In tab style nothing is loaded here; the container is expected to call loadUrl() later.
        if (tabWebStyle) {
            mToolbar.setTabWebStyle();
        } else {
            String string = configParams.getHtmlUrl();
            loadUrl(string);
        }

    }

    /**
     * Created lazily and reused, so repeated setup binds with the same connection object that
     * stopStepService unbinds.
     */
    private ServiceConnection mStepService;

    /**
     * Runs only when the config data enables steps: it starts TodayStepService and binds to it.
     * The first connection stores the step interface on WebInterface and, if the page has set
     * mStepCallBack, sends it the current count as a string; 1234 steps calls the callback with
     * "1234".
     */
    private void initStepService() {
        if (configParams.getData() != null && configParams.getData().getStep_init()) {
            Intent mStepServiec = new Intent(mHost, TodayStepService.class);
            mHost.startService(mStepServiec);

            if (mStepService == null) {
                mStepService = new ServiceConnection() {

                    @Override
                    public void onServiceConnected(ComponentName name, IBinder service) {
                        if (webInterface != null && webInterface.mStepInterface == null) {
                            ISportStepInterface stepInterface = ISportStepInterface.Stub.asInterface(service);
                            webInterface.mStepInterface = stepInterface;
                            try {
                                int currentTimeSportStep = stepInterface.getCurrentTimeSportStep();
                                if (!TextUtils.isEmpty(webInterface.mStepCallBack)) {
                                    webInterface.onCallbackJs(webInterface.mStepCallBack, String.valueOf(currentTimeSportStep));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }

                    @Override
                    public void onServiceDisconnected(ComponentName name) {

                    }
                };
            }
            mHost.bindService(mStepServiec, mStepService, Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * Unbinding uses the same step_init condition as binding, so a service is only unbound when it
     * was bound.
     */
    private void stopStepService() {
        if (configParams != null && mStepService != null) {
            if (configParams.getData().getStep_init() && mHost != null) {
                mHost.unbindService(mStepService);
            }
        }
    }


    /*设置是否登录后重新加载*/
    private void setUpReloadWhenLogin() {


        // Each observer is tied to the host's lifecycle, which requires the host to be a
        // LifecycleOwner. Login, logout and member-refresh events all reload the configured entry
        // URL, and login also calls the page's phoneLoginCallBack if one is set.
        if (configParams.isReloadWhenLogin()) {
            LiveDataBus.get()
                    .with("login_success")
                    .observe((LifecycleOwner) getActivity(), new Observer<Object>() {
                        @Override
                        public void onChanged(@Nullable Object o) {
                            if (mWebView != null) {
                                String htmlUrl = configParams.getHtmlUrl();
                                loadUrl(htmlUrl);
                            }

                            if (webInterface != null && !TextUtils.isEmpty(webInterface.phoneLoginCallBack)) {
                                webInterface.onCallbackJs(webInterface.phoneLoginCallBack);
                            }
                        }
                    });

            LiveDataBus.get()
                    .with("logout_success")
                    .observe((LifecycleOwner) getActivity(), new Observer<Object>() {
                        @Override
                        public void onChanged(@Nullable Object o) {
                            if (mWebView != null) {
                                String htmlUrl = configParams.getHtmlUrl();
                                loadUrl(htmlUrl);
                            }
                        }
                    });

            LiveDataBus.get()
                    .with("freshMember")
                    .observe((LifecycleOwner) getActivity(), new Observer<Object>() {
                        @Override
                        public void onChanged(@Nullable Object o) {
                            if (mWebView != null) {
                                String htmlUrl = configParams.getHtmlUrl();
                                loadUrl(htmlUrl);
                            }
                        }
                    });

        }
        // A completed task reloads the entry URL, but only when reload-when-add-coin is enabled.
        if (configParams.isReloadWhenAddCoin()) {
            LiveDataBus.get()
                    .with("taskSuccess")
                    .observe((LifecycleOwner) getActivity(), new Observer<Object>() {
                        @Override
                        public void onChanged(@Nullable Object o) {
                            if (mWebView != null) {
                                String htmlUrl = configParams.getHtmlUrl();
                                loadUrl(htmlUrl);
                            }
                        }
                    });
        }

        // The two auth result events are observed whatever the config says, and are forwarded only
        // if the page has stored the matching callback name.
        LiveDataBus.get()
                .with("sdhWxAuthSuccess")
                .observe((LifecycleOwner) getActivity(), new Observer<Object>() {
                    @Override
                    public void onChanged(@Nullable Object o) {
                        if (webInterface != null && !TextUtils.isEmpty(webInterface.wxAuthSuccCallBack)) {
                            webInterface.onCallbackJs(webInterface.wxAuthSuccCallBack);
                        }
                    }
                });

        LiveDataBus.get()
                .with("sdhWxAuthFail")
                .observe((LifecycleOwner) getActivity(), new Observer<Object>() {
                    @Override
                    public void onChanged(@Nullable Object o) {
                        if (webInterface != null && !TextUtils.isEmpty(webInterface.wxAuthFailCallBack)) {
                            webInterface.onCallbackJs(webInterface.wxAuthFailCallBack);
                        }
                    }
                });

    }


    /*处理标题栏*/
    private void handleToolbarTitle() {
        // A hidden toolbar skips all styling; a shown one gets its title, immersive flag and
        // status bar handling from the config.
        if (configParams.isShowToolbar()) {
            mToolbar.setVisibility(View.VISIBLE);
            mToolbar.showTitle(configParams.isShowTitle());
            mToolbar.setTitleBarImmerse(configParams.isTitleBarImmerse());
            if (!TextUtils.isEmpty(configParams.getTitle())) {
                mToolbar.setTitle(configParams.getTitle());
            }

            // The status bar is first set non-translucent; the immersive branch below then adds
            // transparent padding itself.
            com.ralrotix.base.utils.StatusBarUtil.setTranslate(getActivity(), false);

            if (configParams.isTitleBarImmerse()) {
                //初始化沉浸标题
                mToolbar.openImmerseTransparentPaddingMode(getActivity());
            } else {
                //初始化正常标题
                mToolbar.openNormalMode(smartRefreshLayout);

                // In normal mode the toolbar uses a light theme background and the dark back icon,
                // and is laid out above the refresh layout through openNormalMode.
                mToolbar.setBackgroundResource(R.color.web_theme_light);
                mToolbar.backButton.setBackgroundResource(R.drawable.ic_web_back_dart);
                mToolbar.setVisibility(View.VISIBLE);
            }
        } else {
            mToolbar.setVisibility(View.GONE);
        }

    }


    private Handler mHandler;
    private Runnable mTimeoutRunnable;

    /*初始化加载的Handler和超时Runnable*/
    private void initHandleAndRunnable() {
        // Created on the thread that runs setContentView, so the timeout runnable runs on that
        // thread's looper.
        mHandler = new Handler();
        // The timeout only sets flags; the error page appears when progress next reaches 100,
        // which onProgressChanged handles.
        mTimeoutRunnable = new Runnable() {
            @Override
            public void run() {
                timeout = true;
                hasError = true;
            }
        };

        // Receives messages that WebCallBackManager routes to it. For every registered name whose
        // translated what equals msg.what, it calls the page's handleMessage with that name and
        // msg.obj. A name registered twice is delivered twice, and after close() all messages are
        // dropped.
        handlerWebCallback = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (mIsDestory) {
                    return;
                }
                int what = msg.what;
                if (mRegisterMessages != null && !mRegisterMessages.isEmpty()) {
                    for (String registerMsg : mRegisterMessages) {
                        if (registerMsg != null && !TextUtils.isEmpty(registerMsg.trim())) {
                            if (what == WebCallBackUtils.translateWhatFromWeb(registerMsg)) {
                                callBackJsMethod(WebCallBackUtils.addParamsToCallBackJs(CALLBACK_JS_HANDLE_MESSAGE, registerMsg, msg.obj));
                            }
                        }
                    }
                }

            }
        };
    }


    /**
     * Base JavaScript call that addParamsToCallBackJs fills in with the message name and payload
     * before it is loaded.
     */
    public final static String CALLBACK_JS_HANDLE_MESSAGE = "javascript:handleMessage()";
    private final static String JS_RELOAD_METHOD_NAME = "javascript:reloadXML()";

    /*回调js方法的地址*/
    private void callBackJsMethod(String callBackJsMethod) {
        try {
            if (mWebView != null && callBackJsMethod != null) {
                if (!TextUtils.isEmpty(callBackJsMethod.trim())) {
                    mWebView.loadUrl(callBackJsMethod);
                }
            }

        } catch (Exception e) {
        }
    }


    /**
     * 30 * 1000 ms = 30 seconds before a load still under 100% progress is marked as timed out.
     */
    private static final int LOAD_TIME_OUT = 30 * 1000;
    /*加载url的方法*/
    private void loadUrl(String url) {
        KLog.i(url);
        if (mWebView != null && webInterface != null) {
            // The bridge exposure depends on whether the target shares the configured host, so the
            // same check is repeated on every navigation.
            WebViewUtils.exposeBridge(mWebView, webInterface, isHeadHost(url));
            loadSuccess = false;
            hasError = false;
            showLoadingPage();
            // The timeout is removed before it is posted again, so rapid navigations keep only one
            // pending timeout, measured from the latest load.
            if (mHandler != null && mTimeoutRunnable != null) {
                mHandler.removeCallbacks(mTimeoutRunnable);
                mHandler.postDelayed(mTimeoutRunnable, LOAD_TIME_OUT);
            }

            // POST sends a JSON body built only for the configured host; any other host gets an
            // empty object. phead is written first and postData keys after, so with withHead and
            // postData {"a":1} the body is {"phead":…,"a":1}, and a postData key named phead would
            // replace it. A parse error keeps whatever was put before it.
            if (configParams.isUsePost()) {
                JSONObject mJson = new JSONObject();
                if (isHeadHost(url)) {
                    try {
                        if (configParams.isWithHead()) {
                            mJson.put("phead", webInterface.getPhead());
                        }
                        if (configParams.getPostData() != null) {
                            JSONObject postData = new JSONObject(configParams.getPostData());
                            Iterator<String> it = postData.keys();
                            while (it.hasNext()) {
                                String key = it.next();
                                mJson.put(key, postData.get(key));
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                WebViewUtils.postUrlData(mWebView, url, mJson);
            } else {
                // GET headers are rebuilt on each load, so a phead or Referer from a previous URL
                // never leaks to the next one.
                mDatas.clear();
                if (configParams.isWithHead() && isHeadHost(url)) {
                    mDatas.put("phead", webInterface.getPhead());
                }
                if (TextUtils.isEmpty(mReferer)) {
                    mReferer = getHost(url);
                }

                // For URLs containing wx.tenpay.com, and only once a Referer is known, the Referer
                // header is chosen in this order: mJiReferer from WebInterface, then the pay
                // domain from the config, then the stored mReferer. The bridge may also add one
                // extra header, named by its key.
                if (url.contains("wx.tenpay.com") && !TextUtils.isEmpty(mReferer)) {
                    String wechat_payDomain = null;
                    if (configParams.getData() != null && !TextUtils.isEmpty(configParams.getData().getWechat_pay_domain())) {
                        wechat_payDomain = configParams.getData().getWechat_pay_domain();
                    }
                    mDatas.put("Referer", TextUtils.isEmpty(wechat_payDomain) ? mReferer : wechat_payDomain);
                    if (webInterface != null && !TextUtils.isEmpty(webInterface.mJiReferer)) {
                        mDatas.put("Referer", webInterface.mJiReferer);
                    }

                    if (mWebJsBridge != null && !TextUtils.isEmpty(mWebJsBridge.getKey())) {
                        mDatas.put(mWebJsBridge.getKey(), mWebJsBridge.getValue());
                    }


                }

                // With no headers, the single-argument load is used.
                if (mDatas.isEmpty()) {
                    mWebView.loadUrl(url);
                } else {
                    mWebView.loadUrl(url, mDatas);
                }
            }
        } else {
            // Reached when the WebView or bridge is missing, such as after onDestroy or before
            // setup; nothing is loaded and only the flags change.
            loadSuccess = true;

            hasError = true;

        }
    }


    /*是否与配置页面同一主机*/
    private boolean isHeadHost(String url) {
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(configParams.getHtmlUrl()).getHost());
    }

    /*获取根域名*/
    private String getHost(String url) {
        if (!TextUtils.isEmpty(url)) {
            URL mUrl;
            String host = null;
            try {
                mUrl = new URL(url);
                host = mUrl.getHost();
                if (url.contains("https")) {
                    host = "https://".concat(host).concat("/");
                } else {
                    host = "http://".concat(host).concat("/");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return host;
        }
        return null;
    }

    /*拍照回调选择图片路径*/
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The share SDK and the picture picker both receive every activity result; only request
        // code 1010, used for QR scans, is handled here.
        UMShareAPI.get(mHost).onActivityResult(requestCode, resultCode, data);
        if (mBaseAvatar != null) {
            mBaseAvatar.onActivityResultNoClip(requestCode, resultCode, data);
        }
        //处理二维码扫描结果
        if (requestCode == 1010) {
            if (null != data) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                // result_type 1 is a decoded scan and 2 a failure. A success is wrapped as
                // {"result": text} and goes to the WebInterface callback when the scan came from
                // openScanQr (type 1), or to the bridge callback when it came from the bridge
                // (type 0).
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");
                    try {

                        JSONObject jobj = new JSONObject();
                        jobj.put("result", result);

                        if (mScanOpenType == 1 && webInterface != null && !TextUtils.isEmpty(webInterface.mScanQrBack)) {
                            webInterface.onCallbackJs(webInterface.mScanQrBack, jobj);
                        }
                        if (mScanOpenType == 0 && mWebJsBridge != null && webInterface != null) {
                            webInterface.onCallbackJs(mWebJsBridge.mScanQrCallBack, jobj);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    KLog.d("二维码解析成功".concat(result));
                } else if (bundle.getInt("result_type") == 2) {
                    KLog.e("二维码解析失败！");
                }
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Permission results go to PermissionsUtils, which calls PermissionAdapterListener, and to
        // the picture picker when one is active.
        if (permissionsUtils != null) {
            permissionsUtils.dealResult(requestCode, permissions, grantResults);
        }
        if (mBaseAvatar != null) {
            mBaseAvatar.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void setConfigParams(ConfigParams params) {
        this.configParams = params;

    }

    @Override
    public void onDestroy() {
        // Tears down in this order: WebView, observers map, bridge, step service binding,
        // EventBus, location client. Any exception stops the remaining steps and is only printed.
        try {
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
                webInterface = null;
            }

            stopStepService();
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
            if (mlocationClient != null) {
                mlocationClient.stopLocation();
                mlocationClient.onDestroy();
                mlocationClient = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public boolean isTransparent() {
        // Sets the status bar translucent for an immersive title, or white otherwise, and always
        // returns false.
        if (configParams.isTitleBarImmerse()) {
            com.ralrotix.base.utils.StatusBarUtil.setTranslate(getActivity(), true);
        } else {
            com.ralrotix.base.utils.StatusBarUtil.setTranslateByColor(getActivity(), Color.WHITE);
        }
        return false;
    }


    private int mWebTitleCount;

    @Override
    public boolean takeOverBackPress() {
        // The navigation count falls first, to keep the title logic in step. If the page takes
        // over back presses and loaded without error, the page's onBackPressed is called and the
        // press is consumed. Otherwise the WebView history is tried, and false lets the host
        // handle the press.
        mWebTitleCount--;
        if (configParams.isTakeOverBackPressed() && webInterface != null && !hasError) {
            webInterface.onCallbackJs("javascript:onBackPressed()");
            return true;
        }

        if (mWebView != null && mWebView.canGoBack()) {
            // Before going back, the bridge is re-exposed according to the host of the previous
            // history entry, as loadUrl does for forward loads.
            WebViewUtils.exposeBridge(mWebView, webInterface, isHeadHost(WebViewUtils.backUrl(mWebView)));
            mWebView.goBack();
            return true;
        }

        return false;
    }

    @Override
    public void onPause() {
        // Lifecycle callbacks reach the page only when the config enables them.
        if (webInterface != null && configParams.isCallbackWhenResumeAndPause()) {
            webInterface.onCallbackJs("javascript:onPause()");
        }
    }


    @Override
    public void onResume() {
        if (webInterface != null && configParams.isCallbackWhenResumeAndPause()) {
            webInterface.onCallbackJs("javascript:onResume()");
        }
        // isOpenGdLocation is set by openGdLocation, so the first resume after a location request
        // checks the GPS provider. It starts a location fix or reports failure, then clears the
        // flag so this happens once per request.
        if (isOpenGdLocation) {
            LocationManager lm = (LocationManager) mHost.getSystemService(Context.LOCATION_SERVICE);
            boolean gps = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);

            if (gps) {
                startGdLocation();
            } else {
                setLocationFail();
            }
            isOpenGdLocation = false;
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

    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri> mUploadMsg;
    private ValueCallback<Uri[]> mUploadMsg5Plus;
    private ValueCallback<Uri[]> mUploadCallbackAboveL;

    /*打开Dialog框选择图片类型*/
    @Override
    public void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType) {
        mUploadMessage = uploadMsg;
        showOptions();
    }

    /*具体调用打开dialog框选择图片*/
    @Override
    public void showFileChooserCallBack(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        mUploadCallbackAboveL = filePathCallback;
        showOptions();
    }


    @Override
    public Activity getActivity() {
        return mHost;
    }

    @Override
    public void showLoadingPage() {
        // The overlay has three states: loading, the error tip, or hidden, and each of these
        // methods sets both flags so the two never show together.
        mNoDataView.showLoading(true);
        mNoDataView.showErrorTip(false);
        mNoDataView.setVisibility(View.VISIBLE);

    }

    private void showErrorPage() {
        mNoDataView.showErrorTip(true);
        mNoDataView.showLoading(false);
        mNoDataView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingPage() {
        mNoDataView.showLoading(false);
        mNoDataView.showErrorTip(false);
        mNoDataView.setVisibility(View.GONE);
    }

    @Override
    public void enablePullToRefresh(boolean enable) {
        // The refresh layout works only after setContentView has assigned it.
        smartRefreshLayout.setEnableRefresh(enable);
    }

    @Override
    public void enableReloadWhenLogin(boolean enable) {
        // These toggles change the shared ConfigParams object, so they affect every reader of that
        // config, not just this delegate.
        configParams.setReloadWhenLogin(enable);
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
        // The refresh spinner is finished only when the WebView reports that swipe is enabled.
        if (mWebView != null && mWebView.isEnableSwipe()) {
            if (null != smartRefreshLayout) {
                smartRefreshLayout.finishRefresh();
            }
        }
    }


    @Override
    public void close() {
        // Setting mIsDestory before finishing makes handlerWebCallback drop any messages that
        // arrive while the host closes.
        if (mHost != null) {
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
    public void setBackGround(int type, String color) {
        if (null != mToolbar) {
            mToolbar.setBackGround(type, color, getActivity());
        }
    }

    @Override
    public void pullToRefresh() {

    }

    @Override
    public void addRightButton(String id, String title, String titleColorType, String titleColor, View.OnClickListener listener) {

        if (null != mToolbar) {
            mToolbar.addRightButton(id, title, titleColorType, titleColor, listener);
        }
    }

    @Override
    public void setTitleStyle(String title, String color, String align, String type, boolean isOverImmerse) {
        if (null != mToolbar) {
            mToolbar.setTitleStyle(title, color, align, type, isOverImmerse);
        }
    }

    @Override
    public void registerMessage(String message) {
        // Each call appends the name (duplicates allowed) and registers handlerWebCallback with
        // the manager under the name's translated what. It is ignored until initHandleAndRunnable
        // has created the handler.
        if (message != null && !TextUtils.isEmpty(message.trim()) && handlerWebCallback != null) {
            if (mRegisterMessages == null) {
                mRegisterMessages = new ArrayList<>();
            }
            mRegisterMessages.add(message);

            int whatForWeb = WebCallBackUtils.translateWhatFromWeb(message);
            WebCallBackManager.getInstance().addCallBack(whatForWeb, handlerWebCallback);
        }
    }

    private Handler handlerWebCallback;

    private ArrayList<String> mRegisterMessages = null;

    @Override
    public void unregisterMessage(String message) {
        // Removes one occurrence of the name from the list, so handleMessage stops forwarding it
        // unless it was registered more than once.
        if (message != null && !TextUtils.isEmpty(message.trim()) && handlerWebCallback != null) {
            if (mRegisterMessages != null) {
                mRegisterMessages.remove(message);
            }
        }
    }

    @Override
    public void sendMessage(String name, String data) {
        // The manager delivers this message to every handler registered for the translated name,
        // this delegate's own included, with data as msg.obj.
        if (name != null && !TextUtils.isEmpty(name.trim())) {
            Message msg = new Message();
            msg.what = WebCallBackUtils.translateWhatFromWeb(name);
            msg.obj = data;
            WebCallBackManager.getInstance().notifyCallBack(msg.what, msg);
        }
    }

    @Override
    public void loadAd(String datas) {

    }


    private BaseFeedAdLayout mFeedAdLayout;
    private boolean mIsDestory;

    @Override
    public void addFeedAdLayout(String adJson) {
        // type "open" shows or updates the feed ad overlay; any other type removes the child views
        // tagged feedAdLayout. A JSON parse error is printed and ignored.
        if (mWebRoot == null) {
            return;
        }
        try {
            JSONObject mJson = new JSONObject(adJson);
            String mType = mJson.optString("type");
            final String callback_click_js = mJson.optString("callback_click_js");
            final String callback_show_js = mJson.optString("callback_show_js");

            if ("open".equals(mType)) {
                // The click listener is built once and captures the callback names from the first
                // "open" call; later calls keep those names.
                if (mClickListener == null) {
                    mClickListener = new BaseClickListener() {
                        @Override
                        public void pageShow() {
                            if (webInterface != null) {
                                webInterface.onCallbackJs(callback_show_js);
                            }
                        }

                        @Override
                        public void pageClick() {
                            if (webInterface != null) {
                                webInterface.onCallbackJs(callback_click_js);
                            }
                        }
                    };
                }

                // The ad provider is looked up through ARouter and creates the layout once; later
                // calls only pass it the new JSON.
                if (mFeedAdLayout == null) {
                    IAdverService iAdverService = (IAdverService) ARouter.getInstance().build("/advertise/provider/AdvertiseTaskService").navigation();
                    mFeedAdLayout = iAdverService.openAdFeedDialog(mHost, adJson);
                } else {
                    mFeedAdLayout.setAdJson(adJson);
                }

                if (mClickListener != null && mFeedAdLayout != null) {
                    mFeedAdLayout.setClickListener(mClickListener);
                }

                // The layout is added full-size over the page only if no child tagged feedAdLayout
                // is already present, so repeated opens do not stack it.
                if (mFeedAdLayout != null && !isHasFeed()) {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    mWebRoot.addView(mFeedAdLayout, params);
                }


            } else if (mWebRoot != null && mFeedAdLayout != null && isHasFeed()) {
                // Walks the children by index and removes those tagged feedAdLayout.
                int childCount = mWebRoot.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    if ("feedAdLayout".equals(mWebRoot.getChildAt(i).getTag())) {
                        mWebRoot.removeViewAt(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /*是否已经有了信息流广告view*/
    private boolean isHasFeed() {
        // Linear scan of web_root's children for the feedAdLayout tag; false when the root is not
        // set.
        boolean isHas = false;
        if (mWebRoot == null) {
            return false;
        }
        int childCount = mWebRoot.getChildCount();
        for (int i = 0; i < childCount; i++) {
            if ("feedAdLayout".equals(mWebRoot.getChildAt(i).getTag())) {
                isHas = true;
                break;
            }
        }

        return isHas;
    }



    @Override
    public void showAnswerGdtDialog(String adJson) {

    }

    private BaseClickListener mClickListener;


    @Override
    public void openLocationNotiy() {
        openGdLocation();
    }

    private PermissionsUtils permissionsUtils;
    private PermissionsListener mPermissionsListener;


    /*选择图片，保存到本地*/
    @Override
    public void savePicture(String data) {
        // Storage permission is only checked here, never requested; without it a toast is shown.
        // type 1 converts imgUrl with ImageUtil.stringtoBitmap; any other type downloads it with
        // Glide and saves it when ready, with a toast on failure.
        if (TextUtils.isEmpty(data)) {
            return;
        }
        initPermission();
        if (permissionsUtils.checkPermissions(null, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                int type = jsonObject.optInt("type");
                String imgUrl = jsonObject.optString("imgUrl");
                if (type == 1) {
                    Bitmap bitmap = ImageUtil.stringtoBitmap(imgUrl);
                    ImageUtil.saveBitmap(bitmap);
                } else {
                    Glide.with(mHost)
                            .asBitmap()
                            .load(imgUrl)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    ImageUtil.saveBitmap(resource);
                                }

                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    super.onLoadFailed(errorDrawable);
                                    ToastUtils.showSysToast("图片保存失败，稍后重试");
                                }
                            });

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ToastUtils.showSingleToast(mHost.getApplicationContext(), "请去省点花设置，开启存储权限，才能使用次功能！");
        }
    }


    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void hideLoadingDialog() {

    }

    @Override
    public void setActionButtons(String buttons) {

    }

    @Override
    public void gotoTab(String pathId) {

    }

    @Override
    public String getPathId() {
        return null;
    }


    @Override
    public void getHtmlHeight(int height) {

    }

    @Override
    public void payByAlipay(String order) {

    }

    private WebJsBridge mWebJsBridge;
    private Map<String, Observer> msgObservers;

    /*选择系统图片*/
    public void showOptions() {
        // On cancel, both pending callbacks receive null and are cleared. The WebView needs every
        // chooser callback answered before it can open a new chooser.
        AlertDialog.Builder builder = new AlertDialog.Builder(mHost);
        builder.setTitle("选择");
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(null);
                    mUploadMessage = null;
                }
                if (mUploadCallbackAboveL != null) {
                    mUploadCallbackAboveL.onReceiveValue(null);
                    mUploadCallbackAboveL = null;
                }
            }
        });
        builder.setItems(R.array.options, new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                // The chosen row index goes to the account service's picker; keeping the returned
                // BaseAvatar lets onActivityResult and onRequestPermissionsResult reach it.
                mBaseAvatar = ARouterUtils
                        .newAccountService()
                        .openSystemPic(mHost, which, new PicCallBackListener() {
                            @Override
                            public void onReceivedChangedImg(String stringUri) {
                                // A null result answers whichever callback is pending, the newer
                                // one first, with null.
                                if (stringUri == null) {
                                    if (mUploadCallbackAboveL != null) {
                                        mUploadCallbackAboveL.onReceiveValue(null);
                                        mUploadCallbackAboveL = null;
                                    } else if (mUploadMessage != null) {
                                        mUploadMessage.onReceiveValue(null);
                                        mUploadMessage = null;
                                    }
                                    return;
                                }
                                Uri uri = Uri.parse(stringUri);
                                // Each callback is answered once and then cleared; if neither is
                                // pending, a toast reports that no data could be returned.
                                if (mUploadCallbackAboveL != null) {
                                    Uri[] results = new Uri[]{uri};
                                    mUploadCallbackAboveL.onReceiveValue(results);
                                    mUploadCallbackAboveL = null;
                                } else if (mUploadMessage != null){
                                    mUploadMessage.onReceiveValue(uri);
                                    mUploadMessage = null;
                                } else {
                                    ToastUtils.showSysToast("无法获取数据");
                                }
                            }
                        });
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        builder.show();
    }

    private boolean isOpenGdLocation;

    @Override
    public void openGdLocation() {
        // The client is prepared before the permission check, so the listener is already in place
        // when the granted path calls startGdLocation.
        initGdLocation();
        initPermission();
        if (!checkPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            applyPermission(Manifest.permission.ACCESS_FINE_LOCATION);
        } else {
            startGdLocation();
        }
    }

    /**
     * Does nothing if initGdLocation has not created the client.
     */
    private void startGdLocation() {
        if (mlocationClient != null) {
            mlocationClient.startLocation();
        }
    }


    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption;

    /*初始高德定位相关*/
    private void initGdLocation() {
        // The flag is set on every request, so onResume also runs a GPS check after the permission
        // dialog or settings screen returns.
        isOpenGdLocation = true;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(mHost.getApplicationContext());
        }

        // The option and listener are set up only once, on the first request; later requests reuse
        // the same client and listener.
        if (mLocationOption == null) {
            mLocationOption = new AMapLocationClientOption();
            //设置定位模式为Hight_Accuracy高精度模式。
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位间隔,单位毫秒
            mLocationOption.setInterval(2000);
            mLocationOption.setOnceLocation(true);
            mlocationClient.setLocationOption(mLocationOption);
            //设置定位监听
            mlocationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation loc) {
                    if (null != loc) {
                        //解析定位结果
                        if (loc.getErrorCode() == 0) {
                            double latitude = loc.getLatitude();
                            double longitude = loc.getLongitude();
                            JsonObject jsonObject = new JsonObject();
                            jsonObject.addProperty("lng", longitude);
                            jsonObject.addProperty("lat", latitude);
                            jsonObject.addProperty("long", longitude);
                            jsonObject.addProperty("countryName", loc.getCountry());
                            jsonObject.addProperty("countryCode", loc.getAdCode());
                            jsonObject.addProperty("areaName", loc.getProvince());
                            jsonObject.addProperty("city", loc.getCity());
                            jsonObject.addProperty("addressLine", loc.getDescription());
                            jsonObject.addProperty("address", loc.getAddress());
                            jsonObject.addProperty("aoiname", loc.getAoiName());
                            jsonObject.addProperty("citycode", loc.getCityCode());
                            jsonObject.addProperty("poiname", loc.getPoiName());
                            jsonObject.addProperty("street", loc.getStreet());
                            jsonObject.addProperty("streetnum", loc.getStreetNum());
                            jsonObject.addProperty("district", loc.getDistrict());
                            String jsonStr = jsonObject.toString();
                            if (webInterface != null) {
                                if (!TextUtils.isEmpty(webInterface.mGdLocationCallBack)) {
                                    webInterface.onCallbackJs(webInterface.mGdLocationCallBack, jsonStr);
                                }
                                if (!TextUtils.isEmpty(webInterface.mLocationCallBack)) {
                                    webInterface.onCallbackJs(webInterface.mLocationCallBack, jsonStr);
                                }
                            }
                            AppUtils.saveLocationInfo(jsonStr);
                            KLog.d("map的json".concat(jsonObject.toString()));

                        } else {
                            // On a location error, the location settings screen is opened; if it
                            // cannot start, the general settings screen is tried, and a second
                            // failure is ignored.
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            try {
                                mHost.startActivity(intent);
                            } catch (Exception e) {
                                intent.setAction(Settings.ACTION_SETTINGS);
                                try {
                                    mHost.startActivity(intent);
                                } catch (Exception ev) {

                                }
                            }

                            KLog.e("AmapError", "location Error, ErrCode:" + loc.getErrorCode() + ", errInfo:" + loc.getErrorInfo());
                        }
                    }
                }
            });
        }


    }


    /**
     * The general location callback receives "0", and the separate failure callback is called with
     * no argument; each only if the page has set it.
     */
    private void setLocationFail() {
        if (webInterface != null && !TextUtils.isEmpty(webInterface.mLocationCallBack)) {
            webInterface.onCallbackJs(webInterface.mLocationCallBack, "0");
        }
        if (webInterface != null && !TextUtils.isEmpty(webInterface.mGdLocationFailCallBack)) {
            webInterface.onCallbackJs(webInterface.mGdLocationFailCallBack);
        }
    }

    /**
     * 1 means the scan was started through openScanQr, and the result goes to WebInterface's
     * mScanQrBack; 0 means it came from the bridge, and the result goes to WebJsBridge's callback.
     */
    private int mScanOpenType;

    @Override
    public void openScanQr() {
        // Set before the permission check, so the type is already right if the scan starts later
        // from onGranted.
        mScanOpenType = 1;

        initPermission();
        if (!permissionsUtils.checkPermissions(null, Manifest.permission.CAMERA)) {
            applyPermission(Manifest.permission.CAMERA);
        } else {
            ScanActivity.launchActivity(mHost);
        }

    }


    @Override
    public void enableTaobaoMonitor(boolean enable) {

    }

    @Override
    public void spiderWeb(int type, MallCallback mallCallback) {

    }


    /**
     * Created lazily and bound to the host; savePicture, openGdLocation and openScanQr call this
     * before using permissionsUtils.
     */
    private void initPermission() {
        if (permissionsUtils == null) {
            permissionsUtils = new PermissionsUtils();
            permissionsUtils.withActivity(mHost);
        }
    }

    /**
     * Returns true when PermissionsUtils has not been created yet.
     */
    private boolean checkPermission(String... permissions) {
        if (permissionsUtils == null) {
            return true;
        }
        return permissionsUtils.checkPermissions(null, permissions);
    }

    private void applyPermission(String... permissions) {

        // A new listener per request remembers which feature asked, keyed by the first permission;
        // every request uses request code 100.
        mPermissionsListener = new PermissionAdapterListener(permissions[0]);

        permissionsUtils.setPermissionsListener(mPermissionsListener)
                .withActivity(mHost)
                .getPermissions(mHost, 100, permissions);
    }

    private WebInterface webInterface;


    /**
     * Resumes the feature that needed the permission once the user answers: location or the QR
     * scanner when granted, a toast and a failure callback when denied.
     */
    private class PermissionAdapterListener implements PermissionsListener {

        private String mSkipType;

        private PermissionAdapterListener(String skipType) {
            mSkipType = skipType;
        }


        @Override
        public void onGranted() {
            // Only location and camera are handled; any other permission is ignored when granted.
            switch (mSkipType) {
                case Manifest.permission.ACCESS_FINE_LOCATION:
                    startGdLocation();
                    break;
                case Manifest.permission.CAMERA:
                    ScanActivity.launchActivity(mHost);
                    break;
            }
        }

        @Override
        public void onDenied(String[] permissions) {
            // A denied location permission also tells the page through setLocationFail; a denied
            // camera permission only shows a toast.
            String tip = null;
            switch (mSkipType) {

                case Manifest.permission.ACCESS_FINE_LOCATION:
                    tip = "未同意定位权限，功能不能正常使用";
                    setLocationFail();
                    break;

                case Manifest.permission.CAMERA:
                    tip = "未同意拍照权限，功能不能正常使用";
                    break;


            }
            if (!TextUtils.isEmpty(tip)) {
                ToastUtils.showSysToast(tip);
            }
        }
    }
}
