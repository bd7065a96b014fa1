/*
 * Holds the integer codes naming each request and response kind, and the string keys under which
 * host, port, data, check flag and connection state travel with them.
 */
package com.youzan.mobile.zanim.internal

/**
 * Response codes reuse the values 1 and 2 of request codes, so a receiver must know a message's
 * direction to read its code.
 */
internal object CoreProtocol {

    /**
     *  Zanim服务代理话连接状态
     */
    const val REQUEST_CHECK_CONNECT = 1

    /**
     * 连接服务
     */
    const val REQUEST_CONNECT_SERVER = 2

    /**
     * 关闭连接服务
     */
    const val REQUEST_DISCONNECT_SERVER = 3

    /**
     * 发送消息
     */
    const val REQUEST_MSG = 4

    /**
     * 正在连接中的发送对象
     */
    const val REQUEST_CLIENT_MESSENGER = 5
    /**
     * 连接/断开Socket
     */
    const val RESPONSE_CONNECT_STATE = 1

    /**
     * 发送消息结果
     */
    const val RESPONSE_MSG = 2

    /**
     * 检查连接
     */
    const val KEY_CHECK_CONNECT = "REQUEST_CHECK_CONNECT"

    /**
     * 服务地址
     */
    const val KEY_HOST = "HOST"

    /**
     * 服务端口
     */
    const val KEY_PORT = "PORT"

    /**
     * 数据
     */
    const val KEY_DATA = "DATA"

    /**
     * 连接状态
     */
    const val KEY_CONNECTION_STATE = "CONNECTION_STATE"
}
