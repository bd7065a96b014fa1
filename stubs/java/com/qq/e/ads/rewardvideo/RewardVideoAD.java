/*
 * Stand-in for the GDT SDK's RewardVideoAD (not served on Maven Central). No ad server: loadAD
 * answers onError on the main Looper. With GdtStandIn.fillForTests set, loadAD calls onADLoad and
 * onVideoCached (the ad stays valid for 30 minutes of SystemClock.elapsedRealtime), and showAD
 * calls onADShow, onADExpose, onReward, onVideoComplete, then onADClose; hasShown turns true.
 */
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.SystemClock;

import com.qq.e.comm.GdtStandIn;

public class RewardVideoAD {
    private static final long VALID_MILLIS = 30 * 60 * 1000L;

    private final Context context;
    private final String posId;
    private final RewardVideoADListener listener;
    private boolean loaded;
    private boolean shown;
    private long expireTimestamp;

    public RewardVideoAD(Context context, String appId, String posId, RewardVideoADListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        GdtStandIn.post(new Runnable() {
            @Override
            public void run() {
                if (!GdtStandIn.fillForTests) {
                    loaded = false;
                    if (listener != null) {
                        listener.onError(GdtStandIn.noAd());
                    }
                    return;
                }
                loaded = true;
                shown = false;
                expireTimestamp = SystemClock.elapsedRealtime() + VALID_MILLIS;
                if (listener != null) {
                    listener.onADLoad();
                    listener.onVideoCached();
                }
            }
        });
    }

    /** Plays the loaded ad once; does nothing if nothing is loaded or it was already shown. */
    public void showAD() {
        if (!loaded || shown) {
            return;
        }
        shown = true;
        GdtStandIn.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                // All five callbacks fire back to back in one main-looper task with no playback;
                // the SDK calls them as the video plays, and onReward only once the reward
                // condition is met.
                listener.onADShow();
                listener.onADExpose();
                listener.onReward();
                listener.onVideoComplete();
                listener.onADClose();
            }
        });
    }

    public boolean hasShown() {
        return shown;
    }

    /** Expiry time on the SystemClock.elapsedRealtime() clock; 0 before a successful load. */
    public long getExpireTimestamp() {
        return expireTimestamp;
    }
}
