/* Stand-in for the JVerification SDK's JVerificationInterface (not served on Maven Central).
 * There is no carrier one-tap sign-in here: checkVerifyEnable answers false, and preLogin/loginAuth answer
 * code 6001 "no carrier sign-in here" on the main looper.
 * Test hook: JVerificationInterface.setTestToken(String token) sets a sign-in session (null clears it). While a
 * token is set, checkVerifyEnable answers true, preLogin answers 7000, and loginAuth "shows" the page (auth page
 * event 1) and answers 6000 with that token as content; the page stays "open" until dismissLoginAuthActivity()
 * unless LoginSettings.setAutoFinish(true). All callbacks are posted to the main looper. */
package cn.jiguang.verifysdk.api;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class JVerificationInterface {
    private static final String TAG = "JVerification";
    private static final int CODE_LOGIN_OK = 6000;
    private static final int CODE_FAILED = 6001;
    private static final int CODE_PRE_LOGIN_OK = 7000;
    private static final String NO_SIGN_IN = "no carrier sign-in here";
    private static final String OPERATOR = "stand-in";
    private static final int EVENT_PAGE_SHOWN = 1;
    private static final int EVENT_PAGE_CLOSED = 2;

    private static volatile boolean debug;
    private static volatile boolean initialized;
    private static volatile String testToken;
    private static volatile JVerifyUIConfig uiConfig;
    private static AuthPageEventListener openPageListener;

    private JVerificationInterface() {
    }

    /** Test hook: sets (or with null clears) the token that loginAuth hands back with code 6000. */
    public static void setTestToken(String token) {
        testToken = token;
    }

    public static void setDebugMode(boolean enable) {
        debug = enable;
    }

    public static void init(Application application) {
        initialized = application != null;
        log("init " + initialized);
    }

    // Called reflectively by the project on OPPO devices; nothing to switch here.
    private static void setControlWifiSwitch(boolean enable) {
        log("setControlWifiSwitch " + enable);
    }

    /**
     * The real SDK answers from the device's mobile network and carrier; this stub ignores the
     * context and answers only whether a test token is set.
     */
    public static boolean checkVerifyEnable(Context context) {
        return testToken != null;
    }

    /**
     * The context and timeout are ignored: no number is fetched in advance, so the result is just
     * posted to the main looper.
     */
    public static void preLogin(Context context, int timeout, final PreLoginListener listener) {
        final boolean ok = testToken != null;
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onResult(ok ? CODE_PRE_LOGIN_OK : CODE_FAILED, ok ? "pre-login ok" : NO_SIGN_IN);
                }
            }
        });
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
        uiConfig = config;
    }

    public static void loginAuth(Context context, final LoginSettings settings, final VerifyListener listener) {
        final String token = testToken;
        log("loginAuth, page config " + uiConfig);
        post(new Runnable() {
            @Override
            public void run() {
                if (token == null) {
                    if (listener != null) {
                        listener.onResult(CODE_FAILED, NO_SIGN_IN, OPERATOR);
                    }
                    return;
                }
                AuthPageEventListener pageListener = settings != null ? settings.authPageEventListener : null;
                synchronized (JVerificationInterface.class) {
                    openPageListener = pageListener;
                }
                if (pageListener != null) {
                    pageListener.onEvent(EVENT_PAGE_SHOWN, "auth page shown");
                }
                if (listener != null) {
                    listener.onResult(CODE_LOGIN_OK, token, OPERATOR);
                }
                if (settings == null || settings.autoFinish) {
                    dismissLoginAuthActivity();
                }
            }
        });
    }

    public static void dismissLoginAuthActivity() {
        final AuthPageEventListener pageListener;
        synchronized (JVerificationInterface.class) {
            pageListener = openPageListener;
            openPageListener = null;
        }
        if (pageListener != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    pageListener.onEvent(EVENT_PAGE_CLOSED, "auth page closed");
                }
            });
        }
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static void log(String msg) {
        if (debug) {
            Log.d(TAG, msg);
        }
    }
}
