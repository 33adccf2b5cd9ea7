/*
 * A small picture of a conversation row pulled aside by a swipe: the action's colour and icon show
 * on the edge the swipe reveals (the trailing edge for LEFT, the leading edge for RIGHT), and the
 * row's avatar slides toward the other edge. OFF shows the row at rest.
 */
package com.bravotro.messages.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Archive
import androidx.compose.material.icons.rounded.Block
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.material.icons.rounded.MarkEmailRead
import androidx.compose.material.icons.rounded.PushPin
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.vector.ImageVector
import com.bravotro.messages.data.SwipeAction

@Composable
fun SwipeActionPreview(direction: SwipeDirection, action: SwipeAction) {
    val colors = MaterialTheme.colorScheme
    val (container, icon) = swipeActionLook(action)
    val iconEdge = if (direction.revealsTrailingEdge) Alignment.CenterEnd else Alignment.CenterStart
    val avatarEdge = when {
        icon == null -> Alignment.Center
        direction.revealsTrailingEdge -> Alignment.CenterStart
        else -> Alignment.CenterEnd
    }
    Box(
        modifier = Modifier
            .size(SettingsLayout.PREVIEW_BLOCK_WIDTH, SettingsLayout.PREVIEW_HEIGHT)
            .clip(RoundedCornerShape(SettingsLayout.PREVIEW_RADIUS))
            .background(container),
    ) {
        if (icon != null) {
            Icon(
                imageVector = icon,
                // The row's value already names the action.
                contentDescription = null,
                modifier = Modifier
                    .align(iconEdge)
                    .padding(horizontal = SettingsLayout.PREVIEW_INSET)
                    .size(SettingsLayout.SWIPE_ICON_SIZE),
                tint = contentOn(container),
            )
        }
        Box(
            modifier = Modifier
                .align(avatarEdge)
                .size(SettingsLayout.PREVIEW_AVATAR)
                .background(colors.surface, CircleShape),
        )
    }
}

/** The colour and icon a swipe [action] shows on the edge it reveals; OFF has no icon. */
@Composable
internal fun swipeActionLook(action: SwipeAction): Pair<Color, ImageVector?> {
    val colors = MaterialTheme.colorScheme
    return when (action) {
        SwipeAction.ARCHIVE -> colors.tertiary to Icons.Rounded.Archive
        SwipeAction.DELETE -> colors.error to Icons.Rounded.Delete
        SwipeAction.PIN -> colors.secondary to Icons.Rounded.PushPin
        SwipeAction.MARK_READ -> colors.primary to Icons.Rounded.MarkEmailRead
        SwipeAction.BLOCK -> colors.error to Icons.Rounded.Block
        SwipeAction.OFF -> colors.surfaceVariant to null
    }
}

internal fun contentOn(container: Color): Color = if (container.luminance() > 0.5f) Color.Black else Color.White
