/*
 * Stand-in for the Pangle SDK's TTAdNative loader (not served on Maven Central). No ad server:
 * every load answers onError(TTAdSdk NO_AD_CODE, message) on the main Looper. With
 * TTAdSdk.fillForTests set, each load answers with an ad object (see TTSplashAd, TTRewardVideoAd,
 * TTInteractionAd, TTNativeExpressAd) built from the AdSlot.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class TTAdNative {
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    /** timeout (ms) is accepted but never reached: the answer is immediate. */
    public void loadSplashAd(final AdSlot adSlot, final SplashAdListener listener, int timeout) {
        TTAdSdk.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (!TTAdSdk.fillForTests) {
                    listener.onError(TTAdSdk.NO_AD_CODE, TTAdSdk.NO_AD_MSG);
                    return;
                }
                listener.onSplashAdLoad(new TTSplashAd(context, adSlot));
            }
        });
    }

    public void loadRewardVideoAd(final AdSlot adSlot, final RewardVideoAdListener listener) {
        TTAdSdk.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (!TTAdSdk.fillForTests) {
                    listener.onError(TTAdSdk.NO_AD_CODE, TTAdSdk.NO_AD_MSG);
                    return;
                }
                listener.onRewardVideoAdLoad(new TTRewardVideoAd(adSlot));
                listener.onRewardVideoCached();
            }
        });
    }

    public void loadInteractionAd(final AdSlot adSlot, final InteractionAdListener listener) {
        TTAdSdk.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (!TTAdSdk.fillForTests) {
                    listener.onError(TTAdSdk.NO_AD_CODE, TTAdSdk.NO_AD_MSG);
                    return;
                }
                listener.onInteractionAdLoad(new TTInteractionAd());
            }
        });
    }

    public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpress(adSlot, listener);
    }

    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpress(adSlot, listener);
    }

    /** Answers with AdSlot.adCount (at least 1) template ads. */
    private void loadExpress(final AdSlot adSlot, final NativeExpressAdListener listener) {
        TTAdSdk.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (!TTAdSdk.fillForTests) {
                    listener.onError(TTAdSdk.NO_AD_CODE, TTAdSdk.NO_AD_MSG);
                    return;
                }
                int count = adSlot == null ? 1 : Math.max(1, adSlot.adCount);
                List<TTNativeExpressAd> ads = new ArrayList<>();
                for (int i = 0; i < count; i++) {
                    ads.add(new TTNativeExpressAd(context, adSlot));
                }
                listener.onNativeExpressAdLoad(ads);
            }
        });
    }

    /**
     * This stub never calls onTimeout, because every load answers at once; the SDK calls it when a
     * splash load runs past the timeout given to loadSplashAd.
     */
    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public interface InteractionAdListener {
        void onError(int code, String message);

        void onInteractionAdLoad(TTInteractionAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }
}
