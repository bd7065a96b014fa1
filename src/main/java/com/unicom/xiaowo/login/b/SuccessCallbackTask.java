/*
 * Delivers a success result (resultCode 0) to the dispatcher's current listener, at most once. The
 * data string is embedded as a parsed JSON object, and the task then resets the session and
 * StateStore counters.
 */
package com.unicom.xiaowo.login.b;

import com.unicom.xiaowo.login.UniAuthHelper;
import com.unicom.xiaowo.login.d.StateStore;

import org.json.JSONObject;

final class SuccessCallbackTask implements Runnable {
  private ResultDispatcher dispatcher;
  private String message;
  private String data;

  SuccessCallbackTask(ResultDispatcher dispatcherIn, String messageIn, String dataIn) {
    this.dispatcher = dispatcherIn;
    this.message = messageIn;
    this.data = dataIn;
  }

  @Override
  public final void run() {
    synchronized ("callbackLock") {
      try {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("resultCode", 0);
        jsonObject.put("resultMsg", message);
        // The data string must parse as a JSON object. Otherwise a JSONException goes to the
        // catch, the listener is not called, and it stays set.
        jsonObject.put("resultData", new JSONObject(data));
        if (dispatcher.listener != null) {
          dispatcher.listener.onResult(jsonObject.toString());
          dispatcher.listener = null;
          SessionManager.getInstance().reset();
          // These reset calls clear the login state, request count and retry count for the next
          // login attempt.
          StateStore.setLoginState(0);
          StateStore.setRequestCount(0);
          StateStore.setRetryCount(0);
        }
      } catch (Exception ex) {
        UniAuthHelper.error("sendSuccess error!", ex);
      }
    }
  }
}
