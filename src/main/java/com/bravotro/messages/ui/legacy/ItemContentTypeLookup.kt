/*
 * Maps an index to the content type of that list item; out-of-range indices throw.
 */
package com.bravotro.messages.ui.legacy

private class ItemContentTypeLookup(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
