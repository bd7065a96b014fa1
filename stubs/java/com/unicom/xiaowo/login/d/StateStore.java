/* Stand-in for the part of the China Unicom (xiaowo) login SDK that isn't bundled: the process-wide login state
 * (login state, request count, retry count) that the result tasks set back to 0 once a result is delivered. */
package com.unicom.xiaowo.login.d;

public final class StateStore {

    private static volatile int loginState;
    private static volatile int requestCount;
    private static volatile int retryCount;

    private StateStore() {
    }

    public static void setLoginState(int state) {
        loginState = state;
    }

    public static void setRequestCount(int count) {
        requestCount = count;
    }

    public static void setRetryCount(int count) {
        retryCount = count;
    }
}
