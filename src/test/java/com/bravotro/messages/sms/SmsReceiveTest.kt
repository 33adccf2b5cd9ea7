/*
 * Feeds hand-built 3GPP SMS-DELIVER PDUs to the app through SMS_DELIVER broadcasts and checks what
 * the receive path stores, holds and notifies. Blocked keywords and, with contacts access, unknown
 * senders are held with a deleted_at time and a blocked_reason instead of a notification. Blocked
 * numbers instead mark the conversation blocked. Further tests cover unarchiving on replies, the
 * notification's mark-read action and re-posting notifications after boot. The assertions read
 * joined database columns and the shadowed NotificationManager.
 */
package com.bravotro.messages.sms

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.provider.Telephony
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bravotro.messages.MessagesApplication
import java.io.ByteArrayOutputStream
import com.bravotro.messages.start.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class SmsReceiveTest {
    private val app = ApplicationProvider.getApplicationContext<MessagesApplication>()
    private val repo get() = app.repository
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    /** A GSM 7-bit SMS-DELIVER PDU (no SMSC) from an international [from] number. */
    private fun deliverPdu(from: String, text: String): ByteArray {
        val out = ByteArrayOutputStream()
        val digits = from.trimStart('+')
        out.write(0x00); out.write(0x04); out.write(digits.length); out.write(0x91)
        // Each digit pair is written low digit first, with F padding an odd count, so 15551234567
        // ends in the byte 0xF7.
        digits.padEnd(digits.length + digits.length % 2, 'F').chunked(2).forEach { out.write("${it[1]}${it[0]}".toInt(16)) }
        out.write(0x00); out.write(0x00)
        out.write(byteArrayOf(0x52, 0x10, 0x10, 0x21, 0x43, 0x65, 0x00))
        // The length byte counts characters, not packed bytes.
        out.write(text.length)
        // Each character's 7 bits are placed above the bits already held, and full bytes are
        // written from the bottom. For "Hi", H (0x48) fills bits 0 to 6 and i (0x69) starts at bit
        // 7, which writes 0xC8 and keeps 0x34.
        var acc = 0; var bits = 0
        for (ch in text) {
            acc = acc or (ch.code shl bits); bits += 7
            while (bits >= 8) { out.write(acc and 0xFF); acc = acc ushr 8; bits -= 8 }
        }
        // Leftover bits, 0x34 in the "Hi" case, go out as a final partial byte.
        if (bits > 0) out.write(acc and 0xFF)
        return out.toByteArray()
    }

    private fun deliver(from: String, text: String) {
        app.sendBroadcast(Intent(Telephony.Sms.Intents.SMS_DELIVER_ACTION).setPackage(app.packageName)
            .putExtra("pdus", arrayOf<Any>(deliverPdu(from, text))).putExtra("format", "3gpp"))
    }

    private fun row(sql: String, vararg args: String): String? = repo.db.readableDatabase.rawQuery(sql, args).use { c ->
        if (c.moveToFirst()) (0 until c.columnCount).joinToString("|") { c.getString(it) ?: "null" } else null
    }

    private fun text(n: Notification) = n.extras.getCharSequence(Notification.EXTRA_TEXT).toString()

    @Test
    fun deliveredSmsIsStoredUnreadAndNotified() {
        deliver("+15551234567", "Hi there")
        AppStart.await("notification") { notifications.isNotEmpty() }
        assertEquals("+15551234567|1|Hi there|Hi there",
            row("SELECT c.address,c.unread_count,c.snippet,m.body FROM conversations c JOIN messages m ON m.conversation_id=c.id"))
        assertEquals("Hi there", text(notifications.single()))
        // The default SMS app also writes it to the system inbox.
        assertEquals("Hi there", app.contentResolver.query(Telephony.Sms.Inbox.CONTENT_URI, arrayOf("body"), null, null, null)
            ?.use { if (it.moveToFirst()) it.getString(0) else null })
    }

    @Test
    fun blockedNumberAndKeywordAreHeldWithoutNotification() {
        repo.db.writableDatabase.execSQL("INSERT INTO blocked_numbers(number) VALUES('+15550000001')")
        repo.settings.blockedKeywords = setOf("prize")
        deliver("+15550000001", "Hello")
        deliver("+15550000002", "You won a PRIZE")
        AppStart.await("both stored") { row("SELECT count(*) FROM messages") == "2" }
        // The blocked number marks the conversation blocked, but the message itself is not held.
        // deleted_at>0 reads 0, and blocked_reason is an empty string rather than "null".
        assertEquals("+15550000001|1|0|", row("SELECT c.address,c.blocked,m.deleted_at>0,m.blocked_reason FROM messages m JOIN conversations c ON c.id=m.conversation_id WHERE m.body='Hello'"))
        // Matching ignores case, since "prize" catches "PRIZE". The held message is soft-deleted
        // with reason blocked_keyword and adds nothing to unread.
        assertEquals("1|blocked_keyword|0", row("SELECT deleted_at>0,blocked_reason,(SELECT unread_count FROM conversations WHERE id=conversation_id) FROM messages WHERE body='You won a PRIZE'"))
        // Idling the main looper first means an empty notification list shows that none was
        // posted, not just that none had run yet.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(notifications.isEmpty())
    }

    @Test
    fun archivedConversationComesBackOnAReplyOnlyWhileTheSettingIsOn() {
        val id = repo.getOrCreateConversationBlocking("+15551234567")
        fun archived() = row("SELECT archived FROM conversations WHERE id=?", "$id")
        fun archive() = repo.db.writableDatabase.execSQL("UPDATE conversations SET archived=1 WHERE id=?", arrayOf(id))
        archive()
        deliver("+15551234567", "Back again")
        // With the setting at its default, an incoming message brings the conversation out of the
        // archive.
        AppStart.await("stored") { archived() == "0" }
        archive()
        repo.settings.returnArchivedOnReply = false
        deliver("+15551234567", "Still here")
        AppStart.await("stored") { row("SELECT count(*) FROM messages") == "2" }
        repo.sendText(id, "Answer", -1)
        // With the setting off, neither the incoming message nor the reply unarchives. Turning it
        // back on lets the next reply do so.
        assertEquals("1", archived())
        repo.settings.returnArchivedOnReply = true
        repo.sendText(id, "Answer", -1)
        assertEquals("0", archived())
    }

    @Test
    fun unknownSenderIsNotHeldWithoutContactsAccess() {
        repo.settings.setScreenUnknownSenders(true)
        deliver("+15559870001", "Who is this")
        AppStart.await("notification") { notifications.isNotEmpty() }
        // Without READ_CONTACTS, screening unknown senders holds nothing: the message is neither
        // deleted nor given a reason, and it is notified.
        assertEquals("0|", row("SELECT deleted_at>0,blocked_reason FROM messages WHERE body='Who is this'"))
    }

    @Test
    fun withContactsAccessAStoredContactLandsInTheInboxAndAnUnknownSenderIsHeld() {
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_CONTACTS)
        repo.settings.setScreenUnknownSenders(true)
        // The contact is stored with a formatted number, so matching it to +15550100111 has to see
        // past the punctuation and spaces.
        app.contentResolver.insert(android.provider.ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            android.content.ContentValues().apply { put("display_name", "Kim"); put("data1", "(555) 010-0111") })
        deliver("+15550100111", "From Kim")
        deliver("+15550100999", "Unknown person here")
        AppStart.await("both stored") { row("SELECT count(*) FROM messages") == "2" }
        assertEquals("0|", row("SELECT deleted_at>0,blocked_reason FROM messages WHERE body='From Kim'"))
        assertEquals("1|unknown_sender", row("SELECT deleted_at>0,blocked_reason FROM messages WHERE body='Unknown person here'"))
    }

    @Test
    fun markReadActionMarksTheConversationRead() {
        deliver("+15551234567", "Hi there")
        AppStart.await("notification") { notifications.isNotEmpty() }
        // The action is picked by its title, read from the app's own string resource.
        notifications.single().actions.single { it.title == app.getString(com.bravotro.messages.R.string.action_mark_read) }.actionIntent.send()
        AppStart.await("read") { row("SELECT unread_count FROM conversations") == "0" && notifications.isEmpty() }
    }

    @Test
    fun bootRepostsPendingNotifications() {
        deliver("+15551234567", "Hi there")
        AppStart.await("notification") { notifications.isNotEmpty() }
        // Cancelling every notification leaves only the unread message, so any notification after
        // the boot broadcast must come from the re-post.
        app.getSystemService(NotificationManager::class.java).cancelAll()
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.packageName))
        AppStart.await("re-post") { notifications.isNotEmpty() }
        assertEquals("Hi there", text(notifications.single()))
    }
}
