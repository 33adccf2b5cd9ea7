/*
 * Passes the reschedule outcome to the callback as is.
 */
package com.bravotro.messages

internal suspend fun rescheduleMessageResult(
    onResult: (Boolean) -> Unit,
    ok: Boolean
) {
    onResult(ok)
}
