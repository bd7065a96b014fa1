/*
 * Kotlin extensions for Gson parsing, resolving an intent within this app, and checking for empty
 * strings.
 */
package com.youzan.mobile.zanim.util

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

private inline fun <reified T> Gson.fromJsonKT(json: String?): T {
    // The anonymous TypeToken subclass keeps the reified generic type, such as the element type of
    // a list.
    val type = object : TypeToken<T>(){}.type
    return fromJson(json, type)
}

fun Intent.checkActivityAvailable(context: Context): Intent? {
    // Changes the receiver itself; the result is null when no activity in this package matches.
    setPackage(context.packageName)
    val resolveInfo = resolveActivity(context.packageManager)
    return resolveInfo?.let { this }
}

fun String?.isEmptyOrNull(): Boolean {
    // True for null as well as for "".
    return TextUtils.isEmpty(this)
}
