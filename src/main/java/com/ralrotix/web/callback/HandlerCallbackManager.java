/*
 * Delivers each notification to a registered Handler as a fresh copy of the Message, because a
 * single Message object can only be queued once.
 */
package com.ralrotix.web.callback;

import android.os.Handler;
import android.os.Message;

public class HandlerCallbackManager extends BaseCallbackManager<Handler, Message> {

    @Override
    protected void sendValueToSingleCallback(Handler callback, Message message) {
        if (callback == null || message == null) {
            return;
        }

        Message msg = new Message();
        msg.copyFrom(message);
        callback.sendMessage(msg);
    }
}
