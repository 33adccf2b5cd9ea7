/*
 * Measures how many SMS parts a draft needs through a caller-supplied counter and, for a
 * multi-part draft, builds a variant with diacritics stripped from Latin letters so it may need
 * fewer parts. Both functions trim the draft before measuring and treat a RuntimeException from
 * the counter as no result. shorterSms expects the part count that multipartCount reported as
 * originalParts.
 */
package com.bravotro.messages.ui

import java.text.Normalizer

/**
 * The number of SMS parts [draft] needs, or `null` when it has attachments, is blank, fits in one
 * part, or [count] throws while measuring it.
 */
fun multipartCount(draft: String, hasAttachments: Boolean, count: (String) -> Int): Int? {
    if (hasAttachments || draft.isBlank()) return null
    val parts = try {
        // Trimmed, so leading or trailing whitespace never adds a part.
        count(draft.trim())
    } catch (_: RuntimeException) {
        // A counter failure reads as "not measured"
        return null
    }
    // Only a message spanning more than one part is reported
    return parts.takeIf { it > 1 }
}

/** A shorter re-expression of a long draft: the text to offer, and how many parts it needs. */
data class ShorterSms(val text: String, val parts: Int)

private const val gsmLetters = "éèùìòÇØøÅåÆæßÉÄÖÑÜäöñüà"

// A Latin letter followed by any combining marks
private val latinLetter = Regex("\\p{IsLatin}\\p{M}*")
private val marks = Regex("\\p{M}+")

/**
 * Strips the diacritics from Latin letters that are not in [gsmLetters], where that leaves a plain
 * a-z or A-Z letter, so the draft may need fewer parts.
 *
 * Returns null when [originalParts] is below two, nothing changed, [count] throws for the
 * shortened draft, or the shortened draft does not need fewer (but at least one) parts.
 */
fun shorterSms(draft: String, originalParts: Int, count: (String) -> Int): ShorterSms? {
    if (originalParts < 2) return null
    val original = draft.trim()
    // Each Latin letter with its marks is composed first, so a letter typed as base plus combining
    // accent is treated like its precomposed form. A letter with no decomposition, such as "ł",
    // leaves a non-ASCII base and stays unchanged.
    val candidate = latinLetter.replace(original) { match ->
        val composed = Normalizer.normalize(match.value, Normalizer.Form.NFC)
        when {
            // Already a single letter of the GSM-7 set: kept as composed
            composed.length == 1 && composed[0] in gsmLetters -> composed
            else -> {
                val base = marks.replace(Normalizer.normalize(composed, Normalizer.Form.NFD), "")
                // Only a single plain ASCII letter replaces the original
                if (base.length == 1 && (base[0] in 'a'..'z' || base[0] in 'A'..'Z')) base else match.value
            }
        }
    }
    // An unchanged draft cannot need fewer parts, so the counter is not called.
    if (candidate == original) return null
    val parts = try {
        count(candidate)
    } catch (_: RuntimeException) {
        return null
    }
    // Offered only when it needs fewer parts than the original
    if (parts !in 1 until originalParts) return null
    return ShorterSms(candidate, parts)
}
