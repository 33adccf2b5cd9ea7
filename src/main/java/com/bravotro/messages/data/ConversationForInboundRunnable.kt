/*
 * Finds the conversation id for an inbound address on the database executor and resumes the
 * waiting coroutine with it or with the failure. It does nothing if the continuation was already
 * cancelled.
 */
package com.bravotro.messages.data

import kotlinx.coroutines.CancellableContinuation

internal class ConversationForInboundRunnable(
    private val cont: CancellableContinuation<Long>,
    private val repository: Repository,
    private val address: String,
) : Runnable {
    override fun run() {
        if (!cont.isActive) return
        try {
            cont.resumeWith(runCatching { repository.conversationForInboundBlocking(address) })
        } catch (t: Throwable) {
            cont.resumeWith(Result.failure(t))
        }
    }
}
