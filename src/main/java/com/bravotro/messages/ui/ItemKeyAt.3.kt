/*
 * Turns an index into that item's key; an out-of-range index throws from the items lookup.
 */
package com.bravotro.messages.ui

class ItemKeyAt(
    private val key: (Any) -> Any?,
    private val items: List<Any>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
