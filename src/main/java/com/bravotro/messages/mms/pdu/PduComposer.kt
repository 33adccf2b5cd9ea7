/*
 * Encodes a Pdu into its binary form: X-Mms-Message-Type, X-Mms-Transaction-Id and
 * X-Mms-MMS-Version first, the other headers the Pdu holds, and Content-Type last, followed by the
 * multipart body (WAP-230 section 8.5) when the Pdu has parts.
 */
package com.bravotro.messages.mms.pdu

import com.bravotro.messages.mms.pdu.WspWriter.Companion as W

class PduComposer(private val pdu: Pdu) {

    /**
     * Writes every header into one writer in a fixed order, with Content-Type last, because
     * PduParser takes all bytes after Content-Type as the body.
     */
    fun make(): ByteArray {
        val w = WspWriter()
        w.header(W.MESSAGE_TYPE).octet(pdu.messageType)
        pdu.transactionId?.let { w.header(W.TRANSACTION_ID).text(it) }
        w.header(W.MMS_VERSION).shortInteger(pdu.mmsVersion)
        pdu.messageId?.let { w.header(W.MESSAGE_ID).text(it) }
        pdu.date?.let { w.header(W.DATE).longInteger(it) }
        // A send-req always carries From; when no sender is known it sends the Insert-address
        // token, which asks the relay to fill in the sender. The value is prefixed with its
        // length.
        if (pdu.messageType == Pdu.M_SEND_REQ || pdu.from != null) {
            w.header(W.FROM).withLength {
                val from = pdu.from
                if (from == null) octet(W.INSERT_ADDRESS) else octet(W.ADDRESS_PRESENT).encodedString(from)
            }
        }
        pdu.to.forEach { w.header(W.TO).encodedString(it) }
        pdu.cc.forEach { w.header(W.CC).encodedString(it) }
        pdu.subject?.let { w.header(W.SUBJECT).encodedString(it) }
        pdu.messageClass?.let { w.header(W.MESSAGE_CLASS).octet(it) }
        pdu.messageSize?.let { w.header(W.MESSAGE_SIZE).longInteger(it) }
        pdu.expiry?.let { seconds ->
            w.header(W.EXPIRY).withLength {
                // The expiry value is a length-prefixed token that marks the time as absolute or
                // relative, followed by the seconds.
                octet(if (pdu.expiryAbsolute) W.EXPIRY_ABSOLUTE else W.EXPIRY_RELATIVE).longInteger(seconds)
            }
        }
        pdu.priority?.let { w.header(W.PRIORITY).octet(it) }
        pdu.deliveryReport?.let { w.header(W.DELIVERY_REPORT).octet(it) }
        pdu.readReport?.let { w.header(W.READ_REPORT).octet(it) }
        pdu.responseStatus?.let { w.header(W.RESPONSE_STATUS).octet(it) }
        pdu.retrieveStatus?.let { w.header(W.RETRIEVE_STATUS).octet(it) }
        pdu.contentLocation?.let { w.header(W.CONTENT_LOCATION).text(it) }
        // A PDU with no content type ends after its headers and has no body.
        val type = pdu.contentType ?: return w.toByteArray()
        val params = LinkedHashMap<Int, Any>()
        // The start id is wrapped in angle brackets, and PduParser strips them again; the
        // LinkedHashMap keeps start ahead of type.
        pdu.start?.let { params[W.PARAM_START] = "<$it>" }
        pdu.startType?.let { params[W.PARAM_TYPE] = it }
        w.header(W.CONTENT_TYPE).contentType(type, params)
        w.uintvar(pdu.parts.size.toLong())
        for (part in pdu.parts) {
            // Each part's headers are encoded into a separate writer first, because their length
            // has to be written before them.
            val headers = WspWriter()
            val partParams = LinkedHashMap<Int, Any>()
            // A charset of 0 is left out, and PduParser reads a missing charset back as 0.
            if (part.charset != 0) partParams[W.PARAM_CHARSET] = part.charset
            part.name?.let { partParams[W.PARAM_NAME_V1] = it }
            headers.contentType(part.contentType, partParams)
            part.contentLocation?.let { headers.shortInteger(W.PART_CONTENT_LOCATION).text(it) }
            part.contentId?.let { headers.shortInteger(W.PART_CONTENT_ID).quotedText("<$it>") }
            // Each part is written as header length, data length, headers, then data, all in that
            // order.
            w.uintvar(headers.size.toLong()).uintvar(part.data.size.toLong())
            w.bytes(headers.toByteArray()).bytes(part.data)
        }
        return w.toByteArray()
    }

    private fun WspWriter.header(field: Int) = shortInteger(field)
}
