package com.bravotro.messages.data

import kotlinx.coroutines.suspendCancellableCoroutine

/** Apply an incoming reaction to the local DB.
     *  Looks up the target message in the conversation resolved from the address,
     *  matching the newest non-deleted message whose body starts with the snippet.
     *  Returns true if a target was found and updated, false otherwise. */
    suspend fun Repository.applyIncomingReaction(
        address: String,
        snippet: String,
        added: Boolean,
        emoji: String,
    ): Boolean = suspendCancellableCoroutine { cont ->
        dbExecutor.execute(ApplyIncomingReactionRunnable(cont, this, address, snippet, added, emoji))
    }
