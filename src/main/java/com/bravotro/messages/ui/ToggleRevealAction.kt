/*
 * Handles a tap on a message that can be revealed, by either selecting it or showing and hiding
 * it.
 */
package com.bravotro.messages.ui

import androidx.compose.runtime.snapshots.SnapshotStateList

import com.bravotro.messages.data.Message

internal class ToggleRevealAction(
    private val selectionActive: Boolean,
    private val msg: Message,
    private val isRevealed: Boolean,
    private val revealed: SnapshotStateList<Long>,
    private val selectedMessageIds: SnapshotStateList<Long>
) : () -> Unit {
    override fun invoke() {
        // Selection mode wins, and the revealed list is left untouched while selecting.
        if (selectionActive) {
            toggleSelection(selectedMessageIds, msg.id)
        } else {
            // With isRevealed true the id is removed, with it false the id is added, so each tap
            // flips the state.
            if (isRevealed) {
                revealed.remove(msg.id)
            } else {
                revealed.add(msg.id)
            }
        }
    }
}
