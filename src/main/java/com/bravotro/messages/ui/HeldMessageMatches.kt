/*
 * Tracks which query the last finished held-message search answered, so the ids on screen can be
 * checked against the current query.
 */
package com.bravotro.messages.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * Holds the ids from the most recent finished held-message search together with
 * the query they belong to, so callers can tell whether the current ids answer
 * the query being shown.
 */
class HeldMessageMatches {
    // Snapshot state, so a screen reading current() recomposes when a result arrives.
    private var settledQuery: String by mutableStateOf("")
    private var settled: Set<Long> by mutableStateOf(emptySet())

    /**
     * A non-blank query keeps the old ids until its result arrives, so current() may still hold
     * another query's ids.
     */
    fun onQueryStarted(query: String) {
        // A blank query clears the settled results right away.
        if (query.isBlank()) {
            settledQuery = ""
            settled = emptySet()
        }
    }

    /**
     * Whichever result arrives last is kept.
     */
    fun onResultArrived(query: String, ids: Set<Long>) {
        settledQuery = query
        settled = ids
    }

    fun current(): Set<Long> = settled

    /** Whether the settled ids cover exactly this query yet. */
    fun isSettledFor(query: String): Boolean = settledQuery == query
}
