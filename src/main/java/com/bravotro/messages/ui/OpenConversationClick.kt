/*
 * Opens the bound conversation by id and returns true, reporting the semantics click as handled.
 */
package com.bravotro.messages.ui

import com.bravotro.messages.data.Conversation

internal class OpenConversationClick(
    private val onOpenConversation: (Long) -> Unit,
    private val convo: Conversation,
) : () -> Boolean {
    override fun invoke(): Boolean {
        onOpenConversation(convo.id)
        return true
    }
}
