/*
 * Scrolls to the last chat row, jumping when motion is reduced.
 */
package com.bravotro.messages.ui

import androidx.compose.foundation.lazy.LazyListState

internal suspend fun scrollToLast(
    chatRows: List<ChatRow>,
    reduceMotion: Boolean,
    listState: LazyListState
) {
    // With no rows, the index becomes 0 instead of -1.
    val last = (chatRows.size - 1).coerceAtLeast(0)
    if (reduceMotion) {
        listState.scrollToItem(last)
    } else {
        listState.animateScrollToItem(last)
    }
}
