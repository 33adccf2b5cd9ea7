/*
 * Adds a message id to the shared animated list, skipping ids already present so each appears
 * once.
 */
package com.bravotro.messages.ui

import androidx.compose.runtime.snapshots.SnapshotStateList

import com.bravotro.messages.data.Message

private class MarkAnimatedAction(
    private val animatedIds: SnapshotStateList<Long>,
    private val msg: Message
) : () -> Unit {
    override fun invoke() {
        if (!animatedIds.contains(msg.id)) animatedIds.add(msg.id)
    }
}
