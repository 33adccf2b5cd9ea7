/*
 * Search inside a chat: the bar that replaces the chat's top bar while a query is set (the one
 * handed over by the conversation list's search, or one typed after the chat's Search), the
 * messages that match, which of them is current, and the scroll to it.
 */
package com.bravotro.messages.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.rounded.KeyboardArrowDown
import androidx.compose.material.icons.rounded.KeyboardArrowUp
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.bravotro.messages.R
import com.bravotro.messages.data.Message

/** The ids of the messages that hold the query, oldest first, and the index of the current one. */
class ChatSearch(val matches: List<Long>, val current: MutableIntState)

/** Matches [query] in [messages]; a new query starts at the newest match, which is scrolled to. */
@Composable
fun rememberChatSearch(query: String?, messages: List<Message>, rows: List<ChatRow>, listState: LazyListState): ChatSearch {
    val q = query?.trim().orEmpty()
    val matches = remember(q, messages) {
        if (q.isEmpty()) emptyList() else messages.filter { it.body.contains(q, ignoreCase = true) }.map { it.id }
    }
    val shown = remember(q) { arrayOfNulls<Long>(1) }
    val current = remember(q, matches.size) {
        mutableIntStateOf(matches.indexOfFirst { it == shown[0] }.takeIf { it >= 0 } ?: matches.lastIndex)
    }
    val id = matches.getOrNull(current.intValue)
    shown[0] = id
    LaunchedEffect(id, rows.size) {
        val index = rows.indexOfFirst { it is ChatRow.Bubble && it.message.id == id }
        if (index >= 0) listState.scrollToItem(index)
    }
    return ChatSearch(matches, current)
}

/** The search bar: close, the query, "n of m", and previous (older) / next (newer) match. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChatSearchBar(query: MutableState<String?>, search: ChatSearch) {
    val current = search.current
    TopAppBar(
        navigationIcon = {
            IconButton(onClick = { query.value = null }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.icon_close_search))
            }
        },
        title = {
            TextField(query.value.orEmpty(), { query.value = it }, singleLine = true,
                placeholder = { Text(stringResource(R.string.chat_search_hint)) })
        },
        actions = {
            if (!query.value.isNullOrBlank()) {
                Text(stringResource(R.string.chat_search_counter, current.intValue + 1, search.matches.size))
            }
            IconButton(onClick = { current.intValue-- }, enabled = current.intValue > 0) {
                Icon(Icons.Rounded.KeyboardArrowUp, stringResource(R.string.chat_search_previous))
            }
            IconButton(onClick = { current.intValue++ }, enabled = current.intValue < search.matches.lastIndex) {
                Icon(Icons.Rounded.KeyboardArrowDown, stringResource(R.string.chat_search_next))
            }
        },
    )
}
