/* Stand-in for the JVerification SDK's VerifyListener (not served on Maven Central): result callback of JVerificationInterface.loginAuth; on code 6000 content is the sign-in token. */
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
