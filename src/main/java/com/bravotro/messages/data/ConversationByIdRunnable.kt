/*
 * Looks up one conversation by id on the database executor and resumes the waiting coroutine with
 * it, with null, or with the thrown failure. Continuations already cancelled are skipped.
 */
package com.bravotro.messages.data

import kotlinx.coroutines.CancellableContinuation

internal class ConversationByIdRunnable(
    private val cont: CancellableContinuation<Conversation?>,
    private val repository: Repository,
    private val id: Long,
) : Runnable {
    override fun run() {
        if (!cont.isActive) return
        try {
            cont.resumeWith(runCatching { repository.conversationByIdBlocking(id) })
        } catch (t: Throwable) {
            cont.resumeWith(Result.failure(t))
        }
    }
}
