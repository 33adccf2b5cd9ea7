/*
 * Hands the whole bound conversation, not just its id, to the unblock callback.
 */
package com.bravotro.messages.ui

import com.bravotro.messages.data.Conversation

internal class UnblockAction(
    private val onUnblock: (Conversation) -> Unit,
    private val convo: Conversation,
) : () -> Unit {
    override fun invoke() {
        onUnblock(convo)
    }
}
