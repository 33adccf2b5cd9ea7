/*
 * The message and conversation selections are lists of ids; a tap or long press flips one id.
 */
package com.bravotro.messages.ui

import androidx.compose.runtime.snapshots.SnapshotStateList

/** Adds [id] to the selection, or takes it out when it is already there. */
fun toggleSelection(selected: SnapshotStateList<Long>, id: Long) {
    if (!selected.remove(id)) selected.add(id)
}
