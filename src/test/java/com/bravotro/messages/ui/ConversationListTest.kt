/*
 * Tests the conversation list: order and unread counts, the row actions with undo, permanent
 * delete set in the advanced settings, and search by contact name or message text. Every test
 * launches the app with five messages in three conversations and reads the screen through merged
 * semantics nodes, taking as rows the long-clickable nodes with at least three texts, sorted by
 * their top edge. Actions are found by label, then waited for, run and settled through invoke.
 * Results are checked both on screen and in the conversations table by raw SQL. settle alternates
 * real sleeps with main-looper time, so the database thread and the frames both advance.
 */
package com.bravotro.messages.ui

import android.app.Activity
import android.content.ContentValues
import android.os.Looper
import android.provider.ContactsContract
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.bravotro.messages.MainActivity
import com.bravotro.messages.MessagesApplication
import com.bravotro.messages.start.AppStart
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ConversationListTest {
    /**
     * Used only for waitForIdle and its main clock; the activity comes from AppStart.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    // Oldest first: 5550101 (1 unread), 5550102 (2 unread), 5550103 (2 unread, newest).
    private fun launch(vararg more: Pair<String, String>): MainActivity = AppStart.launch(null, received = listOf(
        "5550101" to "Lunch at noon?", "5550102" to "See https://x.example", "5550102" to "Call me",
        "5550103" to "Bring the blue folder", "5550103" to "Newest hello",
    ) + more).get().also { settle() }

    @Test
    fun listShowsConversationsNewestFirstWithUnreadCounts() {
        val a = launch()
        // Newest conversation first.
        assertEquals(listOf("5550103", "5550102", "5550101"), rowTitles(a))
        // The last two texts of a row are its snippet and unread count, with the snippet taken
        // from the newest message.
        assertEquals(listOf("Call me", "2"), row(a, "5550102").takeLast(2))
        assertEquals(listOf("Lunch at noon?", "1"), row(a, "5550101").takeLast(2))
    }

    @Test
    fun rowActionsChangeTheConversationAndUndoRestoresIt() {
        val a = launch()
        // Pinning puts the oldest conversation on top.
        select(a, "5550101"); act(a, "Pin")
        assertEquals(listOf("5550101", "5550103", "5550102"), rowTitles(a))
        assertEquals("1", column(a, "pinned", "5550101"))
        // Undo restores the column; the list order is not checked again here.
        act(a, "Undo")
        assertEquals("0", column(a, "pinned", "5550101"))

        select(a, "5550102"); act(a, "Mark as read")
        assertEquals("0", column(a, "unread_count", "5550102"))
        act(a, "Undo")
        assertEquals("2", column(a, "unread_count", "5550102"))

        select(a, "5550103"); act(a, "Archive")
        assertEquals(listOf("5550102", "5550101"), rowTitles(a))
        assertEquals("1", column(a, "archived", "5550103"))
        act(a, "Undo")
        assertEquals("0", column(a, "archived", "5550103"))

        // Delete hides the row but keeps it in the table with a manual deleted reason; undo clears
        // deleted_at to 0 and the row returns.
        select(a, "5550103"); act(a, "Delete")
        assertEquals(listOf("5550102", "5550101"), rowTitles(a))
        assertEquals("manual", column(a, "deleted_reason", "5550103"))
        act(a, "Undo")
        assertEquals(listOf("5550103", "5550102", "5550101"), rowTitles(a))
        assertEquals("0", column(a, "deleted_at", "5550103"))

        // Blocking removes the row, flags it and adds the number to blocked_numbers; the query
        // reads only the first row, so that table must start empty.
        select(a, "5550102"); act(a, "Block")
        assertEquals(listOf("5550103", "5550101"), rowTitles(a))
        assertEquals("1", column(a, "blocked", "5550102"))
        val blocked = db(a).rawQuery("SELECT number FROM blocked_numbers", null).use { it.moveToFirst(); it.getString(0) }
        assertEquals("5550102", blocked)
    }

    @Test
    fun permanentDeleteSetInAdvancedSettingsSkipsTheTrash() {
        val a = launch()
        // The setting is reached by route and confirmed with the dialog's OK.
        a.navRoute = "advanced"; settle()
        act(a, "Delete permanently"); inDialog("OK")
        a.navRoute = "list"; settle()
        // With the setting on, the delete dialog offers Delete forever, and the row leaves the
        // table entirely: the column helper is given count(*), which yields 0.
        select(a, "5550101"); act(a, "Delete"); inDialog("Delete forever")
        assertEquals(listOf("5550103", "5550102"), rowTitles(a))
        assertEquals("0", column(a, "count(*)", "5550101"))
    }

    @Test
    fun searchNarrowsByNameAndMessageTextAndOpensTheChatOnTheMatch() {
        // The extra message makes 5550104 the newest conversation, matched later by its contact
        // name.
        val a = launch("5550104" to "Hi")
        // The stand-in contacts outlive the test, so this number is used by no other test.
        a.contentResolver.insert(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, ContentValues().apply {
            // data1 is the phone number column of a Phone data row.
            put("display_name", "Alice"); put("data1", "5550104")
        })
        settle()
        act(a, "Search")
        // A partial name matches, and the row's title shows the contact name in place of the
        // number.
        type(a, "alic")
        assertEquals(listOf("Alice"), rowTitles(a))
        // An older message of 5550103, not its last one.
        type(a, "folder")
        assertEquals(listOf("5550103"), rowTitles(a))
        // Opened from a message-text match, the chat shows its search bar on that match.
        act(a, "5550103")
        waitFor { nodes(a).firstOrNull { "1 of 1" in it.labels() } }
    }

    // Lets the database thread, the flows and the frames (which need the clock to move) catch up.
    private fun settle() {
        // Twelve rounds of 30 ms sleep and 50 ms of looper time give about 360 ms of wall time and
        // 600 ms of looper time.
        compose.waitForIdle()
        repeat(12) {
            Thread.sleep(30)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        compose.waitForIdle()
    }

    /**
     * Merged nodes, so each row's texts sit on one node.
     */
    private fun nodes(a: Activity): List<SemanticsNode> =
        AppStart.findComposeRoot(a.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)

    /**
     * Texts and content descriptions together, so a label can match either.
     */
    private fun SemanticsNode.labels(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    // A conversation row: a node whose merged texts hold the title, time, snippet (and count).
    private fun rows(a: Activity) = nodes(a)
        .filter { SemanticsActions.OnLongClick in it.config && it.config.getOrNull(SemanticsProperties.Text).orEmpty().size >= 3 }
        .sortedBy { it.boundsInRoot.top }

    /**
     * The title is a row's first text; rows only holds nodes with at least three texts, so the
     * lookup cannot miss.
     */
    private fun rowTitles(a: Activity) = rows(a).map { it.config[SemanticsProperties.Text].first().text }

    private fun row(a: Activity, title: String) = rows(a).first { it.config[SemanticsProperties.Text].first().text == title }
        .config[SemanticsProperties.Text].map { it.text }

    /**
     * Generic over the action's function type, so one path serves both click and long click: it
     * waits for the first node with the label and the key, runs the action, then settles.
     */
    private fun <T : Function<Boolean>> invoke(a: Activity, label: String, key: SemanticsPropertyKey<AccessibilityAction<T>>, call: (T) -> Unit) {
        val node = waitFor { nodes(a).firstOrNull { label in it.labels() && key in it.config } }
        call(node.config[key].action!!)
        settle()
    }

    private fun act(a: Activity, label: String) = invoke(a, label, SemanticsActions.OnClick) { it() }

    /**
     * Searches only the latest dialog, which must have a compose root, or the !! throws.
     */
    private fun inDialog(label: String) = waitFor {
        AppStart.findComposeRoot(ShadowDialog.getLatestDialog().window!!.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .firstOrNull { label in it.labels() && SemanticsActions.OnClick in it.config }
    }.config[SemanticsActions.OnClick].action!!().also { settle() }

    // The screen may be a few frames behind on a busy machine.
    private fun <T : Any> waitFor(find: () -> T?): T {
        // Up to 40 tries with a settle between each, then one last find whose !! throws if the
        // node never appeared.
        repeat(40) { find()?.let { return it }; settle() }
        return find()!!
    }

    private fun select(a: Activity, title: String) = invoke(a, title, SemanticsActions.OnLongClick) { it() }

    private fun type(a: Activity, text: String) {
        // The first SetText node, which in search mode is the search field.
        val field = nodes(a).first { SemanticsActions.SetText in it.config }
        field.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        // Moves the compose clock on one second, so time-based work started by the typing can run
        // before settling.
        compose.mainClock.advanceTimeBy(1000)
        settle()
    }

    /**
     * The repository's own database, so the checks see what the app wrote.
     */
    private fun db(a: Activity) = (a.application as MessagesApplication).repository.db.readableDatabase

    /**
     * name is spliced into the SQL, so it can be an expression such as count(*); the address is
     * bound, and only the first row is read.
     */
    private fun column(a: Activity, name: String, address: String): String? =
        db(a).rawQuery("SELECT $name FROM conversations WHERE address=?", arrayOf(address)).use { it.moveToFirst(); it.getString(0) }
}
