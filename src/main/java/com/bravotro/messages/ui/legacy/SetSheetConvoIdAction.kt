/*
 * Writes the bound conversation's id into the given long state on every call, so repeated calls
 * store the same id.
 */
package com.bravotro.messages.ui.legacy

import androidx.compose.runtime.MutableLongState

import com.bravotro.messages.data.Conversation

private class SetSheetConvoIdAction(
    private val convo: Conversation,
    private val sheetConvoIdState: MutableLongState,
) : () -> Unit {
    override fun invoke() {
        sheetConvoIdState.longValue = convo.id
    }
}
