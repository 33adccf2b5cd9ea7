/*
 * Forwards the whole scheduled-send result to the callback without inspecting or changing it.
 */
package com.bravotro.messages

import com.bravotro.messages.sms.ScheduledSendResult

/**
 * Hands the scheduled-send outcome to the given callback.
 */
internal suspend fun sendScheduledResult(
    onResult: (ScheduledSendResult) -> Unit,
    result: ScheduledSendResult,
) {
    onResult(result)
}
