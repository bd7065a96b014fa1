/*
 * A runtime error carrying a status code, delivered through Callback.onError.
 */
package com.youzan.mobile.zanim

internal class MessageException(val code: Int, message: String? = "Internal Error") : RuntimeException(message)
