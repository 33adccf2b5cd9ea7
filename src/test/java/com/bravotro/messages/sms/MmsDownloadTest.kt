/*
 * Drives the incoming MMS download path against Robolectric's shadowed SmsManager. setUp resets
 * the file provider roots, installs a test WorkManager and the system SMS provider stub, then
 * hands MmsReceiver a composed notification, which leads the app to request a download. Each test
 * completes that request with complete(), passing either a retrieved PDU or an I/O error. It then
 * checks the stored message, the provider's pending downloads, or the per-row retry record in the
 * mms_downloads preferences. The failure tests run the workers directly through
 * TestListenableWorkerBuilder.
 */
package com.bravotro.messages.sms

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.provider.Telephony
import android.telephony.SmsManager
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.bravotro.messages.data.MmsRecheckWorker
import com.bravotro.messages.data.MmsProviderReader
import com.bravotro.messages.data.Repository
import com.bravotro.messages.mms.pdu.EncodedStringValue
import com.bravotro.messages.mms.pdu.Pdu
import com.bravotro.messages.mms.pdu.PduComposer
import com.bravotro.messages.mms.pdu.PduPart
import com.bravotro.messages.start.AppStart
import com.bravotro.messages.stubs.SystemSmsProvider
import com.bravotro.messages.ui.MmsCheck
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class MmsDownloadTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * This is a getter, so each use reads the newest download request the app has made.
     */
    private val platform get() = shadowOf(app.getSystemService(SmsManager::class.java))

    @Before
    fun setUp() {
        AppStart.freshFileProviderRoots()
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        SystemSmsProvider.register()
        val ind = Pdu(Pdu.M_NOTIFICATION_IND).apply {
            transactionId = "T9"; from = EncodedStringValue("+15550100100/TYPE=PLMN")
            messageSize = 2_000L; expiry = 3_600L; contentLocation = "http://mmsc.example/m/9"
        }
        // The composed notification travels as the intent's "data" extra. The download it triggers
        // is the one every test here later completes.
        MmsReceiver().onReceive(app, Intent(Telephony.Sms.Intents.WAP_PUSH_DELIVER_ACTION).putExtra("data", PduComposer(ind).make()))
    }

    /** Writes [body] where the platform was asked to download to, and reports [result]. */
    private fun complete(body: ByteArray, result: Int) {
        // The content URI and the callback come from the app's own request, so the body lands
        // where the app will read it.
        val params = platform.lastDownloadedMultimediaMessageParams
        app.contentResolver.openOutputStream(params.contentUri)!!.use { it.write(body) }
        params.downloadedIntent!!.send(app, result, null)
        // Idling the main looper runs the app's handling of the downloaded intent before the
        // caller's assertions.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    @Test
    fun retrievedMessageIsStoredAsIncoming() = runBlocking {
        assertEquals("http://mmsc.example/m/9", platform.lastDownloadedMultimediaMessageParams.locationUrl)
        val conf = Pdu(Pdu.M_RETRIEVE_CONF).apply {
            transactionId = "T9"; date = 1_700_000_000L; from = EncodedStringValue("+15550100100/TYPE=PLMN")
            contentType = Pdu.MULTIPART_MIXED
            parts += PduPart("text/plain", "see this".toByteArray(), "text_0.txt", charset = EncodedStringValue.UTF_8)
            parts += PduPart("image/jpeg", ByteArray(64) { 7 }, "img_1.jpg")
        }
        complete(PduComposer(conf).make(), Activity.RESULT_OK)

        // A successful retrieve leaves nothing pending in the provider. syncFromSystem then copies
        // the message into the app database.
        assertEquals(emptyList<Any>(), MmsProviderReader(app.contentResolver).pendingDownloads())
        val repo = Repository(app)
        repo.syncFromSystem()
        val row = repo.db.readableDatabase.rawQuery("SELECT body, is_me, media_type, media_uri FROM messages", null)
            .use { it.moveToFirst(); listOf(it.getString(0), it.getInt(1), it.getString(2), it.getString(3)) }
        // is_me 0 marks the message as incoming. body takes the text part, while media_type and
        // media_uri come from the image part.
        assertEquals(listOf("see this", 0, "image"), row.take(3))
        assertEquals(64, app.contentResolver.openInputStream(Uri.parse(row[3] as String))!!.readBytes().size)
    }

    @Test
    fun failedDownloadIsRetriedByTheWorker() {
        val first = platform.lastDownloadedMultimediaMessageParams
        complete(ByteArray(0), SmsManager.MMS_ERROR_IO_ERROR)
        val id = MmsProviderReader(app.contentResolver).pendingDownloads().single().id
        // The backoff has run out.
        val prefs = app.getSharedPreferences("mms_downloads", 0)
        // replaceAfterLast keeps everything up to the final '|' and sets the rest to 0. The
        // record's last field then reads 0, which the worker treats as a finished backoff.
        prefs.edit().putString("$id", prefs.getString("$id", null)!!.replaceAfterLast('|', "0")).commit()

        TestListenableWorkerBuilder<MmsDownloadRetryWorker>(app).setInputData(workDataOf("row" to id)).build().doWork()

        val second = platform.lastDownloadedMultimediaMessageParams
        assertEquals("http://mmsc.example/m/9", second.locationUrl)
        // A different content URI shows that the worker made a new download request rather than
        // reusing the first one.
        assertNotEquals(first.contentUri, second.contentUri)
        // The field before the first '|' reads 2 after the failed first download and the worker's
        // request.
        assertEquals("2", prefs.getString("$id", null)!!.substringBefore('|'))
    }

    @Test
    fun mmsCheckEnqueuesTheRecheckThatRequestsPendingDownloadsAgain() = runBlocking {
        complete(ByteArray(0), SmsManager.MMS_ERROR_IO_ERROR)
        val id = MmsProviderReader(app.contentResolver).pendingDownloads().single().id
        val prefs = app.getSharedPreferences("mms_downloads", 0)
        prefs.edit().putString("$id", prefs.getString("$id", null)!!.replaceAfterLast('|', "0")).commit()

        MmsCheck.enqueueRecheck(app)
        // enqueueRecheck registers exactly one unit of work under the unique name RECHECK_WORK.
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork(MmsCheck.RECHECK_WORK).get().size)
        val result = TestListenableWorkerBuilder<MmsRecheckWorker>(app).build().doWork()

        // The recheck worker returns retry, yet it has still asked for the pending download again,
        // as the attempt field shows.
        assertEquals(ListenableWorker.Result.retry(), result)
        assertEquals("2", prefs.getString("$id", null)!!.substringBefore('|'))
    }
}
