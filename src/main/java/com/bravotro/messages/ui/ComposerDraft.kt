/*
 * The chat composer's ties to the application's MessageComposer: saving the draft (text,
 * attachments, SIM) and taking a delayed send back into the composer.
 */
package com.bravotro.messages.ui

import android.net.Uri
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.bravotro.messages.AppViewModel
import com.bravotro.messages.composer

/** Stores the composer's text, attachments and SIM as the conversation's draft. */
fun saveComposerDraft(
    vm: AppViewModel,
    conversationId: Long,
    pendingMedia: SnapshotStateList<Uri>,
    draft: MutableState<String>,
    currentSimId: MutableIntState,
) = vm.composer.saveDraft(conversationId, draft.value, pendingMedia.toList(), currentSimId.intValue)

/** Cancels the conversation's delayed send and puts its text, attachments and SIM back in the composer. */
fun cancelDelayedSend(
    vm: AppViewModel,
    conversationId: Long,
    pendingMedia: SnapshotStateList<Uri>,
    draftEdited: MutableState<Boolean>,
    currentSimId: MutableIntState,
    draft: MutableState<String>,
) {
    val cancelled = vm.composer.cancelSend(conversationId) ?: return
    draft.value = cancelled.draft
    pendingMedia.clear()
    pendingMedia.addAll(cancelled.media.map(Uri::parse))
    currentSimId.intValue = cancelled.simId
    draftEdited.value = true
}
