/*
 * Renders a conversation's pending scheduled sends as a one-row tray above the chat, with a bottom
 * sheet listing all of them and a dialog for acting on one. ScheduledMessageTray shows the first
 * message through ScheduledTrayRow and opens ScheduledTraySheet when the overflow button is
 * tapped; each sheet row closes the sheet before handing its message to onManage.
 * ScheduledMessageActions keeps its own cancel-confirmation, sending and result state per message
 * id, and decides from the ScheduledSendResult it gets back whether to close itself or show
 * guidance. The row and the dialog share the same preview text and "scheduled for" label helpers.
 */
package com.bravotro.messages.ui

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Schedule
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.bravotro.messages.R
import com.bravotro.messages.data.ScheduledMessage
import com.bravotro.messages.data.ScheduledTray
import com.bravotro.messages.sms.ScheduledSendResult

/**
 * The chat-header row that surfaces scheduled sends for the current conversation. When there are
 * none, this collapses to nothing rather than reserving space. Only the first send is shown; the
 * rest are folded behind a "more" button that opens the full sheet.
 */
@Composable
fun ScheduledMessageTray(
    messages: List<ScheduledMessage>,
    onManage: (ScheduledMessage) -> Unit,
) {
    // This is remembered before the empty check, so the call runs on every pass and the flag is
    // kept while the list is empty.
    var expanded by remember { mutableStateOf(false) }
    // An empty list emits nothing at all, so the header takes no height.
    if (messages.isEmpty()) return
    Box(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 2.dp)) {
        // Only the element the caller put first is shown; the sheet below still receives the whole
        // list.
        val message = messages.first()
        ScheduledTrayRow(
            message = message,
            onManage = { onManage(message) },
            overflowCount = ScheduledTray.overflowCount(messages.size),
            onShowAll = { expanded = true },
        )
    }
    if (expanded) {
        ScheduledTraySheet(messages, onManage, onDismiss = { expanded = false })
    }
}

/** The text a scheduled send will carry, prefixed with a photo count label when it has photos. */
fun ScheduledMessage.previewText(context: Context): String = if (photoCount == 0) {
    body
} else {
    // A photo count label is built from the count and then combined with the body, so a send with
    // photos and no text still gets a label.
    photoDraftPreview(photoCountLabel(context, photoCount), body)
}

/** "Scheduled for …" — the chat's pending-send label. */
@Composable
private fun scheduledForLabel(message: ScheduledMessage): String {
    // The time uses the device's 24-hour setting and the first locale in the configuration, so it
    // matches the system clock format.
    val context = LocalContext.current
    val time = formatScheduledTime(
        message.timestamp,
        is24HourFormat(context),
        context.resources.configuration.locales[0],
    )
    return stringResource(R.string.chat_scheduled_for, time)
}

/**
 * One scheduled send as a rounded card: the text area opens management, and a separate "more"
 * button sits outside it so tapping it never triggers onManage.
 */
@Composable
fun ScheduledTrayRow(
    message: ScheduledMessage,
    onManage: () -> Unit,
    /** Scheduled sends this conversation holds beyond the one shown, folded into one button. */
    overflowCount: Int = 0,
    onShowAll: (() -> Unit)? = null,
) {
    // Used as the click label for the row because the schedule icon has no content description of
    // its own.
    val manageDescription = stringResource(R.string.settings_scheduled_manage_title)
    Surface(
        shape = RoundedCornerShape(12.dp),
        color = MaterialTheme.colorScheme.surfaceContainerHigh,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(end = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight gives the clickable area all the width the optional button leaves, and the
            // 56dp minimum height keeps it an easy touch target.
            Row(
                modifier = Modifier.weight(1f)
                    .heightIn(min = 56.dp)
                    .clickable(
                        onClickLabel = manageDescription,
                        role = Role.Button,
                        onClick = onManage,
                    )
                    .padding(start = 12.dp, top = 4.dp, end = 12.dp, bottom = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(
                    modifier = Modifier.weight(1f),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Cut to one ellipsized line so long bodies cannot grow the header.
                    Text(
                        text = message.previewText(LocalContext.current),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    Text(
                        text = scheduledForLabel(message),
                        style = MaterialTheme.typography.labelSmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
                Spacer(Modifier.width(8.dp))
                Icon(
                    imageVector = Icons.Rounded.Schedule,
                    contentDescription = null, // the row itself carries the click label
                )
            }
            // Both conditions are required: with overflowCount 2 and a callback, the button reads
            // with 2 in the "more" string, while the sheet passes neither, so its rows never show
            // the button.
            if (overflowCount > 0 && onShowAll != null) {
                Spacer(Modifier.width(8.dp))
                // A 48dp minimum height keeps the compact button at a usable touch size.
                TextButton(
                    onClick = onShowAll,
                    modifier = Modifier.heightIn(min = 48.dp),
                    contentPadding = PaddingValues(horizontal = 8.dp),
                ) {
                    Text(stringResource(R.string.chat_scheduled_more, overflowCount))
                }
            }
        }
    }
}

/**
 * The full list of every scheduled send a conversation holds — the extras folded behind the "+N
 * more" button.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScheduledTraySheet(
    messages: List<ScheduledMessage>,
    onManage: (ScheduledMessage) -> Unit,
    onDismiss: () -> Unit,
) {
    // Dismissing the sheet only reports through onDismiss; the caller's flag decides whether it
    // stays shown.
    ModalBottomSheet(onDismissRequest = onDismiss) {
        Text(
            text = stringResource(R.string.settings_scheduled_title),
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp),
            style = MaterialTheme.typography.titleLarge,
        )
        // A 400dp cap keeps the sheet from filling the screen; longer lists scroll inside it.
        androidx.compose.foundation.lazy.LazyColumn(
            modifier = Modifier.fillMaxWidth().heightIn(max = 400.dp),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Keys by id so rows keep their identity when sends are added or removed; LazyColumn
            // rejects duplicate keys, so ids must be unique.
            items(messages, key = { it.id }) { message ->
                ScheduledTrayRow(
                    message = message,
                    onManage = {
                        onDismiss()
                        onManage(message)
                    },
                )
            }
        }
    }
}

/**
 * Actions for a pending scheduled send: edit, reschedule, send now, or cancel. Cancelling asks for
 * confirmation first.
 */
@Composable
fun ScheduledMessageActions(
    message: ScheduledMessage,
    onEdit: () -> Unit,
    onReschedule: () -> Unit,
    onSendNow: ((ScheduledSendResult) -> Unit) -> Unit,
    onCancel: () -> Unit,
    onDismiss: () -> Unit,
) {
    // All three states are keyed on the id, so opening the dialog for a different send starts
    // fresh instead of carrying over a result or confirmation.
    var confirmingCancel by remember(message.id) { mutableStateOf(false) }
    var sending by remember(message.id) { mutableStateOf(false) }
    var result by remember(message.id) { mutableStateOf<ScheduledSendResult?>(null) }
    // Only results that leave the dialog open map to a message; Submitted and FailedInChat give
    // null because they close it.
    val guidance = when (result) {
        ScheduledSendResult.NoLongerScheduled -> R.string.schedule_gone
        ScheduledSendResult.CouldNotStart -> R.string.schedule_try_again
        ScheduledSendResult.Blocked -> R.string.schedule_blocked
        else -> null
    }
    // Runs whenever result changes, so a successful submit or a failure now shown in the chat
    // closes the dialog without a tap.
    androidx.compose.runtime.LaunchedEffect(result) {
        if (result == ScheduledSendResult.Submitted || result == ScheduledSendResult.FailedInChat) onDismiss()
    }
    // Back or an outside tap during confirmation steps back to the action list rather than closing
    // the whole dialog.
    AlertDialog(
        onDismissRequest = { if (confirmingCancel) confirmingCancel = false else onDismiss() },
        confirmButton = {
            if (confirmingCancel) {
                // Confirming calls only onCancel; closing the dialog afterwards is left to the
                // caller.
                TextButton(onClick = onCancel) { Text(stringResource(R.string.chat_cancel_schedule)) }
            } else {
                TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.ok)) }
            }
        },
        dismissButton = {
            if (confirmingCancel) {
                TextButton(onClick = { confirmingCancel = false }) { Text(stringResource(android.R.string.cancel)) }
            }
        },
        icon = { Icon(Icons.Rounded.Schedule, contentDescription = null) },
        title = {
            Text(
                if (confirmingCancel) stringResource(R.string.chat_confirm_cancel_schedule)
                else stringResource(R.string.settings_scheduled_title),
            )
        },
        text = {
            Column(Modifier.verticalScroll(rememberScrollState())) {
                Text(
                    text = scheduledForLabel(message),
                    style = MaterialTheme.typography.labelLarge,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
                Spacer(Modifier.height(4.dp))
                // The body gets its own 160dp scroll area so a long message cannot push the
                // actions out of view.
                Text(
                    text = message.previewText(LocalContext.current),
                    modifier = Modifier.heightIn(max = 160.dp).verticalScroll(rememberScrollState()),
                    style = MaterialTheme.typography.bodyLarge,
                )
                // Guidance is hidden while confirming a cancel and is announced politely when it
                // appears.
                if (guidance != null && !confirmingCancel) {
                    Spacer(Modifier.height(12.dp))
                    Text(
                        text = stringResource(guidance),
                        style = MaterialTheme.typography.bodyMedium,
                        color = MaterialTheme.colorScheme.error,
                        modifier = Modifier.semantics { liveRegion = LiveRegionMode.Polite },
                    )
                }
                // Once the send is known to be gone, all actions disappear and only OK remains.
                if (!confirmingCancel && result != ScheduledSendResult.NoLongerScheduled) {
                    Spacer(Modifier.height(16.dp))
                    // Every action is disabled while a send-now request is in flight, so edits
                    // cannot race it.
                    TextButton(onClick = onEdit, modifier = Modifier.fillMaxWidth(), enabled = !sending) {
                        Text(stringResource(R.string.schedule_edit))
                    }
                    TextButton(onClick = onReschedule, modifier = Modifier.fillMaxWidth(), enabled = !sending) {
                        Text(stringResource(R.string.schedule_reschedule))
                    }
                    // Sending is set before the request and cleared in its callback together with
                    // the result; for example CouldNotStart re-enables the buttons and shows the
                    // try-again guidance.
                    TextButton(
                        onClick = {
                            sending = true
                            onSendNow { sending = false; result = it }
                        },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = !sending,
                    ) { Text(stringResource(if (sending) R.string.status_sending else R.string.chat_send_now)) }
                    // This only switches the dialog into confirmation mode; nothing is cancelled
                    // until the confirm button is pressed.
                    TextButton(onClick = { confirmingCancel = true }, modifier = Modifier.fillMaxWidth(), enabled = !sending) {
                        Text(stringResource(R.string.schedule_cancel))
                    }
                }
            }
        },
    )
}
