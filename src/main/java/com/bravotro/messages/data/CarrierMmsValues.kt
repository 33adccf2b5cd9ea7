/*
 * Interface only; implementers supply both boolean answers about MMS configuration.
 */
package com.bravotro.messages.data

// The MMS-related carrier configuration values.
interface CarrierMmsValues {
    fun hasMmsKey(): Boolean
    fun mmsEnabled(): Boolean
}
