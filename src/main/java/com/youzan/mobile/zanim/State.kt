package com.youzan.mobile.zanim

/**
 * state constants for [ZanIMManager.OnConnectChangeListerner.onStateChanged] 's param *state*
 */
object State {
    const val IM_CONNECTING = 0
    const val IM_CONNECTED = 1
    const val IM_DISCONNECTED = 2
    const val IM_AUTH_OK = 3
    const val IM_AUTH_FAILED = 4
    const val IM_KICK_OFF = 5
    /**
     * Sent after six failed reconnects in a row.
     */
    const val IM_SERVER_INVALID = 6
}
