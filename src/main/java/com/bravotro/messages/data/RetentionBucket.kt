/*
 * Lists the three categories that RetentionPolicy maps to separate day counts and SQL filters.
 */
package com.bravotro.messages.data

enum class RetentionBucket {
    TRASH,
    KEYWORD_MESSAGES,
    BLOCKED_SENDERS
}
