/*
 * Turns opening a conversation into a no-argument callback that passes the conversation id and
 * either a handoff query from ConversationList or an empty string.
 */
package com.bravotro.messages.ui.legacy

import androidx.compose.runtime.MutableState

import com.bravotro.messages.data.Conversation
import com.bravotro.messages.data.ConversationList

/**
 * Both states are read at invoke time, so the latest search flag and query are used.
 */
private class OpenConversationAction(
    private val onOpenConversation: (Long, String) -> Unit,
    private val convo: Conversation,
    private val searchingState: MutableState<Boolean>,
    private val queryState: MutableState<String>,
) : () -> Unit {
    // While searching, the query is handed on to the opened conversation.
    override fun invoke() = onOpenConversation(
        convo.id,
        if (searchingState.value) ConversationList.handoffQuery(convo, queryState.value) else "",
    )
}
