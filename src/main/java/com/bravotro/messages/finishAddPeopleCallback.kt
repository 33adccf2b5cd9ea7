/*
 * Invokes onReady exactly once with id; nothing suspends before the call.
 */
package com.bravotro.messages

/** Hands the conversation [id] to [onReady]. */
suspend fun finishAddPeopleCallback(onReady: (Long) -> Unit, id: Long) {
    onReady(id)
}
