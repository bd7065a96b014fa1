/* Stand-in for the Umeng share SDK's UMShareAPI (not served on Maven Central): there is no share platform here, so
 * get returns one shared instance and onActivityResult (the hand-back from a share/auth page) does nothing. */
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /**
     * Empty here, unlike Umeng's version, which hands results to pending callbacks.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
