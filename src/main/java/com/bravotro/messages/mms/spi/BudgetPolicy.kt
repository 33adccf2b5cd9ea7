/*
 * How many attachment bytes fit in one MMS: the carrier cap less the room the PDU headers, the
 * presentation, the caption and each part's headers take.
 */
package com.bravotro.messages.mms.spi

object BudgetPolicy {
    /** PDU headers and the presentation's fixed layout. */
    private const val ENVELOPE_BYTES = 1024L

    /** One part's headers and its line in the presentation. */
    private const val PER_PART_BYTES = 128L

    fun attachmentBudget(cap: Int, captionBytes: Int, partCount: Int): Long =
        (cap - ENVELOPE_BYTES - captionBytes - PER_PART_BYTES * partCount).coerceAtLeast(0L)
}
