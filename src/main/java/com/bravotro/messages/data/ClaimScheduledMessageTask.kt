/*
 * Runs on a database executor and resumes a suspended caller with the result of moving one
 * scheduled message into the sent messages. run() does nothing once the continuation is inactive;
 * otherwise it returns claim()'s result or exception. claim() reads, checks, stores and deletes
 * inside one write transaction.
 */
package com.bravotro.messages.data

import kotlinx.coroutines.CancellableContinuation

internal class ClaimScheduledMessageTask(
    private val cont: CancellableContinuation<Pair<ScheduledMessage, Message>?>,
    private val repository: Repository,
    private val id: Long,
    private val dueAt: Long?,
) : Runnable {
    override fun run() {
        if (!cont.isActive) return
        try {
            cont.resumeWith(runCatching { claim() })
        } catch (t: Throwable) {
            cont.resumeWith(Result.failure(t))
        }
    }

    // Stores the due scheduled message as a sent one and removes it from the schedule in one transaction.
    private fun claim(): Pair<ScheduledMessage, Message>? {
        val db = repository.db.writableDatabase
        var claimed: Pair<ScheduledMessage, Message>? = null
        db.beginTransaction()
        try {
            val scheduled = repository.scheduledMessageByIdBlocking(id) ?: return null
            // A null dueAt skips this check; with dueAt 1000, a message whose timestamp is 2000
            // stays scheduled and yields null.
            if (dueAt != null && scheduled.timestamp > dueAt) return null
            // A message with photos is stored with them, as its editor saved it.
            val message = if (scheduled.photoCount > 0) {
                repository.sendPhotos(
                    scheduled.conversationId,
                    ScheduledPhotos.restore(repository.context, db, scheduled.id),
                    scheduled.body,
                    scheduled.subId
                )
            } else repository.sendText(
                scheduled.conversationId,
                scheduled.body,
                scheduled.subId
            ) ?: error("Could not store scheduled message $id")
            // Any delete count other than one throws, rolling back the stored message too.
            check(
                db.delete(
                    "scheduled_messages",
                    "id=?",
                    arrayOf(id.toString())
                ) == 1
            )
            db.setTransactionSuccessful()
            claimed = scheduled to message
        } finally {
            db.endTransaction()
        }
        // notifyChanged runs only after a committed claim and outside the transaction.
        claimed?.let { repository.notifyChanged() }
        return claimed
    }
}
