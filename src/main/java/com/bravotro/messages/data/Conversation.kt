/*
 * One row of the conversation list: the conversations row, the participant's display form of its
 * address, and how many recipients it has.
 */
package com.bravotro.messages.data

data class Conversation(
    val id: Long,
    val address: String,
    val name: String,
    val snippet: String,
    val timestamp: Long,
    val unreadCount: Int,
    val lastIsMe: Boolean,
    val archived: Boolean,
    val blocked: Boolean = false,
    val pinned: Boolean,
    val draft: String,
    val draftDate: Long,
    val deletedAt: Long = 0L,
    val displayDestination: String = address,
    val deletedReason: String? = null,
    val groupTitle: String = "",
    val recipientCount: Int = 1,
)
