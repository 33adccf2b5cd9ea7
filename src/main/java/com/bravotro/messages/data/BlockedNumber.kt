/*
 * Record of a blocked number, stamped with its creation time unless one is given.
 */
package com.bravotro.messages.data

data class BlockedNumber(
    val id: Long = 0,
    val number: String,
    val timestamp: Long = System.currentTimeMillis()
)
