/*
 * A message waiting in scheduled_messages, an edit of one, and the outcomes of saving an edit.
 */
package com.bravotro.messages.data

data class ScheduledMessage(
    val id: Long,
    val conversationId: Long,
    val body: String,
    val timestamp: Long,
    val subId: Int = -1,
    val photoCount: Int = 0,
    val editRevision: Long = 0L,
)

/** [photos] holds a kept photo's old position as a decimal string, or the URI of a new one. */
data class ScheduledEdit(val body: String, val timestamp: Long, val photos: List<String>) {
    // Something must be left to send, and the time must still lie ahead.
    fun validFor(original: ScheduledMessage, now: Long): Boolean =
        (body.isNotBlank() || photos.isNotEmpty()) && timestamp > now &&
            photos.all { it.toIntOrNull()?.let { p -> p in 0 until original.photoCount } ?: true }
}

enum class ScheduledEditResult { SAVED, GONE, CHANGED, FAILED }
