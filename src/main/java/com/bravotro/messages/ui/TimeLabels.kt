/*
 * Turns timestamps into the short labels the lists and the scheduled-message views show. Every
 * label uses the device's time zone and, for clock times, its 12- or 24-hour setting.
 */
package com.bravotro.messages.ui

import android.content.Context
import android.text.format.DateFormat
import com.bravotro.messages.R
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale

/** True when the device shows clock times in 24-hour form. */
fun is24HourFormat(context: Context): Boolean = DateFormat.is24HourFormat(context)

/**
 * The time label of a conversation-list row, measured against [now]: nothing for a missing
 * timestamp, "Now" under a minute (also for a timestamp after now), whole minutes under an hour,
 * the clock time on the same local day, "Yesterday" on the day before, else the month and day.
 */
fun formatListTime(timestamp: Long, now: Long, context: Context): String {
    if (timestamp <= 0L) return ""
    val diff = now - timestamp
    if (diff < 60_000L) return context.getString(R.string.time_now)
    if (diff < 3_600_000L) return context.getString(R.string.time_minutes, diff / 60_000L)
    val zone = ZoneId.systemDefault()
    val time = Instant.ofEpochMilli(timestamp).atZone(zone)
    val today = Instant.ofEpochMilli(now).atZone(zone).toLocalDate()
    val locale = Locale.getDefault()
    return when (time.toLocalDate()) {
        today -> DateTimeFormatter.ofPattern(if (is24HourFormat(context)) "HH:mm" else "h:mm a", locale).format(time)
        today.minusDays(1) -> context.getString(R.string.time_yesterday)
        else -> SimpleDateFormat(DateFormat.getBestDateTimePattern(locale, "MMMd"), locale).format(Date(timestamp))
    }
}

/** Weekday, date and clock time of a scheduled send, e.g. "Tue, Mar 4, 14:30". */
fun formatScheduledTime(timestamp: Long, is24Hour: Boolean, locale: Locale): String {
    val pattern = DateFormat.getBestDateTimePattern(locale, if (is24Hour) "MMMEdHm" else "MMMEdhma")
    return SimpleDateFormat(pattern, locale).format(Date(timestamp))
}
