/*
 * Keeps the WorkManager jobs of the automatic backup in line with the settings: one unique
 * periodic job while it is enabled, and a one-time retry after a failed run.
 */
package com.bravotro.messages.data

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit

object PeriodicBackupScheduler {
    const val PERIODIC_WORK = "messages-backup"
    const val RETRY_WORK = "messages-backup-retry"

    /** Schedules the backup every day, or every week for "weekly", or cancels it when disabled. */
    fun apply(context: Context, enabled: Boolean, interval: String) {
        val work = WorkManager.getInstance(context)
        if (!enabled) {
            work.cancelUniqueWork(PERIODIC_WORK)
            return
        }
        val days = if (interval == "weekly") 7L else 1L
        // UPDATE keeps the running schedule and only changes its period.
        work.enqueueUniquePeriodicWork(
            PERIODIC_WORK, ExistingPeriodicWorkPolicy.UPDATE,
            PeriodicWorkRequestBuilder<PeriodicBackupWorker>(days, TimeUnit.DAYS).build(),
        )
    }

    /** Runs the backup again 10 seconds from now, unless a retry is already waiting. */
    fun enqueueRetry(context: Context) {
        WorkManager.getInstance(context).enqueueUniqueWork(
            RETRY_WORK, ExistingWorkPolicy.KEEP,
            OneTimeWorkRequestBuilder<BackupRetryWorker>()
                .setInitialDelay(10, TimeUnit.SECONDS)
                .build(),
        )
    }
}
