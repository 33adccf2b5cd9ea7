/*
 * Represents a non-text message part as a kind plus a URI. encode writes a list one part per line
 * as kind|uri, and decode reads that form back.
 */
package com.bravotro.messages.data

data class RichPart(val kind: String, val uri: String) {
    companion object {
        const val CARD = "contact"
        const val VIDEO = "video"
        const val AUDIO = "audio"
        fun isCardMime(type: String): Boolean = MmsSupport.mime(type) in setOf(
            "text/vcard", "text/x-vcard", "text/directory",
            "application/vcard", "application/x-vcard"
        )
        /**
         * Ignores any query string, so file.vcf?x=1 counts as a card.
         */
        fun isCardFile(uri: String): Boolean = uri.substringBefore('?')
            .endsWith(".vcf", ignoreCase = true)
        fun encode(parts: List<RichPart>): String =
            parts.joinToString("\n") { "${it.kind}|${it.uri}" }
        fun decode(encoded: String?): List<RichPart> = (encoded ?: "").lineSequence()
            .mapNotNull { line ->
                val kind = line.substringBefore('|')
                val uri = line.substringAfter('|', "")
                if ((kind == CARD || kind == VIDEO || kind == AUDIO) &&
                    uri.startsWith("content://")
                ) RichPart(kind, uri) else null
            }.toList()
    }
}
