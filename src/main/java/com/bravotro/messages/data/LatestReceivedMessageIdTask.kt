/*
 * Finds the newest message in a conversation that is neither deleted nor flagged is_me, and
 * resumes the waiting coroutine with its id or null.
 */
package com.bravotro.messages.data

import kotlinx.coroutines.CancellableContinuation

internal class LatestReceivedMessageIdTask(
    private val cont: CancellableContinuation<Long?>,
    private val repository: Repository,
    private val conversationId: Long,
) : Runnable {
    override fun run() {
        if (!cont.isActive) {
            return
        }
        try {
            cont.resumeWith(runCatching { load() })
        } catch (t: Throwable) {
            cont.resumeWith(Result.failure(t))
        }
    }

    /**
     * Equal timestamps are ordered by the higher id.
     */
    private fun load(): Long? = repository.db.readableDatabase.rawQuery(
        "SELECT id FROM messages " +
            "WHERE conversation_id=? AND deleted_at=0 AND is_me=0 " +
            "ORDER BY timestamp DESC, id DESC LIMIT 1",
        arrayOf(conversationId.toString()),
    ).use {
        if (it.moveToFirst()) it.getLong(0) else null
    }
}
