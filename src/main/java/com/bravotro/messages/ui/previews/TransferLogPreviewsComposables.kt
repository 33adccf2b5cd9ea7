/*
 * Renders the transfer log UI in Studio previews, from the whole screen down to its smallest
 * parts, using fixed inputs and no app state. The two screen previews give TransferLogScreen a
 * filled list and an empty one, so the screen is seen with and without data. The card previews
 * build TransferEntry values by hand to show one failed import and one successful export. The rest
 * show the status icon, pill and empty state on their own, and every callback is an empty lambda,
 * so interactions do nothing.
 */
package com.bravotro.messages.ui.previews

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bravotro.messages.data.TransferEntry
import com.bravotro.messages.data.TransferOperation
import com.bravotro.messages.ui.TransferEntryCard
import com.bravotro.messages.ui.TransferLogEmpty
import com.bravotro.messages.ui.TransferLogScreen
import com.bravotro.messages.ui.TransferPill
import com.bravotro.messages.ui.TransferStatusIcon

object TransferLogPreviewsComposables {

    // One successful export and one failed import, newest first as the log shows them.
    private val sampleEntries = listOf(
        TransferEntry(1_756_999_000_000, TransferOperation.EXPORT, "RAW", "none", true, "Saved messages_backup_1756999000000.db", 3),
        TransferEntry(1_756_998_000_000, TransferOperation.IMPORT, "PIN", "replace", false, "Wrong PIN or corrupted file"),
    )

    /* -------------------------------------------------------------------------------------
     * Screen-level previews
     * -------------------------------------------------------------------------------------*/

    @Preview(showBackground = true)
    @Composable
    fun TransferLogScreenPreview() {
        // Empty lambdas fill the callback parameters, so nothing happens when they fire.
        TransferLogScreen(
            entries = sampleEntries,
            onBack = {},
            onCopy = {}
        )
    }

    @Preview(showBackground = true)
    @Composable
    fun EmptyTransferLogScreenPreview() {
        // The same call as above with an empty list, so only the entries differ between the two
        // screen previews.
        TransferLogScreen(
            entries = emptyList(),
            onBack = {},
            onCopy = {}
        )
    }

    /* -------------------------------------------------------------------------------------
     * Component previews
     * -------------------------------------------------------------------------------------*/

    @Preview(showBackground = true)
    @Composable
    fun TransferEntryCardImportPreview() {
        // Shows a failed entry with its detail text, and messageCount is left out, so its default
        // value applies.
        TransferEntryCard(
            entry = TransferEntry(
                timestampMs = 1_756_998_000_000,
                op = TransferOperation.IMPORT,
                encryptionMode = "PIN",
                conflictPolicy = "replace",
                succeeded = false,
                detail = "Wrong PIN or corrupted file"
            )
        )
    }

    @Preview(showBackground = true)
    @Composable
    fun TransferEntryCardExportPreview() {
        // This successful export sets messageCount, the counterpart to the import card, so both
        // operations and both outcomes are covered.
        TransferEntryCard(
            entry = TransferEntry(
                timestampMs = 1_756_999_000_000,
                op = TransferOperation.EXPORT,
                encryptionMode = "RAW",
                conflictPolicy = "none",
                succeeded = true,
                detail = "Saved messages_backup_1756999000000.db",
                messageCount = 3
            )
        )
    }

    @Preview(showBackground = true)
    @Composable
    fun TransferStatusRowPreview() {
        // Both outcomes sit in one row, 12 dp apart, so the two icons can be compared at the same
        // size.
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
            TransferStatusIcon(succeeded = true)
            Spacer(Modifier.width(12.dp))
            TransferStatusIcon(succeeded = false)
        }
    }

    @Preview(showBackground = true)
    @Composable
    fun TransferPillsPreview() {
        // Three pills are stacked 8 dp apart, and each pairs a container colour with its matching
        // on-colour from MaterialTheme.colorScheme.
        Column(verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.Start) {
            TransferPill(
                text = "Succeeded",
                bg = MaterialTheme.colorScheme.primaryContainer,
                fg = MaterialTheme.colorScheme.onPrimaryContainer
            )
            TransferPill(
                text = "Failed",
                bg = MaterialTheme.colorScheme.errorContainer,
                fg = MaterialTheme.colorScheme.onErrorContainer
            )
            TransferPill(
                text = "Retried 3×",
                bg = MaterialTheme.colorScheme.surfaceContainerHighest,
                fg = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }

    @Preview(showBackground = true)
    @Composable
    fun TransferLogEmptyPreview() {
        // fillMaxSize lets the empty state take the whole preview area instead of wrapping its
        // content.
        TransferLogEmpty(modifier = Modifier.fillMaxSize())
    }
}
