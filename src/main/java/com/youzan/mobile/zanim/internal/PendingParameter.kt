package com.youzan.mobile.zanim.internal

import android.os.Bundle

data class PendingParameter(
        val what: Int,
        val reqId: String,
        val needAuth: Boolean = true,
        val args: Bundle? = null
) {
    /**
     * Two parameters match whenever their reqId matches, even if what, needAuth or args differ.
     */
    override fun equals(other: Any?): Boolean {
        val that = other as? PendingParameter
        // A non-PendingParameter yields null here, which never equals the non-null reqId.
        return that?.reqId == reqId
    }

    // Equality is by reqId only, so the hash must be too
    override fun hashCode(): Int {
        return reqId.hashCode()
    }
}
