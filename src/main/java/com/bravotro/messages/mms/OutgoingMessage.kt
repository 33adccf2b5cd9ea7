package com.bravotro.messages.mms

/** One user-composed MMS. */
data class OutgoingMessage(
    val addresses: List<String>,
    val caption: String,
    val attachments: List<OutgoingAttachment>,
    /** The SIM subscription id this send goes out on. */
    val subscriptionId: Int,
)
