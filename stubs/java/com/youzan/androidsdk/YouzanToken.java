/* Stand-in for the Youzan SDK's YouzanToken (not served on Maven Central): the shop sign-in token the app passes to the SDK. */
package com.youzan.androidsdk;

public class YouzanToken {
    private String accessToken;
    private String cookieKey;
    private String cookieValue;

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setCookieKey(String cookieKey) {
        this.cookieKey = cookieKey;
    }

    public void setCookieValue(String cookieValue) {
        this.cookieValue = cookieValue;
    }

    @Override
    public String toString() {
        return "YouzanToken{accessToken set=" + (accessToken != null) + ", cookieKey='" + cookieKey
                + "', cookieValue set=" + (cookieValue != null) + "}";
    }
}
