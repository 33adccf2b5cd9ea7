/*
 * Keeps touch sizes at a minimum of 48 dp and joins label parts into one spoken string. Also pairs
 * each A11yOption with its row position in declaration order.
 */
package com.bravotro.messages.ui

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Shared small accessibility helpers for Compose screens. */
object A11y {

    const val MIN_TOUCH_DP = 48

    fun touchTarget(dp: Dp): Dp = maxOf(dp, MIN_TOUCH_DP.dp)

    /**
     * Build a TalkBack label from the non-null, non-blank parts, trimmed and joined with ". ".
     */
    fun describe(vararg parts: String?): String =
        parts.mapNotNull { it?.trim() }.filter { it.isNotEmpty() }.joinToString(". ")
}

internal val A11Y_OPTION_ROWS: List<A11yOptionRow> = A11yOption.entries.mapIndexed { index, option ->
    A11yOptionRow(
        option = option,
        position = when (index) {
            0 -> RowPosition.FIRST
            // With three entries, indexes 0, 1 and 2 become FIRST, MIDDLE and LAST. A single entry
            // is FIRST, because the index 0 branch is checked first.
            A11yOption.entries.lastIndex -> RowPosition.LAST
            else -> RowPosition.MIDDLE
        },
    )
}
