/*
 * Selector that ignores its argument and always yields null as the key.
 */
package com.bravotro.messages.ui

private val NullKey: (Any?) -> Any? = { null }
