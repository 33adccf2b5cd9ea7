/*
 * Maps a list index to its item's key through the given selector.
 */
package com.bravotro.messages.ui

import com.bravotro.messages.data.Conversation

class ItemKeyAt(
    private val key: (Conversation) -> Any,
    private val items: List<Conversation>,
) : (Int) -> Any {
    /**
     * An index outside the list throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
