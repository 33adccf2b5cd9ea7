/*
 * Matches an inbound MMS to a stored group by participant set, exactly first, then with one extra
 * address when the local number is unknown.
 */
package com.bravotro.messages.data

/**
 * Pure matcher that picks the existing group conversation an inbound MMS belongs to.
 */
object GroupMmsRouting {
    /**
     * @param groups recipient sets of the known group conversations, keyed by conversation id
     * @param members full participant list for an inbound MMS, including [sender]
     * @param sender inbound originator's address
     * @param unknownLocalNumber local number could not be read, so the participant list may hold
     *   exactly one address more than the stored recipient set
     */
    fun match(
        groups: Map<Long, Set<String>>,
        members: Set<String>,
        sender: String,
        unknownLocalNumber: Boolean,
    ): Long? {
        // Only multi-recipient groups containing the sender are considered.
        val candidates = groups.filterValues { it.size > 1 && sender in it }
        candidates.entries.firstOrNull { it.value == members }?.let { return it.key }
        if (!unknownLocalNumber) return null
        // Example: stored {a,b}, members {a,b,x}: 3 equals 2+1, so it matches; two such groups
        // give null.
        return candidates
            .filterValues { members.containsAll(it) && members.size == it.size + 1 }
            .keys
            .singleOrNull()
    }
}
