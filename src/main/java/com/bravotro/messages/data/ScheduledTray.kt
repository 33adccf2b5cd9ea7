/*
 * Selects one conversation's scheduled messages in send order, with ties broken by id.
 * overflowCount returns 0 for an empty list, never -1.
 */
package com.bravotro.messages.data

internal object ScheduledTray {
    fun messages(rows: List<ScheduledMessage>, conversationId: Long): List<ScheduledMessage> =
        rows.filter { it.conversationId == conversationId }
            .sortedWith(compareBy<ScheduledMessage> { it.timestamp }.thenBy { it.id })

    fun overflowCount(size: Int): Int = (size - 1).coerceAtLeast(0)
}
