/*
 * Converts between date-picker values, which mark a calendar day as UTC-midnight millis, and real
 * instants in a local zone. pickerDate is the inverse mapping.
 */
package com.bravotro.messages.data

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset

internal object ScheduledTime {
    fun selectedDate(selectedDateMillis: Long): LocalDate = Instant.ofEpochMilli(selectedDateMillis).atZone(ZoneOffset.UTC).toLocalDate()

    fun localStartOfDay(selectedDateMillis: Long, zone: ZoneId = ZoneId.systemDefault()): Long =
        selectedDate(selectedDateMillis).atStartOfDay(zone).toInstant().toEpochMilli()

    /**
     * Out-of-range fields are clamped, so hour 25 and minute -5 give 23:00.
     */
    fun atTime(selectedDateMillis: Long, hour: Int, minute: Int, zone: ZoneId = ZoneId.systemDefault()): Long =
        selectedDate(selectedDateMillis).atTime(hour.coerceIn(0, 23), minute.coerceIn(0, 59))
            .atZone(zone).toInstant().toEpochMilli()

    fun pickerDate(timestamp: Long, zone: ZoneId = ZoneId.systemDefault()): Long =
        Instant.ofEpochMilli(timestamp).atZone(zone).toLocalDate().atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
}
