/*
 * Stand-in for the Pangle SDK's TTNativeExpressAd (feed/banner template ad; not served on Maven
 * Central), handed out only when TTAdSdk.fillForTests is set. Its view is a plain FrameLayout sized
 * from the AdSlot's express size in dp (0 height wraps content). render() calls, on the main Looper,
 * onRenderSuccess(view, width, height) then onAdShow(view, type). getImageMode() reports a large
 * image (3), not a video (5). The download listener is kept but never called.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class TTNativeExpressAd {
    static final int IMAGE_MODE_LARGE_IMAGE = 3;
    static final int INTERACTION_TYPE = 0;

    private final FrameLayout expressView;
    private final float width;
    private final float height;
    private ExpressAdInteractionListener listener;
    private TTAppDownloadListener downloadListener;
    private int slideIntervalTime;

    TTNativeExpressAd(Context context, AdSlot adSlot) {
        width = adSlot == null ? 0 : adSlot.expressViewWidth;
        height = adSlot == null ? 0 : adSlot.expressViewHeight;
        expressView = new FrameLayout(context);
        float density = context.getResources().getDisplayMetrics().density;
        int w = width > 0 ? Math.round(width * density) : ViewGroup.LayoutParams.MATCH_PARENT;
        int h = height > 0 ? Math.round(height * density) : ViewGroup.LayoutParams.WRAP_CONTENT;
        expressView.setLayoutParams(new ViewGroup.LayoutParams(w, h));
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    /** Carousel interval in ms for banners; kept only, as there is a single creative. */
    public void setSlideIntervalTime(int intervalMillis) {
        this.slideIntervalTime = intervalMillis;
    }

    public int getImageMode() {
        return IMAGE_MODE_LARGE_IMAGE;
    }

    /**
     * Rendering never fails and nothing is clicked in this stub: onRenderFail and onAdClicked are
     * never called, while the SDK reports a failed template render through onRenderFail.
     */
    public void render() {
        TTAdSdk.post(new Runnable() {
            @Override
            public void run() {
                ExpressAdInteractionListener l = listener;
                if (l == null) {
                    return;
                }
                l.onRenderSuccess(expressView, width, height);
                l.onAdShow(expressView, INTERACTION_TYPE);
            }
        });
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
