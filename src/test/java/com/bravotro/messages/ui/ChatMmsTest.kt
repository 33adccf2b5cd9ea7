/*
 * Tests MMS in a chat: one received voice clip that must play, and one download that fails with no
 * automatic retry left, is retried from the chat and then arrives. openChat launches the app with
 * one SMS from the sender, opens that conversation through pendingOpenId and settles until it
 * shows. retrieved builds a retrieve-confirmation PDU from the sender holding the given parts.
 * complete stands in for the platform's end of a download: it writes the body to the requested
 * content URI, sends the download PendingIntent with a result code and runs the main looper.
 */
package com.bravotro.messages.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Telephony
import android.telephony.SmsManager
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.bravotro.messages.MainActivity
import com.bravotro.messages.MessagesApplication
import com.bravotro.messages.R
import com.bravotro.messages.mms.pdu.EncodedStringValue
import com.bravotro.messages.mms.pdu.Pdu
import com.bravotro.messages.mms.pdu.PduComposer
import com.bravotro.messages.mms.pdu.PduPart
import com.bravotro.messages.mms.store.MmsBox
import com.bravotro.messages.sms.MmsFacade
import com.bravotro.messages.sms.MmsReceiver
import com.bravotro.messages.start.AppStart
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ChatMmsTest {
    /**
     * An empty rule launches no activity, because AppStart launches it; the rule is used only to
     * find nodes and wait for idle.
     */
    @get:Rule val compose = createEmptyComposeRule()

    /**
     * The same sender is used for the SMS and for the MMS from field, where it gains the
     * /TYPE=PLMN suffix.
     */
    private val sender = "+15550100100"
    private lateinit var activity: MainActivity
    private val app get() = activity.application as MessagesApplication
    /**
     * Read again on each use, so it always gives the shadow's latest recorded download request.
     */
    private val platform get() = shadowOf(app.getSystemService(SmsManager::class.java))

    private fun openChat() {
        activity = AppStart.launch(null, received = listOf(sender to "Hi there")).get()
        activity.pendingOpenId = app.repository.conversationIdForAddressBlocking(sender)!!
        settle { shown("Hi there") }
    }

    /**
     * Matches by substring, so a node that holds the text within a longer label also counts.
     */
    private fun shown(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    /**
     * Loops at least once and stops after ten seconds of wall time without failing; the assertions
     * after it report any state that never came.
     */
    private fun settle(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        do { AppStart.idle(); compose.waitForIdle() } while (!done() && System.currentTimeMillis() < end)
    }

    private fun retrieved(vararg parts: PduPart) = Pdu(Pdu.M_RETRIEVE_CONF).apply {
        // The date is in seconds, so milliseconds are divided by 1000; transaction id T9 matches
        // the notification in the retry test.
        transactionId = "T9"; date = System.currentTimeMillis() / 1000; from = EncodedStringValue("$sender/TYPE=PLMN")
        contentType = Pdu.MULTIPART_MIXED
        this.parts += parts
    }

    /** Writes [body] where the platform was asked to download to, and reports [result]. */
    private fun complete(body: ByteArray, result: Int) {
        // Takes the latest download request, so complete only works after the app has asked the
        // platform to download.
        val params = platform.lastDownloadedMultimediaMessageParams
        app.contentResolver.openOutputStream(params.contentUri)!!.use { it.write(body) }
        // The result code is what the app's download receiver gets, here either a platform MMS
        // error or RESULT_OK.
        params.downloadedIntent!!.send(app, result, null)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun receivedVoiceClipShowsPlayAndPlays() {
        openChat()
        // The part is persisted straight into the inbox with no download; its 64 bytes of value 3
        // are not audio, which is why the player's media info is set below.
        MmsFacade.store(app).persist(retrieved(PduPart("audio/amr", ByteArray(64) { 3 }, "clip.amr")), MmsBox.INBOX, -1)
        val play = activity.getString(R.string.chat_clip_play)
        settle { compose.onAllNodesWithContentDescription(play).fetchSemanticsNodes().isNotEmpty() }
        // Set before the click, so the player prepares with a 600,000 ms duration and no delay and
        // stays playing long enough for the pause label to show.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(600_000, 0) }
        compose.onNodeWithContentDescription(play).performClick()
        val pause = activity.getString(R.string.chat_clip_pause)
        settle { compose.onAllNodesWithContentDescription(pause).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription(pause).assertExists()
    }

    @Test
    fun downloadOutOfRetriesIsRetriedFromTheChatAndArrives() {
        openChat()
        // A notification indication with size, expiry and the content location the download is
        // requested from.
        val ind = Pdu(Pdu.M_NOTIFICATION_IND).apply {
            transactionId = "T9"; from = EncodedStringValue("$sender/TYPE=PLMN")
            messageSize = 2_000L; expiry = 3_600L; contentLocation = "http://mmsc.example/m/9"
        }
        // The composed bytes go in the data extra of a WAP push deliver intent, the path by which
        // the receiver gets MMS notifications.
        MmsReceiver().onReceive(app, Intent(Telephony.Sms.Intents.WAP_PUSH_DELIVER_ACTION).putExtra("data", PduComposer(ind).make()))
        // Kept so the retry can be told apart from this first request.
        val first = platform.lastDownloadedMultimediaMessageParams
        // A setting the user has to change: no automatic retry is left.
        complete(ByteArray(0), SmsManager.MMS_ERROR_CONFIGURATION_ERROR)
        val retry = activity.getString(R.string.chat_status_retry)
        settle { shown(retry) }
        compose.onNodeWithText(retry, substring = true).performClick()
        // Reference inequality: a new download request replaces the recorded params object.
        settle { platform.lastDownloadedMultimediaMessageParams !== first }
        // Each attempt writes to its own content URI.
        assertNotEquals(first.contentUri, platform.lastDownloadedMultimediaMessageParams.contentUri)
        complete(PduComposer(retrieved(PduPart("text/plain", "see this".toByteArray(), "text_0.txt",
            charset = EncodedStringValue.UTF_8))).make(), Activity.RESULT_OK)
        // Waits for both the message text and the retry label to be gone, since the status can
        // update after the body shows.
        settle { shown("see this") && !shown(retry) }
        compose.onNodeWithText("see this").assertExists()
        compose.onNodeWithText(retry, substring = true).assertDoesNotExist()
    }
}
