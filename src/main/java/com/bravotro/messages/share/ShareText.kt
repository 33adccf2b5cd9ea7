package com.bravotro.messages.share

import android.content.Context
import android.content.Intent
import java.nio.ByteBuffer
import java.nio.charset.CharacterCodingException
import java.nio.charset.CodingErrorAction

/**
 * Decodes SMS draft text handed to the app through share and `smsto:`/`sms:`
 * links, doing its own lenient percent-decoding of the raw query, and shares a
 * message's text out.
 */
object ShareText {
    /** Offers [text] to the apps that take shared plain text. */
    fun shareOut(context: Context, text: String) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        context.startActivity(Intent.createChooser(send, null))
    }

    /**
     * The decoded, trimmed `body` parameter of an `smsto:`/`sms:` query, or
     * null when the query carries none or the body is blank.
     */
    fun bodyFromQuery(encodedQuery: String?): String? = encodedQuery
        ?.takeIf { it.isNotBlank() }
        ?.split('&')
        ?.map { it.split('=', limit = 2) }
        ?.firstOrNull { it.getOrNull(0) == "body" }
        ?.getOrNull(1)
        ?.let { percentDecode(it).trim() }
        ?.ifBlank { null }

    /** Lenient UTF-8 percent-decoding: a malformed %-sequence passes through
     *  literally, and the result is decoded a second time when it still
     *  contains a '%', so one level of re-escaping unwraps. */
    fun percentDecode(value: String): String {
        val once = decodeOnce(value)
        return if ('%' in once) decodeOnce(once) else once
    }

    private fun decodeOnce(value: String): String {
        val out = StringBuilder(value.length)
        val run = ArrayList<Byte>()
        var i = 0
        while (i < value.length) {
            val escaped = value[i] == '%' && i + 2 < value.length &&
                hexValue(value[i + 1]) >= 0 && hexValue(value[i + 2]) >= 0
            if (escaped) {
                run.add(((hexValue(value[i + 1]) shl 4) or hexValue(value[i + 2])).toByte())
                i += 3
            } else {
                out.flush(run)
                out.append(value[i])
                i++
            }
        }
        out.flush(run)
        return out.toString()
    }

    /** Appends a run of escaped bytes as UTF-8; on invalid UTF-8, passes the
     *  run through as ISO-8859-1 (byte n becomes codepoint U+00n), so it stays
     *  recoverable by [repairMojibake]. */
    private fun StringBuilder.flush(run: ArrayList<Byte>) {
        if (run.isEmpty()) return
        val bytes = run.toByteArray()
        append(decodeStrict(bytes) ?: String(bytes, Charsets.ISO_8859_1))
        run.clear()
    }

    private fun hexValue(c: Char): Int = when (c) {
        in '0'..'9' -> c - '0'
        in 'a'..'f' -> c - 'a' + 10
        in 'A'..'F' -> c - 'A' + 10
        else -> -1
    }

    /**
     * Undoes UTF-8 text that was read as ISO-8859-1 (classic mojibake). Only
     * texts limited to U+0000..U+00FF, with some non-ASCII character and no
     * non-Latin letter, are re-decoded as strict UTF-8, and the result is kept
     * only when it contains a non-Latin letter.
     */
    fun repairMojibake(text: String): String {
        if (text.isEmpty() || text.any { it.code > 0xFF }) return text
        if (text.isNonLatinLetter()) return text
        // An all-ASCII text is the same in both encodings.
        if (text.all { it.code <= 0x7F }) return text
        val repaired = decodeStrict(text.toByteArray(Charsets.ISO_8859_1)) ?: return text
        return if (repaired.isNonLatinLetter()) repaired else text
    }

    /** True when the text holds a letter outside the Latin ranges below
     *  U+0250 and U+1E00..U+1EFF. */
    private fun String.isNonLatinLetter(): Boolean = any { c ->
        c.isLetter() && !(c.code < 0x0250 || c.code in 0x1E00..0x1EFF)
    }

    /** Strict UTF-8 decode; null on malformed or unmappable input. */
    private fun decodeStrict(bytes: ByteArray): String? =
        try {
            Charsets.UTF_8.newDecoder()
                .onMalformedInput(CodingErrorAction.REPORT)
                .onUnmappableCharacter(CodingErrorAction.REPORT)
                .decode(ByteBuffer.wrap(bytes))
                .toString()
        } catch (e: CharacterCodingException) {
            null
        }
}
