/*
 * Decides whether a spam message may return to the chats by case-insensitive keyword matching,
 * ignoring blank keywords.
 */
package com.bravotro.messages.ui

object SpamRestore {
    /**
     * True unless [body] contains one of the non-blank [blockedKeywords], ignoring case.
     */
    fun canReturnToChat(body: String, blockedKeywords: Set<String>): Boolean =
        blockedKeywords.none { !it.isBlank() && body.contains(it, ignoreCase = true) }
}
