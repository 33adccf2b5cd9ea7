/*
 * Suppresses a notification only when the app is in the foreground with the thread open. The
 * unread decision is always the exact opposite.
 */
package com.bravotro.messages.sms

/** Decides how an incoming message is notified while its thread may be open. */
object NotificationPolicy {
    /** True when a notification for this message should not be posted at all. */
    fun skipForOpenThread(appInForeground: Boolean, threadOpen: Boolean): Boolean =
        appInForeground && threadOpen

    fun countsAsUnread(appInForeground: Boolean, threadOpen: Boolean): Boolean =
        !skipForOpenThread(appInForeground, threadOpen)
}
