/*
 * Loads a conversation's recipients on dbExecutor, passes them through filterMmsRecipients, and
 * resumes the caller with the filtered list or the thrown error.
 */
package com.bravotro.messages.data

import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun Repository.eligibleMmsRecipients(conversationId: Long): List<String> =
    suspendCancellableCoroutine { cont ->
        dbExecutor.execute {
            // Does nothing if the caller was already cancelled.
            if (cont.isActive) {
                try {
                    cont.resumeWith(runCatching {
                            filterMmsRecipients(
                                recipientsBlocking(conversationId)
                            )
                        })
                } catch (t: Throwable) {
                    cont.resumeWith(Result.failure(t))
                }
            }
        }
    }
