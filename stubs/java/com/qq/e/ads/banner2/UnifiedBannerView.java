/*
 * Stand-in for the GDT SDK's UnifiedBannerView (not served on Maven Central): a plain FrameLayout.
 * No ad server: loadAD answers onNoAD on the main Looper. With GdtStandIn.fillForTests set, loadAD
 * calls onADReceive, onADExposure, then onADClosed.
 */
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.GdtStandIn;

public class UnifiedBannerView extends FrameLayout {
    private final String posId;
    private final UnifiedBannerADListener listener;

    /**
     * The appId is ignored and posId is only kept, unlike the SDK, which requests banner ads for
     * that app and position.
     */
    public UnifiedBannerView(Activity activity, String appId, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        GdtStandIn.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (!GdtStandIn.fillForTests) {
                    listener.onNoAD(GdtStandIn.noAd());
                    return;
                }
                listener.onADReceive();
                listener.onADExposure();
                listener.onADClosed();
            }
        });
    }
}
