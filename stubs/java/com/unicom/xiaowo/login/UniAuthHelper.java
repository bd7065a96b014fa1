/* Stand-in for the part of the China Unicom (xiaowo) login SDK that isn't bundled: only the error log the result
 * tasks call when a result can't be built or delivered. */
package com.unicom.xiaowo.login;

import android.util.Log;

public final class UniAuthHelper {

    private static final String TAG = "UniAuthHelper";

    private UniAuthHelper() {
    }

    public static void error(String message, Exception e) {
        Log.e(TAG, message, e);
    }
}
