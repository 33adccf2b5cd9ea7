/*
 * Handles a tap on an image inside a message: in selection mode it toggles that message's
 * selection, otherwise it opens a preview.
 */
package com.bravotro.messages.ui

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.bravotro.messages.data.Message

internal class PreviewOrToggleAction(
    private val selectionActive: Boolean,
    private val msg: Message,
    private val selectedMessageIds: SnapshotStateList<Long>,
    private val previewMessageIdState: MutableLongState,
    private val previewImageUriState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(uri: String) {
        if (selectionActive) {
            toggleSelection(selectedMessageIds, msg.id)
        } else {
            // The preview gets both values, the owning message id and the uri of the tapped image,
            // so it knows which image of which message to show.
            setPreviewMessageId(previewMessageIdState, msg.id)
            setPreviewImageUri(previewImageUriState, uri)
        }
    }
}
