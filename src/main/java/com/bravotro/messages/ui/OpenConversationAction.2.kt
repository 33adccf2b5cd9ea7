/*
 * Opens the bound conversation by id; unlike OpenConversationClick it returns no handled flag.
 */
package com.bravotro.messages.ui

import com.bravotro.messages.data.Conversation

internal class OpenConversationAction(
    private val onOpenConversation: (Long) -> Unit,
    private val convo: Conversation,
) : () -> Unit {
    override fun invoke() {
        onOpenConversation(convo.id)
    }
}
