/*
 * Turns a list index into the content type of the item there, and the result may be null.
 */
package com.bravotro.messages.ui

internal class ForwardPickerItemContentType(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
