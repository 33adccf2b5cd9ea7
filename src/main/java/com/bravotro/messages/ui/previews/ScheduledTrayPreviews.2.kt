/*
 * Renders the scheduled-message tray, a single row, the tray with a retry sheet, the actions sheet
 * and the editor sheet as previews. Each preview is wrapped in MessagesTheme, draws on the shared
 * PreviewData fixtures and passes disableTimeNudge = true; the two stateful previews keep their
 * state in remember.
 */
package com.bravotro.messages.ui.previews

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.tooling.preview.Preview
import com.bravotro.messages.ui.theme.MessagesTheme

@Preview(showBackground = true, showSystemUi = true, name = "Scheduled tray")
@Composable
private fun ScheduledMessageTrayPreview() = MessagesTheme {
    // Supplies only the tray's data and error-text inputs and leaves out the retry-sheet arguments
    // that the retry preview below sets.
    ScheduledMessageTray(
        messages = PreviewData.Scheduled,
        recipientsByThreadId = PreviewData.scheduledRecipientsByThreadId,
        recipientNameByAddress = PreviewData.scheduledRecipientNamesByAddress,
        threadMissingError = ScheduledMessageMissingThreadMessage,
        disableTimeNudge = true,
    )
}

@Preview(showBackground = true, name = "Scheduled tray row")
@Composable
private fun ScheduledTrayRowPreview() = MessagesTheme {
    // Uses first(), so PreviewData.Scheduled must be non-empty, or first() throws
    // NoSuchElementException and the preview fails to render.
    ScheduledTrayRow(
        message = PreviewData.Scheduled.first(),
        recipientsByThreadId = PreviewData.scheduledRecipientsByThreadId,
        onClick = {},
        disableTimeNudge = true,
    )
}

@Preview(showBackground = true, showSystemUi = true, name = "Scheduled tray with retry")
@Composable
private fun ScheduledTraySheetPreview() = MessagesTheme {
    // Starts true, so the first fixture's id is passed on the first render; the dismiss callback
    // sets it to false, after which showRetrySheetId becomes null.
    var showRetrySheet by remember { mutableStateOf(true) }
    ScheduledMessageTray(
        messages = PreviewData.Scheduled,
        recipientsByThreadId = PreviewData.scheduledRecipientsByThreadId,
        recipientNameByAddress = PreviewData.scheduledRecipientNamesByAddress,
        threadMissingError = ScheduledMessageMissingThreadMessage,
        showRetrySheetId = if (showRetrySheet) PreviewData.Scheduled.first().id else null,
        showRetrySheetError = ScheduledMessageFailedRetrySheetMessage,
        showRetryAction = true,
        onShowRetrySheetDismiss = { showRetrySheet = false },
        disableTimeNudge = true,
    )
}

@Preview(showBackground = true, showSystemUi = true, name = "Scheduled message actions")
@Composable
private fun ScheduledMessageActionsPreview() = MessagesTheme {
    ScheduledMessageActionsSheet(
        message = PreviewData.Scheduled.first(),
        recipientsByThreadId = PreviewData.scheduledRecipientsByThreadId,
        onEdit = {},
        onSendNow = {},
        onCancel = {},
        onDismiss = {},
        disableTimeNudge = true,
    )
}

@Preview(showBackground = true, showSystemUi = true, name = "Scheduled editor")
@Composable
private fun ScheduledEditorPreview() = MessagesTheme {
    // Starts one hour ahead: 60 * 60 * 1000L is 3,600,000 ms, kept Long by the L suffix, and
    // remember holds that value across recompositions.
    var scheduledAtMillis by remember { mutableLongStateOf(System.currentTimeMillis() + 60 * 60 * 1000L) }
    ScheduledMessageEditorSheet(
        mode = ScheduledMessageMode.Edit,
        initialText = PreviewData.scheduledPending.body,
        attachment = PreviewData.previewAttachment,
        scheduledAtMillis = scheduledAtMillis,
        isSaving = false,
        saveError = ScheduledMessageSavingErrorMessage,
        dismissible = true,
        onTextChange = {},
        onScheduledAtChange = { scheduledAtMillis = it },
        onRemoveAttachment = {},
        onSave = {},
        onDismiss = {},
        disableTimeNudge = true,
    )
}
