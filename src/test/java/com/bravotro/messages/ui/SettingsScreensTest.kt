/*
 * Walks the settings screens of MainActivity, opened with the open_settings extra. One test checks
 * that the choices made there are stored, survive an activity restart and reach the theme. The
 * other checks that a backup without a PIN is saved and then listed in the transfer log. The
 * helpers look up string resources through the application, so nodes are matched by the same texts
 * the screens show. The go helper sets the route directly and waits for Compose; after the restart
 * the test uses it to jump straight to a sub-screen.
 */
package com.bravotro.messages.ui

import android.content.Intent
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.bravotro.messages.MainActivity
import com.bravotro.messages.MessagesApplication
import com.bravotro.messages.R
import com.bravotro.messages.start.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SettingsScreensTest {
    @get:Rule val compose = createEmptyComposeRule()

    private fun text(id: Int) = RuntimeEnvironment.getApplication().getString(id)
    private fun click(id: Int) = compose.onNodeWithText(text(id)).performClick()
    /**
     * The row is scrolled into view first, since rows further down the list may not be laid out on
     * screen.
     */
    private fun clickRow(id: Int) = compose.onNodeWithText(text(id)).performScrollTo().performClick()
    /**
     * Reads the text node itself from the unmerged tree rather than its merged row, so the height
     * follows the title's font size.
     */
    private fun titleHeight(id: Int) = compose.onNodeWithText(text(id), useUnmergedTree = true).fetchSemanticsNode().size.height
    private fun go(activity: MainActivity, route: String) {
        activity.navRoute = route
        compose.waitForIdle()
    }
    private fun launchSettings() = AppStart.launch(Intent().putExtra("open_settings", true))

    @Test
    fun choicesAreStoredSurviveARestartAndReachTheTheme() {
        val first = launchSettings()
        val activity = first.get()
        // Dark theme and the delivery reports switch are both checked again after the restart, the
        // switch through the stored settings.
        clickRow(R.string.settings_theme_title)
        click(R.string.settings_theme_dark)
        clickRow(R.string.settings_delivery_reports_title)

        // This row navigates to the inbox route, where the next rows are toggles.
        clickRow(R.string.settings_inbox_title)
        assertEquals("inbox", activity.navRoute)
        clickRow(R.string.settings_unread_top_title)
        clickRow(R.string.settings_archiving_title)
        clickRow(R.string.settings_delayed_title)
        // The delay chooser labels each option with its seconds; picking the one for 10 is
        // expected to set sendDelay to 10.
        clickRow(R.string.settings_delay_secs_title)
        compose.onNodeWithText(activity.getString(R.string.settings_delay_with_value, 10)).performClick()

        // Returns to the hub by route, because the test is still on the inbox screen.
        go(activity, "settings")
        clickRow(R.string.settings_advanced_title)
        clickRow(R.string.settings_font_title)
        click(R.string.font_inter)
        click(R.string.settings_advanced_ok)
        // Turning accessibility on brings up the options row that is clicked next, and the switch
        // is expected to still be on after the restart.
        clickRow(R.string.settings_accessibility_title)
        clickRow(R.string.accessibility_options_title)
        assertEquals("accessibility", activity.navRoute)
        clickRow(R.string.a11y_large_touch_title)
        // The height is taken before the font size changes, so a taller bold title after choosing
        // 130% shows that the scale reached the theme.
        val before = titleHeight(R.string.a11y_bold_title)
        clickRow(R.string.a11y_font_size_title)
        click(R.string.a11y_font_130)
        assertTrue("the font scale reaches the theme", titleHeight(R.string.a11y_bold_title) > before)
        // Tears the first activity down completely, so the second launch can only get the choices
        // from storage, not from this instance.
        first.pause().stop().destroy()

        val again = launchSettings().get()
        compose.onNodeWithText(text(R.string.settings_theme_dark)).assertExists()
        go(again, "inbox")
        compose.onNodeWithText(text(R.string.settings_unread_top_title)).assertIsOn()
        compose.onNodeWithText(text(R.string.settings_archiving_title)).assertIsOff()
        go(again, "advanced")
        compose.onNodeWithText(text(R.string.font_inter)).assertExists()
        compose.onNodeWithText(text(R.string.settings_accessibility_title)).assertIsOn()
        go(again, "accessibility")
        compose.onNodeWithText(text(R.string.a11y_large_touch_title)).assertIsOn()
        compose.onNodeWithText(text(R.string.a11y_font_130)).assertExists()
        val settings = (again.application as MessagesApplication).repository.settings
        // Checks the stored values directly as well: unread-at-top on, archiving off after its
        // single click, and delivery reports on.
        assertTrue(settings.unreadAtTopEnabled && !settings.archivingEnabled && settings.deliveryReportsEnabled)
        assertEquals(10, settings.sendDelay)
    }

    @Test
    fun backupWithoutPinFromTheHubIsSavedAndLogged() {
        val activity = launchSettings().get()
        clickRow(R.string.settings_backup_title)
        click(R.string.settings_save)
        click(R.string.settings_backup_unencrypted_confirm)
        // The save finishes off the main thread, so the looper is idled for up to 20 rounds until
        // a toast appears.
        repeat(20) { if (ShadowToast.getTextOfLatestToast() == null) AppStart.idle() }
        assertEquals(activity.getString(R.string.settings_backup_saved_location_unencrypted, text(R.string.settings_backup_location_default)),
            ShadowToast.getTextOfLatestToast())

        clickRow(R.string.settings_advanced_title)
        clickRow(R.string.transfer_log_title)
        // The log entry for the save starts with "Saved messages_backup_"; waitUntil keeps polling
        // the tree for up to five seconds.
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Saved messages_backup_", substring = true).fetchSemanticsNodes().isNotEmpty() }
    }
}
