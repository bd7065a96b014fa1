/*
 * Stand-in for the GDT SDK's NativeExpressADView (not served on Maven Central): a plain FrameLayout
 * handed out by NativeExpressAD when GdtStandIn.fillForTests is set. render() calls, on the main
 * Looper, onRenderSuccess, onADExposure, then onADClosed (and, if a media listener was set,
 * onVideoInit/onVideoReady/onVideoStart/onVideoComplete in between). Its bound data reports
 * pattern type 1 (not a video). After destroy no further callbacks are delivered.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.comm.GdtStandIn;
import com.qq.e.comm.pi.AdData;

public class NativeExpressADView extends FrameLayout {
    private static final int PATTERN_TYPE = 1;

    private final NativeExpressAD.NativeExpressADListener listener;
    private final AdData boundData = new AdData() {
        @Override
        public int getAdPatternType() {
            return PATTERN_TYPE;
        }
    };
    private NativeExpressMediaListener mediaListener;
    private boolean destroyed;

    NativeExpressADView(Context context, ADSize adSize, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        float density = context.getResources().getDisplayMetrics().density;
        int width = adSize == null || adSize.width < 0
                ? ViewGroup.LayoutParams.MATCH_PARENT : Math.round(adSize.width * density);
        int height = adSize == null || adSize.height < 0
                ? ViewGroup.LayoutParams.WRAP_CONTENT : Math.round(adSize.height * density);
        setLayoutParams(new ViewGroup.LayoutParams(width, height));
    }

    public AdData getBoundData() {
        return boundData;
    }

    public void setMediaListener(NativeExpressMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void render() {
        final NativeExpressADView self = this;
        GdtStandIn.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed || listener == null) {
                    return;
                }
                listener.onRenderSuccess(self);
                listener.onADExposure(self);
                NativeExpressMediaListener media = mediaListener;
                if (media != null) {
                    media.onVideoInit(self);
                    // Reports a video length of 0 ms; the SDK passes the actual video duration.
                    media.onVideoReady(self, 0L);
                    media.onVideoStart(self);
                    media.onVideoComplete(self);
                }
                listener.onADClosed(self);
            }
        });
    }

    public void destroy() {
        // Only blocks later callbacks; the SDK's destroy also releases the ad's resources.
        destroyed = true;
        mediaListener = null;
    }
}
