/*
 * One MMS PDU (WAP-209 / OMA MMS encapsulation): its message type, the headers this app reads or
 * writes, and for send-req and retrieve-conf the body parts.
 */
package com.bravotro.messages.mms.pdu

class Pdu(val messageType: Int) {
    var transactionId: String? = null
    /** X-Mms-MMS-Version: major in the high nibble, minor in the low one (0x12 is 1.2). */
    var mmsVersion: Int = VERSION_1_2
    var messageId: String? = null
    /** Date in seconds since the epoch. */
    var date: Long? = null
    var from: EncodedStringValue? = null
    val to = mutableListOf<EncodedStringValue>()
    val cc = mutableListOf<EncodedStringValue>()
    var subject: EncodedStringValue? = null
    var messageClass: Int? = null
    var messageSize: Long? = null
    /** X-Mms-Expiry in seconds, relative unless [expiryAbsolute]. */
    var expiry: Long? = null
    var expiryAbsolute = false
    var priority: Int? = null
    var deliveryReport: Int? = null
    var readReport: Int? = null
    var contentLocation: String? = null
    var responseStatus: Int? = null
    var retrieveStatus: Int? = null
    /** Content-Type of the body, with [start] and [startType] for multipart/related. */
    var contentType: String? = null
    var start: String? = null
    var startType: String? = null
    val parts = mutableListOf<PduPart>()

    fun isNotificationInd() = messageType == M_NOTIFICATION_IND

    companion object {
        const val M_SEND_REQ = 0x80
        const val M_SEND_CONF = 0x81
        const val M_NOTIFICATION_IND = 0x82
        const val M_NOTIFYRESP_IND = 0x83
        const val M_RETRIEVE_CONF = 0x84
        const val M_ACKNOWLEDGE_IND = 0x85

        const val VERSION_1_2 = 0x12
        const val RETRIEVE_STATUS_OK = 0x80
        const val RESPONSE_STATUS_OK = 0x80

        const val MULTIPART_RELATED = "application/vnd.wap.multipart.related"
        const val MULTIPART_MIXED = "application/vnd.wap.multipart.mixed"
        const val SMIL = "application/smil"
    }
}
