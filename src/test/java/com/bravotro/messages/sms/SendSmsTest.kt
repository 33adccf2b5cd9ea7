/*
 * Covers outgoing texts from AppViewModel.submitMessage to the request recorded by the SmsManager
 * shadow. The test then fires the sent and delivery intents back, moving the message row through
 * sending, sent, delivered or failed. Further tests cover multipart failure with a notification,
 * the MMS sent callback and its staged PDU, delayed sending with cancellation, forwarding, and
 * per-recipient group sends. The helpers read the app database directly and join columns with '|',
 * writing "null" for SQL nulls.
 */
package com.bravotro.messages.sms

import android.app.Activity
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.telephony.SmsManager
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bravotro.messages.AppViewModel
import com.bravotro.messages.MessagesApplication
import com.bravotro.messages.addParticipants
import com.bravotro.messages.forwardMessages
import com.bravotro.messages.mms.SendOutcome
import com.bravotro.messages.stubs.SystemSmsProvider
import com.bravotro.messages.submitMessage
import com.bravotro.messages.ui.ForwardTarget
import com.bravotro.messages.ui.cancelDelayedSend
import java.io.ByteArrayOutputStream
import java.time.Duration
import com.bravotro.messages.start.AppStart
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class SendSmsTest {
    private val app = ApplicationProvider.getApplicationContext<MessagesApplication>()
    private val repo get() = app.repository
    private val vm by lazy { AppViewModel(app) }
    private val sms get() = shadowOf(app.getSystemService(SmsManager::class.java))
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    private fun row(sql: String, vararg args: String): String? = repo.db.readableDatabase.rawQuery(sql, args).use { c ->
        if (c.moveToFirst()) (0 until c.columnCount).joinToString("|") { c.getString(it) ?: "null" } else null
    }

    private fun status(body: String) = row("SELECT status FROM messages WHERE body=?", body)

    /** A 3GPP SMS-STATUS-REPORT PDU (no SMSC) for [to] with TP-Status [status]. */
    private fun statusReport(to: String, status: Int): ByteArray = ByteArrayOutputStream().apply {
        val digits = to.trimStart('+')
        write(0x00); write(0x02); write(0x01); write(digits.length); write(0x91)
        // Each digit pair is written low digit first, with F padding an odd count. So 15551234567
        // becomes 15551234567F and then the bytes 0x51 0x55 0x21 0x43 0x65 0xF7.
        digits.padEnd(digits.length + digits.length % 2, 'F').chunked(2).forEach { write("${it[1]}${it[0]}".toInt(16)) }
        repeat(2) { write(byteArrayOf(0x52, 0x10, 0x10, 0x21, 0x43, 0x65, 0x00)) }
        // The status byte closes the PDU. The first test passes 0 and expects the row to read
        // delivered.
        write(status)
    }.toByteArray()

    @Test
    fun textIsSentThenMarkedSentAndDelivered() {
        repo.settings.deliveryReportsEnabled = true
        val id = repo.getOrCreateConversationBlocking("+15551234567")
        vm.submitMessage(id, "Hello")
        AppStart.await("send") { sms.lastSentTextMessageParams != null }
        val sent = sms.lastSentTextMessageParams
        assertEquals("+15551234567|Hello", "${sent.destinationAddress}|${sent.text}")
        // Until the sent intent fires, the row stays at sending.
        assertEquals("sending", status("Hello"))
        sent.sentIntent.send(app, Activity.RESULT_OK, null)
        AppStart.await("sent") { status("Hello") == "sent" }
        // The report goes in the "pdu" and "format" extras, where the app reads it to mark the row
        // delivered.
        sent.deliveryIntent.send(app, Activity.RESULT_OK, Intent().putExtra("pdu", statusReport("+15551234567", 0)).putExtra("format", "3gpp"))
        AppStart.await("delivered") { status("Hello") == "delivered" }
    }

    @Test
    fun longTextGoesMultipartAndAFailedPartFailsItWithANotification() {
        val id = repo.getOrCreateConversationBlocking("+15551234567")
        val long = "x".repeat(200)
        vm.submitMessage(id, long)
        AppStart.await("send") { sms.lastSentMultipartTextMessageParams != null }
        val sent = sms.lastSentMultipartTextMessageParams
        // 200 characters are split into two parts, and the request carries no delivery intents.
        assertEquals(2, sent.parts.size)
        assertNull(sent.deliveryIntents)
        // A failure on the first part alone is enough to fail the whole message and raise a
        // notification.
        sent.sentIntents[0].send(app, SmsManager.RESULT_ERROR_GENERIC_FAILURE, null)
        AppStart.await("failed") { status(long) == "failed" && notifications.isNotEmpty() }
    }

    @Test
    fun mmsSentCallbackMarksTheRowAndReleasesTheStagedPdu() {
        SystemSmsProvider.register()
        AppStart.freshFileProviderRoots()
        val id = repo.getOrCreateConversationBlocking("+15551234567")
        // The same flow runs once for success and once for an I/O error. Each message's body names
        // the status it should end in.
        for ((body, result) in listOf("sent" to Activity.RESULT_OK, "failed" to SmsManager.MMS_ERROR_IO_ERROR)) {
            // sendPhotos creates the message row whose id MmsSender later reports against.
            val msg = repo.sendPhotos(id, emptyList(), body, -1)
            assertTrue(MmsSender.send(app, msg.id, listOf("+15551234567"), emptyList(), body, -1, false) is SendOutcome.Queued)
            val params = sms.lastSentMultimediaMessageParams
            // The staged PDU is found by the last segment of the content URI, and it must exist
            // until the callback deletes it.
            val staged = MmsStaging.file(app, params.contentUri.lastPathSegment!!)
            assertTrue(staged.exists())
            params.sentIntent!!.send(app, result, null)
            // Either outcome releases the staged file.
            AppStart.await("$body callback") { status(body) == body && !staged.exists() }
        }
        assertEquals("2", row("SELECT COUNT(*) FROM message_provider_ids WHERE transport='mms'"))
    }

    // The composer's countdowns run on the main thread, which the next test class shares.
    @After
    fun stopCountdowns() = app.composer.stopCountdowns()

    @Test
    fun delayedSendWaitsCanBeCancelledAndSendsWhenDue() {
        // A three-second delay makes submitMessage hold the text and arm an alarm instead of
        // sending at once.
        repo.settings.prefs.edit().putBoolean("delayed_sending_enabled", true).putInt("delay_seconds", 3).commit()
        val id = repo.getOrCreateConversationBlocking("+15551234567")
        vm.submitMessage(id, "Wait")
        assertTrue(shadowOf(app.getSystemService(AlarmManager::class.java)).nextScheduledAlarm != null)
        val draft = mutableStateOf(""); val media = mutableStateListOf<Uri>()
        // Cancelling puts the held text back into the draft. As the checks below show, it also
        // drops the alarm and stores no row.
        cancelDelayedSend(vm, id, media, mutableStateOf(false), mutableIntStateOf(-1), draft)
        assertEquals("Wait", draft.value)
        // Idling five seconds, past the three-second delay, shows that nothing goes out after
        // cancellation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertNull(sms.lastSentTextMessageParams)
        assertNull(shadowOf(app.getSystemService(AlarmManager::class.java)).nextScheduledAlarm)
        assertNull(status("Wait"))

        vm.submitMessage(id, "Wait")
        // Four seconds of idle passes the delay, so the second submit goes out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        AppStart.await("send") { sms.lastSentTextMessageParams?.text == "Wait" }
    }

    @Test
    fun forwardingStoresTheMessageInTheOtherConversationAndSendsIt() {
        // A received message supplies the source row that gets forwarded.
        runBlocking { SmsReceiver.receive(app, "+15551234567", "Pass it on", 1_000L, -1) }
        val sourceId = row("SELECT id FROM messages WHERE body='Pass it on'")!!.toLong()
        runBlocking { vm.forwardMessages(ForwardTarget(null, "+15559876543"), listOf(sourceId), "") {} }
        AppStart.await("send") { sms.lastSentTextMessageParams != null }
        assertEquals("+15559876543|Pass it on", sms.lastSentTextMessageParams.let { "${it.destinationAddress}|${it.text}" })
        // The copy is a new row, with an id that differs from the source, in the target's
        // conversation. It is written as the user's own and is still sending.
        assertEquals("+15559876543|1|sending", row(
            "SELECT c.address,m.is_me,m.status FROM messages m JOIN conversations c ON c.id=m.conversation_id WHERE m.body='Pass it on' AND m.id<>?",
            sourceId.toString()))
    }

    @Test
    fun addingAPersonMakesAGroupWhoseSendsGoPerRecipient() {
        val id = repo.getOrCreateConversationBlocking("+15551234567")
        // Adding a second number turns the one-to-one conversation into a group.
        runBlocking { vm.addParticipants(id, listOf("+15557654321")) }
        assertTrue(runBlocking { repo.isGroup(id) })
        vm.submitMessage(id, "Hi all")
        AppStart.await("send") { sms.lastSentTextMessageParams != null }
        val sends = row("SELECT recipient_sends FROM messages WHERE body='Hi all'")!!
        // recipient_sends is checked as raw text: both numbers must appear and there must be no
        // "direct" entry, so the message was split per recipient.
        assertTrue(sends, "+15551234567" in sends && "+15557654321" in sends && "\"direct\"" !in sends)
        // The last recipient's part is sent; the other is still out, so the message is still sending.
        sms.lastSentTextMessageParams.sentIntent.send(app, Activity.RESULT_OK, null)
        AppStart.await("recorded") { row("SELECT recipient_sends FROM messages WHERE body='Hi all'")!!.contains("\"sent\":[0]") }
        assertEquals("sending", status("Hi all"))
    }
}
