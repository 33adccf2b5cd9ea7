/*
 * Maps an index to the key of that list item; out-of-range indices throw.
 */
package com.bravotro.messages.ui.legacy

private class ItemKeyLookup(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
