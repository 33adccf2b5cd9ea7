/*
 * Reduces sender and caption checks to one InboundKind, then derives from that kind whether a
 * trashed thread returns.
 */
package com.bravotro.messages.data

/**
 * How an incoming message is routed. Blocked number beats blocked keyword, which beats an unknown
 * sender. Anything not matched is a normal message.
 */
object InboundIngest {
    fun classify(
        senderBlocked: Boolean,
        caption: String,
        keywords: Set<String>,
        isUnknown: () -> Boolean = { false },
    ): InboundKind =
        when {
            senderBlocked -> InboundKind.BLOCKED_NUMBER
            // An empty keyword set never blocks.
            KeywordFilter.isBlocked(caption, keywords) -> InboundKind.BLOCKED_KEYWORD
            // isUnknown is a lambda, so its lookup runs only when neither block rule matched; by
            // default nobody is unknown.
            isUnknown() -> InboundKind.UNKNOWN_SENDER
            else -> InboundKind.NORMAL
        }

    /**
     * Whether an accepted inbound [kind] should restore the sender's trashed conversation. Only a
     * normal message does; blocked and unknown-sender messages leave it in the trash.
     */
    fun restoresTrashedConversation(kind: InboundKind): Boolean = kind == InboundKind.NORMAL
}
