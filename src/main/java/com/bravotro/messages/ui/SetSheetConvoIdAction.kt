/*
 * Writes one conversation's id into the shared sheet state when invoked, so readers of that state
 * see which conversation it targets.
 */
package com.bravotro.messages.ui

import androidx.compose.runtime.MutableLongState
import com.bravotro.messages.data.Conversation

class SetSheetConvoIdAction(
    private val convo: Conversation,
    private val sheetConvoId: MutableLongState,
) : () -> Unit {
    override fun invoke() {
        sheetConvoId.longValue = convo.id
    }
}
