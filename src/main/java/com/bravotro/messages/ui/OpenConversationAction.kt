/*
 * Opens one conversation by id through the given callback. Search state is read when the action is
 * invoked, not when it is built, so the flag and text at tap time decide whether a handoff query
 * or an empty string is passed. Unlike OpenConversationClick it returns no handled flag.
 */
package com.bravotro.messages.ui

import androidx.compose.runtime.MutableState
import com.bravotro.messages.data.Conversation
import com.bravotro.messages.data.ConversationList

class OpenConversationAction(
    private val onOpenConversation: (Long, String) -> Unit,
    private val convo: Conversation,
    private val searching: MutableState<Boolean>,
    private val query: MutableState<String>,
) : () -> Unit {
    // The search query is only handed off while a search is active
    override fun invoke() = onOpenConversation(
        convo.id,
        if (searching.value) ConversationList.handoffQuery(convo, query.value) else "",
    )
}
