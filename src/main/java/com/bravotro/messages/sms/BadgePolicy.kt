/*
 * Pure helpers that decide the badge count to show and which notification ids to dismiss for a
 * conversation.
 */
package com.bravotro.messages.sms

import kotlin.ranges.coerceAtLeast

/** Pure rules for notification badges and dismissal. */
internal object BadgePolicy {
    /** An unbundled message-style conversation is one visual notification. */
    const val PER_NOTIFICATION = 1

    /**
     * The result is never below one, so 0 conversations gives 1 and 3 gives 3.
     */
    fun badgeCount(conversations: Int): Int = conversations.coerceAtLeast(1)

    /**
     * A conversation can contain several messages but owns one message-style notification. Resolve
     * its identity from the conversation id, falling back to the address hash.
     */
    fun idsToDismiss(
        conversationId: Long?,
        addressHash: Int?,
    ): Pair<Int, Int>? = when {
        // Both slots of the pair hold the same number, and conversationId wins over addressHash
        // when both are given.
        conversationId != null -> conversationId.toInt().let { it to it }
        addressHash != null -> addressHash to addressHash
        else -> null
    }
}
