/*
 * Stand-in for the Pangle SDK's TTRewardVideoAd (not served on Maven Central), handed out only when
 * TTAdSdk.fillForTests is set. showRewardVideoAd plays it once: on the main Looper it calls
 * onAdShow, onVideoComplete, onRewardVerify(true, the AdSlot's reward amount and name), then
 * onAdClose. The download listener is kept but never called (nothing is downloaded).
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTRewardVideoAd {
    private final int rewardAmount;
    private final String rewardName;
    private RewardAdInteractionListener listener;
    private TTAppDownloadListener downloadListener;
    private boolean shown;

    TTRewardVideoAd(AdSlot adSlot) {
        rewardAmount = adSlot == null ? 0 : adSlot.rewardAmount;
        rewardName = adSlot == null ? null : adSlot.rewardName;
    }

    public void setDownloadListener(TTAppDownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * The activity is ignored and nothing is launched, unlike the SDK, which opens its full-screen
     * video page from that activity.
     */
    public void showRewardVideoAd(Activity activity) {
        if (shown) {
            return;
        }
        shown = true;
        TTAdSdk.post(new Runnable() {
            @Override
            public void run() {
                RewardAdInteractionListener l = listener;
                if (l == null) {
                    return;
                }
                l.onAdShow();
                l.onVideoComplete();
                l.onRewardVerify(true, rewardAmount, rewardName);
                l.onAdClose();
            }
        });
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

        void onSkippedVideo();
    }
}
