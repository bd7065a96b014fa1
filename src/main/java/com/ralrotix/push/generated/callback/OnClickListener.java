/*
 * Adapts a View click into a call on Listener that carries a fixed source id. One Listener can
 * then serve many views and tell them apart by id.
 */
package com.ralrotix.push.generated.callback;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    @Override
    @SensorsDataInstrumented
    public void onClick(android.view.View view) {
        // The listener runs first. The Sensors Data click tracking happens only after it returns
        // normally.
        mListener._internalCallbackOnClick(mSourceId, view);
        com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0);
    }
}
