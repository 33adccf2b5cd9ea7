/*
 * Inbound message categories; only keyword and unknown-sender kinds carry a folderReason, the rest
 * null.
 */
package com.bravotro.messages.data

enum class InboundKind(val folderReason: String? = null) {
    NORMAL,
    BLOCKED_KEYWORD("blocked_keyword"),
    BLOCKED_NUMBER,
    UNKNOWN_SENDER("unknown_sender"),
}
