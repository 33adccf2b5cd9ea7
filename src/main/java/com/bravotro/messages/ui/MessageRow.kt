/*
 * One blocked message in the spam folder: who sent it, when, the text, and the restore and
 * delete actions.
 */
package com.bravotro.messages.ui

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.DeleteOutline
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bravotro.messages.R
import com.bravotro.messages.data.BlockedMessage

/**
 * Draws one row: sender and time on a line above the body, then an optional Restore button and a
 * Delete button. The caller decides through restorable whether Restore appears. now and ctx are
 * passed straight to formatListTime, so the caller controls the clock the time label is measured
 * against.
 */
@Composable
fun MessageRow(
    bm: BlockedMessage,
    restorable: (BlockedMessage) -> Boolean,
    onRestore: (BlockedMessage) -> Unit,
    onDelete: (BlockedMessage) -> Unit,
    now: Long,
    ctx: Context,
) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Row {
                // ifBlank also treats a name made only of spaces as missing and shows the address
                // in its place. weight(1f) gives the name all the width the time label leaves,
                // which pushes the time to the right edge.
                Text(bm.name.ifBlank { bm.address }, style = MaterialTheme.typography.titleSmall, modifier = Modifier.weight(1f))
                Text(formatListTime(bm.timestamp, now, ctx), style = MaterialTheme.typography.labelSmall)
            }
            // Long bodies are cut at three lines, so one message cannot stretch the row without
            // limit.
            Text(bm.body, style = MaterialTheme.typography.bodyMedium, maxLines = 3)
        }
        // Restore is drawn only when restorable returns true for this message. Delete on the next
        // line is drawn for every message.
        if (restorable(bm)) TextButton(onClick = { onRestore(bm) }) { Text(stringResource(R.string.access_restore)) }
        IconButton(onClick = { onDelete(bm) }) { Icon(Icons.Outlined.DeleteOutline, stringResource(R.string.icon_delete)) }
    }
}
