/*
 * Runs the group-title update on the repository's database executor and suspends the caller until
 * it finishes.
 */
package com.bravotro.messages.data

import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun Repository.setGroupTitleRunOnIoAsync(title: String, conversationId: Long) = suspendCancellableCoroutine { cont ->
    dbExecutor.execute(SetGroupTitleTask(cont, title, this, conversationId))
}
