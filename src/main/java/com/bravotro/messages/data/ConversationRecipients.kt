/*
 * Suspends the caller while dbExecutor runs the blocking recipient query for conversationId, then
 * resumes it with the address list or the thrown error.
 */
package com.bravotro.messages.data

import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun Repository.conversationRecipients(conversationId: Long): List<String> =
    suspendCancellableCoroutine { cont ->
        dbExecutor.execute {
            // Skips the query after cancellation.
            if (cont.isActive) {
                try {
                    cont.resumeWith(runCatching {
                        recipientsBlocking(conversationId)
                    })
                } catch (t: Throwable) {
                    cont.resumeWith(Result.failure(t))
                }
            }
        }
    }
