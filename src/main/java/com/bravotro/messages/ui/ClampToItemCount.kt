/*
 * Keeps a kept list position inside its list after the list has shrunk, e.g. after the last rows
 * of a tab were deleted while another tab was showing.
 */
package com.bravotro.messages.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

/** While [active], moves [state] back to the last item when it points past [count] items. */
@Composable
fun ClampToItemCount(state: LazyListState, active: Boolean, count: Int) {
    LaunchedEffect(state, active, count) {
        if (active && count > 0 && state.firstVisibleItemIndex >= count) {
            state.scrollToItem(count - 1)
        }
    }
}
