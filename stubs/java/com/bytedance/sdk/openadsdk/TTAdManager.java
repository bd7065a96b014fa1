/* Stand-in for the Pangle SDK's TTAdManager (not served on Maven Central): creates the TTAdNative loader. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
