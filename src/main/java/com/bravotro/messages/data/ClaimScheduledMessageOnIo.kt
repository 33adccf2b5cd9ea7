/*
 * Suspends until the claim runs on repository.dbExecutor, then returns the claimed pair or null,
 * or rethrows the failure.
 */
package com.bravotro.messages.data

import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun claimScheduledMessageOnIo(
    repository: Repository,
    id: Long,
    dueAt: Long?,
): Pair<ScheduledMessage, Message>? =
    suspendCancellableCoroutine { cont ->
        repository.dbExecutor.execute(ClaimScheduledMessageRunnable(cont, repository, id, dueAt))
    }
