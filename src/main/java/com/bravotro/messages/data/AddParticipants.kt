package com.bravotro.messages.data

import kotlinx.coroutines.suspendCancellableCoroutine

/** Add one or more participants to an existing conversation. The conversation's primary address
 *  is also recorded as a recipient once new participants are added. Does not send any messages.
 *  Returns the addresses that were newly added. */
suspend fun Repository.addParticipants(conversationId: Long, addresses: List<String>): List<String> =
    suspendCancellableCoroutine { cont ->
        dbExecutor.execute(AddParticipantsRunnable(cont, this, conversationId, addresses))
    }
