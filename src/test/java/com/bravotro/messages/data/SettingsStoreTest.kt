/*
 * Checks SettingsStore defaults on fresh preferences, and that writes reach new instances through
 * the shared preferences. Each setter called raises revision by one.
 */
package com.bravotro.messages.data

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsStoreTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun freshInstallDefaultsKeepRetentionOffAndNoBackupRetry() {
        val s = SettingsStore(context)
        assertFalse(s.retentionEnabled)
        assertTrue(s.retentionTrash && s.retentionKeywordMessages && s.retentionBlockedSenders)
        assertEquals(30, s.retentionTrashDays)
        // Periodic backup is off and nothing has run yet, so no retry is due.
        assertFalse(BackupHealth.isRetryDue(s.periodicBackupEnabled, s.lastBackupAt, s.lastBackupOk))
        assertEquals(SwipeAction.ARCHIVE, s.swipeLeftAction)
        assertEquals(SwipeAction.DELETE, s.swipeRightAction)
        // Delayed sending is off until enabled, then waits delay_seconds (3 when unset).
        assertEquals(0, s.sendDelay)
        // commit() writes synchronously, so the same store reads the flag straight away, and an
        // unset delay gives 3.
        s.prefs.edit().putBoolean("delayed_sending_enabled", true).commit()
        assertEquals(3, s.sendDelay)
    }

    @Test
    fun changesPersistAcrossInstancesAndRaiseRevision() {
        val s = SettingsStore(context)
        val before = s.revision.value
        s.retentionSpamDays = 7
        s.swipeLeftAction = SwipeAction.PIN
        s.setScreenUnknownSenders(true)
        s.blockedKeywords = setOf("promo")
        // Four setters were called, so revision rises by 4.
        assertEquals(before + 4, s.revision.value)
        val again = SettingsStore(context)
        assertEquals(7, again.retentionSpamDays)
        assertEquals(SwipeAction.PIN, again.swipeLeftAction)
        assertTrue(again.screenUnknownSenders)
        assertEquals(setOf("promo"), again.blockedKeywords)
        // An unknown stored action falls back to the default.
        again.prefs.edit().putString("swipe_right_action", "GONE").commit()
        assertEquals(SwipeAction.DELETE, again.swipeRightAction)
    }
}
