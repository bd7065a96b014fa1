/*
 * Defines int codes for the kinds of data to collect (cart, collection, order, browse, all).
 * Subclasses implement beginSpider to start a run for one code, given the activity, the WebView
 * and a MallCallback.
 */
package com.ralrotix.base.bean;

import android.app.Activity;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.ralrotix.base.callback.MallCallback;

public abstract class BaseSpiderWebDelegate {
    public static final int SPIDER_CART = 0;
    public static final int SPIDER_COLLECTION = 1;
    public static final int SPIDER_ORDER = 2;
    public static final int SPIDER_BROWSE = 3;
    public static final int SPIDER_ALL = 4;

    protected abstract void beginSpider(int type, @NonNull MallCallback callback, @NonNull Activity activity, @NonNull WebView webView);
}
