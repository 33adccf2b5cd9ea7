/*
 * Exercises scheduled messages through AppViewModel and the real MessagesApplication repository,
 * with AlarmManager and SmsManager shadowed. Scheduling stores a row in scheduled_messages and
 * arms an exact alarm for its time. Firing the alarm hands the text to the radio, and the sent
 * callback turns the row into a sent message and clears the alarm. Edits move the alarm and are
 * checked against a revision, so an out-of-date copy is refused. A boot broadcast re-arms alarms
 * for rows that are already stored.
 */
package com.bravotro.messages.sms

import android.app.Activity
import android.app.AlarmManager
import android.content.Intent
import android.telephony.SmsManager
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bravotro.messages.AppViewModel
import com.bravotro.messages.MessagesApplication
import com.bravotro.messages.data.ScheduledEdit
import com.bravotro.messages.data.ScheduledEditResult
import com.bravotro.messages.data.scheduleMessageBlocking
import com.bravotro.messages.data.scheduledMessagesBlocking
import com.bravotro.messages.editScheduled
import com.bravotro.messages.scheduleMessage
import com.bravotro.messages.start.AppStart
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

@RunWith(AndroidJUnit4::class)
class ScheduledMessagesTest {
    private val app = ApplicationProvider.getApplicationContext<MessagesApplication>()
    private val repo get() = app.repository
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java))

    /**
     * Joins the first row's columns with '|' and returns null when the query has no rows, so
     * expectations read like "Final|…|1".
     */
    private fun row(sql: String): String? = repo.db.readableDatabase.rawQuery(sql, null).use { c ->
        if (c.moveToFirst()) (0 until c.columnCount).joinToString("|") { c.getString(it) } else null
    }

    /** Schedules [body] a minute ahead through the view model; returns its time. */
    private fun schedule(vm: AppViewModel, conversationId: Long, body: String): Long {
        val at = System.currentTimeMillis() + 60_000
        // The view model reports through a callback, so the result is polled with AppStart.await
        // until the callback has run. true means the message was scheduled.
        var ok: Boolean? = null
        vm.scheduleMessage(conversationId, body, emptyList(), at) { ok = it }
        AppStart.await("scheduled") { ok != null }
        assertEquals(true, ok)
        return at
    }

    @Test
    fun scheduledMessageArmsAnExactAlarmAndIsSentWhenItFires() {
        // Allowing exact alarms lets the test expect a single alarm at exactly the scheduled time.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val conversationId = repo.getOrCreateConversationBlocking("5550100")
        val at = schedule(AppViewModel(app), conversationId, "Lunch at noon?")
        assertEquals(listOf("Lunch at noon?"), repo.scheduledMessagesBlocking().map { it.body })
        val alarm = alarms.scheduledAlarms.single()
        assertEquals(at, alarm.triggerAtMs)
        // A non-null alarmClockInfo shows that the alarm was set as an alarm clock.
        assertNotNull(alarm.alarmClockInfo)

        alarms.fireAlarm(alarm)
        val sms = shadowOf(app.getSystemService(SmsManager::class.java))
        AppStart.await("handed to the radio") { sms.lastSentTextMessageParams != null }
        val sent = sms.lastSentTextMessageParams
        assertEquals("5550100", sent.destinationAddress)
        assertEquals("Lunch at noon?", sent.text)
        sent.sentIntent.send(app, Activity.RESULT_OK, null)
        AppStart.await("sent") { row("SELECT status FROM messages") == "sent" }
        // Once the radio reports success, the schedule row is gone. The message now sits in its
        // conversation as one of the user's own (is_me 1).
        assertEquals("0", row("SELECT count(*) FROM scheduled_messages"))
        assertEquals("Lunch at noon?|1", row("SELECT body,is_me FROM messages WHERE conversation_id=$conversationId"))
        assertTrue(alarms.scheduledAlarms.isEmpty())
    }

    @Test
    fun editMovesTheAlarmAndAStaleCopyIsRefused() {
        val vm = AppViewModel(app)
        val conversationId = repo.getOrCreateConversationBlocking("5550100")
        schedule(vm, conversationId, "Draft")
        val original = repo.scheduledMessagesBlocking().single()
        val later = original.timestamp + 3_600_000
        assertEquals(ScheduledEditResult.SAVED, runBlocking { vm.editScheduled(original, ScheduledEdit("Final", later, emptyList())) })
        // The save raises edit_revision to 1, which the original copy used in the next call no
        // longer matches.
        assertEquals("Final|$later|1", row("SELECT body,timestamp,edit_revision FROM scheduled_messages"))
        assertEquals(later, alarms.scheduledAlarms.single().triggerAtMs)
        // The copy the editor was opened with is now out of date.
        assertEquals(ScheduledEditResult.CHANGED, runBlocking { vm.editScheduled(original, ScheduledEdit("Other", later, emptyList())) })
        assertEquals("Final", row("SELECT body FROM scheduled_messages"))
    }

    @Test
    fun bootRestoresTheAlarms() {
        val conversationId = repo.getOrCreateConversationBlocking("5550100")
        val at = System.currentTimeMillis() + 60_000
        // Stored before a reboot, whose alarms the system has dropped.
        repo.scheduleMessageBlocking(conversationId, "Later", emptyList(), at, -1) {}
        assertTrue(alarms.scheduledAlarms.isEmpty())
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.packageName))
        AppStart.await("alarm restored") { alarms.scheduledAlarms.isNotEmpty() }
        assertEquals(at, alarms.scheduledAlarms.single().triggerAtMs)
    }
}
