/*
 * Queues a job on dbExecutor that calls scheduledMessageByIdBlocking(id) and resumes the suspended
 * caller with the row it returns, possibly null, or with its exception.
 */
package com.bravotro.messages.data

import kotlinx.coroutines.suspendCancellableCoroutine

// Looks up a scheduled message by id on the DB executor.
suspend fun Repository.scheduledMessageByIdOnIo(id: Long): ScheduledMessage? =
    suspendCancellableCoroutine { cont ->
        val task = object : Runnable {
            override fun run() {
                // If the caller was cancelled before the job runs, the lookup is skipped.
                if (cont.isActive) {
                    try {
                        cont.resumeWith(runCatching { scheduledMessageByIdBlocking(id) })
                    } catch (t: Throwable) {
                        cont.resumeWith(Result.failure(t))
                    }
                }
            }
        }
        dbExecutor.execute(task)
    }
