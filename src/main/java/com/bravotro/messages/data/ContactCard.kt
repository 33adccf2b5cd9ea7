/*
 * Models a contact as a display name plus phone numbers, writes it out as vCard 3.0 text and reads
 * vCard text back into a list of cards. Parsing first rejoins folded lines, then walks the lines
 * with a single iterator. Between BEGIN:VCARD and END:VCARD it collects FN, N and TEL values into
 * local variables, which are reset at every BEGIN. Quoted-printable values are rejoined and
 * decoded to bytes in their declared charset before backslash escapes are removed.
 */
package com.bravotro.messages.data

import java.io.ByteArrayOutputStream
import java.nio.charset.Charset

/**
 * A vCard 3.0 representation restricted to the two fields we display: the
 * formatted name and telephone numbers.
 */
data class ContactCard(
    val name: String,
    val phones: List<String>
) {
    /**
     * The name goes into both FN and N, with N followed by four empty components. Each phone gets
     * its own TEL line, and every line ends in CRLF.
     */
    fun encode(): String = buildString {
        append("BEGIN:VCARD\r\n")
        append("VERSION:3.0\r\n")
        append("FN:").append(escape(name)).append("\r\n")
        append("N:").append(escape(name)).append(";;;;\r\n")
        phones.forEach { append("TEL:").append(escape(it)).append("\r\n") }
        append("END:VCARD\r\n")
    }

    /**
     * Backslashes are escaped first so the backslashes added for ';' and ',' are not doubled. CR
     * and LF are dropped rather than escaped, so a multi-line name comes out as one line.
     */
    private fun escape(text: String): String = text
        .replace("\\", "\\\\")
        .replace("\r", "")
        .replace("\n", "")
        .replace(";", "\\;")
        .replace(",", "\\,")

    companion object {
        private const val QUOTED_PRINTABLE = "QUOTED-PRINTABLE"

        const val MAX_BYTES = 512 * 1024

        /**
         * Preserves a cleanly encoded Unicode string as-is; otherwise recovers
         * the UTF-8 text whose bytes were decoded as ISO-8859-1.
         */
        fun inlineText(value: String): String {
            val charset = Charsets.ISO_8859_1
            // For example, "Ã©" encodes to bytes C3 A9, which decode as UTF-8 to "é". Invalid
            // UTF-8 yields U+FFFD, and any char above 0xFF cannot survive ISO-8859-1; in either
            // case the input is returned unchanged.
            val bytes = value.toByteArray(charset)
            val recovered = String(bytes, Charsets.UTF_8)
            return if (recovered.contains('\uFFFD') || value.any { it.code > 0xFF }) value else recovered
        }

        fun parse(source: String): List<ContactCard> {
            val result = mutableListOf<ContactCard>()
            var inCard = false
            var formattedName = ""
            var structuredName = ""
            val phones = linkedSetOf<String>()
            // CR is normalised to LF first so the regex only needs to see "\n". Removing "\n " or
            // "\n\t" then joins each continuation line onto the line before it.
            source
                .replace("\r\n", "\n")
                .replace('\r', '\n')
                .replace(Regex("\n[ \t]"), "")
                .lineSequence()
                .iterator()
                .also { lines ->
                    while (lines.hasNext()) {
                        val line = lines.next()
                        val key = line.substringBefore(':')
                        // A line with no colon is skipped.
                        if (key.length == line.length) continue
                        // A group prefix such as "item1.TEL;TYPE=CELL" reduces to "TEL".
                        val property = key.substringBefore(';').substringAfterLast('.').uppercase()
                        var value = line.substringAfter(':')
                        when {
                            property == "BEGIN" && value.equals("VCARD", true) -> {
                                inCard = true
                                formattedName = ""
                                structuredName = ""
                                phones.clear()
                            }

                            // The display name falls back from FN to N to the first phone. A card
                            // with none of these is dropped, and an END with no open card is
                            // ignored.
                            inCard && property == "END" && value.equals("VCARD", true) -> {
                                val displayName = formattedName.ifBlank { structuredName }
                                    .ifBlank { phones.firstOrNull().orEmpty() }
                                if (displayName.isNotBlank()) result += ContactCard(displayName, phones.toList())
                                inCard = false
                            }

                            // These properties are ignored outside a card.
                            inCard && property in setOf("FN", "N", "TEL") -> {
                                if (key.contains(QUOTED_PRINTABLE, true)) {
                                    // Join soft line breaks before decoding
                                    while (value.endsWith('=') && lines.hasNext()) {
                                        // A value like "=C3=" followed by the line "A9" becomes
                                        // "=C3A9". The joined lines are taken from the same
                                        // iterator, so they are never parsed as properties.
                                        value = value.dropLast(1) + lines.next()
                                    }
                                    // An unknown or invalid CHARSET name gives null, so decoding
                                    // falls back to UTF-8.
                                    val charset = key.split(';').firstOrNull {
                                        it.startsWith("CHARSET=", true)
                                    }?.substringAfter('=')?.trim('"')?.let { name ->
                                        runCatching { Charset.forName(name) }.getOrNull()
                                    }
                                    value = decodeQuoted(value, charset ?: Charsets.UTF_8)
                                }
                                // N is split on unescaped semicolons, so "Doe;John;;;" becomes
                                // "Doe John". For TEL, a "tel:" prefix is stripped, and the linked
                                // set drops duplicates while keeping first-seen order.
                                when (property) {
                                    "FN" -> formattedName = value.unescape().trim()
                                    "N" -> structuredName = value.split(Regex("(?<!\\\\);"))
                                        .filter { it.isNotBlank() }
                                        .joinToString(" ") { it.unescape() }

                                    "TEL" -> value.unescape().trim().removePrefix("tel:").takeIf(String::isNotBlank)
                                        ?.let(phones::add)
                                }
                            }
                        }
                    }
                }
            return result
        }

        // "\,", "\;" and "\\" become the literal character, and "\n" or "\N" becomes a newline.
        private fun String.unescape(): String = replace(Regex("\\\\([,;\\\\nN])")) {
            if (it.groupValues[1].equals("n", true)) "\n" else it.groupValues[1]
        }

        private fun decodeQuoted(value: String, charset: Charset): String {
            val bytes = ByteArrayOutputStream()
            var index = 0
            while (index < value.length) {
                // An '=' needs two following characters that parse as hex. Otherwise it is written
                // as a literal character.
                val encoded = if (value[index] == '=' && index + 2 < value.length) {
                    value.substring(index + 1, index + 3).toIntOrNull(16)
                } else null
                if (encoded != null) {
                    bytes.write(encoded)
                    index += 3
                } else {
                    // The step advances by whole code points so a surrogate pair is never split.
                    val end = index + Character.charCount(value.codePointAt(index))
                    bytes.write(value.substring(index, end).toByteArray(charset))
                    index = end
                }
            }
            return bytes.toByteArray().toString(charset)
        }
    }
}
