/*
 * Reads and writes the blocked-keyword list as UTF-8 bytes, either comma-joined or as a JSON
 * string array, capped at MAX_BYTES. Callers must choose JSON whenever requiresJson is true,
 * because a comma inside a keyword would otherwise split it. On reading, entries are trimmed,
 * blanks are dropped and case-insensitive duplicates are removed, keeping the first spelling.
 */
package com.bravotro.messages.data

import com.bravotro.messages.mms.fit.AttachmentReader
import org.json.JSONArray
import org.json.JSONTokener
import java.io.InputStream
import java.nio.ByteBuffer

object BlockedListFile {
    /**
     * 1 shl 20 is 1,048,576 bytes.
     */
    const val MAX_BYTES = 1 shl 20

    fun requiresJson(keywords: Collection<String>): Boolean =
        keywords.any { it.contains(',') }

    fun encode(keywords: Collection<String>, json: Boolean): ByteArray {
        require(json || !requiresJson(keywords))
        val ordered = keywords.sorted()
        val text = if (json) {
            JSONArray(ordered).toString()
        } else {
            ordered.joinToString(",")
        }
        return text.toByteArray(Charsets.UTF_8).also {
            require(it.size <= MAX_BYTES)
        }
    }

    fun read(input: InputStream, json: Boolean): List<String> {
        val bytes = requireNotNull(
            AttachmentReader.readBounded(input, MAX_BYTES.toLong())
        )
        // newDecoder reports malformed input, so invalid UTF-8 throws rather than turning into
        // replacement characters.
        val text = Charsets.UTF_8.newDecoder()
            .decode(ByteBuffer.wrap(bytes))
            .toString()
            .removePrefix("\uFEFF")
        require(
            text.none {
                it.isISOControl() && it !in "\r\n\t"
            }
        )
        val parsed = if (json) {
            val tokener = JSONTokener(text)
            val values = tokener.nextValue() as? JSONArray
                ?: error("Expected keyword list")
            // nextClean returns 0 only at the end of input, so any trailing non-whitespace content
            // fails.
            require(tokener.nextClean() == 0.toChar())
            List(values.length()) { index ->
                values.get(index) as? String ?: error("Expected keyword")
            }
        } else {
            text.split(',')
        }
        return parsed
            .map(String::trim)
            .filter(String::isNotEmpty)
            .distinctBy { it.lowercase() }
    }

    fun mergeKeywords(
        existing: Set<String>,
        incoming: Collection<String>,
    ): Set<String> {
        val seen = existing.mapTo(linkedSetOf(), String::lowercase)
        // seen.add returns false for repeats, so existing {Spam} with incoming [spam, Promo,
        // promo] adds only Promo.
        return existing + incoming.filter { seen.add(it.lowercase()) }
    }
}
