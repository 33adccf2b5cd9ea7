/*
 * Value holding one forward destination, defaulting to a single direct recipient.
 */
package com.bravotro.messages.ui

data class ForwardTarget(
    val name: String?,
    val number: String,
    val conversationId: Long? = null,
    val recipientCount: Int = 1,
)
