package com.bravotro.messages

import android.app.NotificationManager
import android.content.Intent
import android.content.pm.ShortcutManager
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.bravotro.messages.sms.NotificationHelper
import com.bravotro.messages.start.AppStart
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OpenFromOutsideTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun MainActivity.settled(): MainActivity = also { compose.waitForIdle(); AppStart.idle(); compose.waitForIdle() }

    /** The screen's text once it shows [text] (or after a few seconds). */
    private fun MainActivity.screenShowing(text: String): String {
        repeat(10) { if (AppStart.screenText(this).contains(text)) return AppStart.screenText(this); settled() }
        return AppStart.screenText(this)
    }

    private fun MainActivity.conversationOf(address: String): Long =
        (application as MessagesApplication).repository.conversationIdForAddressBlocking(address)!!

    @Test
    fun smstoLinkOpensTheChatWithTheBodyInTheComposer() {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:5550100")).putExtra("sms_body", "Hello")
        val activity = AppStart.launch(intent).get().settled()
        assertEquals("chat", activity.navRoute)
        activity.conversationOf("5550100")
        val screen = activity.screenShowing("Hello")
        assertTrue(screen, screen.contains("Hello"))
    }

    @Test
    fun sharedTextWaitsInNewChatForTheChatThatOpens() {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Shared")
        val activity = AppStart.launch(intent).get().settled()
        assertEquals("new", activity.navRoute)
        assertEquals("Shared", activity.pendingShare?.text)
        activity.pendingOpenAddress = "5550101"
        activity.settled()
        assertEquals("chat", activity.navRoute)
        assertTrue(activity.screenShowing("Shared").contains("Shared"))
    }

    @Test
    fun sharedImageIsCopiedAndStagedInTheComposer() {
        val source = File.createTempFile("photo", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)); deleteOnExit() }
        val intent = Intent(Intent.ACTION_SEND, Uri.parse("sms:5550102"))
            .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(source))
        val activity = AppStart.launch(intent).get().settled()
        assertEquals("chat", activity.navRoute)
        val repo = (activity.application as MessagesApplication).repository
        val staged = Uri.parse(repo.composerRecords()[activity.conversationOf("5550102")]!!.media.single())
        assertEquals("com.bravotro.messages.fileprovider", staged.authority)
        assertTrue(staged.path, staged.path!!.startsWith("/shared/share-") && staged.path!!.endsWith(".png"))
        val copy = activity.contentResolver.openInputStream(staged)!!.use { it.readBytes() }
        assertArrayEquals(byteArrayOf(1, 2, 3), copy)
    }

    @Test
    fun publishedShortcutOpensItsChat() {
        val controller = AppStart.launch(Intent().putExtra("open_conversation_address", "5550103"))
        val activity = controller.get().settled()
        activity.navRoute = "details"
        activity.settled()
        compose.onNodeWithText(activity.getString(R.string.shortcut_add)).performClick()
        activity.settled()
        val shortcut = activity.getSystemService(ShortcutManager::class.java).dynamicShortcuts.single()
        activity.navRoute = "list"
        controller.newIntent(shortcut.intent)
        activity.settled()
        assertEquals("chat", activity.navRoute)
        assertEquals("chosen-chat-${activity.conversationOf("5550103")}", shortcut.id)
        assertTrue(activity.screenShowing("5550103").contains("5550103"))
    }

    @Test
    fun notificationBubbleShowsItsChatAndBackLeavesIt() {
        val main = AppStart.launch(null, received = listOf("+15551234567" to "Hi there")).get().settled()
        runBlocking { NotificationHelper.notifyConversation(main, main.conversationOf("+15551234567")) }
        val notifications = shadowOf(main.getSystemService(NotificationManager::class.java))
        val bubble = shadowOf(notifications.allNotifications.single().bubbleMetadata!!.intent).savedIntent
        val activity = Robolectric.buildActivity(BubbleChatActivity::class.java, bubble).setup().visible().get().settled()
        assertEquals("chat", activity.navRoute)
        assertTrue(activity.screenShowing("Hi there").contains("Hi there"))
        // The bubble hangs on its notification, so opening the chat there keeps it.
        assertEquals(1, notifications.allNotifications.size)
        assertFalse(activity.isFinishing)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
