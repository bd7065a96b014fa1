/*
 * Drives an X5 WebView shown inside an Activity, loading the page named by a ConfigParams and
 * exposing a WebInterface bridge to its scripts. setContentView finds the view, setUpWebView
 * installs the chrome and view clients plus the bridge, and loadUrl then fetches the page by GET
 * with headers or by POST with a JSON body. The clients share the loadSuccess, hasError, timeout
 * and hasInit flags, which loadUrl resets on every load and onProgressChanged settles at full
 * progress. Most container callbacks are empty, so only loading, closing and the shown getters
 * act.
 */
package com.ralrotix.web.delegate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.socks.library.KLog;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.ralrotix.base.bean.ConfigParams;
import com.ralrotix.base.callback.MallCallback;
import com.ralrotix.base.utils.Machine;
import com.ralrotix.base.utils.TestUtil;
import com.ralrotix.web.IBaseWebViewContainer;
import com.ralrotix.web.R;
import com.ralrotix.web.WebViewUtils;
import com.ralrotix.web.X5WebChromeClientExt;
import com.ralrotix.web.webinterface.WebInterface;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * Implements both the web delegate contract and the container interface that WebInterface calls
 * back into, so the bridge is built with this object as its container.
 */
public class DialogDelegate implements BaseWebDelegate, X5WebChromeClientExt.OpenFileChooserCallBack, IBaseWebViewContainer {
    private WebView mWebView;
    private Activity mHost;
    /**
     * Posted on mHandler by loadUrl to fire after LOAD_TIME_OUT, and removed once progress reaches
     * 100; loadUrl schedules it only when both it and mHandler are set.
     */
    private Runnable mTimeoutRunnable;
    private Handler mHandler;

    private boolean mIsDestory;

    /**
     * Becomes true at the first full-progress event that is not swallowed by the timeout flag, and
     * is never reset here.
     */
    public boolean hasInit;

    /**
     * Load timeout in milliseconds: 30 * 1000 = 30000, so 30 seconds.
     */
    private static final int LOAD_TIME_OUT = 30 * 1000;
    /**
     * When set, the next 100% progress event only clears it and records no success, error or init.
     */
    private boolean timeout;
    private boolean loadSuccess;

    private WebInterface webInterface;
    /**
     * Reset by loadUrl, set by onReceivedError or by a progress update seen while the network is
     * down, and read at 100% to pick loadSuccess.
     */
    private boolean hasError = false;

    private ConfigParams configParams;

    /**
     * Reused header map for GET loads, cleared at the start of each one.
     */
    private HashMap<String, String> mDatas = new HashMap<>();

    /**
     * Rejects any non-Activity context, since startActivity and finish need an Activity;
     * configParams stays null until setConfigParams is called.
     */
    public DialogDelegate(Context context) {
        if (context instanceof Activity) {
            mHost = (Activity) context;
        } else {
            throw new IllegalArgumentException("context must be extend Activity");
        }
    }

    public DialogDelegate(Context context, ConfigParams configParams) {
        if (context instanceof Activity) {
            mHost = (Activity) context;
        } else {
            throw new IllegalArgumentException("context must be extend Activity");
        }

        this.configParams = configParams;
    }

    public ConfigParams getConfigParams() {
        return configParams;
    }

    @Override
    public void setUpWebView() {
        // Progress decides the load outcome instead of onPageFinished, which only calls super.
        X5WebChromeClientExt webChrome = new X5WebChromeClientExt(this) {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

                // At 100%, with no error seen loadSuccess becomes true; with an error it becomes
                // false, and the pending timeout is cancelled either way.
                if (newProgress >= 100) {
                    if (timeout) {
                        timeout = false;
                        return;
                    }
                    if (!hasError) {
                        loadSuccess = true;
                    } else {
                        loadSuccess = false;
                        hasError = true;
                    }
                    if (mHandler != null && mTimeoutRunnable != null) {
                        mHandler.removeCallbacks(mTimeoutRunnable);
                    }
                    hasInit = true;
                } else {
                    // Below 100%, a network check marks the load as failed so the final progress
                    // event reports it.
                    if (!Machine.isNetworkOK(mHost.getApplicationContext())) {
                        hasError = true;
                    }
                }
            }
        };

        WebViewClient webClient = new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {

                super.onReceivedSslError(view, handler, error);

                // Cancels the request on any SSL error instead of proceeding.
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                hasError = true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Routes every navigation through handle, whose return value tells the WebView
                // whether the app took over the URL.
                return handle(url);
            }
        };

        mWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        webInterface = new WebInterface(mHost, mWebView, this);
        // Pages reach the bridge under the JavaScript name "Platform".
        mWebView.addJavascriptInterface(webInterface, "Platform");

        WebViewUtils.setFullFunctionForWebView(mHost.getApplicationContext(), mWebView, TestUtil.isDebugMode());
        mWebView.setWebChromeClient(webChrome);
        mWebView.setWebViewClient(webClient);
        mWebView.setBackgroundColor(Color.TRANSPARENT);
        // Transparent background with zero alpha lets the Activity behind show through until the
        // page paints.
        mWebView.getBackground().setAlpha(0);
    }

    /**
     * Returns true when the URL is consumed here and false to let the WebView load it itself; it
     * needs configParams to be set for http URLs.
     */
    public boolean handle(String url) {
        // Any URL containing this text is swallowed without loading or launching anything.
        if (url.contains("shengdianhua://")) {
            return true;
        }

        // Non-http schemes go to an ACTION_VIEW intent; if no Activity can take it or launching
        // throws, false is returned and the WebView tries the URL.
        if (!url.startsWith("http")) {
            boolean startActivity = true;

            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                mHost.startActivity(intent);
            } catch (Exception e) {
                startActivity = false;
            }

            return startActivity;
        }

        String homeUrl = configParams.getHtmlUrl();
        String host = Uri.parse(url).getHost();
        if (host == null || homeUrl == null || !host.equalsIgnoreCase(Uri.parse(homeUrl).getHost())) {
            // Off-site pages get the bridge hidden and are loaded by the WebView itself.
            WebViewUtils.exposeBridge(mWebView, webInterface, false);
            return false;
        }

        // Same-host pages keep the bridge and are reloaded through loadUrl so the configured
        // headers or POST body go with them.
        WebViewUtils.exposeBridge(mWebView, webInterface, true);
        loadUrl(url);
        return true;
    }

    @Override
    public void setContentView(View view, boolean transparency) {
        // The layout must contain a WebView with this id, since setUpWebView dereferences
        // mWebView.
        mWebView = (WebView) view.findViewById(R.id.web_intro_view);
        setUpWebView();
        loadUrl(configParams.getHtmlUrl());

        // The check runs after the load has already been started, so it only logs the empty URL.
        if (TextUtils.isEmpty(configParams.getHtmlUrl())) {
            KLog.e("webView", "网页链接为空！");
        }
    }

    /**
     * Shared by handle, reload, the public loadUrl and setContentView; every path resets the
     * outcome flags before anything else.
     */
    private void loadUrl(String url) {
        KLog.i(url);
        // Before setup there is nothing to load into, so the flags record an error instead of
        // failing.
        if (mWebView == null || webInterface == null) {
            loadSuccess = true;
            hasError = true;
            return;
        }

        loadSuccess = false;
        hasError = false;

        showLoadingPage();


        // Removing first keeps only one timeout pending when loads overlap.
        if (mHandler != null && mTimeoutRunnable != null) {
            mHandler.removeCallbacks(mTimeoutRunnable);
            mHandler.postDelayed(mTimeoutRunnable, LOAD_TIME_OUT);
        }

        if (configParams.isUsePost()) {
            JSONObject json = new JSONObject();
            try {
                if (configParams.isWithHead()) {
                    json.put("phead", webInterface.getPhead());
                }
                if (configParams.getPostData() != null) {
                    // postData must be a JSON object string; its top-level keys are copied into
                    // the body and overwrite "phead" if they share that key.
                    JSONObject wrapField = new JSONObject(configParams.getPostData());
                    Iterator<String> iterator = wrapField.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        json.put(key, wrapField.get(key));
                    }

                }
            } catch (Exception e) {
                // A parse failure is only logged, and whatever was put into the body before it is
                // still posted.
                e.printStackTrace();
            }
            // POST loads never carry the Referer or header map used by the GET branch.
            WebViewUtils.postUrlData(mWebView, url, json);
        } else {
            mDatas.clear();
            if (configParams.isWithHead()) {
                mDatas.put("phead", webInterface.getPhead());
            }
            // The Referer depends on debug mode, so debug builds send the test host.
            mDatas.put("Referer", TestUtil.isDebugMode() ? "https://test.app-host.example/" : "https://app-host.example/");

            if (mDatas.isEmpty()) {
                mWebView.loadUrl(url);
            } else {
                mWebView.loadUrl(url, mDatas);
            }
        }
    }

    @Override
    public void setConfigParams(ConfigParams params) {
        configParams = params;
    }

    @Override
    public void onDestroy() {
        if (mWebView != null) {
            // Nulling the field makes a later loadUrl take the early-exit branch instead of
            // touching a destroyed view.
            WebViewUtils.destroyWebView(mWebView);
            mWebView = null;
        }
        if (webInterface != null) {
            webInterface.onDestroy();
        }
    }

    @Override
    public boolean takeOverBackPress() {
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void showFileChooserCallBack(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {

    }

    @Override
    public void openFileChooserCallBack(ValueCallback<Uri> mUploadMsg, String acceptType) {

    }

    @Override
    public void addFeedAdLayout(String adpids) {

    }

    @Override
    public void addRightButton(String buttonId, String text, String link, String name, View.OnClickListener listener) {

    }

    @Override
    public void enableOnBackPressed(boolean enable) {

    }

    @Override
    public void enableOnResumeOnPause(boolean enable) {

    }

    @Override
    public void enablePullToRefresh(boolean enable) {

    }

    @Override
    public void enableReloadWhenLogin(boolean enable) {

    }

    @Override
    public void enableTaobaoMonitor(boolean enable) {

    }

    @Override
    public void gotoTab(String name) {

    }

    @Override
    public void hideLoadingDialog() {

    }

    @Override
    public void hideLoadingPage() {

    }

    @Override
    public void loadAd(String adpids) {

    }

    @Override
    public void openGdLocation() {

    }

    @Override
    public void openLocationNotiy() {

    }

    @Override
    public void openScanQr() {

    }

    @Override
    public void payByAlipay(String orderInfo) {

    }

    @Override
    public void pullToRefresh() {

    }

    @Override
    public void setBackGround(int drawableId, String backGroundUrl) {

    }

    @Override
    public void registerMessage(String deviceToken) {

    }

    @Override
    public void unregisterMessage(String deviceToken) {

    }

    @Override
    public void setActionButtons(String info){

    }

    @Override
    public void sendMessage(String deviceToken, String message) {

    }

    @Override
    public void setTitleStyle(String tColor, String tAlign, String bColor, String aColor, boolean iOS7Statusbar) {

    }

    @Override
    public void showAnswerGdtDialog(String imageUrl) {

    }

    @Override
    public void getHtmlHeight(int height) {

    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void showLoadingPage() {

    }

    @Override
    public void savePicture(String baseString) {

    }

    @Override
    public void reload() {
        // Reload always returns to the configured home URL, not to the page currently shown.
        loadUrl(configParams.getHtmlUrl());
    }

    private void showErrorPage() {

    }

    @Override
    public void onRefreshComplete() {

    }

    @Override
    public String getPathId() {
        return null;
    }

    @Override
    public Activity getActivity() {
        return mHost;
    }

    @Override
    public void spiderWeb(int requestCode, MallCallback callback) {

    }

    @Override
    public String getWebviewTitle() {
        return configParams.getTitle();
    }

    @Override
    public void close() {
        // Marks the delegate destroyed and finishes the host Activity; with no host nothing
        // changes.
        if (mHost != null) {
            mIsDestory = true;
            mHost.finish();
        }
    }

    @Override
    public boolean isTransparent() {
        return false;
    }

    @Override
    public boolean hasInit() {
        return hasInit;
    }

    @Override
    public void loadUrl() {
        loadUrl(configParams.getHtmlUrl());
    }
}
