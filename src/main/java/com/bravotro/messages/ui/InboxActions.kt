/*
 * Builds the inbox toolbar actions and the empty-list message. The settings button calls its
 * callback directly. The overflow menu offers "mark all read", which copies the current unread
 * conversations into dialog state. Only a confirm in the dialog hands that copy to onMarkRead.
 * unreadInbox decides which conversations are included.
 */
package com.bravotro.messages.ui

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bravotro.messages.R
import com.bravotro.messages.data.Conversation

/**
 * A conversation counts only if it has at least one unread message, is neither archived nor
 * blocked, and has a deletedAt of zero. For example, an archived conversation with 3 unread is
 * left out. An empty input list gives an empty result.
 */
fun unreadInbox(conversations: List<Conversation>) =
    conversations.filter { it.unreadCount > 0 && !it.archived && !it.blocked && it.deletedAt == 0L }

@Composable
fun InboxActions(
    conversations: List<Conversation>,
    onOpenSettings: () -> Unit,
    onMarkRead: (List<Conversation>) -> Unit,
) {
    var expanded by remember { mutableStateOf(false) }
    // A non-null value both shows the dialog and holds the list taken when the menu item was
    // clicked. The dialog and onMarkRead therefore use that same list, even if conversations
    // changes while the dialog is open.
    var confirmed by remember { mutableStateOf<List<Conversation>?>(null) }
    IconButton(onClick = onOpenSettings) {
        Icon(Icons.Default.Settings, contentDescription = stringResource(R.string.ba_settings_title))
    }
    Box {
        IconButton(onClick = { expanded = true }) {
            Icon(Icons.Default.MoreVert, contentDescription = stringResource(R.string.inbox_actions_label))
        }
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            // The list is filtered again only when a different conversations list is passed in.
            // When nothing is unread, the item is disabled, so the dialog never opens with a zero
            // count.
            val unread = remember(conversations) { unreadInbox(conversations) }
            DropdownMenuItem(
                text = { Text(stringResource(R.string.inbox_mark_all_read)) },
                enabled = unread.isNotEmpty(),
                onClick = {
                    expanded = false
                    confirmed = unread
                },
            )
        }
    }
    // Both dialog buttons and a dismiss reset confirmed to null, which hides the dialog. On
    // confirm, it is cleared before onMarkRead receives the captured list.
    confirmed?.let { unread ->
        AlertDialog(
            onDismissRequest = { confirmed = null },
            title = { Text(stringResource(R.string.inbox_mark_all_read_confirm)) },
            text = { Text(stringResource(R.string.inbox_unread_count, unread.size)) },
            confirmButton = {
                TextButton(onClick = { confirmed = null; onMarkRead(unread) }) {
                    Text(stringResource(R.string.action_mark_read))
                }
            },
            dismissButton = {
                TextButton(onClick = { confirmed = null }) {
                    Text(stringResource(R.string.action_cancel))
                }
            },
        )
    }
}

/**
 * Shown in place of the empty list while SMS access is denied: what the app needs it for, and a
 * button that asks for it again. [onResult] hears whether it was granted; MainActivity then takes
 * in the device's messages.
 */
@Composable
fun SmsAccessCard(onResult: (Boolean) -> Unit) {
    val ask = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        onResult(it[Manifest.permission.READ_SMS] == true)
    }
    Column(verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = stringResource(R.string.conversations_allow_sms_access),
            style = MaterialTheme.typography.headlineSmall,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
        )
        Text(
            text = stringResource(R.string.conversations_sms_permission),
            style = MaterialTheme.typography.bodyMedium,
            textAlign = TextAlign.Center,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        Button(onClick = {
            ask.launch(arrayOf(Manifest.permission.READ_SMS, Manifest.permission.SEND_SMS, Manifest.permission.RECEIVE_SMS))
        }) { Text(stringResource(R.string.conversations_allow_access)) }
    }
}

@Composable
fun EmptyConversationList(archived: Boolean) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(if (archived) R.string.archive_empty_title else R.string.inbox_empty_title),
            style = MaterialTheme.typography.titleMedium,
            textAlign = TextAlign.Center,
        )
        // Only the archive view adds a hint below the title; the inbox shows just the title.
        if (archived) {
            Text(
                text = stringResource(R.string.archive_empty_hint),
                style = MaterialTheme.typography.bodyMedium,
                textAlign = TextAlign.Center,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}
