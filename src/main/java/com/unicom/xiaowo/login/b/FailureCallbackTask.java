/*
 * Delivers a failure result (resultCode 1) as a JSON string to the dispatcher's current listener,
 * at most once. After delivering it, the task drops the listener and resets the session and the
 * StateStore counters.
 */
package com.unicom.xiaowo.login.b;

import com.unicom.xiaowo.login.UniAuthHelper;
import com.unicom.xiaowo.login.d.StateStore;

import org.json.JSONObject;

final class FailureCallbackTask implements Runnable {
  private ResultDispatcher dispatcher;
  private String message;
  private String traceId;

  FailureCallbackTask(ResultDispatcher dispatcherIn, String messageIn, String traceIdIn) {
    this.dispatcher = dispatcherIn;
    this.message = messageIn;
    this.traceId = traceIdIn;
  }

  @Override
  public final void run() {
    // The task locks on the same literal string as SuccessCallbackTask. Both tasks therefore lock
    // on one interned object, so success and failure deliveries never overlap.
    synchronized ("callbackLock") {
      try {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("resultCode", 1);
        jsonObject.put("resultMsg", message);
        jsonObject.put("resultData", "");
        jsonObject.put("traceId", traceId);
        // If no listener is set, or an earlier result already cleared it, the task does nothing.
        if (dispatcher.listener != null) {
          dispatcher.listener.onResult(jsonObject.toString());
          dispatcher.listener = null;
          SessionManager.getInstance().reset();
          StateStore.setLoginState(0);
          StateStore.setRequestCount(0);
          StateStore.setRetryCount(0);
        }
      } catch (Exception ex) {
        UniAuthHelper.error("sendFail error!", ex);
      }
    }
  }
}
