/*
 * Invokes the callback once with the given flag and adds nothing.
 */
package com.bravotro.messages

/**
 * Feeds the scheduling outcome back to the caller.
 */
internal suspend fun scheduleMessageResult(onResult: (Boolean) -> Unit, ok: Boolean) {
    onResult(ok)
}
