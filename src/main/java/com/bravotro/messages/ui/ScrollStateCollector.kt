/*
 * Collects scroll snapshots of the form (scroll in progress, first visible index, offset) and
 * keeps a shared flag recording whether the user has moved off the top.
 */
package com.bravotro.messages.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

class ScrollStateCollector<T>(
    private val userScrolledAway: MutableState<Boolean>,
) : FlowCollector<Triple<Boolean, Int, Int>> {
    override suspend fun emit(value: Triple<Boolean, Int, Int>) {
        val scrolling = value.first
        val index = value.second
        val offset = value.third
        // Only user-driven scrolling updates the flag; away means not at the very top
        if (scrolling) {
            // For example, index 0 with offset 12 gives true, and index 0 with offset 0 gives
            // false.
            userScrolledAway.value = index != 0 || offset != 0
        }
    }
}
