/*
 * Shows a Compose dialog for changing a scheduled message's body, send time and photos, and hands
 * the result to a caller-supplied suspend save. The body, time and photo list are keyed on the
 * message id, so they survive recreation and start fresh for a different message. Two photo
 * pickers append to that list or overwrite one entry in it. Changing the time replaces the whole
 * dialog with ReschedulePicker until it finishes. Saving runs in a coroutine: SAVED closes the
 * dialog, any other result is shown as an error, and GONE or CHANGED also lock every input.
 */
package com.bravotro.messages.ui

import android.graphics.Bitmap
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.AddPhotoAlternate
import androidx.compose.material.icons.rounded.Schedule
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bravotro.messages.R
import com.bravotro.messages.data.ScheduledEdit
import com.bravotro.messages.data.ScheduledEditResult
import com.bravotro.messages.data.ScheduledMessage
import kotlinx.coroutines.launch

/** Dialog for editing a scheduled message; the caller performs the save. */
@Composable
fun ScheduledEditor(
    original: ScheduledMessage,
    thumbnail: suspend (ScheduledMessage, Int) -> Bitmap?,
    save: suspend (ScheduledMessage, ScheduledEdit) -> ScheduledEditResult,
    onDismiss: () -> Unit,
) {
    var body by rememberSaveable(original.id) { mutableStateOf(original.body) }
    var time by rememberSaveable(original.id) { mutableLongStateOf(original.timestamp) }
    var photos by rememberSaveable(original.id) {
        // Existing photos are represented by their position as a string, so three attached photos
        // start as "0", "1", "2", while picked photos are stored as URI strings. An ArrayList of
        // strings can be stored by rememberSaveable's default saver.
        mutableStateOf(ArrayList(List(original.photoCount) { it.toString() }))
    }
    // Remembers which slot is being replaced across the picker round trip. -1 means no slot, and
    // it is saveable so it survives recreation while the picker is open.
    var replacing by rememberSaveable { mutableIntStateOf(-1) }
    var changingTime by rememberSaveable { mutableStateOf(false) }
    // Unlike the fields above, saving and failure use plain remember, so they reset to idle and no
    // error when the activity is recreated.
    var saving by remember { mutableStateOf(false) }
    var failure by remember { mutableStateOf<ScheduledEditResult?>(null) }
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // Appends every picked URI in order. An empty selection adds nothing, and a new list is
    // assigned rather than mutated so Compose sees the change.
    val add = rememberLauncherForActivityResult(
        ActivityResultContracts.PickMultipleVisualMedia(),
    ) { uris -> photos = ArrayList(photos + uris.map { it.toString() }) }
    val replace = rememberLauncherForActivityResult(
        ActivityResultContracts.PickVisualMedia(),
    ) { uri ->
        if (uri != null && replacing in photos.indices) {
            photos = ArrayList(photos).also { it[replacing] = uri.toString() }
        }
        replacing = -1
    }
    // Both launchers use this one request, so only images can be picked.
    val images = PickVisualMediaRequest(
        ActivityResultContracts.PickVisualMedia.ImageOnly,
    )

    // The time picker is shown in place of the dialog while the time is being changed.
    if (changingTime) {
        ReschedulePicker(
            time,
            onDone = { time = it; changingTime = false },
            onDismiss = { changingTime = false },
        )
        // Returning here skips the AlertDialog entirely, so the picker is the only thing shown
        // until it calls onDone or onDismiss.
        return
    }

    // Rebuilt on every composition from the current state. It is the value checked by validFor to
    // enable the save button and the value captured when save is clicked.
    val edit = ScheduledEdit(body, time, photos)
    // Disable every input while a save is in flight and after TOCTOU outcomes.
    val canEdit = !saving && failure != ScheduledEditResult.GONE &&
        failure != ScheduledEditResult.CHANGED
    // Tapping outside or pressing back does nothing while a save is running.
    AlertDialog(
        onDismissRequest = { if (!saving) onDismiss() },
        title = { Text(stringResource(R.string.chat_edit)) },
        // Scrollable so every control stays reachable.
        text = {
            Column(
                Modifier.fillMaxWidth().verticalScroll(rememberScrollState()),
            ) {
                OutlinedTextField(
                    value = body,
                    onValueChange = { if (it.length <= 1600) body = it },
                    enabled = canEdit,
                    label = { Text(stringResource(R.string.chat_placeholder)) },
                    maxLines = 5,
                )
                LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // produceState restarts whenever the string at a slot changes, so replacing a
                    // photo reloads its thumbnail. Until thumbnail returns a bitmap, or if it
                    // returns null, that slot draws nothing and cannot be tapped.
                    itemsIndexed(photos) { index, photo ->
                        val bitmap by produceState<Bitmap?>(null, photo) {
                            val slot = photo.toIntOrNull()
                            // A picked photo is scaled to about the 384 px that thumbnail gives.
                            value = if (slot != null) thumbnail(original, slot)
                            else loadBitmap(context, photo, 384)?.asAndroidBitmap()
                        }
                        bitmap?.let {
                            Image(
                                it.asImageBitmap(),
                                contentDescription = null,
                                modifier = Modifier.size(72.dp).clickable(enabled = canEdit) {
                                    // The index must be recorded before launching so the result
                                    // callback knows which slot to overwrite.
                                    replacing = index
                                    replace.launch(images)
                                },
                            )
                        }
                    }
                }
                TextButton(
                    onClick = { add.launch(images) },
                    enabled = canEdit,
                ) {
                    Icon(Icons.Rounded.AddPhotoAlternate, null)
                    Text(stringResource(R.string.attach_photo))
                }
                // The time is formatted with the device's 24-hour setting and the first configured
                // locale.
                Text(
                    stringResource(
                        R.string.chat_scheduled_for,
                        formatScheduledTime(
                            time,
                            is24HourFormat(context),
                            context.resources.configuration.locales[0],
                        ),
                    ),
                )
                TextButton(
                    onClick = { changingTime = true },
                    enabled = canEdit,
                ) {
                    Icon(Icons.Rounded.Schedule, null)
                }
                failure?.let {
                    Text(
                        stringResource(
                            when (it) {
                                // GONE and CHANGED get their own messages, and every other
                                // non-SAVED result shares the generic failure text.
                                ScheduledEditResult.GONE -> R.string.schedule_gone
                                ScheduledEditResult.CHANGED -> R.string.scheduled_changed
                                else -> R.string.chat_schedule_failed
                            },
                        ),
                        color = MaterialTheme.colorScheme.error,
                    )
                }
            }
        },
        confirmButton = {
            TextButton(
                onClick = {
                    saving = true
                    scope.launch {
                        // The edit captured at click time is what gets saved, even if state
                        // changes while save is suspended.
                        val result = save(original, edit)
                        saving = false
                        // On failure the dialog stays open with the error shown. Any result other
                        // than GONE or CHANGED re-enables editing so the user can retry.
                        if (result == ScheduledEditResult.SAVED) onDismiss() else failure = result
                    }
                },
                enabled = canEdit && edit.validFor(original, System.currentTimeMillis()),
            ) { Text(stringResource(R.string.schedule_save)) }
        },
        dismissButton = {
            TextButton(
                onClick = onDismiss,
                enabled = !saving,
            ) { Text(stringResource(R.string.cancel)) }
        },
    )
}
