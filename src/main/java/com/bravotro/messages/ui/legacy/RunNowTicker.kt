/*
 * Keeps a long state holding the current epoch milliseconds until the coroutine is cancelled.
 */
package com.bravotro.messages.ui.legacy

import androidx.compose.runtime.MutableLongState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Refreshes the current time every 30 seconds so relative timestamps stay current.
private suspend fun CoroutineScope.runNowTicker(nowTickState: MutableLongState) {
    // The time is set before the first delay, so readers do not wait 30 seconds for a value.
    nowTickState.longValue = System.currentTimeMillis()
    while (true) {
        delay((30 * 1000).toLong())
        nowTickState.longValue = System.currentTimeMillis()
    }
}
