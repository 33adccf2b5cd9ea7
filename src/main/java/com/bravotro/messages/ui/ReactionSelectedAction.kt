/*
 * Turns an emoji pick into an applyReaction call for one fixed message, giving a picker a ready
 * (String) -> Unit.
 */
package com.bravotro.messages.ui

import androidx.compose.runtime.snapshots.SnapshotStateList

import com.bravotro.messages.AppViewModel
import com.bravotro.messages.data.Message

internal class ReactionSelectedAction(
    private val msg: Message,
    private val vm: AppViewModel,
    private val conversationId: Long,
    private val selectedMessageIds: SnapshotStateList<Long>
) : (String) -> Unit {
    /**
     * Only the emoji changes between calls; the message, conversation and selection list come from
     * construction.
     */
    override fun invoke(emoji: String) {
        applyReaction(
            vm = vm,
            conversationId = conversationId,
            selectedMessageIds = selectedMessageIds,
            message = msg,
            emoji = emoji
        )
    }
}
