/* Stand-in for the part of the Youzan IM SDK (zanim) that isn't bundled: the bound service CoreClient talks to
 * through Messengers. The real service keeps the socket to the Youzan IM server; this build has no IM server, so
 * it answers as a service whose server can't be reached:
 *   5 (client Messenger in DATA)  -> remembered as the reply target
 *   2 (connect, HOST/PORT)        -> CONNECTION_STATE IM_CONNECTING, then IM_DISCONNECTED
 *   3 (disconnect)                -> CONNECTION_STATE IM_DISCONNECTED
 *   4 (a Request as JSON in DATA) -> a Response for the same reqType/reqId with status 2001 (network disconnected)
 * Replies go to msg.replyTo, else to the registered client, as what 1 (CONNECTION_STATE) or what 2 (DATA). */
package com.youzan.mobile.zanim;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import com.google.gson.Gson;

public class CoreService extends Service {

    // State.IM_CONNECTING / State.IM_DISCONNECTED and RemoteProtocol.StatusCode.CODE_NETWORK_DISCONNECT
    private static final int IM_CONNECTING = 0;
    private static final int IM_DISCONNECTED = 2;
    private static final int CODE_NETWORK_DISCONNECT = 2001;

    private final Gson gson = new Gson();
    private Messenger client;
    private final Messenger messenger = new Messenger(new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            onCommand(msg);
        }
    });

    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }

    private void onCommand(Message msg) {
        Bundle data = msg.getData();
        switch (msg.what) {
            case 5:
                client = data.getParcelable("DATA");
                break;
            case 2:
                replyState(msg, IM_CONNECTING);
                replyState(msg, IM_DISCONNECTED);
                break;
            case 3:
                replyState(msg, IM_DISCONNECTED);
                break;
            case 4:
                Request request = gson.fromJson(data.getString("DATA"), Request.class);
                if (request != null) {
                    Response response = new Response(request.reqType, request.reqId, CODE_NETWORK_DISCONNECT, null);
                    Bundle out = new Bundle();
                    out.putString("DATA", gson.toJson(response));
                    reply(msg, 2, out);
                }
                break;
            default:
                break;
        }
    }

    private void replyState(Message msg, int state) {
        Bundle out = new Bundle();
        out.putInt("CONNECTION_STATE", state);
        reply(msg, 1, out);
    }

    private void reply(Message msg, int what, Bundle data) {
        Messenger target = msg.replyTo != null ? msg.replyTo : client;
        if (target == null) return;
        Message answer = Message.obtain();
        answer.what = what;
        answer.setData(data);
        try {
            target.send(answer);
        } catch (RemoteException e) {
            Log.e(ZanIM.TAG, "reply to client failed", e);
        }
    }
}
