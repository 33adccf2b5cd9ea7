/*
 * Removes one address from a conversation's recipients on the executor and resumes with whether
 * any row was deleted.
 */
package com.bravotro.messages.data

import kotlinx.coroutines.CancellableContinuation

internal class RemoveParticipantRunnable(
    private val cont: CancellableContinuation<Boolean>,
    private val repository: Repository,
    private val conversationId: Long,
    private val address: String,
): Runnable {
    override fun run() {
        if (!cont.isActive) return
        cont.resumeWith(runCatching {
            // Refuses to drop the last recipient, so a conversation with one or zero recipients is
            // left unchanged and yields false.
            if (repository.recipientsBlocking(conversationId).size <= 1) return@runCatching false
            val removed = repository.db.writableDatabase.delete(
                "conversation_recipients", "conversation_id=? AND address=?",
                arrayOf(conversationId.toString(), address)
            )
            if (removed > 0) repository.notifyChanged()
            removed > 0
        })
    }
}
