/*
 * Key-based lookups with fallbacks supplied by the caller; implementers decide when a fallback
 * applies.
 */
package com.bravotro.messages.data

// A narrow view of carrier configuration values.
interface CarrierValues {
    fun boolean_(key: String, fallback: Boolean): Boolean
    fun integer(key: String, fallback: Int): Int
}
