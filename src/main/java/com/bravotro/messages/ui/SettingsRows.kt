/*
 * The building blocks of the settings screens: a group stacks rows with a small gap, and each row
 * is a card whose corners follow its place in the group (see rowCorners), so a group reads as one
 * rounded block. A row shows a title, an optional subtitle and value, optional leading and
 * trailing content, and a switch when it has a checked state.
 */
package com.bravotro.messages.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bravotro.messages.ui.theme.LocalLargeTouchTargets

/** Where a row sits in its group; it decides which corners are rounded. */
enum class RowPosition { FIRST, MIDDLE, LAST, SINGLE }

/** Corner radii of one row. */
data class RowCorners(val topStart: Dp, val topEnd: Dp, val bottomStart: Dp, val bottomEnd: Dp)

/** Rows stacked with the settings row gap. */
@Composable
fun SettingsGroup(content: @Composable ColumnScope.() -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(SettingsLayout.ROW_GAP),
        content = content,
    )
}

/** A card shaped for [position] in its group. */
@Composable
fun GroupedRowCard(
    position: RowPosition,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    val corners = rowCorners(position)
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(
            topStart = corners.topStart,
            topEnd = corners.topEnd,
            bottomEnd = corners.bottomEnd,
            bottomStart = corners.bottomStart,
        ),
        color = MaterialTheme.colorScheme.surfaceContainer,
        content = content,
    )
}

/**
 * One settings row. With [checked] and [onCheckedChange] the whole row is a switch: a tap
 * anywhere flips it and calls onCheckedChange with the new value. Otherwise a tap calls
 * [onClick], when given. [value] shows the current choice under the title.
 */
@Composable
fun SettingsRow(
    title: String,
    subtitle: String? = null,
    value: String? = null,
    checked: Boolean? = null,
    onCheckedChange: ((Boolean) -> Unit)? = null,
    onClick: (() -> Unit)? = null,
    position: RowPosition = RowPosition.SINGLE,
    leadingContent: (@Composable () -> Unit)? = null,
    trailingContent: (@Composable () -> Unit)? = null,
) {
    val action = when {
        checked != null && onCheckedChange != null ->
            Modifier.toggleable(value = checked, role = Role.Switch, onValueChange = onCheckedChange)
        onClick != null -> Modifier.clickable(onClick = onClick)
        else -> Modifier
    }
    val minHeight = SettingsLayout.rowMinHeight(
        hasSubtitle = subtitle != null || value != null,
        largeTouchTargets = LocalLargeTouchTargets.current,
    )
    GroupedRowCard(position) {
        Row(
            modifier = Modifier
                .heightIn(min = minHeight)
                .then(action)
                .padding(horizontal = SettingsLayout.ROW_CONTENT_PADDING, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (leadingContent != null) {
                leadingContent()
                Spacer(Modifier.width(SettingsLayout.PREVIEW_GAP))
            }
            Column(Modifier.weight(1f)) {
                Text(title, style = MaterialTheme.typography.bodyLarge)
                subtitle?.let {
                    Text(
                        it,
                        style = MaterialTheme.typography.bodyMedium,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
                value?.let {
                    Text(
                        it,
                        style = MaterialTheme.typography.bodyMedium,
                        color = MaterialTheme.colorScheme.primary,
                    )
                }
            }
            if (trailingContent != null) {
                Spacer(Modifier.width(8.dp))
                trailingContent()
            }
            if (checked != null && onCheckedChange != null) {
                Spacer(Modifier.width(8.dp))
                // The row handles the toggle, so the switch itself takes no clicks.
                Switch(checked = checked, onCheckedChange = null)
            }
        }
    }
}
