package com.bravotro.messages.mms.net;

/**
 * Supplies carrier settings for one SIM subscription; implementations choose the backing store.
 */
public interface CarrierConfigSource {
    /**
     * Loads values for the given SIM subscription.
     */
    CarrierConfigValues load(int subscriptionId);
}
