/*
 * Decodes a binary MMS PDU: the headers this app reads, Content-Type, and a multipart body into
 * its parts. Headers it does not read are skipped by their WSP value form. parse returns null for
 * data that is not a well-formed PDU and leaves the reason in failureReason.
 */
package com.bravotro.messages.mms.pdu

import com.bravotro.messages.mms.pdu.WspWriter.Companion as W

class PduParser(private val data: ByteArray) {
    private var pos = 0

    /** Why the last parse returned null; null after a successful parse. */
    var failureReason: String? = null
        private set

    /**
     * Resets the cursor, so one parser can parse again. Only Malformed, which fail throws, is
     * caught; it becomes a null result with its message kept in failureReason.
     */
    fun parse(): Pdu? = try {
        pos = 0
        failureReason = null
        readPdu()
    } catch (e: Malformed) {
        failureReason = e.message
        null
    }

    private class Malformed(message: String) : Exception(message)

    /**
     * Every reason ends with the cursor and the size, for example "unexpected end at offset 12 of
     * 12".
     */
    private fun fail(reason: String): Nothing = throw Malformed("$reason at offset $pos of ${data.size}")

    private fun readPdu(): Pdu {
        if (data.isEmpty()) fail("empty PDU")
        /**
         * The first octet has to be the message-type field code with its high bit set; the octet
         * after it is the message type.
         */
        if (octet() != (W.MESSAGE_TYPE or 0x80)) fail("PDU does not start with X-Mms-Message-Type")
        val pdu = Pdu(octet())
        while (pos < data.size) {
            val field = octet()
            // An octet below 0x80 begins the text name of an application header, so the cursor
            // steps back and the name and value are read as two texts and dropped.
            if (field < 0x80) { // an application header: a text name and a text value
                pos--
                text(); text()
                continue
            }
            when (field and 0x7F) {
                W.TRANSACTION_ID -> pdu.transactionId = text()
                // The version is stored without its high bit, so 0x92 becomes 0x12.
                W.MMS_VERSION -> pdu.mmsVersion = octet() and 0x7F
                W.MESSAGE_ID -> pdu.messageId = text()
                W.DATE -> pdu.date = longInteger()
                W.FROM -> {
                    // The cursor jumps to the end of the length-bounded value whatever it held, so
                    // an Insert-address token leaves from null.
                    val end = valueLength() + pos
                    pdu.from = if (octet() == W.ADDRESS_PRESENT) encodedString() else null
                    pos = end
                }
                W.TO -> pdu.to += encodedString()
                W.CC -> pdu.cc += encodedString()
                W.SUBJECT -> pdu.subject = encodedString()
                // A token class keeps its octet; a class given as text is read and stored as 0x80.
                W.MESSAGE_CLASS -> pdu.messageClass = if (peek() >= 0x80) octet() else { text(); 0x80 }
                W.MESSAGE_SIZE -> pdu.messageSize = longInteger()
                W.EXPIRY -> {
                    val end = valueLength() + pos
                    pdu.expiryAbsolute = octet() == W.EXPIRY_ABSOLUTE
                    pdu.expiry = integer()
                    pos = end
                }
                W.PRIORITY -> pdu.priority = octet()
                W.DELIVERY_REPORT -> pdu.deliveryReport = octet()
                W.READ_REPORT -> pdu.readReport = octet()
                W.RESPONSE_STATUS -> pdu.responseStatus = octet()
                W.RETRIEVE_STATUS -> pdu.retrieveStatus = octet()
                W.CONTENT_LOCATION -> pdu.contentLocation = text()
                // Content-Type is the last header, so everything after it is the body: a multipart
                // body is split into parts, any other body becomes a single part, and pos =
                // data.size ends the header loop.
                W.CONTENT_TYPE -> {
                    val type = contentType()
                    pdu.contentType = type.type
                    // The start id is taken from either parameter code and its angle brackets are
                    // removed, so "<smil>" is stored as "smil".
                    pdu.start = (type.params[W.PARAM_START] ?: type.params[W.PARAM_START_V4])?.toString()?.removeSurrounding("<", ">")
                    pdu.startType = type.params[W.PARAM_TYPE]?.toString()
                    if (type.type.startsWith("application/vnd.wap.multipart.")) pdu.parts += multipart()
                    else if (pos < data.size) pdu.parts += PduPart(type.type, data.copyOfRange(pos, data.size))
                    pos = data.size
                }
                else -> skipValue()
            }
        }
        return pdu
    }

    private fun multipart(): List<PduPart> {
        val count = uintvar()
        // This refuses a count larger than the number of bytes left, for example 1000 parts with
        // 50 bytes remaining, before any parts are built.
        if (count > data.size - pos) fail("part count $count exceeds the PDU")
        return List(count.toInt()) {
            val headersLength = uintvar().toInt()
            val dataLength = uintvar().toInt()
            val headersEnd = pos + headersLength
            // The headers must fit in what remains of the data, and the body must fit after the
            // headers.
            if (headersLength < 0 || dataLength < 0 || headersLength > data.size - pos ||
                dataLength > data.size - headersEnd) fail("part $it overruns the PDU")
            val type = contentType()
            var location: String? = null
            var id: String? = null
            while (pos < headersEnd) {
                val field = octet()
                if (field < 0x80) { pos--; text(); text(); continue }
                when (field and 0x7F) {
                    W.PART_CONTENT_LOCATION -> location = text()
                    // A leading double quote and surrounding angle brackets are removed, so
                    // "<text_0>" is stored as "text_0".
                    W.PART_CONTENT_ID -> id = text().removePrefix("\"").removeSurrounding("<", ">")
                    else -> skipValue()
                }
            }
            // The cursor is set to the header end, whatever the header loop stopped on, so the
            // body starts exactly at its declared offset.
            pos = headersEnd
            val body = data.copyOfRange(pos, pos + dataLength)
            pos += dataLength
            PduPart(
                contentType = type.type,
                data = body,
                contentLocation = location,
                contentId = id,
                charset = (type.params[W.PARAM_CHARSET] as? Long)?.toInt() ?: 0,
                name = (type.params[W.PARAM_NAME] ?: type.params[W.PARAM_NAME_V1])?.toString(),
            )
        }
    }

    private class ContentType(val type: String, val params: Map<Int, Any>)

    /**
     * A content type comes in one of three forms: a short well-known code (0x80 and up), a plain
     * text (32 and up), or a length-prefixed general form that carries parameters.
     */
    private fun contentType(): ContentType {
        val first = peek()
        if (first >= 0x80) return ContentType(wellKnownType(octet() and 0x7F), emptyMap())
        if (first >= 32) return ContentType(text(), emptyMap())
        val end = valueLength() + pos
        val type = if (peek() >= 0x80) wellKnownType(octet() and 0x7F)
            else if (peek() >= 32) text() else wellKnownType(longInteger().toInt())
        val params = LinkedHashMap<Int, Any>()
        while (pos < end) {
            // An untyped parameter is read to move past it, then thrown away.
            if (peek() < 0x80) { // an untyped parameter: token text and its value
                text()
                if (peek() >= 0x80 || peek() < 32) integer() else text()
                continue
            }
            val param = octet() and 0x7F
            params[param] = when (param) {
                // A charset given as text is recorded as 0L.
                W.PARAM_CHARSET -> if (peek() >= 32 && peek() < 0x80) { text(); 0L } else integer()
                W.PARAM_TYPE -> if (peek() >= 0x80) wellKnownType(octet() and 0x7F) else text()
                else -> if (peek() >= 32 && peek() < 0x80 || peek() == 0) text().removePrefix("\"") else { skipValue(); "" }
            }
        }
        pos = end
        return ContentType(type, params)
    }

    /**
     * A code outside the table, or one with an empty entry, becomes application/octet-stream.
     */
    private fun wellKnownType(code: Int) =
        W.CONTENT_TYPES.getOrNull(code)?.takeIf { it.isNotEmpty() } ?: "application/octet-stream"

    private fun encodedString(): EncodedStringValue {
        // A plain text value is taken as UTF-8; otherwise the value is length-prefixed and holds a
        // charset integer followed by the text.
        if (peek() >= 32 || peek() == 0) return EncodedStringValue(EncodedStringValue.UTF_8, textBytes())
        val end = valueLength() + pos
        val charset = integer().toInt()
        val text = textBytes()
        pos = end
        return EncodedStringValue(charset, text)
    }

    /** Skips one header value of any WSP form: short integer, length-prefixed value or text. */
    private fun skipValue() {
        val first = peek()
        when {
            first >= 0x80 -> pos++
            first >= 32 -> text()
            else -> { val length = valueLength(); pos += length }
        }
        // A length-prefixed value can move the cursor past the end, so this is checked after the
        // skip.
        if (pos > data.size) fail("header value overruns the PDU")
    }

    /**
     * Every read passes through here, so running past the end always becomes a Malformed failure
     * rather than an index error.
     */
    private fun peek(): Int = if (pos < data.size) data[pos].toInt() and 0xFF else fail("unexpected end")

    private fun octet(): Int = peek().also { pos++ }

    /**
     * Each octet adds seven bits, and a set high bit means more octets follow; 0x81 0x00 decodes
     * to 128.
     */
    private fun uintvar(): Long {
        var value = 0L
        repeat(5) {
            val b = octet()
            value = (value shl 7) or (b and 0x7F).toLong()
            if (b and 0x80 == 0) return value
        }
        fail("uintvar longer than five octets")
    }

    /**
     * A first octet from 0 to 30 is the length itself; the length-quote octet means a uintvar
     * length follows, and that length may not exceed the bytes left.
     */
    private fun valueLength(): Int {
        val first = octet()
        return when {
            first <= 30 -> first
            first == W.LENGTH_QUOTE -> uintvar().let { if (it > data.size - pos) fail("value length overruns the PDU") else it.toInt() }
            else -> fail("expected a value length")
        }
    }

    /**
     * A length octet of up to 8 is followed by that many big-endian bytes; 0x02 0x01 0x00 decodes
     * to 256.
     */
    private fun longInteger(): Long {
        val length = octet()
        if (length > 8) fail("long integer of $length octets")
        var value = 0L
        repeat(length) { value = (value shl 8) or octet().toLong() }
        return value
    }

    /**
     * A short integer has its high bit set, so 0x85 decodes to 5; anything else is read as a long
     * integer.
     */
    private fun integer(): Long = if (peek() >= 0x80) (octet() and 0x7F).toLong() else longInteger()

    /**
     * A leading quote octet is skipped, the bytes are read up to the NUL, and the NUL is consumed
     * but not returned.
     */
    private fun textBytes(): ByteArray {
        if (peek() == W.QUOTE) pos++
        val start = pos
        while (peek() != 0) pos++
        return data.copyOfRange(start, pos).also { pos++ }
    }

    private fun text(): String = String(textBytes(), Charsets.UTF_8)
}
