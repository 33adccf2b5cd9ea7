/*
 * Index-based content type lookup; the index must lie within items.
 */
package com.bravotro.messages.ui

class ItemContentTypeAt(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
