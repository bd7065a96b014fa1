/*
 * Holds the fixed values of the IM protocol in one object: integer request-type codes, notice-type
 * and parameter key strings, timing values, send and error status codes, and message-type names.
 * Properties without initializers are assigned once, in the init blocks of the outer object and
 * its nested objects, and their private setters keep other code to reading them. StatusMapper
 * turns an error code from StatusCode into a readable message string. MsgType names the content
 * kinds a message can carry.
 */
package com.youzan.mobile.zanim.internal

import android.util.SparseArray

/**
 * Request types, notice types, message params and status codes of the IM protocol.
 */
internal object RemoteProtocol {

    /**Web connect*/
    const val REQ_TYPE_WEB_CONNECT                                           = 0

    /**
     * Heartbeat
     */
    const val REQ_TYPE_HEARTBEAT                                             = 1

    /**
     * Get history message list
     */
    const val REQ_TYPE_GET_HISTORY_MESSAGE                                   = 2

    /**
     * Get conversation list
     */
    const val REQ_TYPE_GET_CONVERSATION_LIST                                 = 3

    /**
     * Send message
     */
    const val REQ_TYPE_SEND_MESSAGE                                          = 4

    /**
     * Message make up
     */
    const val REQ_TYPE_MESSAGE_MAKEUP                                        = 5

    /**
     * Close signal
     */
    const val REQ_TYPE_CLOSE_SIGNAL                                          = 6

    /**
     * Auth
     */
    const val REQ_TYPE_AUTH                                                  = 7

    /**
     * Timeout
     */
    const val REQ_TYPE_TIMEOUT                                               = 8

    /**
     * Offline
     */
    const val REQ_TYPE_OFFLINE                                               = 9

    /**
     * Register process
     */
    const val REQ_TYPE_REGISTER_PROCESS                                      = 10

    /**
     * Get all self receive custom's msg
     */
    const val REQ_TYPE_RECEIVER_MSG                                          = 11

    /**
     * Get all self receive custom's msg of unRead
     */
    const val REQ_TYPE_GET_UNREAD_NUM                                        = 12

    /**
     * Get conversation id
     */
    const val REQ_TYPE_GET_CONVERSATIONID                                    = 13

    /**
     * Clear unread msg
     */
    const val REQ_TYPE_CLEAR_UNREAD                                          = 14

    /**
     * Request user information
     */
    const val REQ_TYPE_CUSTOMER                                              = 15

    /**
     * Get user reception status
     */
    const val REQ_TYPE_GET_RECEPTION                                         = 18

    /**
     * Delete conversation
     */
    const val REQ_TYPE_DELETE_CONVERSATION                                   = 19

    /**
     * Get the next receiver
     */
    const val REQ_TYPE_GET_NEXT_RECEIVER                                     = 20

    /**
     * Quit receive
     */
    const val REQ_TYPE_QUIT_RECEIVE                                          = 21

    /**
     * Receive custom
     */
    const val REQ_TYPE_RECEIVE_CUSTOM                                        = 22

    /**
     * Get the list of customer waiting to be received.
     */
    const val REQ_TYPE_GET_RECEIVE_CUSTOM_LIST                               = 23

    /**
     * Set max reception number
     */
    const val REQ_TYPE_SET_MAX_RECEIVE_COUNT                                 = 25

    /**
     * Init receive when Login
     */
    const val REQ_TYPE_INIT_RECEIVE_WHEN_LOGIN                              = 28

    /**
     * Get history receive list
     */
    const val REQ_TYPE_GET_HISTORY_RECEIVE_LIST                             = 33

    /**
     * Fetch reception list
     */
    const val REQ_TYPE_FETCH_RECEPTION_LIST                             = 34


    /**
     * Set web offline
     */
    const val REQ_TYPE_SET_WEB_OFFLINE                             = 35

    /**
     * Sync Unread count & lastMsgId
     */
    const val REQ_TYPE_GET_UNREAD_NUM_AND_LAST_MSGID = 41

    /**
     * Invite Admin To Reception
     */
    const val INVITE_ADMIN = 44

    /**
     * User Online/Offline Status about Reception
     */
    const val REQ_TYPE_RECEPTION_STATUS = 47

    /**
     * Set online status
     */
    const val REQ_TYPE_SET_ONLINE_STATUS = 48

    /**
     * Batch Kick Waiting customer
     */
    const val REQ_TYPE_BATCH_KICK_CUSTOMER = 59

    /**
     * Transfer Customer
     */
    const val REQ_TYPE_TRANSFER_CUSTOMER = 49

    @JvmStatic
    var NOTICE_TYPE_ADMIN_LEAVE: String
        private set
    @JvmStatic
    var NOTICE_TYPE_ADMIN_INVITE: String
        private set
    @JvmStatic
    var NOTICE_TYPE_ONLINE_STATUS_CHANGED: String
        private set
    @JvmStatic
    var NOTICE_TYPE_CLEAR_UNREAD: String
        private set
    @JvmStatic
    var NOTICE_TYPE_MAX_RECEIVED_CHANGED: String
        private set
    @JvmStatic
    var NOTICE_TYPE_TRANSFER_CUSTOMER: String
        private set
    @JvmStatic
    var NOTICE_TYPE_ADD_WAITING: String
        private set
    @JvmStatic
    var NOTICE_TYPE_REDUCE_WAITING: String
        private set
    var IM_VERSION: Int
        private set
    var IM_SERVICE_TIMEOUT: Int
        private set
    var TIMER_SLEEP_STAMPS: Int
        private set
    var TIMER_TASK_TIMEOUT: Int
        private set
    var IM_TOKEN: String
        private set
    var IM_ANDROID: String
        private set
    var IM_ENDPOINT: String
        private set

    /**
     * Assigns every outer property declared above without an initializer. Kotlin rejects the
     * object if any is left out, and no shown code assigns them again.
     */
    init {
        IM_ANDROID = "android"
        IM_ENDPOINT = "endpoint"
        // 10 * 1000 gives 10000. The timer values below are written the same way and come to 5000
        // and 15000.
        IM_SERVICE_TIMEOUT = 10 * 1000
        IM_TOKEN = "token"
        IM_VERSION = 8
        NOTICE_TYPE_ADD_WAITING = "waitingAdded"
        NOTICE_TYPE_ADMIN_INVITE = "entertain"
        NOTICE_TYPE_ADMIN_LEAVE = "quitReception"
        NOTICE_TYPE_CLEAR_UNREAD = "cleanUnread"
        NOTICE_TYPE_MAX_RECEIVED_CHANGED = "maxReceiveChanged"
        NOTICE_TYPE_ONLINE_STATUS_CHANGED = "onlineStatusChanged"
        NOTICE_TYPE_REDUCE_WAITING = "waitingReduced"
        NOTICE_TYPE_TRANSFER_CUSTOMER = "transfer"
        TIMER_SLEEP_STAMPS = 1000 * 5
        TIMER_TASK_TIMEOUT = 1000 * 15
    }

    /**
     * Field names of a message record, such as sender id, content and timestamps. The values use
     * snake_case while the property names are upper case.
     */
    internal object Param {

        var IM_SENDER_ID: String
            private set
        var IM_MSG_TYPE: String
            private set
        var IM_SENDER_NICKNAME: String
            private set
        var IM_SENDER_AVATAR: String
            private set
        var IM_CONTENT: String
            private set
        var IM_CREATE_TIME: String
            private set
        var IM_OPERATE_TIME: String
            private set
        var IM_CONVERSATION_ID: String
            private set
        var IM_IS_SELF: String
            private set
        var IM_MSG_REQ_ID: String
            private set
        var IM_MSG_SOURCE: String
            private set
        var IM_MSG_ID: String
            private set

        // static initialize
        init {
            // Runs once when Param is first accessed, separately from the outer RemoteProtocol
            // init. Keys are assigned alphabetically rather than in declaration order, which is
            // fine because no assignment reads another property.
            IM_CONTENT = "content"
            IM_CONVERSATION_ID = "conversation_id"
            IM_CREATE_TIME = "create_time"
            IM_IS_SELF = "is_self"
            IM_MSG_ID = "msg_id"
            IM_MSG_REQ_ID = "msg_req_id"
            IM_MSG_SOURCE = "source"
            IM_MSG_TYPE = "msg_type"
            IM_OPERATE_TIME = "operate_time"
            IM_SENDER_AVATAR = "sender_avatar"
            IM_SENDER_ID = "sender_id"
            IM_SENDER_NICKNAME = "sender_nickname"
        }
    }

    /**
     * Integer status codes in four groups: server codes (0 to 4), message send states (-1, -2, 1),
     * a send limit, and local codes from 2001 upward. StatusMapper keys its messages on these
     * values.
     */
    internal object StatusCode {

        /**
         * 服务端错误
         */
        val SERVER_CODE_REQUEST_SUCCESS = 0
        /**
         * Server codes 1 to 4 each have a message in StatusMapper. SERVER_CODE_REQUEST_SUCCESS (0)
         * has none, so mapping it yields null.
         */
        var SERVER_CODE_REQUEST_FAIL                                      = 1
            private set
        var SERVER_CODE_PARAM_ERROR = 2
            private set
        var SERVER_CODE_REQUEST_TIMEOUT = 3
            private set
        var SERVER_CODE_USER_STATUS_ERROR = 4
            private set

        /**
         * 消息发送状态
         */
        var IM_SENDING                                                    = -1
            private set
        /**
         * Derived from IM_SENDING: -1 - 1 = -2, so the three send states -1, -2 and 1 stay
         * distinct. Initializers run in declaration order, so IM_SENDING must stay above this
         * line. If it were moved below, IM_SENDING would still read 0 here, IM_SEND_FAILURE would
         * become -1, and it would collide with IM_SENDING.
         */
        var IM_SEND_FAILURE                                               = IM_SENDING - 1
            private set
        var IM_SEND_SUCCESS                                               = 1
            private set

        /**
         * MINIPROGRAM_SEND_LIMIT (8) falls in neither the server nor the local range and has no
         * StatusMapper entry.
         */
        var MINIPROGRAM_SEND_LIMIT = 8
            private set

        /**
         * 本地错误
         */
        var CODE_NETWORK_DISCONNECT = 2001
            private set
        var CODE_REQUEST_TIMEOUT = 2002
            private set
        var CODE_PARAM_ERROR = 2003
            private set
        var CODE_JSON_DECODE_ERROR = 2004
            private set
        var CODE_BODY_IS_NULL = 2005
            private set
        var CODE_SOCKET_DISCONNECT = 2006
            private set
        /**
         * I/O codes start at 2101 rather than following 2006, and CODE_SOCKET_FAIL below uses
         * 2901. All local codes differ from the server codes 0 to 4, so one map can hold both
         * groups without a key clash.
         */
        var CODE_IO_EXCEPTION = 2101
            private set
        var CODE_FILEUPLOAD_NOFILE = 2102
            private set

        var CODE_SOCKET_FAIL = 2901
            private set
    }

    /**
     * Looks up a message for a status code in a SparseArray that is filled once, on first access.
     * The keys are read from StatusCode, so StatusCode is initialized before this map.
     */
    internal object StatusMapper {
        private val sparseArray = SparseArray<String?>()

        init {
            // Every server error code and every local code of StatusCode is registered here. The
            // send states and MINIPROGRAM_SEND_LIMIT are not, and neither is
            // SERVER_CODE_REQUEST_SUCCESS.
            sparseArray.put(StatusCode.SERVER_CODE_REQUEST_FAIL, "请求失败！")
            sparseArray.put(StatusCode.SERVER_CODE_PARAM_ERROR, "入参错误！")
            sparseArray.put(StatusCode.SERVER_CODE_REQUEST_TIMEOUT, "请求超时！")
            sparseArray.put(StatusCode.SERVER_CODE_USER_STATUS_ERROR, "用户状态丢失！")
            sparseArray.put(StatusCode.CODE_NETWORK_DISCONNECT, "网络断开！")
            sparseArray.put(StatusCode.CODE_REQUEST_TIMEOUT, "本地请求超时！")
            sparseArray.put(StatusCode.CODE_PARAM_ERROR, "本地入参错误！")
            sparseArray.put(StatusCode.CODE_JSON_DECODE_ERROR, "JSON解析错误！")
            sparseArray.put(StatusCode.CODE_BODY_IS_NULL, "返回数据为空！")
            sparseArray.put(StatusCode.CODE_IO_EXCEPTION, "读写IO异常！")
            sparseArray.put(StatusCode.CODE_SOCKET_FAIL, "Socket连接失败！")
            sparseArray.put(StatusCode.CODE_SOCKET_DISCONNECT, "Socket连接被断开!")
            sparseArray.put(StatusCode.CODE_FILEUPLOAD_NOFILE, "文件上传时，文件为空!")
        }

        /**
         * Returns the registered message, or null for any code not put into the map, such as
         * map(0) or map(-1). SparseArray.get without a default returns null on a miss.
         */
        fun map(status: Int): String? {
            return sparseArray.get(status)
        }
    }

    /**
     * String names of message content kinds (text, image and voice), set in init like the other
     * string keys.
     */
    internal object MsgType {
        var TEXT: String
            private set
        var IMAGE: String
            private set
        var VOICE: String
            private set

        init {
            IMAGE = "image"
            TEXT = "text"
            VOICE = "voice"
        }
    }
}
