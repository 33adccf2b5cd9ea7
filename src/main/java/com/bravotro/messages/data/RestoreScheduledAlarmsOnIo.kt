/*
 * Reads every row's id and timestamp from scheduled_messages inside a write transaction on the
 * dbExecutor thread, passing each pair to armAlarm there. It then resumes the caller with Unit or
 * with the first exception thrown, and a caller cancelled before the task runs makes it skip the
 * query entirely.
 */
package com.bravotro.messages.data

import kotlinx.coroutines.suspendCancellableCoroutine

// Re-arms an alarm for every row in the scheduled-messages table.
suspend fun Repository.restoreScheduledAlarmsOnIo(
    armAlarm: (rowId: Long, timestamp: Long) -> Unit
) = suspendCancellableCoroutine<Unit> { cont ->
    val task = object : Runnable {
        override fun run() {
            if (cont.isActive) {
                try {
                    cont.resumeWith(runCatching {
                        val wdb = db.writableDatabase
                        // If the query or armAlarm throws, setTransactionSuccessful is never
                        // reached, so endTransaction rolls back and that error becomes the failure
                        // result.
                        wdb.beginTransaction()
                        try {
                            wdb.rawQuery(
                                "SELECT id,timestamp FROM scheduled_messages", null
                            ).use { cursor ->
                                while (cursor.moveToNext()) {
                                    armAlarm(cursor.getLong(0), cursor.getLong(1))
                                }
                            }
                            wdb.setTransactionSuccessful()
                        } finally {
                            wdb.endTransaction()
                        }
                    })
                } catch (t: Throwable) {
                    cont.resumeWith(Result.failure(t))
                }
            }
        }
    }
    dbExecutor.execute(task)
}
