/*
 * Maps a list index to its item's content type; out-of-range indexes throw. The result may be
 * null.
 */
package com.bravotro.messages.ui

import com.bravotro.messages.data.Conversation

class ItemContentTypeAt(
    private val contentType: (Conversation) -> Any?,
    private val items: List<Conversation>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
