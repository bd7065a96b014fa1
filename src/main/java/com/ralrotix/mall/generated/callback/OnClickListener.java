/*
 * Forwards a view click to Listener._internalCallbackOnClick with the sourceId fixed at
 * construction, letting one Listener tell several views apart, then reports the click to
 * SensorsDataAutoTrackHelper.
 */
package com.ralrotix.mall.generated.callback;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class OnClickListener implements android.view.View.OnClickListener{
    final Listener mListener;
    final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        mListener._internalCallbackOnClick(mSourceId, view);
        // Tracking runs only after the listener returns without throwing.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public interface Listener {
        public void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
