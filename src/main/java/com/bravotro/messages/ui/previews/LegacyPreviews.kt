/*
 * Registers design-time previews for legacy conversation rows, the sheet with its floating button,
 * the import radio group and the scheduled row, each wrapped in the same Stage call.
 */
package com.bravotro.messages.ui.previews

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun LegacyConversationRowsPreview() {
    Stage { LegacyConversationRowsPreviewContent() }
}

@Preview
@Composable
private fun LegacySheetAndFabPreview() {
    Stage { LegacySheetAndFabPreviewContent() }
}

@Preview
@Composable
private fun LegacyImportRadioGroupPreview() {
    Stage { LegacyImportRadioGroupPreviewContent() }
}

@Preview
@Composable
private fun ScheduledRowPreview() {
    Stage { ScheduledRowPreviewContent() }
}
