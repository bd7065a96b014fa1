/*
 * Stand-in configuration for the GDT (Tencent Ads, com.qq.e) SDK, which Maven Central does not serve.
 * There is no ad server here: by default every load answers "no ad" through the SDK's error
 * callback (onNoAD / onError with an AdError), posted asynchronously on the main Looper.
 *
 * Tests only: set GdtStandIn.fillForTests = true to make loads succeed. The load callback then
 * hands out an ad whose show/render call the exposure callbacks followed by the close callback;
 * ad views are plain FrameLayouts. Reset it to false after the test.
 */
package com.qq.e.comm;

import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

public final class GdtStandIn {

    /** Tests only: when true, loads succeed instead of answering "no ad". */
    public static volatile boolean fillForTests = false;

    /** Error code and message given with every "no ad" answer. */
    public static final int NO_AD_CODE = 5004;
    public static final String NO_AD_MSG = "no ad: the GDT stand-in has no ad server";

    private GdtStandIn() {
    }

    /** A fresh "no ad" error. */
    public static AdError noAd() {
        return new AdError(NO_AD_CODE, NO_AD_MSG);
    }

    /** Runs the task later on the main Looper, as the SDK delivers its callbacks. */
    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
