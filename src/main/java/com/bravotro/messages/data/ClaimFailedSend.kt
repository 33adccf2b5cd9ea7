package com.bravotro.messages.data

import kotlinx.coroutines.suspendCancellableCoroutine

/** Atomically flip one outgoing failed message back to sending. The conditional UPDATE
 *  matches only the specific row AND requires is_me=1, status='failed' and deleted_at=0.
 *  Returns true only when this call updated the row. */
suspend fun Repository.claimFailedSend(id: Long, simId: Int): Boolean = suspendCancellableCoroutine { cont ->
    dbExecutor.execute(ClaimFailedSendRunnable(cont, this, id, simId))
}
