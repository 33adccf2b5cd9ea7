/*
 * Exercises the chat screen without a compose rule, so it drives Compose by hand. settle sends
 * snapshot apply notifications and idles the app for up to 20 rounds, nodes measures the root and
 * walks the unmerged semantics tree, and press finds a node by text or content description and
 * climbs to the nearest ancestor holding the wanted action. The first test runs one chat session
 * in order: open and mark read, react, view details, delete, then leave with a draft. The second
 * tests the part counter, the shorter-SMS suggestion and the failure labels as plain functions.
 */
package com.bravotro.messages.ui

import android.net.Uri
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.bravotro.messages.MainActivity
import com.bravotro.messages.MessagesApplication
import com.bravotro.messages.R
import com.bravotro.messages.data.Message
import com.bravotro.messages.data.conversationsBlocking
import com.bravotro.messages.data.messagesBlocking
import com.bravotro.messages.start.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ChatScreenTest {
    private lateinit var activity: MainActivity
    private val repo get() = (activity.application as MessagesApplication).repository

    /**
     * Both messages come from one address, so one conversation results and single() fails if any
     * other exists.
     */
    private fun openChat(): Long {
        activity = AppStart.launch(null, received = listOf("5550100" to "Hi there", "5550100" to "Are you coming?")).get()
        val id = repo.conversationsBlocking().single().id
        activity.pendingOpenId = id
        settle { AppStart.screenText(activity).contains("Are you coming?") }
        return id
    }

    /**
     * Apply notifications are sent by hand so that state written outside composition reaches
     * recomposition; after 20 rounds the loop returns even if done never became true.
     */
    private fun settle(done: () -> Boolean) {
        repeat(20) {
            Snapshot.sendApplyNotifications()
            AppStart.idle()
            if (done()) return
        }
    }

    @OptIn(ExperimentalComposeUiApi::class)
    private fun nodes(): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { out.add(n); n.children.forEach(::walk) }
        val root = AppStart.findComposeRoot(activity.window.decorView)!!
        root.measureAndLayoutForTest()
        walk(root.semanticsOwner.unmergedRootSemanticsNode)
        return out
    }

    /** Runs the click (or long click) of the nearest node at or above the one showing [label]. */
    private fun press(label: String, long: Boolean = false) {
        // Matches a text exactly, or a content description list that contains the label as one
        // entry.
        var node: SemanticsNode? = nodes().first { n ->
            n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true ||
                n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(label) == true
        }
        val action = if (long) SemanticsActions.OnLongClick else SemanticsActions.OnClick
        // If no ancestor has the action, node ends as null and the !! on the next line throws.
        while (node != null && node.config.getOrNull(action) == null) node = node.parent
        node!!.config[action].action!!.invoke()
        // A condition of true runs one settle round, enough for the click's effect to apply.
        settle { true }
    }

    // One launch per test class: a second app launch in the same JVM does not get its background
    // results back onto the UI thread under Robolectric (see the report to the lead).
    @Test
    fun openReadReactDetailsDeleteAndLeaveWithADraft() {
        val id = openChat()
        assertEquals("chat", activity.navRoute)
        val screen = AppStart.screenText(activity)
        assertTrue(screen, screen.contains("Hi there") && screen.contains("Are you coming?"))
        // Opening the chat clears the unread count and marks every SMS row in the provider as
        // read.
        assertEquals(0, repo.conversationByIdBlocking(id)!!.unreadCount)
        activity.contentResolver.query(Uri.parse("content://sms"), arrayOf("read"), null, null, null)!!.use { c ->
            while (c.moveToNext()) assertEquals(1, c.getInt(0))
        }

        // A long press opens the message actions, and the next press picks the thumbs-up reaction.
        press("Are you coming?", long = true)
        press("👍")
        val reacted = repo.messagesBlocking(id).single { it.body == "Are you coming?" }
        assertEquals(mapOf("👍" to 1), reacted.reactions)
        assertTrue(AppStart.screenText(activity).contains("👍"))

        press("Hi there", long = true)
        press(activity.getString(R.string.chat_view_details))
        val details = AppStart.screenText(activity)
        assertTrue(details, details.contains(activity.getString(R.string.message_details_title)))
        assertTrue(details, details.contains(activity.getString(R.string.message_status_received)))
        press(activity.getString(R.string.chat_close))

        press("Hi there", long = true)
        press(activity.getString(R.string.icon_delete))
        assertEquals(listOf("Are you coming?"), repo.messagesBlocking(id).map { it.body })

        // The first node with a SetText action is taken as the message field.
        val field = nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("See you at six"))
        settle { true }
        // Leaving with text in the field must store it as the conversation's draft.
        activity.onBackPressedDispatcher.onBackPressed()
        settle { activity.navRoute == "list" }
        assertEquals("list", activity.navRoute)
        assertEquals("See you at six", repo.conversationByIdBlocking(id)!!.draft)
    }

    @Test
    fun partCounterAndFailureLabelRules() {
        // Ceiling of length over 160: 200 characters give (200 + 159) / 160 = 2 parts, and "short"
        // gives 1.
        val count: (String) -> Int = { (it.length + 159) / 160 }
        // One part gives null, so there is no counter to show.
        assertNull(multipartCount("short", false, count))
        // With the second argument true, the result is null even though the counter gives 2 parts.
        assertNull(multipartCount("x".repeat(200), true, count))
        // 203 characters give (203 + 159) / 160 = 2, so the counter shows 2.
        assertEquals(2, multipartCount("x".repeat(200) + "   ", false, count))
        // Accents outside the GSM letters go; those inside stay.
        val long = "ą".repeat(100) + "é" + "x".repeat(100)
        // This counter returns 1 for text made of ASCII and é only, and 2 otherwise, so the input
        // counts 2 parts and the expected result counts 1.
        val shorter = shorterSms(long, 2, { if (it.all { c -> c.code < 128 || c == 'é' }) 1 else 2 })!!
        assertEquals("a".repeat(100) + "é" + "x".repeat(100), shorter.text)
        assertEquals(1, shorter.parts)

        // A failed message with SMS error code 5; the next check shows that the same code maps to
        // a different label when the transport is mms.
        val failed = Message(1, 1, "hi", 0, true, "failed", smsError = 5)
        assertEquals(R.string.sms_error_limit_exceeded, smsFailureLabel(failed))
        assertEquals(R.string.mms_failure_io, smsFailureLabel(failed.copy(transport = "mms")))
    }
}
