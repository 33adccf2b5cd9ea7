/*
 * Round-trips MMS PDUs through the composer and parser to check that header fields, recipients and
 * body parts come back unchanged. One test builds a retrieve confirmation with a text part and a
 * binary image part and passes it through WspMmsCodec encode and parse. The other composes a
 * notification with PduComposer and parses it with PduParser. It then gives the parser a copy cut
 * short at the end.
 */
package com.bravotro.messages.mms.pdu

import com.bravotro.messages.mms.WspMmsCodec
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test

class PduCodecTest {
    @Test
    fun retrieveConfSurvivesComposeAndParse() {
        // Byte i holds i.toByte(), so indexes 0 to 255 cover every byte value once and index 256
        // wraps back to 0. This shows that binary data comes back without any text conversion.
        val image = ByteArray(300) { it.toByte() }
        val pdu = Pdu(Pdu.M_RETRIEVE_CONF).apply {
            transactionId = "T1"; messageId = "M1"; date = 1_700_000_000L
            from = EncodedStringValue("+15550100100/TYPE=PLMN"); to += EncodedStringValue("+15551234567/TYPE=PLMN")
            // A non-ASCII subject checks that encoded strings keep their characters across the
            // round trip.
            subject = EncodedStringValue("Grüße"); retrieveStatus = Pdu.RETRIEVE_STATUS_OK
            contentType = Pdu.MULTIPART_RELATED; start = "smil"; startType = Pdu.SMIL
            parts += PduPart("text/plain", "hello".toByteArray(), "text_0.txt", "text_0", EncodedStringValue.UTF_8)
            parts += PduPart("image/jpeg", image, "img_1.jpg", "img_1", name = "img_1.jpg")
        }
        val back = WspMmsCodec().parse(WspMmsCodec().encode(pdu))!!
        assertEquals(Pdu.M_RETRIEVE_CONF, back.messageType)
        assertEquals(listOf("T1", "M1", 1_700_000_000L, "+15550100100/TYPE=PLMN", "Grüße", 0x80, "smil", Pdu.SMIL),
            listOf(back.transactionId, back.messageId, back.date, back.from?.string, back.subject?.string, back.retrieveStatus, back.start, back.startType))
        assertEquals(listOf("+15551234567/TYPE=PLMN"), back.to.map { it.string })
        assertEquals(listOf("text/plain", "image/jpeg"), back.parts.map { it.contentType })
        assertEquals("hello", back.parts[0].text)
        assertEquals(listOf("text_0", "img_1"), back.parts.map { it.contentId })
        assertEquals("img_1.jpg", back.parts[1].contentLocation)
        assertArrayEquals(image, back.parts[1].data)

        // A text value may itself begin with a quotation mark.
        pdu.subject = EncodedStringValue("\"Hi\" from Kim")
        assertEquals("\"Hi\" from Kim", WspMmsCodec().parse(WspMmsCodec().encode(pdu))!!.subject?.string)
    }

    @Test
    fun notificationIndKeepsLocationAndTruncatedDataFails() {
        val ind = Pdu(Pdu.M_NOTIFICATION_IND).apply {
            transactionId = "T2"; messageSize = 70_000L; expiry = 604_800L; messageClass = 0x80
            contentLocation = "http://mmsc.example/m/abc"
        }
        val bytes = PduComposer(ind).make()
        val back = PduParser(bytes).parse()!!
        assertEquals(true, back.isNotificationInd())
        assertEquals(listOf("http://mmsc.example/m/abc", 70_000L, 604_800L), listOf(back.contentLocation, back.messageSize, back.expiry))

        // Dropping the last five bytes leaves the stream ending inside the PDU. parse then returns
        // null and leaves a failure reason on that same parser instance.
        val parser = PduParser(bytes.copyOf(bytes.size - 5))
        assertNull(parser.parse())
        assertNotNull(parser.failureReason)
    }
}
