/*
 * Drives blocking by list import end to end: the app starts with one received message, the test
 * clicks through to the blocking settings and the import action, and answers the file picker with
 * a text file written into MediaStore Downloads. It then waits for the toast that reports two
 * added numbers. Last, it checks that the sender's conversation is gone from the list route and
 * shows on the spam route. The click helper searches the activity window and every dialog still
 * showing, then idles the app so each next step sees the click's effect.
 */
package com.bravotro.messages.ui

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.provider.MediaStore
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.bravotro.messages.MainActivity
import com.bravotro.messages.MessagesApplication
import com.bravotro.messages.R
import com.bravotro.messages.start.AppStart
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

// No compose test rule: the rule runs the screen's coroutines unconfined, so the import's toast
// would be made on the database thread instead of the main one.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BlockedNumbersImportTest {
    /**
     * Assigned at the start of the test; every helper and the app getter read it, so none of them
     * may run before that.
     */
    private lateinit var activity: MainActivity
    private val app get() = activity.application as MessagesApplication

    @Test
    fun importedNumbersFlagTheirConversationWhichLeavesTheInboxForTheSpamPage() {
        // The received message comes from the same number that the imported file lists first.
        activity = AppStart.launch(null, received = listOf("+15550000002" to "Hi there")).get()
        activity.navRoute = "inbox"
        AppStart.idle()
        click(app.getString(R.string.settings_blocking_title))
        click(app.getString(R.string.import_list))
        // The picker request started by the import click; its intent is passed back with the
        // result so the answer reaches that request.
        val picker = shadowOf(activity).nextStartedActivityForResult
        val file = app.contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, "blocked-numbers.txt"); put(MediaStore.MediaColumns.MIME_TYPE, "text/plain")
        })!!
        // Two comma-separated numbers, only one of which has a conversation; the toast at the next
        // step expects a count of 2, so both are counted as added.
        app.contentResolver.openOutputStream(file)!!.use { it.write("+15550000002,+15550000009".toByteArray()) }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(file))
        AppStart.await("import") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.number_file_added, 2) }
        click(app.getString(R.string.done))
        // The route is set directly rather than through the UI, and idling lets the screen
        // recompose before its text is read.
        activity.navRoute = "list"
        AppStart.idle()
        assertFalse(AppStart.screenText(activity).contains("Hi there"))
        activity.navRoute = "spam"
        // The condition idles on each check, so the spam page can load while the wait goes on.
        AppStart.await("the spam page") { AppStart.idle(); "+15550000002" in AppStart.screenText(activity) }
    }

    /** Runs the click of the first clickable node showing [label], in the activity or one of its dialogs. */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun click(label: String) {
        // Only dialogs that are still showing are searched, so a dismissed dialog cannot take the
        // click.
        val windows = listOf(activity.window) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!! }
        // Windows without a compose root are dropped by mapNotNull, and measuring first makes the
        // semantics tree match the latest composition.
        windows.mapNotNull { AppStart.findComposeRoot(it.decorView)?.apply { measureAndLayoutForTest() } }
            .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }.first {
                // Text must equal the label exactly; if no node matches, first throws and the test
                // fails.
                it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == label } == true && SemanticsActions.OnClick in it.config
            }.config[SemanticsActions.OnClick].action!!()
        AppStart.idle()
    }
}
