/*
 * Maps each supplied MMS transport to its TransportChoice and, for a subscription id, returns the
 * binding that TransportSelection picks. The map is built once in the constructor. Each binding
 * also records the transport as a PlatformTransaction or NotificationAcknowledger when it
 * implements that interface, and null when it does not.
 */
package com.bravotro.messages.mms.transport;

import com.bravotro.messages.mms.spi.MmsTransport;
import com.bravotro.messages.mms.spi.NotificationAcknowledger;
import com.bravotro.messages.mms.spi.PlatformTransaction;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TransportRegistry {
    private final Map<TransportChoice, TransportBinding> bindings;
    private final TransportSelection selection;

    /**
     * When bit 2 of mask is set, the selection argument is ignored and a new TransportSelection is
     * used.
     */
    public TransportRegistry(List list, TransportSelection transportSelection, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(list, (mask & 2) != 0 ? new TransportSelection() : transportSelection);
    }

    public TransportRegistry(List<? extends MmsTransport> transports, TransportSelection selection) {
        this.selection = selection;
        // The capacity keeps all transports under the 0.75 load factor, with 16 as the minimum;
        // for example, 30 transports give 30/0.75+1 = 41.
        int capacity = (int) (transports.size() / 0.75f) + 1;
        Map<TransportChoice, TransportBinding> result = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (MmsTransport t : transports) {
            TransportChoice choice = TransportChoice.Companion.of(t.getId());
            // An unknown id aborts construction. If two transports share an id, only the later one
            // stays in the map.
            if (choice == null) {
                throw new IllegalArgumentException("transport '" + t.getId() + "' is not a TransportChoice id");
            }
            result.put(choice, new TransportBinding(choice, t, t instanceof PlatformTransaction ? (PlatformTransaction) t : null, t instanceof NotificationAcknowledger ? (NotificationAcknowledger) t : null));
        }
        bindings = result;
    }

    public final TransportBinding assign(int subId) {
        // Returns null when the chosen TransportChoice has no registered transport.
        return bindings.get(selection.choiceFor(subId));
    }
}
