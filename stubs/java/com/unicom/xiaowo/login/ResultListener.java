/* Stand-in for the part of the China Unicom (xiaowo) login SDK that isn't bundled: the listener ResultDispatcher
 * delivers a login result to, as one JSON string (resultCode 0 success / 1 failure, resultMsg, resultData, traceId). */
package com.unicom.xiaowo.login;

public interface ResultListener {

    void onResult(String result);
}
