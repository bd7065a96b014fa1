/*
 * Stand-in for the GDT SDK's SplashAD (not served on Maven Central). No ad server: fetchAndShowIn
 * answers onNoAD on the main Looper. With GdtStandIn.fillForTests set, it puts a plain FrameLayout
 * into the container and calls onADLoaded, onADPresent, onADExposure, then onADDismissed.
 */
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.comm.GdtStandIn;

public class SplashAD {
    private static final long VALID_MILLIS = 30 * 60 * 1000L;

    private final Activity activity;
    private final String posId;
    private final SplashADListener listener;
    private final int fetchDelay;

    public SplashAD(Activity activity, String appId, String posId, SplashADListener listener, int fetchDelay) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
        // Never read here; the SDK uses it as the ad's maximum fetch time.
        this.fetchDelay = fetchDelay;
    }

    public void fetchAndShowIn(final ViewGroup container) {
        GdtStandIn.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (!GdtStandIn.fillForTests || container == null) {
                    listener.onNoAD(GdtStandIn.noAd());
                    return;
                }
                FrameLayout splashView = new FrameLayout(container.getContext());
                container.addView(splashView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                listener.onADLoaded(SystemClock.elapsedRealtime() + VALID_MILLIS);
                listener.onADPresent();
                listener.onADExposure();
                // A single tick of 0; the SDK ticks repeatedly while counting down the splash
                // display.
                listener.onADTick(0);
                listener.onADDismissed();
            }
        });
    }
}
