/*
 * Loads one message by id on the database executor and resumes the waiting coroutine with it, or
 * with null when no row exists. Failures from the query or the row mapping reach the caller as
 * exceptions.
 */
package com.bravotro.messages.data

import kotlinx.coroutines.CancellableContinuation

internal class MessageByIdTask(
    private val cont: CancellableContinuation<Message?>,
    private val repository: Repository,
    private val id: Long,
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

    private fun load(): Message? {
        val db = repository.db.readableDatabase
        // Unlike the conversation lookup, this query has no deleted_at filter, so messages with a
        // nonzero deleted_at are still returned.
        db.rawQuery(
            "SELECT conversation_id,body,timestamp,is_me,status,media_type,media_uri,reactions\n" +
                "               FROM messages WHERE id=?",
            arrayOf(id.toString())
        ).use {
            return if (!it.moveToFirst()) {
                null
            } else {
                // The id comes from the argument, not the row. Repository.parseReactions turns the
                // stored reactions text into the reactions value.
                Message(
                    id = id,
                    conversationId = it.getLong(0),
                    body = it.getString(1),
                    timestamp = it.getLong(2),
                    isMe = it.getInt(3) == 1,
                    status = it.getString(4),
                    mediaType = it.getString(5),
                    mediaUri = it.getString(6),
                    reactions = Repository.parseReactions(it.getString(7)),
                )
            }
        }
    }
}
