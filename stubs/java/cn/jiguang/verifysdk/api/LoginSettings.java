/* Stand-in for the JVerification SDK's LoginSettings (not served on Maven Central): plain holder of the options passed to JVerificationInterface.loginAuth. */
package cn.jiguang.verifysdk.api;

public class LoginSettings {
    boolean autoFinish = true;
    /**
     * Stored but never read by this stub's loginAuth, where the real SDK uses it as the sign-in
     * timeout.
     */
    int timeout;
    AuthPageEventListener authPageEventListener;

    public void setAutoFinish(boolean autoFinish) {
        this.autoFinish = autoFinish;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setAuthPageEventListener(AuthPageEventListener listener) {
        this.authPageEventListener = listener;
    }
}
