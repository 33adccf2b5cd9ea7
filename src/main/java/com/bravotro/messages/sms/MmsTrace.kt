/*
 * The log of the MMS send and download paths.
 */
package com.bravotro.messages.sms

import android.util.Log

object MmsTrace {
    fun i(tag: String, message: String) {
        Log.i(tag, message)
    }

    fun w(tag: String, message: String, error: Throwable? = null) {
        Log.w(tag, message, error)
    }
}
