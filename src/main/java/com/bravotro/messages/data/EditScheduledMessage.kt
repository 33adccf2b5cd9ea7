/*
 * Applies an edit to a scheduled message on dbExecutor inside one write transaction and reports it
 * as saved, gone, changed or invalid. The stored row is re-read and compared with the caller's
 * copy, so an edit built on a stale snapshot is refused. The photo changes, the row update and
 * armAlarm all run before the transaction is marked successful, and listeners are notified only
 * after it commits.
 */
package com.bravotro.messages.data

import android.content.ContentValues
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun Repository.editScheduledMessage(
    original: ScheduledMessage,
    edit: ScheduledEdit,
    armAlarm: (ScheduledMessage) -> Unit,
): ScheduledEditResult =
    suspendCancellableCoroutine { cont ->
        dbExecutor.execute {
            if (cont.isActive) {
                try {
                    cont.resumeWith(runCatching {
                        val database = db.writableDatabase
                        var saved = false
                        database.beginTransaction()
                        val result = try {
                            // Only save when the stored message still matches the one being edited
                            val committed = scheduledMessageByIdBlocking(original.id)
                            // A deleted message yields GONE and nothing is written.
                            if (committed == null) {
                                ScheduledEditResult.GONE
                            } else if (committed != original) {
                                ScheduledEditResult.CHANGED
                            } else if (!edit.validFor(original, System.currentTimeMillis())) {
                                ScheduledEditResult.FAILED
                            } else {
                                // Bumping editRevision, for example from 3 to 4, makes a later
                                // edit built from the old copy fail the equality check above.
                                val edited = original.copy(
                                    body = edit.body,
                                    timestamp = edit.timestamp,
                                    photoCount = edit.photos.size,
                                    editRevision = original.editRevision + 1L,
                                )
                                ScheduledPhotos.applyEdit(context, database, original, edit.photos)
                                val rows = database.update(
                                    "scheduled_messages",
                                    ContentValues().apply {
                                        put("body", edited.body)
                                        put("timestamp", edited.timestamp)
                                        put("edit_revision", edited.editRevision)
                                    },
                                    "id=?",
                                    arrayOf(original.id.toString()),
                                )
                                // Exactly one row must change. Otherwise check throws, the
                                // transaction ends without success, and the error reaches the
                                // caller.
                                check(rows == 1)
                                // If armAlarm throws, the update is rolled back as well.
                                armAlarm(edited)
                                database.setTransactionSuccessful()
                                saved = true
                                ScheduledEditResult.SAVED
                            }
                        } finally {
                            database.endTransaction()
                        }
                        // Notifies only after endTransaction has committed, and never for rejected
                        // edits.
                        if (saved) notifyChanged()
                        result
                    })
                } catch (t: Throwable) {
                    cont.resumeWith(Result.failure(t))
                }
            }
        }
    }
