/*
 * Consumes pendingOpenAddress by resolving it to a conversation id on the IO dispatcher, creating
 * a conversation when none exists, and then opening it with the search cleared.
 */
package com.bravotro.messages

import androidx.compose.runtime.MutableState

import com.bravotro.messages.data.Repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MainActivity.openPendingChat(chatId: MutableState<Long>, chatSearchQuery: MutableState<String?>) {
    val pending = pendingOpenAddress ?: return
    val repository: Repository = (application as MessagesApplication).repository
    val targetId = withContext(Dispatchers.IO) {
        repository.conversationIdForAddress(pending)
            ?: repository.getOrCreateConversationBlocking(pending)
    }
    chatId.value = targetId
    chatSearchQuery.value = null
    // A non-positive id falls back to the list, and clearing the address afterwards prevents a
    // repeat open.
    navRoute = if (targetId > 0L) "chat" else "list"
    pendingOpenAddress = null
}
