/*
 * Hands a fixed success flag to a callback when run is called.
 */
package com.bravotro.messages

private class ScheduledResultNotifier(
    private val onResult: (Boolean) -> Unit,
    private val ok: Boolean,
) {
    fun run() = onResult(ok)
}
