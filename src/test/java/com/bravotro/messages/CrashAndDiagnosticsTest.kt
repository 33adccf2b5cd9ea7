/*
 * Robolectric tests for how AppViewModel handles crashes and diagnostics. A crash on a worker
 * thread must appear both in the copied report text and in a zip saved to Downloads. The
 * diagnostics report must reflect database counts, settings, the backup run and the last MMS
 * download problem. The view model's methods that report back through a callback are driven by
 * await, which pumps the main looper until the callback fires.
 */
package com.bravotro.messages

import android.provider.MediaStore.Downloads
import androidx.test.core.app.ApplicationProvider
import com.bravotro.messages.sms.MmsDownloader
import java.util.zip.ZipInputStream
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CrashAndDiagnosticsTest {
    private val app = ApplicationProvider.getApplicationContext<MessagesApplication>()
    private val vm = AppViewModel(app)

    /** Runs the main looper until the view model's IO work has called back. */
    private fun <T> await(start: ((T) -> Unit) -> Unit): T {
        var result: T? = null
        start { result = it }
        val deadline = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        return result!!
    }

    @Test
    fun backgroundCrashIsCopiedAndExportedToDownloads() {
        // The thread has no handler of its own, so the exception goes to the process-wide default
        // uncaught handler. join() makes sure that handler has finished before the report text is
        // read.
        Thread { throw IllegalStateException("boom on a worker") }.apply { start(); join() }
        assertTrue("IllegalStateException: boom on a worker" in runBlocking { vm.copyCrashReportsText() })

        assertTrue(await<Boolean> { vm.exportCrashReports(it) })
        val resolver = app.contentResolver
        // The exported file is found by its display name. IS_PENDING must be 0, so the Downloads
        // entry was published and not left pending.
        val id = resolver.query(Downloads.EXTERNAL_CONTENT_URI, arrayOf("_id", Downloads.IS_PENDING),
            "${Downloads.DISPLAY_NAME}=?", arrayOf("messages-crash-report.zip"), null)!!.use {
            assertTrue(it.moveToFirst())
            assertEquals(0, it.getInt(1))
            it.getLong(0)
        }
        // The row's content URI is the Downloads collection URI with the row id appended.
        ZipInputStream(resolver.openInputStream(Downloads.EXTERNAL_CONTENT_URI.buildUpon().appendPath("$id").build())).use { zip ->
            assertTrue(zip.nextEntry!!.name.startsWith("crash-"))
            assertTrue("boom on a worker" in zip.readBytes().decodeToString())
        }
    }

    @Test
    fun diagnosticsReportHasTheDatabaseCountsAndSettings() {
        val repo = app.repository
        // Two conversations plus four message rows for the first one (three plain, one MMS) give
        // the expected "Conversations: 2" and "Messages: 4".
        val first = runBlocking { repo.getOrCreateConversation("5550101") }
        runBlocking { repo.getOrCreateConversation("5550102") }
        repeat(3) {
            repo.db.writableDatabase.execSQL("INSERT INTO messages(conversation_id, body, timestamp) VALUES(?, 'x', 1)", arrayOf(first))
        }
        repo.db.writableDatabase.execSQL(
            "INSERT INTO messages(conversation_id, body, timestamp, transport, sys_id, photo_part_ids) VALUES(?, 'see', 1, 'mms', 9, '4,5')", arrayOf(first))
        vm.settings.appLockEnabled = true
        vm.settings.simSubscriptionId = 7
        vm.settings.blockedKeywords = setOf("promo", "win")
        // The one unencrypted backup is expected to show as the single recorded run and as an ok
        // RAW export whose saved name starts with messages_backup_.
        runBlocking { repo.backupDatabaseUnencrypted(app) }
        vm.settings.privacyMode = true
        // Three arbitrary bytes are not a readable notification, so the report is expected to name
        // the 3-byte WAP push.
        MmsDownloader.onWapPush(app, byteArrayOf(1, 2, 3))

        val report = await<String> { vm.diagnosticsReport(it) }
        listOf("Conversations: 2", "Messages: 4", "App lock: true", "Privacy mode: true", "Blocked keywords: 2",
            "Selected subscriptionId: 7", "Recorded runs: 1 of 20 kept", "Retry pending: false",
            "Imported: 1 row(s), 1 from multi-part MMS", "MmsDownload: WAP push is not a readable MMS notification (3 bytes)",
            "Current mode: id=").forEach { assertTrue(it, it in report) }
        assertTrue(report, "export (RAW, none): ok — Saved messages_backup_" in report)
    }
}
