/*
 * Robolectric tests for what happens as the app starts through AppStart. They cover the default
 * list route and empty inbox, taking in messages seeded as received, and the SMS-permission card
 * whose button grants access and triggers an import. They also cover the trash purge that runs at
 * application start only while retention is on, and the prompt that offers a saved crash report
 * for copying and deletion.
 */
package com.bravotro.messages

import android.Manifest
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.pm.PackageManager
import android.provider.Telephony
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.bravotro.messages.crash.CrashReportStore
import com.bravotro.messages.start.AppStart
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun launcherStartShowsTheConversationList() {
        // A null intent is a plain launcher start.
        val activity = AppStart.launch(null).get()
        assertEquals("list", activity.navRoute)
        compose.waitForIdle()
        val screen = AppStart.screenText(activity)
        assertTrue(screen, screen.contains(activity.getString(R.string.app_name)))
        assertTrue(screen, screen.contains(activity.getString(R.string.inbox_empty_title)))
    }

    @Test
    fun startTakesInTheDevicesMessages() {
        // Two messages from different numbers must become two conversations, and the empty-inbox
        // title must not show.
        val activity = AppStart.launch(null, received = listOf("5550100" to "Hello", "5550101" to "Hi")).get()
        val repository = (activity.application as MessagesApplication).repository
        assertEquals(2, runBlocking { repository.totalConversationCount() })
        compose.waitForIdle()
        val screen = AppStart.screenText(activity)
        assertFalse(screen, screen.contains(activity.getString(R.string.inbox_empty_title)))
    }

    @Test
    fun deniedSmsAccessShowsTheCardWhoseButtonGrantsItAndTakesInTheDevicesMessages() {
        // With access withheld, the message is written to the system inbox so it is there once
        // access is granted.
        val activity = AppStart.launch(null, grant = false).get()
        val repository = (activity.application as MessagesApplication).repository
        activity.contentResolver.insert(Telephony.Sms.Inbox.CONTENT_URI, ContentValues().apply {
            put(Telephony.Sms.ADDRESS, "5550100"); put(Telephony.Sms.BODY, "Hello"); put(Telephony.Sms.DATE, System.currentTimeMillis())
        })
        compose.onNodeWithText(activity.getString(R.string.conversations_sms_permission)).assertExists()
        compose.onNodeWithText(activity.getString(R.string.conversations_allow_access)).performClick()
        // The shadow activity records the last permission request. READ_SMS must be among the
        // permissions asked for.
        val request = shadowOf(activity).lastRequestedPermission
        assertTrue(Manifest.permission.READ_SMS in request.requestedPermissions)
        // Grants the permissions in the shadow application, then delivers the result by hand as
        // the system would.
        shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        // Polls for up to 5 seconds until the import has produced one conversation.
        compose.waitUntil(5000) { runBlocking { repository.totalConversationCount() } == 1 }
        compose.onNodeWithText("Hello").assertExists()
        compose.onNodeWithText(activity.getString(R.string.conversations_sms_permission)).assertDoesNotExist()
    }

    @Test
    fun startPurgesOldTrashOnlyWhileRetentionIsOn() {
        val app = AppStart.launch(null).get().application as MessagesApplication
        val day = 24L * 60 * 60 * 1000
        // The row is trashed 60 days ago, which is beyond the 30-day trash limit set below.
        fun trashedLongAgo() = app.repository.db.writableDatabase.insert("conversations", null, ContentValues().apply {
            put("address", "5550199"); put("deleted_at", System.currentTimeMillis() - 60 * day)
        })
        fun restartAndCount(): Int {
            // Runs onCreate again to stand in for a restart, then waits a second so that start-up
            // work can finish before counting.
            app.onCreate()
            Thread.sleep(1_000)
            return runBlocking { app.repository.db.readableDatabase.rawQuery("SELECT count(*) FROM conversations", null) }
                .use { it.moveToFirst(); it.getInt(0) }
        }
        trashedLongAgo()
        app.repository.settings.retentionEnabled = false
        // With retention off, the 60-day-old trash survives.
        assertEquals(1, restartAndCount())
        app.repository.settings.retentionEnabled = true
        app.repository.settings.retentionTrash = true
        app.repository.settings.retentionTrashDays = 30
        // With trash retention at 30 days, 60 > 30, so the row is purged.
        assertEquals(0, restartAndCount())
    }

    @Test
    fun pendingCrashReportIsOfferedAtStartThenCopiedAndDeleted() {
        val app = RuntimeEnvironment.getApplication()
        CrashReportStore.save(app, "IllegalStateException: boom", 1L)
        AppStart.launch(null).get()
        compose.waitForIdle()
        compose.onNodeWithText(app.getString(R.string.crash_report_message)).assertExists()
        compose.onNodeWithText(app.getString(R.string.crash_report_copy)).performClick()
        compose.waitForIdle()
        // Copy must put exactly the saved text on the clipboard.
        assertEquals("IllegalStateException: boom",
            app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        compose.onNodeWithText(app.getString(R.string.crash_report_delete)).performClick()
        compose.waitForIdle()
        // Delete must empty the store and remove the prompt.
        assertTrue(CrashReportStore.reports(app).isEmpty())
        compose.onNodeWithText(app.getString(R.string.crash_report_message)).assertDoesNotExist()
    }
}
