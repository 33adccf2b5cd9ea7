/*
 * Turns one scheduled message into a stored outgoing message on the repository's database
 * executor, then resumes a waiting coroutine with the pair, null, or the failure. claim sends and
 * deletes inside one write transaction, so their writes commit or roll back together. Listeners
 * are notified only after a commit.
 */
package com.bravotro.messages.data

import kotlinx.coroutines.CancellableContinuation

internal class ClaimScheduledMessageRunnable(
    private val cont: CancellableContinuation<Pair<ScheduledMessage, Message>?>,
    private val repository: Repository,
    private val id: Long,
    private val dueAt: Long?,
) : Runnable {
    override fun run() {
        // A continuation cancelled while queued gets no work and no resume.
        if (!cont.isActive) return
        try {
            cont.resumeWith(runCatching { claim() })
        } catch (t: Throwable) {
            cont.resumeWith(Result.failure(t))
        }
    }

    // Sends the scheduled message and deletes it in one transaction; null if it is gone or not yet due.
    private fun claim(): Pair<ScheduledMessage, Message>? {
        val db = repository.db.writableDatabase
        db.beginTransaction()
        val claimed: Pair<ScheduledMessage, Message>
        try {
            val scheduled = repository.scheduledMessageByIdBlocking(id) ?: return null
            // With dueAt 1000 and timestamp 1200 the message is not yet due and null is returned;
            // a null dueAt skips this check.
            if (dueAt != null && scheduled.timestamp > dueAt) return null
            val message = if (scheduled.photoCount > 0) {
                val photos = ScheduledPhotos.restore(repository.context, db, scheduled.id)
                repository.sendPhotos(
                    scheduled.conversationId,
                    photos,
                    scheduled.body,
                    scheduled.subId,
                )
            } else {
                repository.sendText(
                    scheduled.conversationId,
                    scheduled.body,
                    scheduled.subId,
                ) ?: throw IllegalStateException("Could not store scheduled message $id")
            }
            // Any delete count other than 1 throws before setTransactionSuccessful, so
            // endTransaction rolls back the transaction's writes.
            check(db.delete("scheduled_messages", "id=?", arrayOf(id.toString())) == 1)
            db.setTransactionSuccessful()
            claimed = scheduled to message
        } finally {
            db.endTransaction()
        }
        repository.notifyChanged()
        return claimed
    }
}
