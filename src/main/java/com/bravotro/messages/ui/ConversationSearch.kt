/*
 * Builds conversation search results in Compose. rememberMessageMatches feeds message-body matches
 * into a HeldMessageMatches holder. rememberSearchResults takes a set of matching conversation ids
 * along with the query and list settings. It filters and sorts the results, then reorders them so
 * name matches come first, and recomputes only when an input changes.
 */
package com.bravotro.messages.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import com.bravotro.messages.AppViewModel
import com.bravotro.messages.conversationIdsMatchingMessage
import com.bravotro.messages.data.AddressIdentity
import com.bravotro.messages.data.Conversation
import com.bravotro.messages.data.ConversationList
import com.bravotro.messages.hideUrls
import kotlinx.coroutines.delay

/** Debounce between a query change and the message-body search query firing. */
private const val SEARCH_DEBOUNCE_MS = 180L

/**
 * Subscribes the conversation search to message-body matches for [query].
 * Number queries resolve at once to no matches; other non-blank queries are
 * debounced by [SEARCH_DEBOUNCE_MS] before the search runs.
 */
@Composable
fun rememberMessageMatches(vm: AppViewModel, query: String): HeldMessageMatches {
    val hideLinks = vm.settings.hideLinks
    // Keyed on hideLinks, so changing that setting starts a fresh holder rather than mixing
    // results computed under the other setting.
    val held = remember(vm, hideLinks) { HeldMessageMatches() }
    // A new query cancels the previous effect, including its pending delay and collection; this
    // cancellation is what gives the debounce.
    LaunchedEffect(query, held) {
        when {
            // Number queries resolve at once to an empty set, without the debounce.
            AddressIdentity.isNumberQuery(query) -> held.onResultArrived(query, emptySet())
            else -> {
                // Marks the query as started before the wait; a blank query stops here without
                // searching.
                held.onQueryStarted(query)
                if (query.isNotBlank()) {
                    delay(SEARCH_DEBOUNCE_MS)
                    vm.conversationIdsMatchingMessage(query, hideLinks).collect { ids ->
                        held.onResultArrived(query, ids)
                    }
                }
            }
        }
    }
    return held
}

/** Filtered and sorted search results, with name matches first; recomputed
 *  only when one of the inputs changes. */
@Composable
fun rememberSearchResults(
    conversations: List<Conversation>,
    showArchived: Boolean,
    query: String,
    unreadAtTop: Boolean,
    hideLinks: Boolean,
    messageMatchIds: Set<Long>,
): List<Conversation> = remember(
    conversations, showArchived, query, unreadAtTop, hideLinks, messageMatchIds,
) {
    ConversationList.nameMatchesFirst(
        ConversationList.sort(
            ConversationList.filter(conversations, showArchived, query, messageMatchIds) {
                // Filtering matches against the snippet with hideUrls applied when hideLinks is
                // set.
                if (hideLinks) hideUrls(it.snippet) else it.snippet
            },
            unreadAtTop,
            showArchived,
        ),
        query,
    )
}
