/*
 * Turns a stored Message row into display facts: transport kind, direction, a delivery Status, and
 * the string resource or failure text shown for it. The raw status string is read first. Only a
 * plain sent row is then refined by the message's single direct per-recipient receipt. Bubble
 * labels and delivered times both derive from that status, so a change to its mapping affects
 * every label.
 */
package com.bravotro.messages.ui

import com.bravotro.messages.R
import com.bravotro.messages.data.Message
import com.bravotro.messages.data.RecipientSend

/**
 * Pure classification of a [com.bravotro.messages.data.Message]: transport [Kind],
 * direction [Direction], and a delivery [Status] with its string resource.
 * Without receipts a sent message stays sent, never "delivered".
 */
object MessageDetails {

    enum class Kind { SMS, MMS }

    /**
     * TO marks a message the user sent (isMe true), and FROM marks one received from someone else.
     */
    enum class Direction { TO, FROM }

    /**
     * AWAITING_REPORT and UNDELIVERED never come from the raw string alone; only the receipt-aware
     * status overloads produce them.
     */
    enum class Status { SENDING, SENT, AWAITING_REPORT, UNDELIVERED, DELIVERED, RECEIVED, FAILED }

    /** [Kind] from the stored `transport`: only "mms" is MMS (SMS is the default). */
    fun kind(transport: String): Kind = if (transport.equals("mms", ignoreCase = true)) Kind.MMS else Kind.SMS

    /** [Direction] from the stored `isMe`. */
    fun direction(isMe: Boolean): Direction = if (isMe) Direction.TO else Direction.FROM

    /** [Status] from the stored `status` string. */
    fun status(status: String): Status = when (status) {
        "delivered" -> Status.DELIVERED
        "received" -> Status.RECEIVED
        "failed" -> Status.FAILED
        "sending" -> Status.SENDING
        // Any other status reads as a neutral sent, never as confirmed delivered.
        else -> Status.SENT
    }

    /**
     * [status] enriched with the per-recipient [receipt]. A recorded delivery
     * failure ([RecipientSend.deliveryFailed]) becomes [Status.UNDELIVERED]; a send
     * that requested reports and still lacks delivery for some parts is
     * [Status.AWAITING_REPORT].
     */
    fun status(raw: String, receipt: RecipientSend?): Status {
        val base = status(raw)
        // Delivered, failed, sending or received rows already carry a definite state, and with no
        // receipt there is nothing to refine.
        if (base != Status.SENT || receipt == null) return base
        // For a 3-part send with reports requested, a non-empty sent set and 2 delivered parts, 2
        // < 3 gives AWAITING_REPORT; once 3 parts are delivered, it falls back to SENT.
        return when {
            // Failure wins: a part can be SENT, then FAILED.
            receipt.deliveryFailed.isNotEmpty() -> Status.UNDELIVERED

            // Awaiting only for senders who asked for delivery reports.
            receipt.reportsRequested == true &&
                receipt.sent.isNotEmpty() &&
                receipt.delivered.size < receipt.parts -> Status.AWAITING_REPORT

            else -> base
        }
    }

    /**
     * [status] enriched with the message's own [Message.recipientSends] when it
     * has exactly one direct entry.
     */
    fun status(message: Message): Status =
        status(message.status, message.recipientSends.singleOrNull()?.takeIf { it.direct })

    /** String resource label for a [Status]. */
    fun label(status: Status): Int = when (status) {
        Status.SENDING -> R.string.message_status_sending
        Status.SENT -> R.string.message_status_sent
        Status.AWAITING_REPORT -> R.string.message_awaiting_delivery
        Status.UNDELIVERED -> R.string.notif_not_delivered
        Status.DELIVERED -> R.string.message_status_delivered
        Status.RECEIVED -> R.string.message_status_received
        Status.FAILED -> R.string.message_status_failed
    }

    /**
     * Failure codes of a failed MMS row: the MMS status and the carrier's HTTP
     * status, joined into one string, or null when neither was captured.
     */
    fun mmsFailureCodes(message: Message): String? {
        // An SMS or non-failed row returns null even if smsError or mmsHttpStatus is set.
        if (kind(message.transport) != Kind.MMS || message.status != "failed") return null
        // Zero or negative codes count as not captured: smsError 0 with HTTP 404 gives "HTTP 404",
        // and both positive give "MMS 130 · HTTP 500". With neither present, the empty join
        // becomes null.
        return listOfNotNull(
            message.smsError.takeIf { it > 0 }?.let { "MMS $it" },
            message.mmsHttpStatus.takeIf { it > 0 }?.let { "HTTP $it" },
        ).joinToString(" · ").takeIf { it.isNotEmpty() }
    }

    /**
     * The status line shown under a bubble, or null for no status line.
     * Awaiting / undelivered / delivered are shown only when delivery reports are on.
     */
    fun bubbleStatusLabel(message: Message, deliveryReports: Boolean): Int? = when (val state = status(message)) {
        // SENDING shows whatever the deliveryReports setting, while plain SENT, RECEIVED and
        // FAILED get no line.
        Status.SENDING -> R.string.message_status_sending
        Status.AWAITING_REPORT, Status.UNDELIVERED, Status.DELIVERED ->
            label(state).takeIf { deliveryReports }
        else -> null
    }

    /**
     * The confirmed delivery moment, or null. A row marked delivered without a
     * positive timestamp shows no time.
     */
    fun deliveredAt(message: Message): Long? =
        message.deliveredAt.takeIf { status(message.status) == Status.DELIVERED && it > 0 }

    /** Untranslated kind label: "SMS" or "MMS". */
    fun kindLabel(kind: Kind): String = if (kind == Kind.MMS) "MMS" else "SMS"
}
