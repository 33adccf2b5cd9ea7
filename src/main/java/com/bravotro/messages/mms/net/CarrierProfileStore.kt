/*
 * Hands out the carrier profile of a SIM subscription from a carrier config source.
 */
package com.bravotro.messages.mms.net

class CarrierProfileStore(private val source: CarrierConfigSource) {
    fun of(subscriptionId: Int): CarrierProfile = CarrierProfile(source.load(subscriptionId))
}
