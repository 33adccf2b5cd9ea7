/*
 * A one-argument function that ignores its argument and always returns null.
 */
package com.bravotro.messages.ui

internal object ForwardPickerNullKey : Function1<Any?, Nothing?> {
    override fun invoke(p1: Any?): Nothing? = null
}
