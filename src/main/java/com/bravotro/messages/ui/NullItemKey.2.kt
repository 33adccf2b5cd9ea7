/*
 * Key function that ignores its item and always returns null, whatever the input.
 */
package com.bravotro.messages.ui

object NullItemKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
