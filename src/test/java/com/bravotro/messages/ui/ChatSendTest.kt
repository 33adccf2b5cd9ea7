/*
 * Tests sending from a chat: a delayed send cancelled during its countdown, forwarding from the
 * selection bar, switching SIMs, a gallery PNG sent as MMS, the emoji button setting, long text as
 * one MMS, and hidden links that open only after a warning. Each test launches the app with seeded
 * messages through AppStart, opens a conversation through pendingOpenId and drives the composer
 * through the compose rule. Results are read from the shadow SmsManager's last sent text or
 * multimedia params, and MMS bodies are parsed back with WspMmsCodec. After each test, the
 * composer's countdowns are stopped so no delayed-send timer runs on into the next.
 */
package com.bravotro.messages.ui

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.telephony.SmsManager
import android.telephony.SubscriptionManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import com.bravotro.messages.MainActivity
import com.bravotro.messages.MessagesApplication
import com.bravotro.messages.R
import com.bravotro.messages.data.conversationsBlocking
import com.bravotro.messages.mms.WspMmsCodec
import com.bravotro.messages.start.AppStart
import java.io.ByteArrayOutputStream
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ChatSendTest {
    @get:Rule val compose = createEmptyComposeRule()

    private lateinit var activity: MainActivity
    private val app get() = activity.application as MessagesApplication
    /**
     * Shadow of the default SmsManager; its last sent params stay null until something is sent
     * through it.
     */
    private val sms get() = shadowOf(app.getSystemService(SmsManager::class.java))

    /**
     * received must not be empty, since last() throws, and exactly one conversation may have the
     * address.
     */
    private fun openChat(address: String, vararg received: Pair<String, String>) {
        activity = AppStart.launch(null, received = received.toList()).get()
        activity.pendingOpenId = app.repository.conversationsBlocking().single { it.address == address }.id
        settle { shown(received.last().second) }
    }

    /**
     * Exact text match, unlike the substring checks made elsewhere.
     */
    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /** Runs the app's main thread and background work until [done], for up to ten seconds. */
    private fun settle(done: () -> Boolean = { true }) {
        // After ten seconds it returns without failing; the assertions after it report a state
        // that never came.
        val end = System.currentTimeMillis() + 10_000
        do { AppStart.idle(); compose.waitForIdle() } while (!done() && System.currentTimeMillis() < end)
    }

    @After
    fun stopCountdowns() { if (::activity.isInitialized) app.composer.stopCountdowns() }

    @Test
    fun delayedSendShowsItsCountdownAndCancelSendsNothing() {
        openChat("5550100", "5550100" to "Hi there")
        // commit writes the delay settings at once, before the send reads them: 5 seconds.
        app.repository.settings.prefs.edit().putBoolean("delayed_sending_enabled", true).putInt("delay_seconds", 5).commit()
        compose.onNode(hasSetTextAction()).performTextInput("Wait")
        compose.onNodeWithContentDescription(activity.getString(R.string.icon_send)).performClick()
        settle { compose.onAllNodesWithText("Sending in", substring = true).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Sending in", substring = true).assertExists()
        compose.onNodeWithText(activity.getString(R.string.chat_cancel)).performClick()
        // Six seconds of main-looper time pass the 5-second delay, so a countdown that was not
        // cancelled would have sent by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        settle()
        assertNull(sms.lastSentTextMessageParams)
        // The cancelled text goes back into the field.
        compose.onNodeWithText("Wait").assertExists()
    }

    @Test
    fun forwardFromTheSelectionBarSendsInThePickedConversation() {
        // 5550100 is opened; 5550199 exists only so the forward picker has another conversation to
        // offer.
        openChat("5550100", "5550199" to "Other chat", "5550100" to "Pass it on")
        // A long click selects the message, which brings up the selection bar with the forward
        // action.
        compose.onNodeWithText("Pass it on").performSemanticsAction(SemanticsActions.OnLongClick)
        compose.onNodeWithContentDescription(activity.getString(R.string.chat_forward)).performClick()
        settle { shown("5550199") }
        compose.onNodeWithText("5550199").performClick()
        settle { sms.lastSentTextMessageParams != null }
        // Address and text are joined into one string so one assertion checks both.
        assertEquals("5550199|Pass it on", sms.lastSentTextMessageParams?.let { "${it.destinationAddress}|${it.text}" })

        activity.navRoute = "details"
        settle { shown(activity.getString(R.string.contact_add_people)) }
        compose.onNodeWithText(activity.getString(R.string.contact_add_people)).performClick()
        assertEquals("add-people", activity.navRoute)
    }

    @Test
    fun switchSimSendsTheDraftOnTheNextSim() {
        activity = AppStart.launch(null, received = listOf("5550100" to "Hi there")).get()
        // The permission is granted before the two subscriptions are set, so the app can read
        // them; subscription ids are 1 and 2, in slots 0 and 1.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        shadowOf(app.getSystemService(SubscriptionManager::class.java)).setActiveSubscriptionInfoList((0..1).map {
            SubscriptionInfoBuilder.newBuilder().setId(it + 1).setSimSlotIndex(it).buildSubscriptionInfo()
        })
        activity.pendingOpenId = app.repository.conversationsBlocking().single().id
        settle { shown("Hi there") }
        compose.onNode(hasSetTextAction()).performTextInput("On two")
        // Two presses of the switch; the toast then names the SIM the choice ended on, which must
        // be SIM 2.
        repeat(2) { compose.onNodeWithContentDescription(activity.getString(R.string.chat_switch_sim)).performClick() }
        assertEquals("Sending via SIM 2", ShadowToast.getTextOfLatestToast())
        compose.onNodeWithContentDescription(activity.getString(R.string.icon_send)).performClick()
        // createForSubscriptionId(2) gives the manager for subscription 2, whose shadow records
        // its sends apart from the default one.
        val sim2 = shadowOf(app.getSystemService(SmsManager::class.java).createForSubscriptionId(2))
        settle { sim2.lastSentTextMessageParams != null }
        assertEquals("5550100|On two", sim2.lastSentTextMessageParams?.let { "${it.destinationAddress}|${it.text}" })
        assertNull(sms.lastSentTextMessageParams)
    }

    @Test
    fun galleryStartsThePickerAndThePickedPngIsStagedAndGoesOutAsPng() {
        openChat("5550100", "5550100" to "Hi there")
        compose.onNodeWithContentDescription(activity.getString(R.string.icon_attach)).performClick()
        compose.onNodeWithText(activity.getString(R.string.chat_media_gallery)).performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT to "image/*", picker.intent.action to picker.intent.type)
        // A real 8 by 6 PNG, so the bytes checked later are a valid image.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        val photo = app.contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, "cat.png"); put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
        })!!
        app.contentResolver.openOutputStream(photo)!!.use { it.write(png) }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(photo))
        // Waits until the composer record holds staged media, which happens after the picked URI
        // is read.
        settle { app.repository.composerRecords().values.any { it.media.isNotEmpty() } }
        compose.onNodeWithContentDescription(activity.getString(R.string.chat_attachment_remove)).assertExists()
        val staged = app.repository.composerRecords().values.single().media.single()
        // The staged copy must hold the same bytes as the picked file.
        assertArrayEquals(png, activity.contentResolver.openInputStream(Uri.parse(staged))!!.readBytes())
        compose.onNodeWithContentDescription(activity.getString(R.string.icon_send)).performClick()
        settle { sms.lastSentMultimediaMessageParams != null }
        // The sent PDU is read from the content URI handed to the platform, and its image/png part
        // must carry the original bytes.
        val pdu = WspMmsCodec().parse(activity.contentResolver.openInputStream(sms.lastSentMultimediaMessageParams.contentUri)!!.readBytes())!!
        assertArrayEquals(png, pdu.parts.single { it.contentType == "image/png" }.data)
    }

    @Test
    fun emojiButtonShowsWithItsSettingAndAddsEmojiToTheText() {
        openChat("5550100", "5550100" to "Hi there")
        val emoji = activity.getString(R.string.icon_emoji)
        // The emoji button is absent until its setting is turned on.
        compose.onNodeWithContentDescription(emoji).assertDoesNotExist()
        app.repository.settings.emojiButtonEnabled = true
        settle { compose.onAllNodesWithContentDescription(emoji).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextInput("Yes ")
        compose.onNodeWithContentDescription(emoji).performClick()
        compose.onNodeWithText(MessageReactions.EMOJI.first()).performClick()
        compose.onNode(hasSetTextAction()).assertTextEquals("Yes ${MessageReactions.EMOJI.first()}")
    }

    @Test
    fun longTextGoesAsOneMmsWithTheSettingOn() {
        openChat("5550100", "5550100" to "Hi there")
        app.repository.settings.longTextMms = true
        // 80 times "word " minus the trailing space is 399 characters, more than one SMS part.
        val long = "word ".repeat(80).trim()
        compose.onNode(hasSetTextAction()).performTextInput(long)
        compose.onNodeWithContentDescription(activity.getString(R.string.icon_send)).performClick()
        settle { sms.lastSentMultimediaMessageParams != null }
        val pdu = WspMmsCodec().parse(activity.contentResolver.openInputStream(sms.lastSentMultimediaMessageParams.contentUri)!!.readBytes())!!
        // startsWith allows parameters such as a charset after text/plain.
        assertEquals(long, pdu.parts.single { it.contentType.startsWith("text/plain") }.data.decodeToString())
        assertNull(sms.lastSentTextMessageParams)
    }

    @Test
    fun linksAreHiddenOrOpenAfterTheWarning() {
        openChat("5550100", "5550100" to "See https://x.example")
        app.repository.settings.hideLinks = true
        // Waits for a node whose text is exactly "See", then checks that no node shows the link
        // host.
        settle { shown("See") }
        assertFalse(compose.onAllNodesWithText("x.example", substring = true).fetchSemanticsNodes().isNotEmpty())
        app.repository.settings.hideLinks = false
        settle { shown("See https://x.example") }
        // Clicking the link shows the warning first; only confirming it starts the VIEW intent
        // checked below.
        compose.onNodeWithText("See https://x.example").performClick()
        settle { shown(activity.getString(R.string.chat_link_warning)) }
        compose.onNodeWithText(activity.getString(R.string.chat_open)).performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://x.example", started.action to started.dataString)
    }
}
