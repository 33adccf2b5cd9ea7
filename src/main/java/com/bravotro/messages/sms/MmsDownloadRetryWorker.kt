/*
 * Resumes a pending MMS download for the row id in the work input, asking WorkManager to retry
 * when that throws.
 */
package com.bravotro.messages.sms

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

class MmsDownloadRetryWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result = try {
        // Falls back to -1 when no row id was supplied.
        MmsDownloader.resume(applicationContext, inputData.getLong("row", -1L)); Result.success()
    } catch (e: Exception) {
        MmsTrace.w("MmsDownload", "Could not check pending MMS download", e); Result.retry()
    }
}
