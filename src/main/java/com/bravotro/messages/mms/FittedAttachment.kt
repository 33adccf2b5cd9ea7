/*
 * The attachments of one MMS after fitting them to the carrier's limits, in send order.
 */
package com.bravotro.messages.mms

data class FittedAttachment(val parts: List<OutgoingAttachment>) {
    val size: Long get() = parts.sumOf { it.bytes.size.toLong() }
}
