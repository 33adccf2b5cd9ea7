/*
 * Suspends the caller while dbExecutor runs the blocking inbound lookup for address, then resumes
 * it with the conversation id or the thrown error.
 */
package com.bravotro.messages.data

import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun Repository.conversationForInbound(address: String): Long =
    suspendCancellableCoroutine { cont ->
        dbExecutor.execute {
            // Skips the lookup once the caller is cancelled.
            if (cont.isActive) {
                try {
                    cont.resumeWith(runCatching {
                        conversationForInboundBlocking(address)
                    })
                } catch (t: Throwable) {
                    cont.resumeWith(Result.failure(t))
                }
            }
        }
    }
