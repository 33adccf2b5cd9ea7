/*
 * Suspends until dbExecutor runs LatestReceivedMessageIdTask, then returns its id or null.
 */
package com.bravotro.messages.data

import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun Repository.latestReceivedMessageIdInline(conversationId: Long): Long? =
    suspendCancellableCoroutine { cont ->
        dbExecutor.execute(LatestReceivedMessageIdTask(cont, this, conversationId))
    }
