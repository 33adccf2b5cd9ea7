/*
 * The binary MMS codec: reads and writes PDUs in the WSP encoding of WAP-209.
 */
package com.bravotro.messages.mms

import com.bravotro.messages.mms.pdu.Pdu
import com.bravotro.messages.mms.pdu.PduComposer
import com.bravotro.messages.mms.pdu.PduParser

class WspMmsCodec {
    /** The PDU [data] holds, or null when it is not a readable one. */
    fun parse(data: ByteArray): Pdu? = PduParser(data).parse()

    fun encode(pdu: Pdu): ByteArray = PduComposer(pdu).make()
}
