/* Stand-in for the Youzan SDK's YouzanSDK (not served on Maven Central). There is no Youzan shop service here:
 * sync only remembers the token the app signed in with (process-wide) and userLogout forgets it. */
package com.youzan.androidsdk;

import android.content.Context;
import android.util.Log;

public class YouzanSDK {
    private static final String TAG = "YouzanSDK";
    private static volatile YouzanToken token;

    private YouzanSDK() {
    }

    public static void sync(Context context, YouzanToken youzanToken) {
        token = youzanToken;
        Log.d(TAG, "sync " + youzanToken);
    }

    public static void userLogout(Context context) {
        token = null;
        Log.d(TAG, "userLogout");
    }
}
