/*
 * Attaches a picked video to the composer. It raises the copying flag and hands the current
 * attachments, draft text and SIM id to pickOutgoingVideo on the IO dispatcher. It then acts on
 * the result.
 */
package com.bravotro.messages.ui

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.bravotro.messages.AppViewModel
import com.bravotro.messages.R
import com.bravotro.messages.data.OutgoingVideo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun attachPickedVideo(
    pendingMedia: SnapshotStateList<Uri>,
    context: Context,
    copyingVideo: MutableState<Boolean>,
    draft: MutableState<String>,
    currentSimId: MutableIntState,
    uri: Uri,
    vm: AppViewModel,
    conversationId: Long
) {
    copyingVideo.value = true
    // Reads the attachments, text and SIM id before switching threads, so the IO work gets fixed
    // values.
    val pending = pendingMedia.toList()
    val text = draft.value
    val simId = currentSimId.intValue
    val picked = try {
        withContext(Dispatchers.IO) {
            pickOutgoingVideo(context, simId, text, pending, uri)
        }
    } finally {
        // This runs in finally, so the copying state also ends when the pick throws.
        copyingVideo.value = false
    }
    when (picked) {
        is OutgoingVideo.Pick.Saved -> {
            // Only a saved pick adds its uri, and the draft is then saved with it.
            pendingMedia.add(picked.uri)
            saveComposerDraft(vm, conversationId, pendingMedia, draft, currentSimId)
        }
        OutgoingVideo.Pick.TooLarge ->
            Toast.makeText(context, R.string.video_over_sim_limit, Toast.LENGTH_LONG).show()
        OutgoingVideo.Pick.Unreadable ->
            Toast.makeText(context, R.string.mms_failure_io, Toast.LENGTH_LONG).show()
    }
}
