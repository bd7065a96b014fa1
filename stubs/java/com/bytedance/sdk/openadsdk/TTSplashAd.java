/*
 * Stand-in for the Pangle SDK's TTSplashAd (not served on Maven Central), handed out only when
 * TTAdSdk.fillForTests is set. Its splash view is a plain FrameLayout (sized from the AdSlot's image
 * size in px, else full size). Setting the interaction listener plays the splash: on the main
 * Looper it calls onAdShow(view, type) then onAdTimeOver().
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class TTSplashAd {
    static final int INTERACTION_TYPE = 0;

    private final FrameLayout splashView;

    TTSplashAd(Context context, AdSlot adSlot) {
        splashView = new FrameLayout(context);
        int width = adSlot != null && adSlot.imageWidth > 0 ? adSlot.imageWidth : ViewGroup.LayoutParams.MATCH_PARENT;
        int height = adSlot != null && adSlot.imageHeight > 0 ? adSlot.imageHeight : ViewGroup.LayoutParams.MATCH_PARENT;
        splashView.setLayoutParams(new ViewGroup.LayoutParams(width, height));
    }

    public View getSplashView() {
        return splashView;
    }

    /**
     * This stub never calls onAdSkip or onAdClicked; only the show and time-over callbacks are
     * delivered.
     */
    public void setSplashInteractionListener(final AdInteractionListener listener) {
        if (listener == null) {
            return;
        }
        TTAdSdk.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShow(splashView, INTERACTION_TYPE);
                listener.onAdTimeOver();
            }
        });
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
