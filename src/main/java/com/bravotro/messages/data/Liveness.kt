package com.bravotro.messages.data

/** Counts checked by [Repository.trashConversationIfEmptySuspend] before trashing a conversation. */
data class Liveness(val remaining: Int, val pending: Int, val draft: String, val recipients: Int)
