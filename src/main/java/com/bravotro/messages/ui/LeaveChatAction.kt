/*
 * Bundles leaveChat's arguments into a no-argument function object that forwards the stored view
 * model, conversation, back callback and draft state.
 */
package com.bravotro.messages.ui

import androidx.compose.runtime.MutableState

import com.bravotro.messages.AppViewModel

internal class LeaveChatAction(
    private val vm: AppViewModel,
    private val conversationId: Long,
    private val onBack: () -> Unit,
    private val draftState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        leaveChat(vm, conversationId, onBack, draftState)
    }
}
