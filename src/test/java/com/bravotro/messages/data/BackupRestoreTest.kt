/*
 * Tests Repository backup and import end to end. They cover a plain export restored with REPLACE,
 * and a PIN backup that rejects a wrong PIN and merges without losing newer rows. They also import
 * an SMS Import/Export style zip of NDJSON rows, including a corrupted archive whose REPLACE
 * import must leave existing rows alone, and run the periodic backup worker. Helpers write through
 * the repository and read straight from its database.
 */
package com.bravotro.messages.data

import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import com.bravotro.messages.MessagesApplication
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class BackupRestoreTest {
    private val app = ApplicationProvider.getApplicationContext<MessagesApplication>()
    /**
     * A getter, so each use reads app.repository afresh.
     */
    private val repo get() = app.repository

    private suspend fun send(address: String, body: String) = repo.sendText(repo.getOrCreateConversation(address), body, -1)

    /**
     * Only rows with deleted_at=0, ordered by body, so comparisons do not depend on insert order.
     */
    private fun bodies(): List<String> = repo.db.readableDatabase
        .rawQuery("SELECT body FROM messages WHERE deleted_at=0 ORDER BY body", null)
        .use { c -> buildList { while (c.moveToNext()) add(c.getString(0)) } }

    /**
     * Fails the test and shows the result unless it is a Success.
     */
    private fun saved(result: Repository.ExportResult) = result as? Repository.ExportResult.Success ?: error("$result")

    /**
     * Messages are deleted before conversations.
     */
    private fun wipe() = repo.db.writableDatabase.run { execSQL("DELETE FROM messages"); execSQL("DELETE FROM conversations") }

    @Test
    fun plainBackupRestoresWipedConversations() = runBlocking {
        send("+15550100100", "one"); send("+15550100200", "two")
        val saved = saved(repo.backupDatabaseUnencrypted(app))
        wipe()

        // The plain file takes an empty PIN, and the progress callback is ignored.
        assertEquals(Repository.ImportResult.Success(null), repo.importDatabase(app, saved.uri, "", ImportMode.REPLACE) {})
        assertEquals(2, repo.totalConversationCount())
        assertEquals(listOf("one", "two"), bodies())
        // The transfer log must hold the export and then the import, both succeeded.
        assertEquals(listOf(TransferOperation.EXPORT to true, TransferOperation.IMPORT to true),
            TransferLogStore.read(app).map { it.op to it.succeeded })
    }

    @Test
    fun pinBackupRefusesWrongPinAndMergeKeepsNewerMessages() = runBlocking {
        send("+15550100100", "old")
        val saved = saved(repo.backupDatabase(app, "1234"))
        // The format is read from the file without needing the PIN.
        assertEquals(BackupFormat.PIN, repo.peekBackupFormat(app, saved.uri))
        wipe()
        send("+15550100200", "newer")

        // A wrong PIN must return this error and import nothing.
        assertEquals(Repository.ImportResult.Error("Wrong PIN or corrupted file"),
            repo.importDatabase(app, saved.uri, "9999", ImportMode.MERGE) {})
        // The merge reports one imported message and keeps "newer", which was written after the
        // backup.
        assertEquals(Repository.ImportResult.Success(1), repo.importDatabase(app, saved.uri, "1234", ImportMode.MERGE) {})
        assertEquals(listOf("newer", "old"), bodies())
    }

    @Test
    fun smsImportExportArchiveImportsItsMessages() = runBlocking {
        val zip = File(app.cacheDir, "sms-ie.zip")
        ZipOutputStream(zip.outputStream()).use { z ->
            z.putNextEntry(ZipEntry("messages.ndjson"))
            // Three rows: an incoming SMS (type 1), a sent SMS (type 2), and an MMS with msg_box 5
            // from +…900 to +…400. Only +…300 and +…400 become conversations, which gives the
            // count of 2 below.
            z.write(("""{"address":"+15550100300","body":"from ie","date":"1000","type":"1","read":"0"}""" + "\n" +
                """{"address":"+15550100300","body":"sent ie","date":"2000","type":"2"}""" + "\n" +
                """{"msg_box":"5","date":"3","__sender_address":{"address":"+15550100900"},""" +
                """"__recipient_addresses":[{"address":"+15550100400"}],"__parts":[{"ct":"text/plain","text":"mms failed"}]}""" + "\n").toByteArray())
        }
        assertEquals(Repository.ImportResult.Success(3), repo.importSmsIeFrom(app, Uri.fromFile(zip), ImportMode.MERGE))
        assertEquals(listOf("from ie", "mms failed", "sent ie"), bodies())
        assertEquals(2, repo.totalConversationCount())
        // An outgoing MMS that failed stays outgoing, filed under its recipient.
        assertEquals("+15550100400|1|failed", repo.db.readableDatabase.rawQuery(
            "SELECT c.address,m.is_me,m.status FROM messages m JOIN conversations c ON c.id=m.conversation_id WHERE m.body='mms failed'", null,
        ).use { c -> c.moveToFirst(); "${c.getString(0)}|${c.getInt(1)}|${c.getString(2)}" })

        // A replace whose archive breaks while it is read keeps the messages that were there.
        val broken = zip.readBytes()
        // A ZIP local header is 30 bytes, followed by the file name and extra field. Bytes 26 and
        // 28 hold the low bytes of their lengths. With the 15-byte name "messages.ndjson", the
        // index is 45 plus the extra length: the first byte of the entry's compressed data, which
        // is set to 0xFF.
        broken[30 + (broken[26].toInt() and 0xFF) + (broken[28].toInt() and 0xFF)] = -1
        zip.writeBytes(broken)
        // The broken archive must fail the REPLACE import, and the three earlier bodies must still
        // be there.
        assertTrue(repo.importSmsIeFrom(app, Uri.fromFile(zip), ImportMode.REPLACE) is Repository.ImportResult.Error)
        assertEquals(listOf("from ie", "mms failed", "sent ie"), bodies())
    }

    @Test
    fun periodicWorkerRecordsTheBackup() = runBlocking {
        send("+15550100100", "kept")
        // Runs the worker's doWork directly, without WorkManager scheduling.
        val result = TestListenableWorkerBuilder<PeriodicBackupWorker>(app).build().doWork()

        assertEquals(ListenableWorker.Result.success(), result)
        assertTrue(repo.settings.lastBackupOk && repo.settings.lastBackupAt > 0)
        // Exactly one successful export must be logged, with encryption mode RAW.
        assertEquals("RAW", TransferLogStore.read(app).single { it.op == TransferOperation.EXPORT && it.succeeded }.encryptionMode)
    }
}
