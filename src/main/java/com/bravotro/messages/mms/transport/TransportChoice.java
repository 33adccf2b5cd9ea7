package com.bravotro.messages.mms.transport;

import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum TransportChoice {
    SYSTEM("system");

    public static final Companion Companion = new Companion(null);
    /**
     * SYSTEM is the only entry, so the default is also the only choice.
     */
    private static final TransportChoice DEFAULT = SYSTEM;
    private static final EnumEntries<TransportChoice> $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String id;

    public static EnumEntries<TransportChoice> getEntries() {
        return $ENTRIES;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final TransportChoice getDEFAULT() {
            return TransportChoice.DEFAULT;
        }

        /**
         * Matches after trimming and lowercasing, so " System " yields SYSTEM. Returns null when
         * no id matches, and callers must handle that.
         */
        public final TransportChoice of(String idOrName) {
            Object obj;
            Iterator iterator = TransportChoice.getEntries().iterator();
            while (true) {
                if (iterator.hasNext()) {
                    obj = iterator.next();
                    String id = ((TransportChoice) obj).getId();
                    // Locale.ROOT keeps the lowercasing independent of the device language.
                    String lowerCase = idOrName.trim().toLowerCase(Locale.ROOT);
                    if (!Objects.equals(id, lowerCase)) {
                        continue;
                    } else {
                        break;
                    }
                } else {
                    obj = null;
                    break;
                }
            }
            return (TransportChoice) obj;
        }
    }

    TransportChoice(String str) {
        this.id = str;
    }

    public final String getId() {
        return this.id;
    }
}
