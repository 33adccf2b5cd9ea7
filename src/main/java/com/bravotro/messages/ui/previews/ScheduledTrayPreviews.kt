/*
 * Renders each scheduled-message composable in the Compose preview pane, using fixed sample
 * messages from sampleScheduled and empty lambdas for every callback, so taps change nothing. Each
 * preview stands alone and holds no state.
 */
package com.bravotro.messages.ui.previews

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.bravotro.messages.data.ScheduledEditResult
import com.bravotro.messages.data.ScheduledMessage
import com.bravotro.messages.ui.ScheduledEditor
import com.bravotro.messages.ui.ScheduledMessageActions
import com.bravotro.messages.ui.ScheduledMessageTray
import com.bravotro.messages.ui.ScheduledTrayRow
import com.bravotro.messages.ui.ScheduledTraySheet

@Preview(name = "Scheduled tray")
@Composable
fun ScheduledMessageTrayPreview() {
    // Three messages to one number give the tray a list of several items to lay out.
    ScheduledMessageTray(
        listOf(
            sampleScheduled(1, "+15551230001", "See you at six"),
            sampleScheduled(2, "+15551230001", "I will bring dinner"),
            sampleScheduled(3, "+15551230001", "On my way")
        ),
        {}
    )
}

@Preview(name = "Scheduled row")
@Composable
fun ScheduledTrayRowPreview() {
    ScheduledTrayRow(sampleScheduled(1, "+15551230001", "See you at six"), {})
}

@Preview(name = "Scheduled tray sheet")
@Composable
fun ScheduledTraySheetPreview() {
    // Both callbacks are no-ops, so the sheet is shown without any reaction to input.
    ScheduledTraySheet(listOf(sampleScheduled(1, "+15551230001", "See you at six")), {}, {})
}

@Preview(name = "Scheduled actions")
@Composable
fun ScheduledMessageActionsPreview() {
    ScheduledMessageActions(sampleScheduled(1, "+15551230001", "See you at six"), {}, {}, {}, {}, {})
}

@Preview(name = "Scheduled editor")
@Composable
fun ScheduledEditorPreview() {
    // The two-argument stubs return fixed values: the first always null, the second always SAVED.
    ScheduledEditor(
        sampleScheduled(1, "+15551230001", "See you at six"),
        { _, _ -> null },
        { _, _ -> ScheduledEditResult.SAVED },
        {}
    )
}

// Previews have no database: the number stands in for its conversation's id, so messages to one
// number share a conversation, and each id is due an hour after the one before.
private fun sampleScheduled(id: Long, address: String, body: String) =
    ScheduledMessage(id, address.filter(Char::isDigit).toLong(), body, 1_757_000_000_000L + id * 3_600_000L)
