/*
 * The chat composer's held send: while the send delay counts down, "Sending in N s" with Cancel,
 * which puts the text, attachments and SIM back into the composer and sends nothing; and a send
 * that is waiting for review (its time passed while the app was away) in a dialog that sends it
 * once its attachments and SIM check out, or takes it back into the composer.
 */
package com.bravotro.messages.ui

import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bravotro.messages.AppViewModel
import com.bravotro.messages.R
import com.bravotro.messages.composer
import com.bravotro.messages.data.ComposerState
import com.bravotro.messages.data.ReviewAvailability
import com.bravotro.messages.pendingSend
import kotlinx.coroutines.launch

/**
 * Draws two independent parts for one conversation: a countdown row while sendCountdowns has an
 * entry for conversationId, and below it a review dialog while the conversation's pending send is
 * in REVIEW. The two parts share the same cancel action. The dialog's check runs in checkReview,
 * which receives the availability, checking and reviewDialog states so it can update what this
 * composable draws.
 */
@Composable
fun PendingSendBar(
    vm: AppViewModel,
    conversationId: Long,
    pendingMedia: SnapshotStateList<Uri>,
    draftEdited: MutableState<Boolean>,
    simId: MutableIntState,
    draft: MutableState<String>,
) {
    // The same cancel action serves the countdown's Cancel, the dialog's dismiss request and its
    // Edit button, so all three undo the send in the same way.
    val cancel = CancelDelayedSendAction(vm, conversationId, pendingMedia, draftEdited, simId, draft)
    // The row exists only while the map holds a value for this conversation. That value is the
    // seconds number formatted into the countdown text.
    vm.composer.sendCountdowns[conversationId]?.let { seconds ->
        Row(Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.chat_sending_countdown, seconds), Modifier.weight(1f), color = MaterialTheme.colorScheme.primary)
            TextButton(onClick = cancel) { Text(stringResource(R.string.chat_cancel)) }
        }
    }
    // review is null when there is no pending send or when it is in any state other than REVIEW.
    val review = vm.pendingSend(conversationId)?.takeIf { it.state == ComposerState.REVIEW }
    // Keyed on review, so a different pending send starts with no check result and therefore no
    // error lines.
    val availability = remember(review) { mutableStateOf<ReviewAvailability?>(null) }
    // Set to true on tap before the check is launched. This disables Send now, so a second tap
    // cannot start a second check while the first is running.
    val checking = remember(review) { mutableStateOf(false) }
    // Keyed on conversationId only, not on review. Once checkReview sets it to false, the dialog
    // stays hidden for this conversation even if a new review appears, until the conversation
    // changes.
    val reviewDialog = remember(conversationId) { mutableStateOf(true) }
    // Every remember above runs before this return, so the slot order stays the same whether or
    // not the dialog is drawn.
    if (review == null || !reviewDialog.value) return
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Tapping outside the dialog or pressing back runs cancel, the same as the Edit button.
    AlertDialog(
        onDismissRequest = cancel,
        title = { Text(stringResource(R.string.chat_review_title)) },
        text = {
            Column {
                Text(review.draft)
                // This is null until a check has finished, so neither error line shows before the
                // first tap on Send now.
                val checked = availability.value
                // A non-null firstMissing means at least one attachment failed the check.
                if (checked?.firstMissing != null) Text(stringResource(R.string.mms_failure_io), color = MaterialTheme.colorScheme.error)
                // Shown when the check reports the review's own simId as inactive.
                if (checked?.inactive(review.simId) == true) Text(stringResource(R.string.mms_failure_sim), color = MaterialTheme.colorScheme.error)
            }
        },
        confirmButton = {
            TextButton(enabled = !checking.value, onClick = {
                setChecking(checking, true)
                scope.launch { checkReview(context, review, vm, conversationId, availability, checking, reviewDialog) }
            }) { Text(stringResource(R.string.chat_send_now)) }
        },
        dismissButton = { TextButton(onClick = cancel) { Text(stringResource(R.string.schedule_edit)) } },
    )
}
