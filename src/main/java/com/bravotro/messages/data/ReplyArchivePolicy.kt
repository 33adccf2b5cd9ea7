/*
 * Derives an arrival cutoff, rounding MMS times such as 12345 up to 12999, and decides whether an
 * inbound message can be returned.
 */
package com.bravotro.messages.data

object ReplyArchivePolicy {
    // For MMS, moves the cutoff to the last millisecond of the same second.
    fun arrivalCutoff(receivedAt: Long, mms: Boolean): Long =
        if (mms) receivedAt - receivedAt % 1_000L + 999L else receivedAt

    /**
     * True only when enabled and incoming are both set and kind is NORMAL; any other kind gives
     * false.
     */
    fun canReturn(enabled: Boolean, incoming: Boolean, kind: InboundKind): Boolean =
        enabled && incoming && kind == InboundKind.NORMAL
}
