/*
 * Loads one conversation by id on the database executor and resumes the waiting coroutine with it,
 * or with null when no live row matches. run() returns without resuming when the continuation is
 * no longer active. Otherwise it passes on load()'s result or any exception.
 */
package com.bravotro.messages.data

import kotlinx.coroutines.CancellableContinuation

internal class ConversationByIdTask(
    private val cont: CancellableContinuation<Conversation?>,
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

    private fun load(): Conversation? {
        val db = repository.db.readableDatabase
        // The LEFT JOIN keeps conversations with no matching participant, and COALESCE then uses
        // the conversation's own address as the display destination. Rows with a nonzero
        // deleted_at are excluded, so trashed conversations give null.
        db.rawQuery(
            "SELECT c.id,c.address,c.name,c.snippet,c.timestamp,c.unread_count,c.last_is_me,\n" +
                "               c.archived,c.pinned,c.draft,c.draft_date,\n" +
                "               COALESCE(p.display_destination, c.address), c.group_title\n" +
                "               FROM conversations c\n" +
                "               LEFT JOIN participants p ON p.normalized_destination = c.address\n" +
                "               WHERE c.id=? AND c.deleted_at=0",
            arrayOf(id.toString())
        ).use {
            return if (it.moveToFirst()) {
                // Indices follow the SELECT order, so displayDestination reads column 11 although
                // it is passed third. A null group_title becomes an empty string.
                Conversation(
                    id = it.getLong(0),
                    address = it.getString(1),
                    displayDestination = it.getString(11),
                    name = it.getString(2),
                    snippet = it.getString(3),
                    timestamp = it.getLong(4),
                    unreadCount = it.getInt(5),
                    lastIsMe = it.getInt(6) == 1,
                    archived = it.getInt(7) == 1,
                    pinned = it.getInt(8) == 1,
                    draft = it.getString(9),
                    draftDate = it.getLong(10),
                    groupTitle = it.getString(12) ?: "",
                )
            } else {
                null
            }
        }
    }
}
