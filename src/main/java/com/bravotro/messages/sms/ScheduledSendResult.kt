/*
 * Enumerates the outcomes one scheduled-send attempt can report.
 */
package com.bravotro.messages.sms

/** Outcome of one attempt to send a scheduled message. */
enum class ScheduledSendResult {
    Submitted,

    FailedInChat,

    NoLongerScheduled,

    Blocked,

    CouldNotStart
}
