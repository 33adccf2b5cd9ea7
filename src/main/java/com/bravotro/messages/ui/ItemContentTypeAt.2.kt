/*
 * Maps a list index to that item's content type through the given function, and the result may be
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
