/*
 * Decides from a keyword list whether a body is blocked and maps that verdict to an inbox or trash
 * route.
 */
package com.bravotro.messages.data

/**
 * Case-insensitive substring match against a user-maintained keyword list. Plain `contains`, not
 * `Regex`: a keyword like `1-800` or anything containing a dot would otherwise become a surprise
 * pattern and silently match things the user never typed.
 */
object KeywordFilter {
    /** Blank keywords are ignored rather than matching everything: "contains("")" is always true. */
    fun isBlocked(
        body: String,
        keywords: Set<String>,
    ): Boolean {
        // An empty set returns before lowercasing the body.
        if (keywords.isEmpty()) return false
        val haystack = body.lowercase()
        // Example: body 'Call 1-800 NOW' and keyword '1-800' match after both are lowercased.
        return keywords.any { it.isNotBlank() && haystack.contains(it.lowercase()) }
    }

    enum class Route { INBOX, TRASH }

    fun route(
        body: String,
        keywords: Set<String>,
    ): Route = if (isBlocked(body, keywords)) Route.TRASH else Route.INBOX
}
