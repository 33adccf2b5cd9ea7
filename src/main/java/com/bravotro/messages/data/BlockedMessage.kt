package com.bravotro.messages.data

// An incoming message that was blocked, with the reason it was blocked.
data class BlockedMessage(
    val id: Long,
    val conversationId: Long,
    val address: String,
    val name: String,
    val body: String,
    val timestamp: Long,
    val blockedReason: String,
)
