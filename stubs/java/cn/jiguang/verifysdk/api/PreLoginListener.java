/* Stand-in for the JVerification SDK's PreLoginListener (not served on Maven Central): result callback of JVerificationInterface.preLogin. */
package cn.jiguang.verifysdk.api;

public interface PreLoginListener {
    void onResult(int code, String message);
}
