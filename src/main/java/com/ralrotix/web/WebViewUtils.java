package com.ralrotix.web;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.socks.library.KLog;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebBackForwardList;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * WebView helpers shared by the web delegates and the JS bridge.
 */
public class WebViewUtils {

    private static final String JS_SCHEME = "javascript:";
    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    /**
     * Runs the script in the page; a leading "javascript:" is dropped. Does nothing once the view
     * is gone (destroyed pages drop their reference) or when there is no script.
     */
    public static void evaluateJavascript(WebView webView, String js, ValueCallback<String> callback) {
        if (webView == null || js == null || TextUtils.isEmpty(js.trim())) {
            return;
        }
        String script = js.trim();
        if (script.startsWith(JS_SCHEME)) {
            script = script.substring(JS_SCHEME.length());
        }
        webView.evaluateJavascript(script, callback);
    }

    /**
     * JavaScript, DOM storage, databases, file access and wide view port on, mixed content only for
     * images and media (no plain-HTTP scripts or frames), so that the app's H5 pages run as in a
     * browser; debug also opens the pages to remote debugging.
     */
    public static void setFullFunctionForWebView(Context context, WebView webView, boolean debug) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        settings.setDatabasePath(context.getDir("webdb", Context.MODE_PRIVATE).getPath());
        android.webkit.WebView.setWebContentsDebuggingEnabled(debug);
    }

    /**
     * Loads the url with a POST whose body is the JSON.
     */
    public static void postUrlData(WebView webView, String url, JSONObject body) {
        if (webView == null || TextUtils.isEmpty(url)) {
            return;
        }
        String data = body == null ? "{}" : body.toString();
        webView.postUrl(url, data.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Gives the next page the "Platform" bridge only when it is on the configured page's host;
     * call before loading the page or going back to it.
     */
    public static void exposeBridge(WebView webView, Object bridge, boolean configuredHost) {
        if (configuredHost) {
            webView.addJavascriptInterface(bridge, "Platform");
        } else {
            webView.removeJavascriptInterface("Platform");
        }
    }

    /**
     * The link of the page that goBack shows; call only when the view can go back.
     */
    public static String backUrl(WebView webView) {
        WebBackForwardList history = webView.copyBackForwardList();
        return history.getItemAtIndex(history.getCurrentIndex() - 1).getUrl();
    }

    /**
     * Takes the view out of its parent and releases it; call once, when the page goes away.
     */
    public static void destroyWebView(WebView webView) {
        if (webView == null) {
            return;
        }
        try {
            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.stopLoading();
            webView.clearHistory();
            webView.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a WeChat mini program. The WeChat OpenSDK is not part of this build, so WeChat itself
     * is opened, from where the user goes on.
     */
    public static void launchMiniProgram(Context context, String sourceId, String path, int miniType) {
        KLog.i("miniProgram", sourceId + " " + path + " " + miniType);
        if (context == null) {
            return;
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(WECHAT_PACKAGE);
        if (intent == null) {
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
