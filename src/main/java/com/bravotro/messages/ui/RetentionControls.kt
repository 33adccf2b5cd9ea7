/*
 * Renders a conversation's auto-delete control: an icon button whose tint and accessibility label
 * show whether a retention window is active. A local flag opens a dialog that lists
 * RetentionPolicy.DAY_OPTIONS as radio rows. Picking a row reports the days through onPick and
 * closes the dialog, while the only button cancels without a choice. The selected radio comes from
 * the caller's days value, so the caller must pass the picked value back for the selection to
 * change.
 */
package com.bravotro.messages.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.AutoDelete
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bravotro.messages.R
import com.bravotro.messages.data.RetentionPolicy

/**
 * The "Auto-delete" control for a conversation: a bin icon that opens a dialog to pick how
 * long to keep the conversation.
 *
 * @param days the currently selected number of days to keep messages.
 * @param active whether this conversation is already on auto-delete, in which case the icon
 *   shows the active window; otherwise it shows the muted "Off" state.
 * @param onPick called with the chosen number of days.
 */
@Composable
fun AutoDeleteDurationAction(
    days: Int,
    active: Boolean,
    onPick: (days: Int) -> Unit,
) {
    val ctx = LocalContext.current
    // show is remembered across recompositions, so the dialog stays open while the icon redraws;
    // it starts closed again if this composable leaves the tree.
    var show by remember { mutableStateOf(false) }
    // The summary becomes the icon's content description; when active, days is formatted into it
    // (for example 30 fills the active string), and when inactive, days is ignored.
    val summary = if (active) {
        ctx.getString(R.string.settings_retention_action_active, days)
    } else {
        stringResource(R.string.settings_retention_action_off)
    }
    IconButton(onClick = { show = true }) {
        // Active icons use onSurfaceVariant directly, while inactive ones use IconTint.disabled
        // applied to that colour and the system dark-theme flag.
        Icon(
            Icons.Rounded.AutoDelete,
            contentDescription = summary,
            tint = if (active) MaterialTheme.colorScheme.onSurfaceVariant else IconTint.disabled(MaterialTheme.colorScheme.onSurfaceVariant, isSystemInDarkTheme()),
        )
    }
    if (show) {
        // Dismissing outside the dialog and pressing cancel both only clear show, so neither calls
        // onPick.
        AlertDialog(
            onDismissRequest = { show = false },
            confirmButton = { androidx.compose.material3.TextButton(onClick = { show = false }) { androidx.compose.material3.Text(stringResource(R.string.action_cancel)) } },
            title = { Text(stringResource(R.string.settings_retention_title)) },
            text = {
                androidx.compose.foundation.layout.Column {
                    androidx.compose.material3.Text(stringResource(R.string.settings_choose_retention), modifier = Modifier.padding(bottom = 8.dp))
                    RetentionPolicy.DAY_OPTIONS.forEach {
                        // The whole row and its radio button both call onPick and then close, so
                        // tapping the label or the radio has the same effect.
                        androidx.compose.foundation.layout.Row(modifier = Modifier.fillMaxWidth().clickable { onPick(it); show = false }.padding(vertical = 4.dp),
                            verticalAlignment = Alignment.CenterVertically) {
                            // A radio is selected only when days equals that option exactly, so a
                            // days value missing from DAY_OPTIONS leaves every radio unselected.
                            RadioButton(selected = days == it, onClick = { onPick(it); show = false }, modifier = Modifier.size(40.dp))
                            androidx.compose.material3.Text(ctx.getString(R.string.settings_retention_days, it))
                        }
                    }
                }
            },
        )
    }
}
