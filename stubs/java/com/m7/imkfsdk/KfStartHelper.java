/* Stand-in for the 7moor customer-service SDK's KfStartHelper (not served on Maven Central): there is no chat
 * server here, so openChat logs and shows a plain Toast saying online service is unavailable. */
package com.m7.imkfsdk;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

public class KfStartHelper {
    private static final String TAG = "KfStartHelper";
    private final Activity activity;

    public KfStartHelper(Activity activity) {
        this.activity = activity;
    }

    public void openChat() {
        Log.i(TAG, "openChat: no customer-service chat in this build");
        if (activity != null && !activity.isFinishing()) {
            Toast.makeText(activity, "在线客服暂不可用", Toast.LENGTH_SHORT).show();
        }
    }
}
