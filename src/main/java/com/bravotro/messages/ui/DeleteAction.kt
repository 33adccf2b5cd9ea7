/*
 * Binds one conversation so a no-argument click can pass it to the delete callback.
 */
package com.bravotro.messages.ui

import com.bravotro.messages.data.Conversation

internal class DeleteAction(
    private val onDelete: (Conversation) -> Unit,
    private val convo: Conversation,
) : () -> Unit {
    override fun invoke() {
        onDelete(convo)
    }
}
