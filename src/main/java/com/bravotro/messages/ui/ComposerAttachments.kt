/*
 * The chat composer's attachments: the strip of staged photos, videos and contact cards (a
 * thumbnail, or the card's or file's name, each with remove) and the attach menu that picks
 * photos, a video or a contact into it. Every change is saved as the conversation's composer
 * draft, which Send hands to the MMS path.
 */
package com.bravotro.messages.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.outlined.AddCircleOutline
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bravotro.messages.AppViewModel
import com.bravotro.messages.R
import com.bravotro.messages.composer
import com.bravotro.messages.copySharedStreams
import com.bravotro.messages.data.ComposerState
import com.bravotro.messages.data.ContactCard
import com.bravotro.messages.data.OutgoingVideo
import com.bravotro.messages.data.RichPart
import com.bravotro.messages.share.SharedContactCards
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Copies the picked video into composer storage when it fits the SIM's MMS budget beside [pending]. */
internal fun pickOutgoingVideo(context: Context, simId: Int, text: String, pending: List<Uri>, uri: Uri): OutgoingVideo.Pick =
    OutgoingVideo.copy(context, uri, OutgoingVideo.remaining(context, simId, text, pending, adding = true))

/** Puts the conversation's staged attachments (a share, a kept draft) and their SIM into the composer. */
fun loadComposerMedia(vm: AppViewModel, conversationId: Long, pendingMedia: SnapshotStateList<Uri>, currentSimId: MutableIntState) {
    // Only a record in the DRAFT state is loaded. Any other state, or no record at all, gives
    // null, so the composer starts with no attachments and the current SIM is left unchanged.
    val record = vm.composer.compositions[conversationId]?.takeIf { it.state == ComposerState.DRAFT }
    // The list is cleared before anything is added, even when the record is null, so a reload or a
    // switch of conversation never keeps the previous conversation's attachments.
    pendingMedia.clear()
    // Stored media are strings and are parsed back into Uris. The record's SIM replaces the
    // current one, so later budget checks use the SIM the draft was made on.
    record?.let { pendingMedia.addAll(it.media.map(Uri::parse)); currentSimId.intValue = it.simId }
}

/** The staged attachments, each a thumbnail or its name with a remove button; nothing when there are none. */
@Composable
fun ComposerAttachments(
    vm: AppViewModel,
    conversationId: Long,
    pendingMedia: SnapshotStateList<Uri>,
    draft: MutableState<String>,
    currentSimId: MutableIntState,
) {
    // Returning early keeps an empty, padded row out of the layout when nothing is staged.
    if (pendingMedia.isEmpty()) return
    Row(Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 8.dp)) {
        // Reading the snapshot list here means every add or remove recomposes the strip.
        pendingMedia.forEach { uri ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                AttachmentPreview(uri)
                // Removing an attachment saves the draft at once, so the stored draft always
                // matches what the strip shows.
                IconButton(onClick = {
                    pendingMedia.remove(uri)
                    saveComposerDraft(vm, conversationId, pendingMedia, draft, currentSimId)
                }) { Icon(Icons.Filled.Close, stringResource(R.string.chat_attachment_remove)) }
            }
        }
    }
}

/**
 * Shows one staged attachment as a 72dp image or, failing that, as its name, at most two lines and
 * 120dp wide. Contact cards and composer videos are never decoded, so they always show a name.
 */
@Composable
private fun AttachmentPreview(uri: Uri) {
    val ctx = LocalContext.current
    // The state starts as null, so the name shows until a bitmap arrives and stays if loadBitmap
    // yields none. The effect restarts when the uri changes.
    val thumbnail by produceState<ImageBitmap?>(null, uri) {
        if (!RichPart.isCardFile(uri.toString()) && !OutgoingVideo.isComposerVideo(uri.toString())) value = loadBitmap(ctx, uri.toString(), 160)
    }
    // The name starts as the uri's last path segment, or empty if it has none. For a card file, it
    // is replaced by the first card's name, read off the main thread. A failed read or parse, no
    // card, or a card without a name keeps the path segment.
    val name by produceState(uri.lastPathSegment.orEmpty(), uri) {
        if (RichPart.isCardFile(uri.toString())) withContext(Dispatchers.IO) {
            runCatching { ctx.contentResolver.openInputStream(uri)?.use { ContactCard.parse(it.reader().readText()).firstOrNull()?.name } }
                .getOrNull()?.let { value = it }
        }
    }
    Box(Modifier.padding(4.dp)) {
        thumbnail?.let { Image(it, contentDescription = name, modifier = Modifier.size(72.dp)) }
            ?: Text(name, style = MaterialTheme.typography.labelMedium, maxLines = 2, modifier = Modifier.widthIn(max = 120.dp))
    }
}

/** The attach button and its menu: photos from the gallery, a video, or a contact as a vCard. */
@Composable
fun AttachButton(
    vm: AppViewModel,
    conversationId: Long,
    pendingMedia: SnapshotStateList<Uri>,
    draft: MutableState<String>,
    currentSimId: MutableIntState,
) {
    val ctx = LocalContext.current
    val scope = rememberCoroutineScope()
    // The flag is shared with attachPickedVideo. While it is true, the attach button is disabled,
    // so no second pick can begin.
    val copyingVideo = remember { mutableStateOf(false) }
    var menu by remember { mutableStateOf(false) }
    // Runs the copy on the IO dispatcher, then adds the results and saves the draft back in the
    // composition's scope. An empty result shows the failure toast, but the add and the save still
    // run, with nothing to add.
    fun stage(copy: () -> List<Uri>) = scope.launch {
        val staged = withContext(Dispatchers.IO) { copy() }
        if (staged.isEmpty()) Toast.makeText(ctx, R.string.mms_failure_io, Toast.LENGTH_LONG).show()
        pendingMedia.addAll(staged)
        saveComposerDraft(vm, conversationId, pendingMedia, draft, currentSimId)
    }
    // The picker returns an empty list when cancelled, and then nothing is staged.
    val photos = rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
        if (uris.isNotEmpty()) stage {
            // The picked uris are wrapped in a send-multiple intent so the share copy path can
            // take them. A null result becomes empty and triggers the toast.
            copySharedStreams(ctx, Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(uris))).orEmpty()
        }
    }
    // A video does not go through stage. It is handed to attachPickedVideo in its own coroutine,
    // and a cancelled pick (null) does nothing.
    val video = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) scope.launch { attachPickedVideo(pendingMedia, ctx, copyingVideo, draft, currentSimId, uri, vm, conversationId) }
    }
    val contact = rememberLauncherForActivityResult(ActivityResultContracts.PickContact()) { uri ->
        if (uri != null) stage {
            // Resolves the contact's lookup key. A null cursor or no row gives null, which stages
            // nothing and shows the toast.
            val key = ctx.contentResolver.query(uri, arrayOf(ContactsContract.Contacts.LOOKUP_KEY), null, null, null)
                ?.use { if (it.moveToFirst()) it.getString(0) else null }
            // The key is appended to the vCard content uri, and SharedContactCards stages that uri
            // as a card file.
            key?.let { SharedContactCards.stage(ctx, listOf(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_VCARD_URI, it))) }.orEmpty()
        }
    }
    Box {
        IconButton(onClick = { menu = true }, enabled = !copyingVideo.value) {
            Icon(Icons.Outlined.AddCircleOutline, stringResource(R.string.icon_attach))
        }
        // Each item closes the menu before it launches its picker.
        DropdownMenu(expanded = menu, onDismissRequest = { menu = false }) {
            DropdownMenuItem(text = { Text(stringResource(R.string.chat_media_gallery)) }, onClick = { menu = false; photos.launch("image/*") })
            DropdownMenuItem(text = { Text(stringResource(R.string.chat_media_video)) }, onClick = { menu = false; video.launch("video/*") })
            // PickContact needs no input, hence null.
            DropdownMenuItem(text = { Text(stringResource(R.string.action_contact)) }, onClick = { menu = false; contact.launch(null) })
        }
    }
}
