/*
 * Checks outgoing MMS composition. MmsSender.send turns recipients, file-provider attachments and
 * caption text into a send-request PDU that it hands to the shadowed SmsManager. The tests then
 * parse that PDU back from the request's content URI. Refused sends come back as
 * SendOutcome.Rejected with a SendRejection reason.
 */
package com.bravotro.messages.sms

import android.app.Application
import android.graphics.Bitmap
import android.telephony.SmsManager
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bravotro.messages.mms.SendOutcome
import com.bravotro.messages.mms.SendRejection
import com.bravotro.messages.mms.WspMmsCodec
import com.bravotro.messages.mms.pdu.Pdu
import com.bravotro.messages.start.AppStart
import com.bravotro.messages.stubs.SystemSmsProvider
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class MmsSendTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun freshFileProviderRoots() = AppStart.freshFileProviderRoots()

    /**
     * Files are written under composer-media in filesDir and shared through the package's
     * fileprovider authority. This gives the content URIs that the sender reads attachments from.
     */
    private fun media(name: String, bytes: ByteArray) = File(app.filesDir, "composer-media/$name")
        .apply { parentFile!!.mkdirs(); writeBytes(bytes) }
        .let { FileProvider.getUriForFile(app, "${app.packageName}.fileprovider", it) }

    @Test
    fun photoSendHandsOnePduToThePlatform() {
        SystemSmsProvider.register()
        // Registers the png extension in the shadowed map so that the attachment's type resolves
        // from its file name.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png")
        val png = java.io.ByteArrayOutputStream().also {
            // An 8 by 8 bitmap compressed at quality 100 gives a small real PNG whose bytes must
            // reach the PDU unchanged.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()

        val outcome = MmsSender.send(app, 7L, listOf("+15551234567"), listOf(media("photo.png", png)), "look", -1, false)

        assertTrue("$outcome", outcome is SendOutcome.Queued)
        val params = shadowOf(app.getSystemService(SmsManager::class.java)).lastSentMultimediaMessageParams
        val sent = WspMmsCodec().parse(app.contentResolver.openInputStream(params.contentUri)!!.readBytes())!!
        assertEquals(Pdu.M_SEND_REQ, sent.messageType)
        assertEquals(listOf("+15551234567/TYPE=PLMN"), sent.to.map { it.string })
        // Parts come out as a SMIL layout first, then the caption as text, then the image, which
        // puts the image at index 2.
        assertEquals(listOf(Pdu.SMIL, "text/plain", "image/png"), sent.parts.map { it.contentType })
        assertArrayEquals(png, sent.parts[2].data)
    }

    @Test
    fun aCaptionAndAnAttachedTextFileGoAsTwoParts() {
        SystemSmsProvider.register()
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("txt", "text/plain")

        MmsSender.send(app, 7L, listOf("+15551234567"), listOf(media("note.txt", "list".toByteArray())), "look", -1, false)

        val params = shadowOf(app.getSystemService(SmsManager::class.java)).lastSentMultimediaMessageParams
        val sent = WspMmsCodec().parse(app.contentResolver.openInputStream(params.contentUri)!!.readBytes())!!
        // The caption and the text file each become their own text part, numbered text_0 and
        // text_1 after smil.xml, rather than being merged.
        assertEquals(listOf("smil.xml", "text_0.txt", "text_1.txt"), sent.parts.map { it.contentLocation })
        assertEquals(listOf("look", "list"), sent.parts.drop(1).map { it.text })
    }

    @Test
    fun oversizeVideoAndMissingRecipientsAreRefused() {
        SystemSmsProvider.register()
        // 400 KiB of video is large enough for the sender to refuse with TOO_LARGE.
        val uri = media("mms-video-1.mp4", ByteArray(400 * 1024))
        assertEquals(SendOutcome.Rejected(SendRejection.TOO_LARGE), MmsSender.send(app, 1L, listOf("+15551234567"), listOf(uri), "", -1, false))
        // A recipient that is only a space counts as no recipient at all.
        assertEquals(SendOutcome.Rejected(SendRejection.NO_RECIPIENTS), MmsSender.send(app, 1L, listOf(" "), emptyList(), "hi", -1, false))
        // localCode maps the same rejection to a different code depending on its second argument:
        // 1 gives -4 and 2 gives -2.
        assertEquals(-4, MmsSendFailure.localCode(SendRejection.TOO_LARGE, 1))
        assertEquals(-2, MmsSendFailure.localCode(SendRejection.TOO_LARGE, 2))
    }
}
