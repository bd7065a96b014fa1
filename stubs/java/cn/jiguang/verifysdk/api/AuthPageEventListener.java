/* Stand-in for the JVerification SDK's AuthPageEventListener (not served on Maven Central): callers subclass it anonymously to hear about the one-tap sign-in page. */
package cn.jiguang.verifysdk.api;

public abstract class AuthPageEventListener {
    public abstract void onEvent(int cmd, String msg);
}
