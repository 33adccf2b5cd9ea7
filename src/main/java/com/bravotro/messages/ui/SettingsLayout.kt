/*
 * Holds the shared spacing, radius and size values for settings rows and swipe previews, plus
 * small pure helpers that read them. rowMinHeight picks a base height and then adjusts it,
 * rowCorners picks corner radii from a row's place in its group, and the swipe helpers turn a
 * direction into one of two configured actions. Nothing here keeps state, so call order does not
 * matter.
 */
package com.bravotro.messages.ui

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bravotro.messages.data.SwipeAction

// Shared spacing, radius and size values for the settings surfaces.
object SettingsLayout {
    val SCREEN_PADDING = 12.dp
    val ROW_GAP = 2.dp
    val GROUP_GAP = 14.dp
    val TOP_GAP = 8.dp
    val ROW_CONTENT_PADDING = 18.dp
    val FOOTER_HORIZONTAL_PADDING = 0.dp
    val FOOTER_TOP_GAP = 6.dp
    val FOOTER_BOTTOM_GAP = 20.dp
    val OUTER_RADIUS = 12.dp
    val INNER_RADIUS = 4.dp
    val ROW_HEIGHT_TITLE_ONLY = 56.dp
    val ROW_HEIGHT_WITH_SUBTITLE = 76.dp
    // Extra row height added when large touch targets are on.
    val LARGE_TARGET_GROWTH = 12.dp
    val PREVIEW_HEIGHT = 84.dp
    val PREVIEW_RADIUS = 6.dp
    val PREVIEW_BLOCK_WIDTH = 96.dp
    val PREVIEW_GAP = 16.dp
    val PREVIEW_INSET = 16.dp
    val PREVIEW_AVATAR = 40.dp
    val SWIPE_ICON_SIZE = 24.dp
    val SWIPE_ICON_INSET = 24.dp
    // Fraction of the width a swipe has to travel before releasing commits
    // the swipe action.
    const val SWIPE_COMMIT_FRACTION = 0.3f

    /** Minimum row height: subtitle rows are taller, large touch targets add
     * [LARGE_TARGET_GROWTH], and the result never drops below 48dp. */
    fun rowMinHeight(hasSubtitle: Boolean, largeTouchTargets: Boolean): Dp {
        // For example, a row with a subtitle and large targets gives 76 + 12 = 88dp, and a
        // title-only row without them gives 56dp.
        val base = if (hasSubtitle) ROW_HEIGHT_WITH_SUBTITLE else ROW_HEIGHT_TITLE_ONLY
        // With the current constants the smallest result is 56dp, so the 48dp floor only takes
        // effect if the base heights are lowered below it.
        return (if (largeTouchTargets) base + LARGE_TARGET_GROWTH else base).coerceAtLeast(48.dp)
    }
}

/** Corner radii for a row by its position in its group: outer corners at the
 * group's ends, inner corners between rows. */
fun rowCorners(position: RowPosition): RowCorners {
    val outer = SettingsLayout.OUTER_RADIUS
    val inner = SettingsLayout.INNER_RADIUS
    return when (position) {
        // The first row gets the outer radius on its first two corner arguments and LAST gets it
        // on its last two, so a stacked group reads as one rounded block.
        RowPosition.FIRST -> RowCorners(outer, outer, inner, inner)
        RowPosition.MIDDLE -> RowCorners(inner, inner, inner, inner)
        RowPosition.LAST -> RowCorners(inner, inner, outer, outer)
        // A one-row group is both ends at once, so all four corners are outer.
        RowPosition.SINGLE -> RowCorners(outer, outer, outer, outer)
    }
}

/** The action a swipe maps to, given the (left, right) pair: a finger
 * dragging right lands on the right-hand setting, dragging left on the
 * left-hand one. */
fun swipeActionFor(travelsRight: Boolean, left: SwipeAction, right: SwipeAction): SwipeAction =
    if (travelsRight) right else left

/** The action this direction activates: LEFT the left one, RIGHT the right one. */
fun SwipeDirection.resolveAction(left: SwipeAction, right: SwipeAction): SwipeAction =
    when (this) {
        // With left = A and right = B, LEFT returns A; unlike swipeActionFor, this picks by the
        // setting's name, not by travel.
        SwipeDirection.LEFT -> left
        SwipeDirection.RIGHT -> right
    }

/** True when the swipe reveals the trailing edge, which is the case for LEFT. */
val SwipeDirection.revealsTrailingEdge: Boolean get() = this == SwipeDirection.LEFT
