/*
 * Stand-in for the Pangle SDK's TTInteractionAd (interstitial; not served on Maven Central), handed
 * out only when TTAdSdk.fillForTests is set. showInteractionAd shows it once: on the main Looper it
 * calls onAdShow then onAdDismiss.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTInteractionAd {
    private AdInteractionListener listener;
    private boolean shown;

    TTInteractionAd() {
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * The activity is ignored and nothing is put on screen, unlike the SDK, which shows the
     * interstitial over that activity.
     */
    public void showInteractionAd(Activity activity) {
        if (shown) {
            return;
        }
        shown = true;
        TTAdSdk.post(new Runnable() {
            @Override
            public void run() {
                AdInteractionListener l = listener;
                if (l == null) {
                    return;
                }
                l.onAdShow();
                l.onAdDismiss();
            }
        });
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdDismiss();
    }
}
