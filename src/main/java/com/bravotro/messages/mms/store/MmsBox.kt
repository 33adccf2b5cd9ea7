/*
 * The Telephony MMS provider's message boxes (msg_box) this app writes to.
 */
package com.bravotro.messages.mms.store

enum class MmsBox(val value: Int) {
    INBOX(1),
    OUTBOX(4),
}
