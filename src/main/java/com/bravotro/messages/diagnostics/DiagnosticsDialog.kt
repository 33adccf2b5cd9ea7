/*
 * Displays the already-built diagnostics text in a modal dialog. The caller supplies the report
 * and decides what Copy and Close do, so the dialog holds no state except its scroll position.
 */
package com.bravotro.messages.diagnostics

import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import com.bravotro.messages.R

/** Shows the diagnostics [report] in a scrolling monospace block, with Copy and Close. */
@Composable
fun DiagnosticsDialog(report: String, onCopy: () -> Unit, onDismiss: () -> Unit) {
    // The text is capped at 480dp tall and scrolls within that height, so a long report keeps the
    // buttons on screen. Back or a tap outside calls onDismiss, as Close does. Copy only calls
    // onCopy, and whether the dialog then closes is up to the caller.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.diagnostics_title)) },
        text = {
            Text(
                report,
                modifier = Modifier.heightIn(max = 480.dp).verticalScroll(rememberScrollState()),
                style = MaterialTheme.typography.bodySmall,
                fontFamily = FontFamily.Monospace,
            )
        },
        confirmButton = { TextButton(onClick = onCopy) { Text(stringResource(R.string.diagnostics_copy)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.diagnostics_close)) } },
    )
}
