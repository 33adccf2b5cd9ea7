/*
 * Checks that a trashed conversation leaves the list, shows in the trash with its deletion day,
 * and returns to the list after a restore. The conversation comes from an SMS preloaded into the
 * system provider through AppStart.launch. The view model then trashes it by the id read from the
 * database. The local settles helper idles the looper and Compose up to ten times and reruns its
 * check on the screen text after each round; shows is the text-contains form of it.
 */
package com.bravotro.messages.ui

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.lifecycle.ViewModelProvider
import com.bravotro.messages.AppViewModel
import com.bravotro.messages.MessagesApplication
import com.bravotro.messages.R
import com.bravotro.messages.start.AppStart
import com.bravotro.messages.trashConversation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.text.DateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TrashScreenTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun trashedConversationShowsInTheTrashAndRestoreBringsItBackToTheList() {
        // launch puts the SMS into the system provider and waits until the repository has taken it
        // in.
        val activity = AppStart.launch(null, received = listOf("5550111" to "Hello there")).get()
        val app = activity.application as MessagesApplication
        val vm = ViewModelProvider(activity, ViewModelProvider.AndroidViewModelFactory(app))[AppViewModel::class.java]
        // The id comes straight from the database, because the view model trashes by id rather
        // than by address.
        val id = app.repository.db.readableDatabase.rawQuery("SELECT id FROM conversations WHERE address='5550111'", null)
            .use { it.moveToFirst(); it.getLong(0) }
        // The lists are read on the database thread, so the screen may need a few rounds to show a change.
        fun settles(check: (String) -> Boolean) = (1..10).any { AppStart.idle(); compose.waitForIdle(); check(AppStart.screenText(activity)) }
        fun shows(text: String) = settles { text in it }

        vm.trashConversation(id)
        assertTrue(settles { "5550111" !in it })
        activity.navRoute = "settings"
        // Scrolled first, since the trash row may be below the visible part of the settings list.
        compose.onNodeWithText(app.getString(R.string.settings_trash_title)).performScrollTo().performClick()
        assertEquals("trash", activity.navRoute)
        // The expected label uses today's date in the medium format of the default locale.
        val day = DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date())
        assertTrue(shows(app.getString(R.string.trash_deleted_on, day)) && shows("5550111"))

        // The restore button has no text, so it is found by its content description.
        compose.onNodeWithContentDescription(app.getString(R.string.access_restore)).performClick()
        // With its only entry restored, the trash shows its empty message.
        assertTrue(shows(app.getString(R.string.trash_empty)))
        activity.navRoute = "list"
        assertTrue(shows("Hello there"))
    }
}
