/* Stand-in for the JPush SDK's JPushInterface (not served on Maven Central). There is no push server here:
 * init only marks the SDK initialised and makes sure a registration id exists; getRegistrationID returns an id
 * generated once per install (random UUID hex) and kept in SharedPreferences. Messages are delivered only when a
 * test sends an Intent to a JPushMessageReceiver (see the ACTION_ and EXTRA_ constants there). */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

public class JPushInterface {
    private static final String TAG = "JPush";
    private static final String PREFS = "jpush_stand_in";
    private static final String KEY_REGISTRATION_ID = "registration_id";

    private static volatile boolean debug;

    private JPushInterface() {
    }

    public static void setDebugMode(boolean enable) {
        debug = enable;
    }

    public static void init(Context context) {
        String id = getRegistrationID(context);
        if (debug) {
            Log.d(TAG, "init, registration id " + id);
        }
    }

    public static synchronized String getRegistrationID(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        SharedPreferences prefs = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_REGISTRATION_ID, null);
        // The real SDK gets this id from its server and gives an empty string until registration
        // ends; this stub makes one locally on the first call.
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_REGISTRATION_ID, id).commit();
        }
        return id;
    }
}
