/*
 * Drives the new-chat screen under Robolectric, launched through AppStart.launch with the
 * open_new_message extra, and checks how recipient search works against contacts. The first test
 * puts two contacts into the contacts provider and then launches. It types a number, then a name,
 * and checks that picking a match moves the route to chat and leaves exactly one conversation in
 * the repository. The second test launches with no grants and checks that a name query offers
 * contacts access while the route stays on new.
 */
package com.bravotro.messages.ui

import android.content.ContentValues
import android.content.Intent
import android.provider.ContactsContract.CommonDataKinds.Phone
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.bravotro.messages.MessagesApplication
import com.bravotro.messages.R
import com.bravotro.messages.data.conversationsBlocking
import com.bravotro.messages.start.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class NewChatTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val newChat = Intent().putExtra("open_new_message", true)

    @Test
    fun contactsAreFilteredByNameAndPickingOneOpensItsConversation() {
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        // The rows go in before the launch so that the screen's first contact query already finds
        // them; Bob is asserted visible before any filtering.
        listOf("Alice Example" to "5550101", "Bob Other" to "5550102").forEach { (name, number) ->
            resolver.insert(Phone.CONTENT_URI, ContentValues().apply {
                put(Phone.DISPLAY_NAME, name); put(Phone.NUMBER, number)
            })
        }
        val activity = AppStart.launch(newChat).get()
        compose.onNodeWithText("Bob Other").assertExists()

        // A number that matches no contact is offered as a send-to row built from the typed text,
        // with its space kept.
        compose.onNode(hasSetTextAction()).performTextInput("555 0199")
        compose.onNodeWithText(activity.getString(R.string.new_chat_send_to, "555 0199")).assertExists()

        // Replacement rather than input, so the field holds only "ali"; that lower-case query
        // still matches "Alice Example" and drops Bob.
        compose.onNode(hasSetTextAction()).performTextReplacement("ali")
        compose.onNodeWithText("Bob Other").assertDoesNotExist()
        compose.onNodeWithText("Alice Example").performClick()
        // The navigation and conversation creation that follow the click run on the looper and
        // background work, so the test idles before asserting.
        AppStart.idle()

        assertEquals("chat", activity.navRoute)
        val repo = (activity.application as MessagesApplication).repository
        // single() fails if the pick created no conversation or more than one; the stored address
        // is the contact's number, not its display name.
        val opened = repo.conversationsBlocking().single()
        assertEquals("5550101", opened.address)
    }

    @Test
    fun withoutContactsPermissionANameQueryOffersToAskForIt() {
        // With grant = false, launch grants no runtime permissions, READ_CONTACTS included.
        val activity = AppStart.launch(newChat, grant = false).get()
        compose.onNode(hasSetTextAction()).performTextInput("Al")
        compose.onNodeWithText(activity.getString(R.string.recipient_contacts_access)).assertExists()
        assertTrue(activity.navRoute == "new")
    }
}
