/*
 * Stand-in for the GDT SDK's UnifiedInterstitialAD (not served on Maven Central). No ad server:
 * loadAD answers onNoAD on the main Looper. With GdtStandIn.fillForTests set, loadAD calls
 * onADReceive and onVideoCached, and show calls onADOpened, onADExposure, then onADClosed.
 * After destroy no further callbacks are delivered.
 */
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.GdtStandIn;

public class UnifiedInterstitialAD {
    private final Activity activity;
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private VideoOption videoOption;
    private int videoPlayPolicy;
    private boolean loaded;
    private boolean destroyed;

    /**
     * The appId is ignored and posId is only kept, unlike the SDK, which requests the interstitial
     * for that app and position.
     */
    public UnifiedInterstitialAD(Activity activity, String appId, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * The option is kept but never applied, as no video plays in this stub; the SDK uses it for
     * the interstitial's video playback.
     */
    public void setVideoOption(VideoOption videoOption) {
        this.videoOption = videoOption;
    }

    public void setVideoPlayPolicy(int videoPlayPolicy) {
        this.videoPlayPolicy = videoPlayPolicy;
    }

    public void loadAD() {
        GdtStandIn.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed || listener == null) {
                    return;
                }
                if (!GdtStandIn.fillForTests) {
                    loaded = false;
                    listener.onNoAD(GdtStandIn.noAd());
                    return;
                }
                loaded = true;
                listener.onADReceive();
                listener.onVideoCached();
            }
        });
    }

    /** Shows the loaded ad once; does nothing if nothing is loaded. */
    public void show() {
        if (!loaded || destroyed) {
            return;
        }
        loaded = false;
        GdtStandIn.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed || listener == null) {
                    return;
                }
                listener.onADOpened();
                listener.onADExposure();
                listener.onADClosed();
            }
        });
    }

    public void destroy() {
        destroyed = true;
        loaded = false;
    }
}
