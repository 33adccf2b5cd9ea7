package com.bravotro.messages.crash

import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object CrashReportFormatter {
    /** The plain-text report: time, app and device, then the full stack trace with its causes. */
    fun format(error: Throwable, deviceInfo: String, appInfo: String, timestampMs: Long): String {
        val stack = StringWriter().also { error.printStackTrace(PrintWriter(it)) }.toString()
        val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.US).format(Date(timestampMs))
        return "Time: $time\nApp: $appInfo\nDevice: $deviceInfo\n\n$stack"
    }
}
