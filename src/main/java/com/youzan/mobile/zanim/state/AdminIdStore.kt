/*
 * Process-wide mutable holder for a nullable admin id, null until assigned.
 */
package com.youzan.mobile.zanim.state

object AdminIdStore {
    var adminId: String? = null
}
