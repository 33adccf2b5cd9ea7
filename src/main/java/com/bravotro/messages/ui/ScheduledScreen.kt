/*
 * Scheduled messages on screen: the `scheduled` settings page listing every one, the tray a chat
 * shows above its messages, the dialogs that manage one (actions, editor, new time) and the time
 * picker the chat composer opens to schedule its text.
 */
package com.bravotro.messages.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bravotro.messages.AppViewModel
import com.bravotro.messages.R
import com.bravotro.messages.cancelScheduled
import com.bravotro.messages.data.ScheduledMessage
import com.bravotro.messages.data.ScheduledTray
import com.bravotro.messages.editScheduled
import com.bravotro.messages.rescheduleMessage
import com.bravotro.messages.scheduleMessage
import com.bravotro.messages.scheduledMessages
import com.bravotro.messages.scheduledThumbnail
import com.bravotro.messages.sendScheduledNow

/**
 * The three views of the scheduled-message manager. It always opens on ACTIONS.
 */
private enum class Managing { ACTIONS, EDIT, RESCHEDULE }

/** The actions of one scheduled message, and the editor or time picker they open. */
@Composable
fun ScheduledMessageManager(vm: AppViewModel, message: ScheduledMessage, onDismiss: () -> Unit) {
    // Keyed on message.id, so managing a different message starts again from the actions view
    // instead of reusing the previous mode.
    var mode by remember(message.id) { mutableStateOf(Managing.ACTIONS) }
    when (mode) {
        // Edit and Reschedule only switch the view. Cancel removes the message and then closes the
        // manager. Send now passes its report callback on to the view model.
        Managing.ACTIONS -> ScheduledMessageActions(
            message = message,
            onEdit = { mode = Managing.EDIT },
            onReschedule = { mode = Managing.RESCHEDULE },
            onSendNow = { report -> vm.sendScheduledNow(message, report) },
            onCancel = { vm.cancelScheduled(message); onDismiss() },
            onDismiss = onDismiss,
        )
        // The editor's dismiss closes the whole manager, not just the editor, and does not return
        // to the actions view.
        Managing.EDIT -> ScheduledEditor(message, vm::scheduledThumbnail, vm::editScheduled, onDismiss)
        // The picker starts at the message's current send time. Done reschedules with an empty
        // callback and closes the manager. Dismissing the picker returns to the actions view
        // instead.
        Managing.RESCHEDULE -> ReschedulePicker(
            message.timestamp,
            onDone = { vm.rescheduleMessage(message, it) {}; onDismiss() },
            onDismiss = { mode = Managing.ACTIONS },
        )
    }
}

/** The chat's tray of the messages scheduled for [conversationId]; nothing when there are none. */
@Composable
fun ChatScheduledTray(vm: AppViewModel, conversationId: Long) {
    // Remembered per vm, so recomposition does not create a new flow. The list is empty until the
    // first emission.
    val all by remember(vm) { vm.scheduledMessages() }.collectAsState(initial = emptyList())
    // Holds the tapped message. A non-null value shows the manager, and its dismiss sets it back
    // to null.
    var managing by remember { mutableStateOf<ScheduledMessage?>(null) }
    // Receives every scheduled message and narrows them to this conversation through
    // ScheduledTray.messages with conversationId.
    ScheduledMessageTray(ScheduledTray.messages(all, conversationId), onManage = { managing = it })
    managing?.let { ScheduledMessageManager(vm, it, onDismiss = { managing = null }) }
}

/**
 * The composer's "schedule": picks a time and schedules [body] with [photos] in [conversationId];
 * [onScheduled] runs once it is stored (the composer clears itself then).
 */
@Composable
fun ScheduleMessageDialog(
    vm: AppViewModel,
    conversationId: Long,
    body: String,
    photos: List<android.net.Uri>,
    onScheduled: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The picker starts one hour ahead (3,600,000 ms). onDismiss runs right after scheduleMessage
    // is started, without waiting for the result. onScheduled runs only if the store later reports
    // ok, so a failed store closes the dialog but leaves the composer as it was.
    ReschedulePicker(
        initial = System.currentTimeMillis() + 3_600_000L,
        onDone = { at ->
            vm.scheduleMessage(conversationId, body, photos, at) { ok -> if (ok) onScheduled() }
            onDismiss()
        },
        onDismiss = onDismiss,
    )
}

/** Route `scheduled`: every scheduled message with the conversation it goes to. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScheduledMessagesPage(vm: AppViewModel, onBack: () -> Unit) {
    // Lists every scheduled message. The conversations are collected alongside only to title each
    // row.
    val rows by remember(vm) { vm.scheduledMessages() }.collectAsState(initial = emptyList())
    val conversations by vm.conversations.collectAsState(initial = emptyList())
    // The message whose manager is open. It is null when no manager is open.
    var managing by remember { mutableStateOf<ScheduledMessage?>(null) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.settings_scheduled_title)) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
                    }
                },
            )
        },
    ) { padding ->
        if (rows.isEmpty()) {
            // Shown in place of the list when no message is scheduled.
            Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                Text(stringResource(R.string.settings_scheduled_none))
            }
        } else {
            LazyColumn(
                Modifier.fillMaxSize().padding(padding),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // Keying items by id keeps each item's state tied to its message when the list
                // changes.
                items(rows, key = { it.id }) { message ->
                    val convo = conversations.firstOrNull { it.id == message.conversationId }
                    Column {
                        // The title is the group title if set, else the conversation name, else
                        // the contact name for its destination. A message whose conversation is
                        // not in the list gets an empty title. ifEmpty skips only empty strings,
                        // so a blank group title is still shown.
                        Text(
                            convo?.let { it.groupTitle.ifEmpty { it.name.ifEmpty { vm.contactNameFor(it.displayDestination) } } } ?: "",
                            style = MaterialTheme.typography.titleSmall,
                            modifier = Modifier.padding(bottom = 4.dp),
                        )
                        // Tapping the row opens the manager for that message.
                        ScheduledTrayRow(message, onManage = { managing = message })
                    }
                }
            }
        }
    }
    // The manager is drawn outside the Scaffold so its dialogs overlay the whole page. Closing it
    // clears managing.
    managing?.let { ScheduledMessageManager(vm, it, onDismiss = { managing = null }) }
}
