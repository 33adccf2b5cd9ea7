/*
 * Stores every argument cancelDelayedSend needs and exposes them as a no-argument function object
 * for one conversation.
 */
package com.bravotro.messages.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

import android.net.Uri

import com.bravotro.messages.AppViewModel

internal class CancelDelayedSendAction(
    private val vm: AppViewModel,
    private val conversationId: Long,
    private val pendingMedia: SnapshotStateList<Uri>,
    private val draftEditedState: MutableState<Boolean>,
    private val currentSimIdState: MutableIntState,
    private val draftState: MutableState<String>
) : () -> Unit {
    /**
     * The shared list and states are passed through as they are, so whatever cancelDelayedSend
     * writes is visible to their holders.
     */
    override fun invoke() {
        cancelDelayedSend(
            vm,
            conversationId,
            pendingMedia,
            draftEditedState,
            currentSimIdState,
            draftState
        )
    }
}
