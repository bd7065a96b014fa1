/*
 * Binds to CoreService and exchanges Android Messages with it: outgoing commands use what codes 2
 * (connect), 3 (disconnect), 4 (request) and 5 (register the reply messenger), and replies come
 * back to a main-looper handler. Sends made before the service binds wait in one queue that is
 * flushed in onServiceConnected, and sends that need authentication wait in a second queue that is
 * flushed after a successful type-7 response. Replies are JSON. Heartbeat, auth, kick-off and
 * pushed-message types are handled here, and any other reply is matched by reqId to a callback
 * stored by the public sendToServer. Heartbeat drives ping and breakDown, and a DISCONNECTED state
 * triggers reconnects while preferToReconnect is set.
 */
package com.youzan.mobile.zanim

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import com.youzan.mobile.zanim.internal.PendingParameter
import com.youzan.mobile.zanim.internal.RemoteProtocol
import com.youzan.mobile.zanim.internal.network.Callback
import com.youzan.mobile.zanim.state.AdminIdStore
import java.io.IOException
import java.util.Collections
import java.util.UUID
import org.json.JSONObject

internal open class CoreClient @JvmOverloads constructor(
    private val context: Context, private val host: String, private val port: Int,
    private val gson: Gson = Gson()
) : ServiceConnection, HeartbeatDial {

    /**
     * Reconnect gives up once retryConnectTimes reaches this value, and that counter goes back to
     * zero on each CONNECTED state.
     */
    private val RECONNECT_THRESHOLD = 6
    private val TAG = "CoreClient"
    /**
     * Keyed by request id; an entry leaves on its first response, on dropRequest, or on shutdown.
     */
    private val callbacks = LinkedHashMap<String, Callback>()
    /**
     * Holds a State value, written by service state messages, kick-off and reconnect exhaustion.
     */
    var connectState = State.IM_DISCONNECTED
    /**
     * Stays IM_AUTH_FAILED until a type-7 response reports success.
     */
    var authState = State.IM_AUTH_FAILED
    //For remote messenger
    private val clientMessenger = Messenger(ResponseHandler(Looper.getMainLooper()))

    //For service connect parameter queue that need emit to server when the service is connected.
    private val serviceConnectPendingQueue = Collections.synchronizedList(arrayListOf<PendingParameter>())

    //For remote auth parameter queue that need emit to server when the remote is authenticated.
    private val remoteAuthPendingQueue = Collections.synchronizedList(arrayListOf<PendingParameter>())
    /**
     * Passes this client as the HeartbeatDial, so the heartbeat timer calls back into ping and
     * breakDown.
     */
    internal val heartbeat = Heartbeat(this)

    /**
     * Keeps bindService and unbindService paired; repeated startUp or shutdown calls do nothing.
     */
    private var isStarted = false
    /**
     * Saved by auth so that connectAndAuth can authenticate again after a reconnect; while it is
     * null, a reconnect only connects.
     */
    private var token: String? = null
    private var channelTypes: String? = null
    /**
     * Null before binding and after shutdown or service loss; internalSendToServer then skips the
     * send.
     */
    private var serviceMessenger: Messenger? = null
    /**
     * Gates needAuth sends; only a successful auth response sets it, and auth failure,
     * DISCONNECTED or shutdown clear it.
     */
    private var authenticated = false
    private var connectedToService = false
    private var connectedToRemote = false
    /**
     * Set by connect, and cleared by disconnect unless true is passed (as breakDown does); read
     * when a DISCONNECTED state arrives.
     */
    private var preferToReconnect = false
    private var retryConnectTimes = 0

    /**
     * The binding completes later in onServiceConnected, so any send made before then waits in
     * serviceConnectPendingQueue.
     */
    fun startUp() {
        if (isStarted) return
        isStarted = true
        Log.d(TAG, "CoreClient startUp")
        val intent = Intent(context, CoreService::class.java)
        context.bindService(intent, this, Context.BIND_AUTO_CREATE)
    }

    /**
     * Only the callbacks are cleared; both pending queues keep their entries, and these flush on
     * the next service connection.
     */
    fun shutdown() {
        if (!isStarted) return
        isStarted = false
        serviceMessenger = null
        authenticated = false
        connectedToService = false
        callbacks.clear()
        context.unbindService(this)
    }

    /**
     * Runs on the main looper, so parse, callbacks and the state listener all run on the main
     * thread.
     */
    private inner class ResponseHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val what = msg.what
            when (what) {
                // data delivered from the service
                2 -> {
                    // The service's reply is a JSON Response string stored under "DATA".
                    val data = msg.data.getString("DATA")
                    parse(data)
                }

                // connection state change
                1 -> {
                    val state = msg.data.getInt("CONNECTION_STATE")
                    connectState = state
                    ZanIMManager.mListener?.onStateChanged(state)
                    // Dropping authenticated makes later needAuth sends queue again until a new
                    // auth succeeds; the heartbeat stops so it won't time out and disconnect
                    // again.
                    if (state == State.IM_DISCONNECTED) {
                        Log.d(ZanIM.TAG, "Change To DISCONNECTED")
                        authenticated = false
                        connectedToRemote = false
                        heartbeat.stop()
                        if (preferToReconnect) reconnect()
                    } else if (state == State.IM_CONNECTED) {
                        Log.d(ZanIM.TAG, "Change To CONNECTED")
                        connectedToRemote = true
                        // A fresh connection gives the next drop the full set of reconnect
                        // attempts.
                        retryConnectTimes = 0
                    } else {
                        Log.d(ZanIM.TAG, "Change To CONNECTING")
                    }
                }
            }
        }
    }

    /**
     * The counter starts at 0 and each attempt adds one, so six attempts run (0→1 … 5→6); the
     * seventh DISCONNECTED finds 6 and reports IM_SERVER_INVALID instead of connecting.
     */
    private fun reconnect() {
        if (retryConnectTimes >= RECONNECT_THRESHOLD) {
            connectState = State.IM_SERVER_INVALID
            ZanIMManager.mListener?.onStateChanged(connectState)
            return
        }
        retryConnectTimes += 1
        connectAndAuth()
    }

    /**
     * Goes out as what 4 with needAuth left true; the heartbeat only starts after auth succeeds,
     * so it normally goes straight out.
     */
    override fun ping() {
        val reqId = createUniqueId()
        // request type 1: ping
        val request = Request(RemoteProtocol.IM_VERSION, 1, createUniqueId())
        val requestData = Bundle()
        requestData.putString("DATA", gson.toJson(request))
        sendToServer(4, reqId, requestData)
    }

    /**
     * The auth request is sent right after the connect command, without waiting for a CONNECTED
     * state; both skip the auth queue.
     */
    private fun connectAndAuth() {
        connect()
        val auToken = token
        val auChannelType = channelTypes
        if (auToken != null && auChannelType != null) {
            internalAuth(auToken, auChannelType)
        }
    }

    /**
     * Sets preferToReconnect so that a later drop reconnects; needAuth false lets the connect
     * command pass before authentication.
     */
    fun connect() {
        preferToReconnect = true
        val reqId = createUniqueId()
        val requestData = Bundle()
        requestData.putString("HOST", host)
        requestData.putInt("PORT", port)
        sendToServer(2, reqId, requestData, false)
    }

    /**
     * Stores the credentials so that reconnects can repeat the auth.
     */
    fun auth(token: String, channelTypes: String) {
        this.token = token
        this.channelTypes = channelTypes
        internalAuth(token, channelTypes)
    }

    /**
     * The endpoint and token map becomes the JSON body of a type-7 request; needAuth is false
     * because this request performs the auth itself.
     */
    private fun internalAuth(token: String, channelTypes: String) {
        val reqId = createUniqueId()
        val params = mapOf(RemoteProtocol.IM_ENDPOINT to RemoteProtocol.IM_ANDROID, RemoteProtocol.IM_TOKEN to token)
        // request type 7: authentication
        val request = Request(RemoteProtocol.IM_VERSION, 7, reqId, channelTypes, gson.toJson(params))
        val requestData = Bundle()
        requestData.putString("DATA", gson.toJson(request))
        sendToServer(4, reqId, requestData, false)
    }

    /**
     * A random UUID per request lets parse match replies to callbacks.
     */
    fun createUniqueId(): String = UUID.randomUUID().toString()

    /**
     * Defaults to false, so an explicit disconnect does not reconnect when DISCONNECTED arrives.
     */
    fun disconnect(preferToReconnect: Boolean = false) {
        this.preferToReconnect = preferToReconnect
        sendToServer(3, createUniqueId(), Bundle.EMPTY, false)
    }

    /**
     * The callback is stored before the send so a reply can find it; needAuth defaults to true, so
     * these requests wait for authentication.
     */
    open fun sendToServer(what: Int, reqId: String, args: Bundle, callback: Callback) {
        pushCallback(reqId, callback)
        sendToServer(what, reqId, args)
    }

    /**
     * Routing order: with no service bound, every command waits in the service queue, even with
     * needAuth false. With a service but no auth, needAuth commands wait in the auth queue.
     * Otherwise the command goes out now. PendingParameter keeps needAuth, so a flushed entry can
     * be routed again.
     */
    private fun sendToServer(cmd: Int, reqId: String, data: Bundle?, needAuth: Boolean = true) {
        val cmdName = when (cmd) {
            2 -> "REQUEST_CONNECT_SERVER"
            3 -> "REQUEST_DISCONNECT_SERVER"
            4 -> "REQUEST_MSG"
            else -> "ELSE"
        }
        if (!connectedToService) {
            val parameter = PendingParameter(cmd, reqId, needAuth, data)
            serviceConnectPendingQueue.add(parameter)
            Log.d(TAG, "$cmdName: from client into service queue")
            return
        }
        if (!authenticated && needAuth) {
            val parameter = PendingParameter(cmd, reqId, needAuth, data)
            remoteAuthPendingQueue.add(parameter)
            Log.d(TAG, "$cmdName: from client into auth queue")
            return
        }
        internalSendToServer(cmd, data)
    }

    /**
     * replyTo carries the client messenger so the service can answer; on a RemoteException or a
     * null serviceMessenger, the message is dropped.
     */
    private fun internalSendToServer(cmd: Int, data: Bundle? = Bundle.EMPTY) {
        val cmdName = when (cmd) {
            2 -> "REQUEST_CONNECT_SERVER"
            3 -> "REQUEST_DISCONNECT_SERVER"
            4 -> "REQUEST_MSG"
            5 -> "REQUEST_CLIENT_MESSENGER"
            else -> "ELSE"
        }
        val msg = Message.obtain()
        msg.what = cmd
        msg.replyTo = clientMessenger
        msg.data = data
        try {
            Log.d(TAG, "$cmdName: from client, send to server")
            serviceMessenger?.send(msg)
        } catch (e: RemoteException) {
            Log.e(TAG, "send to server onError", e)
        }
    }

    /**
     * Removing the entry means each callback fires at most once; an empty id yields null.
     */
    private fun peekCallback(requestId: String): Callback? =
            if (TextUtils.isEmpty(requestId)) null else callbacks.remove(requestId)

    /**
     * Fixed request types are handled first; only other types look up a callback.
     */
    private fun parse(data: String) {
        val response = gson.fromJson(data, Response::class.java)
        // response type 1: heartbeat
        if (response.reqType == 1) {
            heartbeat.pong()
            return
        }
        // response type 7: authentication
        if (response.reqType == 7) {
            // A failed auth drops queued needAuth requests and disconnects with reconnect off.
            if (response.status != RemoteProtocol.StatusCode.SERVER_CODE_REQUEST_SUCCESS) {
                authenticated = false
                authState = State.IM_AUTH_FAILED
                ZanIMManager.mListener?.onStateChanged(connectState)
                remoteAuthPendingQueue.clear()
                disconnect()
            } else {
                // On success the heartbeat starts, the admin id is stored, and queued requests are
                // sent now that authenticated is true.
                authenticated = true
                authState = State.IM_AUTH_OK
                ZanIMManager.mListener?.onStateChanged(connectState)
                heartbeat.start()
                parseUserId(response.body)
                flushPendingQueue(remoteAuthPendingQueue)
            }
            return
        }
        // response type 9: kicked off
        if (response.reqType == 9) {
            // The disconnect that follows turns preferToReconnect off, so the DISCONNECTED it
            // causes does not reconnect.
            connectState = State.IM_KICK_OFF
            ZanIMManager.mListener?.onStateChanged(connectState)
            heartbeat.stop()
            disconnect()
            return
        }
        // response type 11: pushed message
        if (response.reqType == 11) {
            // The broadcast carries the raw body with action "message" and is limited to this
            // app's package.
            if (response?.body != null) {
                var intent = Intent()
                intent.setAction("message")
                intent.setPackage(context.packageName)
                intent.putExtra("message", response.body)
                context.sendBroadcast(intent)
            }
            return
        }
        // A reply whose id has no callback (unknown, already answered or dropped) is ignored.
        val callback = peekCallback(response.reqId) ?: return
        val responseState = response.status
        try {
            // A non-success status is turned into a MessageException with a mapped text and sent
            // to onError.
            if (responseState != RemoteProtocol.StatusCode.SERVER_CODE_REQUEST_SUCCESS) {
                val message = RemoteProtocol.StatusMapper.map(responseState)
                throw MessageException(responseState, message)
            } else {
                // The callback's declared type picks the Gson adapter that converts the body.
                val adapter = gson.getAdapter(callback.type)
                if (TextUtils.isEmpty(response.body)) {
                    val exception = MessageException(RemoteProtocol.StatusCode.CODE_BODY_IS_NULL, RemoteProtocol.StatusMapper.map(
                        RemoteProtocol.StatusCode.CODE_BODY_IS_NULL))
                    throw exception
                } else {
                    val data = adapter.fromJson(response.body)
                    callback.call(data)
                }
            }
        } catch (e: MessageException) {
            callback.onError(e)
        } catch (e: IOException) {
            // A conversion IOException reaches the caller as CODE_IO_EXCEPTION.
            val exception = MessageException(RemoteProtocol.StatusCode.CODE_IO_EXCEPTION)
            callback.onError(exception)
            Log.e(TAG, "gson convert produce IOException", e)
        }
    }

    /**
     * A missing admin_id key leaves AdminIdStore unchanged, while malformed JSON resets it to "".
     */
    private fun parseUserId(body: String) {
        try {
            val obj = JSONObject(body)
            if (obj.has("admin_id")) {
                val authBody = obj.getString("admin_id")
                AdminIdStore.adminId = authBody ?: ""
            }
        } catch (e: Exception) {
            AdminIdStore.adminId = ""
        }
    }

    /**
     * Reusing an id replaces the earlier callback.
     */
    private fun pushCallback(requestId: String, callback: Callback) {
        callbacks.put(requestId, callback)
    }

    /**
     * Removes the callback and the first matching auth-queue entry; the service-connect queue is
     * not searched, so an entry there is still sent, but its reply finds no callback.
     */
    fun dropRequest(requestId: String) {
        peekCallback(requestId)
        //attempt to remove pending auth parameter by request id
        remoteAuthPendingQueue.listIterator().let {
            while (it.hasNext()) {
                if (it.next().reqId == requestId) {
                    it.remove()
                    break
                }
            }
        }
    }

    /**
     * Each entry goes back through sendToServer, so a service-queue entry with needAuth can move
     * into the auth queue; an entry is removed only after it has been routed.
     */
    private fun flushPendingQueue(queue: MutableIterable<PendingParameter>) {
        try {
            val iterator = queue.iterator()
            while (iterator.hasNext()) {
                val parameter = iterator.next()
                sendToServer(parameter.what, parameter.reqId, parameter.args, parameter.needAuth)
                iterator.remove()
            }
        } catch (e: RemoteException) {
            Log.e(TAG, "call remote produces exception", e)
        }
    }

    // >>>>>>>>>>>>>>>>>>>>>>>>>>>> implements ServiceConnection <<<<<<<<<<<<<<<<<<<<<<<<<<<<<

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        Log.d(TAG, "onServiceConnected")
        // Wraps the binder so that commands can be sent as Messages.
        serviceMessenger = Messenger(service)
        connectedToService = true
        val message = Message.obtain()
        // Registering the reply messenger (what 5) comes before the flush, so replies to queued
        // commands have somewhere to go.
        message.what = 5
        message.data.putParcelable("DATA", clientMessenger)
        serviceMessenger?.send(message)
        flushPendingQueue(serviceConnectPendingQueue)
    }

    /**
     * Later sends queue until a rebind; authenticated is not changed here.
     */
    override fun onServiceDisconnected(name: ComponentName?) {
        Log.d(TAG, "onServiceDisconnected")
        serviceMessenger = null
        connectedToService = false
    }

    /**
     * Called on heartbeat timeout; passing true makes the resulting DISCONNECTED state start a
     * reconnect.
     */
    override fun breakDown() {
        disconnect(true)
    }
}
