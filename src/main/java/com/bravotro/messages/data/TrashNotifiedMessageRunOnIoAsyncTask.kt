/*
 * Soft-deletes one received message by stamping deleted_at, then refreshes the conversation
 * snippet and reports whether exactly that message was trashed.
 */
package com.bravotro.messages.data

import android.content.ContentValues
import kotlinx.coroutines.CancellableContinuation

class TrashNotifiedMessageRunOnIoAsyncTask(private val cont: CancellableContinuation<Boolean>, private val repository: Repository, private val messageId: Long, private val conversationId: Long) : Runnable {
    override fun run() {
        if (cont.isActive) {
            try {
                cont.resumeWith(
                    runCatching {
                        val db = repository.db.writableDatabase
                        val cv = ContentValues().apply { put("deleted_at", System.currentTimeMillis()) }
                        // Only a received, not-yet-deleted message in the given conversation
                        // matches. A wrong conversation, an outgoing message or a repeated call
                        // updates zero rows.
                        val rows = db.update("messages", cv, "id=? AND conversation_id=? AND is_me=0 AND deleted_at=0", arrayOf(messageId.toString(), conversationId.toString()))
                        // The snippet refresh and the change notification run only when the
                        // message was actually trashed.
                        if (rows == 1) {
                            repository.refreshConversationSnippetFor(conversationId)
                            repository.notifyChanged()
                        }
                        // The caller gets false when nothing was deleted.
                        rows == 1
                    }
                )
            } catch (t: Throwable) {
                cont.resumeWith(Result.failure(t))
            }
        }
    }
}
