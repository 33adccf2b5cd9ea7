/*
 * The automatic backup that PeriodicBackupWorker and BackupRetryWorker run: a backup into the
 * backup folder, recorded in the settings (lastBackupAt, lastBackupOk) and, through the export, in
 * the transfer log. A failed run is retried by WorkManager until MAX_RUNS runs have been made.
 */
package com.bravotro.messages.data

import android.content.Context
import androidx.work.ListenableWorker
import com.bravotro.messages.MessagesApplication

object BackupRunner {
    /** Runs of one work request, the first included, before a failure is final. */
    const val MAX_RUNS = 3

    /**
     * Backs up without a PIN, since the settings keep none. [runAttemptCount] is the request's
     * run count, 0 on its first run.
     */
    suspend fun runBackup(context: Context, runAttemptCount: Int): ListenableWorker.Result {
        val repo = (context.applicationContext as MessagesApplication).repository
        val ok = repo.backupDatabaseUnencrypted(context) is Repository.ExportResult.Success
        repo.settings.lastBackupAt = System.currentTimeMillis()
        repo.settings.lastBackupOk = ok
        return when {
            ok -> ListenableWorker.Result.success()
            runAttemptCount + 1 < MAX_RUNS -> ListenableWorker.Result.retry()
            else -> ListenableWorker.Result.failure()
        }
    }
}
