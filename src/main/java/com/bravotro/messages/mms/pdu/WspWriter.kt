/*
 * Writes the WAP-230 (WSP) primitive encodings an MMS PDU is made of: octets, uintvars, short and
 * long integers, value lengths, text strings, encoded strings and content types.
 */
package com.bravotro.messages.mms.pdu

import java.io.ByteArrayOutputStream

class WspWriter {
    private val out = ByteArrayOutputStream()

    val size: Int get() = out.size()

    fun toByteArray(): ByteArray = out.toByteArray()

    fun octet(value: Int) = apply { out.write(value and 0xFF) }

    fun bytes(value: ByteArray) = apply { out.write(value) }

    /** Unsigned variable-length integer, seven bits per octet, high bit set on all but the last. */
    fun uintvar(value: Long) = apply {
        var v = value
        val groups = ArrayDeque<Int>()
        do { groups.addFirst((v and 0x7F).toInt()); v = v ushr 7 } while (v != 0L)
        while (groups.size > 1) octet(groups.removeFirst() or 0x80)
        octet(groups.removeFirst())
    }

    /** Short-integer: 0..127 with the high bit set. */
    fun shortInteger(value: Int) = octet(value or 0x80)

    /** Long-integer: a short length (1..8) and the big-endian octets. */
    fun longInteger(value: Long) = apply {
        var v = value
        val octets = ArrayDeque<Int>()
        do { octets.addFirst((v and 0xFF).toInt()); v = v ushr 8 } while (v != 0L)
        octet(octets.size)
        octets.forEach { octet(it) }
    }

    /** Integer-value: a short-integer when it fits, else a long-integer. */
    fun integer(value: Long) = if (value in 0..127) shortInteger(value.toInt()) else longInteger(value)

    /** Value-length: one octet up to 30, else Length-quote (31) and a uintvar. */
    fun valueLength(length: Int) = if (length <= 30) octet(length) else octet(LENGTH_QUOTE).uintvar(length.toLong())

    /** Text-string: NUL-terminated, quoted with 127 when it starts with an octet above 127. */
    fun text(value: String) = text(value.toByteArray(Charsets.UTF_8))

    fun text(value: ByteArray) = apply {
        if (value.isNotEmpty() && (value[0].toInt() and 0xFF) > 127) octet(QUOTE)
        bytes(value).octet(0)
    }

    /** Quoted-string: a leading quotation mark, then the NUL-terminated text. */
    fun quotedText(value: String) = octet('"'.code).bytes(value.toByteArray(Charsets.UTF_8)).octet(0)

    /** Writes [block] into a fresh writer and puts it here behind its Value-length. */
    fun withLength(block: WspWriter.() -> Unit) = apply {
        val inner = WspWriter().apply(block).toByteArray()
        valueLength(inner.size).bytes(inner)
    }

    /** Encoded-string-value: plain text for US-ASCII and UTF-8 text that needs no charset, else with its charset. */
    fun encodedString(value: EncodedStringValue) = apply {
        if (value.charset == EncodedStringValue.US_ASCII || value.bytes.all { it >= 0 }) text(value.bytes)
        else withLength { integer(value.charset.toLong()); text(value.bytes) }
    }

    /** Content-type-value in the general form: the media type and its parameters. */
    fun contentType(type: String, params: Map<Int, Any> = emptyMap()) = apply {
        val code = CONTENT_TYPES.indexOf(type)
        if (params.isEmpty()) {
            if (code >= 0) shortInteger(code) else text(type)
            return@apply
        }
        withLength {
            if (code >= 0) shortInteger(code) else text(type)
            for ((param, value) in params) {
                shortInteger(param)
                when (value) {
                    is Int -> integer(value.toLong())
                    is String -> if (param == PARAM_TYPE && CONTENT_TYPES.indexOf(value) >= 0) {
                        shortInteger(CONTENT_TYPES.indexOf(value))
                    } else text(value)
                }
            }
        }
    }

    companion object {
        const val LENGTH_QUOTE = 31
        const val QUOTE = 127

        // MMS header fields (WAP-209 table 12), without the high bit.
        const val BCC = 0x01
        const val CC = 0x02
        const val CONTENT_LOCATION = 0x03
        const val CONTENT_TYPE = 0x04
        const val DATE = 0x05
        const val DELIVERY_REPORT = 0x06
        const val EXPIRY = 0x08
        const val FROM = 0x09
        const val MESSAGE_CLASS = 0x0A
        const val MESSAGE_ID = 0x0B
        const val MESSAGE_TYPE = 0x0C
        const val MMS_VERSION = 0x0D
        const val MESSAGE_SIZE = 0x0E
        const val PRIORITY = 0x0F
        const val READ_REPORT = 0x10
        const val RESPONSE_STATUS = 0x12
        const val SUBJECT = 0x16
        const val TO = 0x17
        const val TRANSACTION_ID = 0x18
        const val RETRIEVE_STATUS = 0x19

        // Part header fields (WAP-230 table 39), without the high bit.
        const val PART_CONTENT_LOCATION = 0x0E
        const val PART_CONTENT_ID = 0x40

        // Content-type parameters (WAP-230 table 38).
        const val PARAM_CHARSET = 0x01
        const val PARAM_NAME_V1 = 0x05
        const val PARAM_TYPE = 0x09
        const val PARAM_START = 0x0A
        const val PARAM_NAME = 0x17
        const val PARAM_START_V4 = 0x19

        const val ADDRESS_PRESENT = 0x80
        const val INSERT_ADDRESS = 0x81
        const val EXPIRY_ABSOLUTE = 0x80
        const val EXPIRY_RELATIVE = 0x81

        /** Well-known content types (WAP-230 table 40), indexed by their code; "" where unassigned here. */
        val CONTENT_TYPES: List<String> = MutableList(0x3F) { "" }.apply {
            this[0x00] = "*/*"; this[0x01] = "text/*"; this[0x02] = "text/html"; this[0x03] = "text/plain"
            this[0x06] = "text/x-vCalendar"; this[0x07] = "text/x-vCard"; this[0x08] = "text/vnd.wap.wml"
            this[0x1C] = "image/*"; this[0x1D] = "image/gif"; this[0x1E] = "image/jpeg"; this[0x1F] = "image/tiff"
            this[0x20] = "image/png"; this[0x21] = "image/vnd.wap.wbmp"
            this[0x22] = "application/vnd.wap.multipart.*"; this[0x23] = Pdu.MULTIPART_MIXED
            this[0x26] = "application/vnd.wap.multipart.alternative"; this[0x33] = Pdu.MULTIPART_RELATED
            this[0x3E] = "application/vnd.wap.mms-message"
        }
    }
}
