package com.ralrotix.web;

import android.net.Uri;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * WebChromeClient that hands the page's file inputs (&lt;input type="file"&gt;) to its owner.
 */
public class X5WebChromeClientExt extends WebChromeClient {

    /**
     * Receives the page's file requests; the owner answers through the given ValueCallback
     * (null when the user cancels).
     */
    public interface OpenFileChooserCallBack {
        void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType);

        void showFileChooserCallBack(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);
    }

    private final OpenFileChooserCallBack mCallBack;

    public X5WebChromeClientExt(OpenFileChooserCallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        if (mCallBack != null) {
            mCallBack.openFileChooserCallBack(uploadMsg, acceptType);
        } else {
            super.openFileChooser(uploadMsg, acceptType, capture);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        if (mCallBack == null) {
            return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        }
        mCallBack.showFileChooserCallBack(filePathCallback, fileChooserParams);
        return true;
    }
}
