/*
 * Filters, orders and matches conversations for the list and its search. A query matches a
 * conversation's title, name or address as text, and a number query also matches the digits of
 * the address; message-body matches come in as ids.
 */
package com.bravotro.messages.data

object ConversationList {
    private fun digits(s: String) = s.filter(Char::isDigit)

    // A number query has digits and no letters: "555 01" looks for "55501" in the address digits.
    private fun numberMatches(number: String, query: String): Boolean =
        query.none(Char::isLetter) && digits(query).isNotEmpty() && digits(query) in digits(number)

    private fun titleMatches(c: Conversation, query: String): Boolean =
        listOf(c.groupTitle, c.name, c.displayDestination, c.address).any { it.contains(query, ignoreCase = true) } ||
            numberMatches(c.address, query)

    fun filter(
        list: List<Conversation>,
        showArchived: Boolean,
        query: String,
        messageMatchIds: Set<Long>,
        snippet: (Conversation) -> String,
    ): List<Conversation> {
        val q = query.trim()
        return list.filter { c ->
            c.archived == showArchived && (q.isEmpty() || titleMatches(c, q) ||
                snippet(c).contains(q, ignoreCase = true) || c.id in messageMatchIds)
        }
    }

    // Pinned first outside the archive, then unread when asked, then newest first.
    fun sort(list: List<Conversation>, unreadAtTop: Boolean, showArchived: Boolean): List<Conversation> =
        list.sortedWith(
            compareByDescending<Conversation> { !showArchived && it.pinned }
                .thenByDescending { unreadAtTop && it.unreadCount > 0 }
                .thenByDescending { it.timestamp },
        )

    // Keeps the order within each group.
    fun nameMatchesFirst(list: List<Conversation>, query: String): List<Conversation> {
        val q = query.trim()
        if (q.isEmpty()) return list
        val (byName, rest) = list.partition { titleMatches(it, q) }
        return byName + rest
    }

    // A conversation found by its title needs no search inside it; one found by its messages opens
    // with the query.
    fun handoffQuery(convo: Conversation, query: String): String {
        val q = query.trim()
        return if (q.isEmpty() || titleMatches(convo, q)) "" else q
    }

    fun matchesRecipient(name: String?, number: String, query: String): Boolean {
        val q = query.trim()
        return q.isEmpty() || name?.contains(q, ignoreCase = true) == true ||
            number.contains(q, ignoreCase = true) || numberMatches(number, q)
    }
}
