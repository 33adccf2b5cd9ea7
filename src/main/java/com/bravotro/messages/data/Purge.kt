/*
 * Immutable value pairing a transport string with a sysId, compared by value.
 */
package com.bravotro.messages.data

data class Purge(val transport: String, val sysId: Long)
