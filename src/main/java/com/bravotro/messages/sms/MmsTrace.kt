/*
 * The log of the MMS send and download paths. The events of this session are also kept in memory
 * (the last [MmsTrace.KEPT]), for the diagnostics report.
 */
package com.bravotro.messages.sms

import android.util.Log
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object MmsTrace {
    const val KEPT = 50
    private val events = ArrayDeque<String>()

    fun i(tag: String, message: String) {
        Log.i(tag, message)
        record("I", tag, message)
    }

    fun w(tag: String, message: String, error: Throwable? = null) {
        Log.w(tag, message, error)
        record("W", tag, message + (error?.let { ": $it" } ?: ""))
    }

    /** This session's events, oldest first. */
    fun recent(): List<String> = synchronized(events) { events.toList() }

    private fun record(level: String, tag: String, message: String) = synchronized(events) {
        events.addLast("${SimpleDateFormat("HH:mm:ss", Locale.US).format(Date())} $level $tag: $message")
        if (events.size > KEPT) events.removeFirst()
    }
}
