/*
 * The forward dialog of the chat's selection: contacts and conversations to forward to, filtered
 * by what is typed (ForwardTargets), and a typed number when nothing matches. Picking one forwards
 * the selected messages there and tells the user once something was forwarded.
 */
package com.bravotro.messages.ui

import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ListItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.bravotro.messages.AppViewModel
import com.bravotro.messages.CrashReportHandler
import com.bravotro.messages.R
import com.bravotro.messages.forwardMessages
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Forwards [messageIds] (only [selectedPhoto] of a multi-photo message, when not empty) to the target picked. */
@Composable
fun ForwardPicker(vm: AppViewModel, messageIds: List<Long>, selectedPhoto: String, onDismiss: () -> Unit) {
    // This is the application context, because the toast below is shown from the view model's
    // scope after the dialog is gone.
    val context = LocalContext.current.applicationContext
    val contacts by vm.contacts.collectAsState()
    val conversations by vm.conversations.collectAsState(initial = emptyList())
    var query by remember { mutableStateOf("") }
    // Contacts are refreshed once each time the dialog opens.
    LaunchedEffect(Unit) { vm.reloadContacts() }
    // The target list is rebuilt whenever the contacts, the conversations or the query change.
    val targets = remember(contacts, conversations, query) { ForwardTargets.build(contacts, conversations, query) }
    // Picking a target closes the dialog first, then forwards off the main thread under
    // CrashReportHandler. The coroutine runs in viewModelScope, so it keeps going after the dialog
    // leaves composition.
    val pick: (ForwardTarget) -> Unit = { target ->
        onDismiss()
        vm.viewModelScope.launch(Dispatchers.IO + CrashReportHandler(vm)) {
            var forwarded = false
            // The callback records that at least one message was forwarded; if it is never called,
            // no toast shows.
            vm.forwardMessages(target, messageIds, selectedPhoto) { forwarded = true }
            // Toasts must be shown on the main thread, hence the switch.
            if (forwarded) withContext(Dispatchers.Main) { Toast.makeText(context, R.string.chat_forwarded, Toast.LENGTH_SHORT).show() }
        }
    }
    // There is no confirm button, so picking a row is the only way to forward.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.chat_forward_to)) },
        text = {
            Column {
                OutlinedTextField(query, { query = it }, singleLine = true, placeholder = { Text(stringResource(R.string.new_chat_hint)) })
                LazyColumn(Modifier.heightIn(max = 360.dp)) {
                    items(
                        targets.size,
                        key = ForwardPickerItemKey({ (it as ForwardTarget).let { t -> t.conversationId?.let { id -> "c$id" } ?: "n${t.number}" } }, targets),
                        contentType = ForwardPickerItemContentType(ForwardPickerNullKey, targets),
                    ) { index ->
                        val target = targets[index]
                        // A named target shows the name with the number under it, and an unnamed
                        // one shows only the number.
                        ListItem(
                            headlineContent = { Text(target.name ?: target.number) },
                            supportingContent = target.name?.let { { Text(target.number) } },
                            modifier = Modifier.clickable(onClick = ForwardTargetPick(pick, target)),
                        )
                    }
                }
            }
        },
        confirmButton = {},
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.action_cancel)) } },
    )
}
