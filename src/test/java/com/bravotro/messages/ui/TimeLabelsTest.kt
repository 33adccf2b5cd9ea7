/*
 * Checks the labels formatListTime gives against a fixed clock. Before each test, the default zone
 * is pinned to UTC, the locale to US and the system clock setting to 24-hour; the zone is restored
 * after each test. The at helper builds epoch millis for a day in one fixed month in UTC, so each
 * case can be read as a wall-clock time.
 */
package com.bravotro.messages.ui

import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.util.Locale
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TimeLabelsTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * Captured when the class is built, before setUp changes the default, so tearDown can put it
     * back.
     */
    private val zone = TimeZone.getDefault()

    @Before
    fun setUp() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        Locale.setDefault(Locale.US)
        Settings.System.putString(context.contentResolver, Settings.System.TIME_12_24, "24")
    }

    @After
    fun tearDown() = TimeZone.setDefault(zone)

    private fun at(day: Int, hour: Int, minute: Int) =
        LocalDateTime.of(2025, 3, day, hour, minute).toInstant(ZoneOffset.UTC).toEpochMilli()

    @Test
    fun listTimeFollowsAgeAndCalendarDay() {
        val now = at(10, 12, 0)
        // A zero timestamp gives an empty label.
        assertEquals("", formatListTime(0L, now, context))
        assertEquals("Now", formatListTime(now - 30_000L, now, context))
        // A time a minute in the future still reads "Now".
        assertEquals("Now", formatListTime(now + 60_000L, now, context))
        // 150 s is 2.5 minutes and shows "2 min", so the minutes round down.
        assertEquals("2 min", formatListTime(now - 150_000L, now, context))
        // Earlier on the same day and past the minutes range, the label is the 24-hour clock time.
        assertEquals("09:05", formatListTime(at(10, 9, 5), now, context))
        // 23:30 the day before is under a day ago but on another calendar day.
        assertEquals("Yesterday", formatListTime(at(9, 23, 30), at(10, 1, 0), context))
        // Five days back, the label is the month and day.
        assertEquals("Mar 5", formatListTime(at(5, 9, 0), now, context))
    }
}
