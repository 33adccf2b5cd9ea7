/*
 * Lists the selectable MMS transports by lowercase id and resolves free text to one of them. The
 * single constant SYSTEM is also the default, and lookups scan an entries list built once from
 * values().
 */
package com.bravotro.messages.mms.transport;

import java.util.Locale;
import java.util.Objects;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TransportChoice {
    SYSTEM("system");

    public static final Companion Companion = new Companion();
    private static final TransportChoice DEFAULT = SYSTEM;
    private static final EnumEntries<TransportChoice> $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String id;

    public static EnumEntries<TransportChoice> getEntries() {
        return $ENTRIES;
    }

    public static final class Companion {
        private Companion() {
        }

        public final TransportChoice getDEFAULT() {
            return TransportChoice.DEFAULT;
        }

        /**
         * The input is trimmed and lowercased with Locale.ROOT, so " System " resolves to SYSTEM.
         * Only ids are compared, not constant names, and no match returns null; a null argument
         * throws on trim.
         */
        public final TransportChoice of(String idOrName) {
            String lowerCase = idOrName.trim().toLowerCase(Locale.ROOT);
            for (TransportChoice choice : TransportChoice.getEntries()) {
                if (Objects.equals(choice.getId(), lowerCase)) {
                    return choice;
                }
            }
            return null;
        }
    }

    TransportChoice(String str) {
        this.id = str;
    }

    public final String getId() {
        return this.id;
    }
}
