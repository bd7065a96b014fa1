/*
 * Declares one operation, add, with no arguments and no result.
 */
package com.ralrotix.web.webinterface

interface WebJsKotlin {
    fun add()
}
