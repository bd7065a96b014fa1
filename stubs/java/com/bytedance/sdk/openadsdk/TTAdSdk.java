/*
 * Stand-in for the Pangle (CSJ) SDK's entry point TTAdSdk (not served on Maven Central).
 * There is no ad server here: by default every TTAdNative load answers "no ad" through the
 * listener's onError(code, message), posted asynchronously on the main Looper.
 *
 * Tests only: set TTAdSdk.fillForTests = true to make loads succeed. The load callback then hands
 * out an ad whose show/render call the show callbacks followed by the close/dismiss callback
 * (where the listener has one); ad views are plain FrameLayouts. Reset it to false after the test.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TTAdSdk {

    /** Tests only: when true, loads succeed instead of answering "no ad". */
    public static volatile boolean fillForTests = false;

    static final int NO_AD_CODE = 20001;
    static final String NO_AD_MSG = "no ad: the Pangle stand-in has no ad server";

    private static final TTAdManager MANAGER = new TTAdManager();
    private static volatile TTAdConfig config;

    private TTAdSdk() {
    }

    /** Keeps the configuration; nothing is contacted. */
    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    /** Runs the task later on the main Looper, as the SDK delivers its callbacks. */
    static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
