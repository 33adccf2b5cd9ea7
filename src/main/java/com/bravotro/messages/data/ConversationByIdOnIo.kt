/*
 * Suspends until the conversation lookup runs on repository.dbExecutor and returns its result,
 * which may be null.
 */
package com.bravotro.messages.data

import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun conversationByIdOnIo(repository: Repository, id: Long): Conversation? =
    suspendCancellableCoroutine { cont ->
        repository.dbExecutor.execute(ConversationByIdRunnable(cont, repository, id))
    }
