/*
 * A row of joined tabs. Each tab takes an equal share of the width; the selected one is filled
 * with the secondary container colour, and only the row's outer corners round fully, more so on
 * the selected tab (see ConnectedTabCorners).
 */
package com.bravotro.messages.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.bravotro.messages.ui.theme.LocalLargeTouchTargets

/**
 * selected is an index into tabs, and a value that matches no tab leaves every tab unfilled.
 * Tapping any tab, the selected one included, calls onSelect with its index.
 */
@Composable
fun ExpressiveTabs(
    tabs: List<ExpressiveTab>,
    selected: Int,
    onSelect: (Int) -> Unit,
) {
    // The minimum height is 48 dp, or 56 dp when large touch targets are on, passed through
    // A11y.touchTarget.
    val minHeight = A11y.touchTarget(if (LocalLargeTouchTargets.current) 56.dp else 48.dp)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = SettingsLayout.SCREEN_PADDING, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(SettingsLayout.ROW_GAP),
    ) {
        tabs.forEachIndexed { index, tab ->
            val active = index == selected
            // These are four radii for this tab, worked out from its position, the last index and
            // whether it is active. They fill RoundedCornerShape in the order top-start, top-end,
            // bottom-end, bottom-start.
            val r = ConnectedTabCorners.radii(index, tabs.lastIndex, active)
            // Equal weight splits the width evenly. selectable with Role.Tab reports each tab and
            // its selected state to accessibility services.
            Surface(
                modifier = Modifier
                    .weight(1f)
                    .heightIn(min = minHeight)
                    .selectable(selected = active, role = Role.Tab, onClick = { onSelect(index) }),
                shape = RoundedCornerShape(r[0].dp, r[1].dp, r[2].dp, r[3].dp),
                color = if (active) {
                    MaterialTheme.colorScheme.secondaryContainer
                } else {
                    MaterialTheme.colorScheme.surfaceContainerHigh
                },
            ) {
                Row(
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 12.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The icon is optional and has no description, since the label text already
                    // names the tab.
                    tab.icon?.let {
                        Icon(it, contentDescription = null, modifier = Modifier.size(18.dp))
                        Spacer(Modifier.width(8.dp))
                    }
                    Text(stringResource(tab.labelRes), style = MaterialTheme.typography.labelLarge)
                }
            }
        }
    }
}
