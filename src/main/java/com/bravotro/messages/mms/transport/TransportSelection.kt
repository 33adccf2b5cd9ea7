/*
 * Which transport each SIM subscription uses: its own choice when one is set, else the fallback.
 */
package com.bravotro.messages.mms.transport

class TransportSelection @JvmOverloads constructor(
    private val perSubscription: Map<Int, TransportChoice> = emptyMap(),
    private val fallback: TransportChoice = TransportChoice.SYSTEM,
) {
    fun choiceFor(subId: Int): TransportChoice = perSubscription[subId] ?: fallback
}
