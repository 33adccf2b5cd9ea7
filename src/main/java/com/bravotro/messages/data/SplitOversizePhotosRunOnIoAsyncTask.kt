/*
 * Splits a failed outgoing multi-photo message into one message per photo, working on the database
 * executor, and resumes the caller with the resulting list. The original row is reset to hold only
 * the first photo, and every other photo is queued through sendPhotos. An empty list means nothing
 * was split.
 */
package com.bravotro.messages.data

import android.content.ContentValues
import kotlinx.coroutines.CancellableContinuation

class SplitOversizePhotosRunOnIoAsyncTask(private val cont: CancellableContinuation<List<Message>>, private val msg: Message, private val repository: Repository) : Runnable {
    override fun run() {
        if (cont.isActive) {
            try {
                cont.resumeWith(
                    runCatching {
                        val uris = msg.photoUris
                        // With zero or one photo there is nothing to split, so the database is
                        // never touched.
                        if (uris.size < 2) return@runCatching emptyList()
                        val recipients = repository.mmsRecipientsForSendBlocking(msg)
                        if (recipients.isNullOrEmpty()) {
                            // -7 when the recipient lookup failed, -1 when it found nobody
                            val err = if (recipients == null) -7 else -1
                            val db = repository.db.writableDatabase
                            val cv = ContentValues().apply { put("sms_error", err) }
                            val rows =
                                db.update("messages", cv, "id=? AND status='failed' AND is_me=1 AND deleted_at=0 AND sms_error=?", arrayOf(msg.id.toString(), "-2"))
                            // Listeners are notified only when a row really changed.
                            if (rows > 0) repository.notifyChanged()
                            return@runCatching emptyList()
                        }
                        val db = repository.db.writableDatabase
                        // The status flip and the mms_recipients writes share one transaction. An
                        // exception before setTransactionSuccessful rolls back these writes.
                        db.beginTransaction()
                        try {
                            val resetCv =
                                ContentValues().apply {
                                    put("status", "sending")
                                    put("sms_error", 0)
                                    put("mms_http_status", 0)
                                    put("media_uri", uris.first())
                                    put("photo_uris", PhotoUris.encode(uris.take(1)))
                                    putNull("photo_part_ids")
                                }
                            val flipped =
                                db.update(
                                    "messages",
                                    resetCv,
                                    "id=? AND status='failed' AND is_me=1 AND deleted_at=0 AND sms_error=?",
                                    arrayOf(msg.id.toString(), "-2"),
                                )
                            // This uses the same guard as the error path. If the row already left
                            // the -2 failed state, zero rows flip and nothing is split.
                            if (flipped == 0) return@runCatching emptyList()
                            // The original row keeps the first photo; every other photo becomes its own message.
                            val selfCountingFirst =
                                msg.copy(
                                    status = "sending",
                                    mediaUri = uris.first(),
                                    smsError = 0,
                                    imagePartIds = emptyList(),
                                    storedPhotoUris = uris.take(1),
                                )
                            val newSiblings =
                                uris.drop(1).map { uri ->
                                    val r = repository.sendPhotos(msg.conversationId, listOf(uri), "", msg.subId)
                                    // Each new sibling is given the recipients looked up earlier,
                                    // stored in PhotoUris encoding.
                                    db.execSQL(
                                        "UPDATE messages SET mms_recipients=? WHERE id=?",
                                        arrayOf(PhotoUris.encode(recipients), r.id),
                                    )
                                    r
                                }
                            db.setTransactionSuccessful()
                            // For example, three photos give the reset original plus two new
                            // messages, a list of three.
                            listOf(selfCountingFirst) + newSiblings
                        } finally {
                            db.endTransaction()
                        }
                    }
                )
            } catch (t: Throwable) {
                cont.resumeWith(Result.failure(t))
            }
        }
    }
}
