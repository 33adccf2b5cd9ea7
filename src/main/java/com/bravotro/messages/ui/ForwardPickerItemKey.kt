/*
 * Turns a list index into the key of the item there, using the supplied key function.
 */
package com.bravotro.messages.ui

internal class ForwardPickerItemKey(
    private val key: Function1<Any?, Any>,
    private val items: List<Any?>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = key.invoke(items[index])
}
