/*
 * Exercises the spam and blocked page: messages held back by a blocked keyword or number,
 * restoring them, unblocking, and a round trip of the blocked-numbers file. Each test launches
 * MainActivity with no intent and feeds incoming SMS through SmsReceiver.receive. The results are
 * then read two ways: from the screen through AppStart.screenText, and from the repository's
 * database through row. vm asks the activity's ViewModelProvider on every access, so it returns
 * the view model already held by the activity's store.
 */
package com.bravotro.messages.ui

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import com.bravotro.messages.AppViewModel
import com.bravotro.messages.MainActivity
import com.bravotro.messages.MessagesApplication
import com.bravotro.messages.data.BlockedListFile
import com.bravotro.messages.data.BlockedNumberTransfer
import com.bravotro.messages.data.blockedNumbersBlocking
import com.bravotro.messages.sms.SmsReceiver
import com.bravotro.messages.start.AppStart
import com.bravotro.messages.unblockAllNumbers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SpamBlockedScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Each test sets this first, since app and vm both read through it.
     */
    private lateinit var activity: MainActivity
    private val app get() = activity.application as MessagesApplication
    private val vm get() = ViewModelProvider(activity, ViewModelProvider.AndroidViewModelFactory(app))[AppViewModel::class.java]

    /**
     * Reads only the first row, with its columns joined by "|" and a SQL NULL written as "null";
     * returns null when the query yields no rows, and "0" for a count over an empty table.
     */
    private fun row(sql: String, vararg args: String): String? = app.repository.db.readableDatabase.rawQuery(sql, args).use { c ->
        if (c.moveToFirst()) (0 until c.columnCount).joinToString("|") { c.getString(it) ?: "null" } else null
    }

    // The held messages are read on the database thread, a few frames after the page opens.
    private fun openSpam(expect: String): String {
        activity.navRoute = "spam"
        repeat(20) {
            AppStart.idle(); compose.waitForIdle()
            AppStart.screenText(activity).let { if (expect in it) return it }
        }
        return AppStart.screenText(activity)
    }

    @Test
    fun keywordMessageIsHeldOnTheSpamPageAndRestoredToItsChat() {
        activity = AppStart.launch(null).get()
        // The keyword is set on the settings before the message arrives, so the receive step can
        // already hold the message back.
        app.repository.settings.blockedKeywords = setOf("prize")
        runBlocking { SmsReceiver.receive(app, "+15550000002", "You won a prize", 0L, -1) }
        // Waits for the "Messages" entry on the spam page, which is clicked next to show the held
        // message.
        openSpam("Messages")
        compose.onNodeWithText("Messages").performClick()
        AppStart.idle(); compose.waitForIdle()
        assertTrue(AppStart.screenText(activity).contains("You won a prize"))
        // While the keyword is blocked the message cannot go back; once it is removed it can.
        assertFalse(AppStart.screenText(activity).contains("Restore"))
        // Removing the keyword through the view model is what makes the Restore action appear.
        vm.removeBlockedKeyword("prize")
        AppStart.idle(); compose.waitForIdle()
        compose.onNodeWithText("Restore").performClick()
        AppStart.idle(); compose.waitForIdle()
        // After restoring, the message row is expected to have deleted_at at 0, and the
        // conversation's snippet is the restored body again.
        assertEquals("0||You won a prize",
            row("SELECT m.deleted_at,m.blocked_reason,c.snippet FROM messages m JOIN conversations c ON c.id=m.conversation_id"))
        assertFalse(AppStart.screenText(activity).contains("You won a prize"))
        assertTrue(AppStart.screenText(activity).contains("Moved back to chats"))
    }

    @Test
    fun unblockAllClearsTheBlockedNumbersAndConversations() {
        activity = AppStart.launch(null).get()
        // The number is blocked by a direct insert, before the message from it arrives.
        app.repository.db.writableDatabase.execSQL("INSERT INTO blocked_numbers(number) VALUES('+15550000001')")
        runBlocking { SmsReceiver.receive(app, "+15550000001", "Hello", 0L, -1) }
        assertTrue(openSpam("Hello").contains("Hello"))
        vm.unblockAllNumbers()
        // Unblocking completes in the background, so the test polls the table for up to five
        // seconds before reading the screen.
        compose.waitUntil(5000) { row("SELECT count(*) FROM blocked_numbers") == "0" }
        AppStart.idle(); compose.waitForIdle()
        assertEquals("0", row("SELECT count(*) FROM blocked_numbers"))
        // Unblocking all also clears the blocked flag on the conversations, not just the number
        // list.
        assertEquals("0", row("SELECT count(*) FROM conversations WHERE blocked=1"))
        assertTrue(AppStart.screenText(activity).contains("No blocked conversations"))
    }

    @Test
    fun unblockingAnImportedNumberFreesTheConversationStoredUnderItsNormalForm() {
        activity = AppStart.launch(null).get()
        runBlocking { SmsReceiver.receive(app, "+15550000002", "Hello", 0L, -1) }
        // The conversation already exists under "+15550000002"; importing the spaced form flags it
        // blocked, which shows that the import matches on a normalized number.
        runBlocking { vm.importBlockedNumbers(listOf("+1 555 000 0002")) }
        assertEquals("1", row("SELECT blocked FROM conversations"))
        // Unblocking by the same spaced text is expected to reach the conversation that is stored
        // under the normalized number.
        vm.unblockNumber("+1 555 000 0002")
        compose.waitUntil(5000) { row("SELECT blocked FROM conversations") == "0" }
    }

    @Test
    fun blockedNumbersFileRoundTrip() {
        activity = AppStart.launch(null).get()
        // Three inputs that resolve to two numbers: a local format and a duplicate with a trailing
        // space.
        val numbers = listOf("+15550000001", "(555) 000-0002", "+15550000001 ")
        runBlocking { vm.importBlockedNumbers(numbers) }
        // Exports what was stored, with "US" as the region, and requiresJson chooses the file
        // encoding.
        val entries = BlockedNumberTransfer.exportEntries(app.repository.blockedNumbersBlocking().map { it.number }, "US")
        val file = BlockedListFile.encode(entries, BlockedListFile.requiresJson(entries))
        app.repository.db.writableDatabase.execSQL("DELETE FROM blocked_numbers")
        // After the table is cleared, reading the file back imports exactly the two distinct
        // numbers.
        assertEquals(2, runBlocking { vm.importBlockedNumbers(BlockedNumberTransfer.read(file.inputStream(), false)) })
        assertEquals(listOf("+15550000001", "+15550000002"), app.repository.blockedNumbersBlocking().map { it.number }.sorted())
    }
}
