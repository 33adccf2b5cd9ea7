/*
 * The loop never exits by itself and ends only when its coroutine is cancelled during the delay.
 */
package com.bravotro.messages.ui

import androidx.compose.runtime.MutableLongState
import kotlinx.coroutines.delay

// Refreshes the current time every 30 seconds so relative timestamps stay current
suspend fun tickNowLoop(
    nowTick: MutableLongState,
) {
    // The time is set once immediately rather than after the first wait.
    nowTick.longValue = System.currentTimeMillis()
    while (true) {
        delay(30_000)
        nowTick.longValue = System.currentTimeMillis()
    }
}
