/*
 * Builds one Long key per provider message, so MMS id 5 becomes -5.
 */
package com.bravotro.messages.data

// MMS ids are negated so they never collide with SMS ids in the same key space.
object ProviderPresence {
    fun key(transport: String, sysId: Long): Long = if (transport == "mms") -sysId else sysId
}
