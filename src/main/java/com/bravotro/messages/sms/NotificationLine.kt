package com.bravotro.messages.sms

/** One message line shown in a notification. */
data class NotificationLine(
    val text: String,
    val timestamp: Long,
    val fromMe: Boolean,
    val isImage: Boolean = false,
    val imageUri: String? = null,
)
