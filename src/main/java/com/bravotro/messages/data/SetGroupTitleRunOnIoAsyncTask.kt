/*
 * Writes a conversation's group title on the database executor, then resumes the suspended caller
 * with success or the error thrown.
 */
package com.bravotro.messages.data

import kotlinx.coroutines.CancellableContinuation

class SetGroupTitleRunOnIoAsyncTask(private val cont: CancellableContinuation<Unit>, private val title: String, private val repository: Repository, private val conversationId: Long) : Runnable {
    override fun run() {
        // If the coroutine was cancelled before the executor reached this task, no write happens.
        if (cont.isActive) {
            cont.resumeWith(
                runCatching {
                    // A blank title is stored as NULL, which clears the group title, and
                    // notifyChanged runs only after the update succeeds.
                    repository.db.writableDatabase.execSQL(
                        "UPDATE conversations SET group_title=? WHERE id=?",
                        arrayOf(title.ifBlank { null }, conversationId),
                    )
                    repository.notifyChanged()
                }
            )
        }
    }
}
