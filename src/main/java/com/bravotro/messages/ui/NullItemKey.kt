/*
 * Acts as a key function that returns null for every item, whatever the input, so no explicit key
 * is given.
 */
package com.bravotro.messages.ui

object NullItemKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
