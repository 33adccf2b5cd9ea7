/*
 * Carries an encoded MMS to the carrier's MMSC.
 */
package com.bravotro.messages.mms.spi

import android.content.Context
import android.net.Uri
import com.bravotro.messages.mms.TransferResult
import com.bravotro.messages.mms.net.CarrierProfile

internal interface MmsTransport {
    /** The TransportChoice id this transport answers to. */
    val id: String

    /**
     * Sends [pdu], the message stored at [messageUri] for app message [messageId]. Returns the
     * carrier's answer, a failure, or null when the send was handed off and its result comes later.
     */
    fun send(
        context: Context,
        messageId: Long,
        messageUri: Uri,
        pdu: ByteArray,
        subscriptionId: Int,
        profile: CarrierProfile,
    ): TransferResult?
}
