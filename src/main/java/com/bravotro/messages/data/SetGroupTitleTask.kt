/*
 * Runs on the dbExecutor: updates the conversations row matching conversationId, then notifies
 * observers, resuming cont with Unit or the thrown exception and doing nothing once cont is
 * cancelled.
 */
package com.bravotro.messages.data

import android.content.ContentValues
import kotlinx.coroutines.CancellableContinuation

// Writes a group conversation's title. A non-blank title is flagged as custom;
// a blank one clears the flag and ensureGroupTitle() is called for the conversation.
class SetGroupTitleTask(
    private val cont: CancellableContinuation<Unit>,
    private val title: String,
    private val repository: Repository,
    private val conversationId: Long
) : Runnable {
    override fun run() {
        if (cont.isActive) {
            try {
                cont.resumeWith(runCatching {
                    // Trimming decides the branch: "  Team " stores "Team" with flag 1, while "
                    // " stores an empty title with flag 0.
                    val trimmed = title.trim()
                    val wdb = repository.db.writableDatabase
                    wdb.update(
                        "conversations",
                        ContentValues().apply {
                            put("group_title", trimmed)
                            put("group_title_custom", if (trimmed.isEmpty()) 0 else 1)
                        },
                        "id=?",
                        arrayOf(conversationId.toString())
                    )
                    // Runs after the update, so ensureGroupTitle sees the cleared flag and the
                    // empty title.
                    if (trimmed.isEmpty()) {
                        repository.ensureGroupTitle(conversationId)
                    }
                    // Called on both branches and last, after every write.
                    repository.notifyChanged()
                })
            } catch (t: Throwable) {
                cont.resumeWith(Result.failure(t))
            }
        }
    }
}
