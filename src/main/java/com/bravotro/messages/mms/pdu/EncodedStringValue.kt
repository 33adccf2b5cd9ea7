/*
 * A WAP-209 Encoded-string-value: text with the IANA MIBenum of its character set.
 */
package com.bravotro.messages.mms.pdu

import java.nio.charset.Charset

class EncodedStringValue(val charset: Int, val bytes: ByteArray) {
    constructor(text: String) : this(UTF_8, text.toByteArray(Charsets.UTF_8))

    /** The text decoded with [charset]; an unknown charset is read as UTF-8. */
    val string: String
        get() = String(bytes, charsetFor(charset) ?: Charsets.UTF_8)

    override fun toString() = string

    companion object {
        const val UTF_8 = 106
        const val US_ASCII = 3

        /** The Java charset of an IANA MIBenum, or null when it is not one of these. */
        fun charsetFor(mib: Int): Charset? = when (mib) {
            0, 106 -> Charsets.UTF_8
            3 -> Charsets.US_ASCII
            4 -> Charsets.ISO_8859_1
            17 -> Charset.forName("Shift_JIS")
            1000, 1013 -> Charsets.UTF_16BE
            1014 -> Charsets.UTF_16LE
            1015 -> Charsets.UTF_16
            2026 -> Charset.forName("Big5")
            else -> null
        }
    }
}
