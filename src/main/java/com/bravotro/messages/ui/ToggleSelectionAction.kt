/*
 * Toggles one message's place in the shared selection list through toggleSelection, as a
 * no-argument callback.
 */
package com.bravotro.messages.ui

import androidx.compose.runtime.snapshots.SnapshotStateList

import com.bravotro.messages.data.Message

internal class ToggleSelectionAction(
    private val msg: Message,
    private val selectedMessageIds: SnapshotStateList<Long>
) : () -> Unit {
    override fun invoke() {
        toggleSelection(selectedMessageIds, msg.id)
    }
}
