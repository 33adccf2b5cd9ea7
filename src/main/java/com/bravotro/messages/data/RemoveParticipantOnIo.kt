package com.bravotro.messages.data

import kotlinx.coroutines.suspendCancellableCoroutine

// Removes a participant from a conversation on the DB executor.
suspend fun Repository.removeParticipantOnIo(
    conversationId: Long,
    address: String
): Boolean = suspendCancellableCoroutine { cont ->
    dbExecutor.execute(RemoveParticipantRunnable(cont, this, conversationId, address))
}
