/*
 * Hosts a routed web page. onCreate turns the action extra into ConfigParams and finishes at once
 * if the extra is missing or cannot be read; otherwise it builds an X5WebViewDelegate on the
 * inflated layout. Lifecycle, back, activity-result and permission callbacks are forwarded to the
 * delegate. Each forwarder checks the delegate for null, because onCreate may finish before the
 * delegate exists and onDestroy clears it.
 */
package com.ralrotix.web;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralrotix.base.base.BaseActivity;
import com.ralrotix.base.bean.ConfigParams;
import com.ralrotix.web.delegate.X5WebViewDelegate;
import com.socks.library.KLog;

/**
 * The common web page. Opened with the String extra "action": an Action JSON whose launchParams
 * (htmlUrl, title, showToolbar, withHead, usePost, postData, data, ...) configure the page, which
 * X5WebViewDelegate runs with the "Platform" JS bridge.
 */
@Route(path = "/web/CommonWebViewActivity")
public class CommonWebViewActivity extends BaseActivity {

    /**
     * Key of the String extra that holds the whole action JSON.
     */
    public static final String EXTRA_ACTION = "action";

    private X5WebViewDelegate mWebDelegate;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConfigParams configParams = parseConfigParams(getIntent().getStringExtra(EXTRA_ACTION));
        if (configParams == null) {
            // No view is set on this path; the activity closes without showing anything.
            finish();
            return;
        }
        // The same inflated view is set as the content and passed to the delegate, so the delegate
        // works on the views actually shown.
        View contentView = LayoutInflater.from(this).inflate(R.layout.activity_common_web_view, null);
        setContentView(contentView);
        mWebDelegate = new X5WebViewDelegate(this, configParams);
        mWebDelegate.isTransparent();
        mWebDelegate.setContentView(contentView, false);
    }

    /**
     * launchParams of the Action JSON as ConfigParams. Action builders (NativeJumpUtil) write the
     * POST flag as "userPost", the page reads "usePost": the former stands in for the latter.
     */
    private static ConfigParams parseConfigParams(String actionJson) {
        if (TextUtils.isEmpty(actionJson)) {
            KLog.e("web", "缺少 action 参数");
            return null;
        }
        try {
            // Text that is not JSON, a root that is not an object, or a launchParams that is not
            // an object throws and is caught below. A missing launchParams key gives null.
            JsonObject launchParams = JsonParser.parseString(actionJson).getAsJsonObject().getAsJsonObject("launchParams");
            if (launchParams == null) {
                return null;
            }
            // An explicit usePost wins. E.g. {"userPost":true} becomes
            // {"userPost":true,"usePost":true}, while {"userPost":true,"usePost":false} is left as
            // it is.
            if (launchParams.has("userPost") && !launchParams.has("usePost")) {
                launchParams.add("usePost", launchParams.get("userPost"));
            }
            // Serialized again so the added usePost key is part of what parseParams reads.
            return new ConfigParams().parseParams(launchParams.toString());
        } catch (RuntimeException e) {
            KLog.e("web", "action 参数无法解析：" + actionJson);
            return null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mWebDelegate != null) {
            mWebDelegate.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mWebDelegate != null) {
            mWebDelegate.onPause();
        }
    }

    @Override
    public void onBackPressed() {
        // The delegate decides first, e.g. by going back in the page's history; the activity
        // closes only when the delegate declines.
        if (mWebDelegate != null && mWebDelegate.takeOverBackPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mWebDelegate != null) {
            mWebDelegate.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (mWebDelegate != null) {
            mWebDelegate.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onDestroy() {
        // The delegate is released before super.onDestroy, and the field is cleared so later
        // callbacks skip it.
        if (mWebDelegate != null) {
            mWebDelegate.onDestroy();
            mWebDelegate = null;
        }
        super.onDestroy();
    }
}
