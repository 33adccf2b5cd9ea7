/*
 * Queues a job on dbExecutor that asks ScheduledPhotos.thumbnail for the bitmap of the part at
 * position in row, reading through the readable database. It resumes the caller with the result or
 * the thrown exception, and a cancelled caller gets no read.
 */
package com.bravotro.messages.data

import android.graphics.Bitmap
import kotlinx.coroutines.suspendCancellableCoroutine

// Loads the thumbnail for one part of a scheduled message on the DB executor.
suspend fun Repository.scheduledThumbnailOnIo(
    row: ScheduledMessage,
    position: Int
): Bitmap? = suspendCancellableCoroutine { cont ->
    val task = object : Runnable {
        override fun run() {
            if (cont.isActive) {
                try {
                    cont.resumeWith(runCatching {
                        ScheduledPhotos.thumbnail(context, db.readableDatabase, row, position)
                    })
                } catch (t: Throwable) {
                    cont.resumeWith(Result.failure(t))
                }
            }
        }
    }
    dbExecutor.execute(task)
}
