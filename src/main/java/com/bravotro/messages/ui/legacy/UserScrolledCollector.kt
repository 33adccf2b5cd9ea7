/*
 * Collects triples of scrolling flag, first index and offset, and records whether the list has
 * left the top.
 */
package com.bravotro.messages.ui.legacy

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.flow.FlowCollector

private class UserScrolledCollector(
    private val userScrolledAwayState: MutableState<Boolean>,
) : FlowCollector<Triple<Boolean, Int, Int>> {
    override suspend fun emit(value: Triple<Boolean, Int, Int>) {
        val (scrolling, first, offset) = value
        // The state is left unchanged when not scrolling; (true, 0, 0) sets false and (true, 3, 0)
        // sets true.
        if (scrolling) userScrolledAwayState.value = first != 0 || offset != 0
    }
}
