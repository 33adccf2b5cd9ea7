/*
 * Pure helpers for reaction chips and swipe quotes: toggle adds or removes an emoji in an
 * emoji-to-count map, ordered turns that map into display order, and quote shortens a body for a
 * reply.
 */
package com.bravotro.messages.ui

/**
 * Quick message reactions and swipe-to-quote, as pure functions over plain data.
 */
object MessageReactions {

    /** The curated reaction emoji, in display order. */
    val EMOJI: List<String> = listOf("👍", "😂", "❤️", "🔥", "😢", "😮", "🙏", "🎉")

    /** Local tap: the emoji becomes set with a count of one; tapping one that is
     *  already present removes it. */
    fun toggle(current: Map<String, Int>, emoji: String): Map<String, Int> =
        if (current.containsKey(emoji)) current - emoji else current + (emoji to 1)

    /**
     * [reactions] as ordered chips: the curated set first in its own order, any
     * other emoji after, so a received custom reaction still shows.
     */
    fun ordered(reactions: Map<String, Int>): List<Pair<String, Int>> {
        // Curated emoji follow EMOJI's order whatever the map's order, so {"🎉":1, "👍":2} gives 👍
        // then 🎉; uncurated emoji keep the map's iteration order after them.
        val known = EMOJI.filter { it in reactions }.map { it to reactions.getValue(it) }
        val other = reactions.filterKeys { it !in EMOJI }.map { it.key to it.value }
        return known + other
    }

    /** The line a swipe-reply quotes: whitespace collapsed, trimmed and cut to
     *  60 characters. */
    fun quote(body: String): String =
        body.replace(Regex("\\s+"), " ").trim().take(60)

}
