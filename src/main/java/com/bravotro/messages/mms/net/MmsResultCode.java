/*
 * Result codes for MMS network operations, each carrying a fixed integer, so OK maps to -1 and
 * RETRY to 6.
 */
package com.bravotro.messages.mms.net;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MmsResultCode {
    OK(-1),
    UNABLE_CONNECT_MMS(3),
    MMS_DISABLED_BY_CARRIER(12),
    IO_ERROR(5),
    INVALID_SUBSCRIPTION_ID(9),
    RETRY(6),
    UNSPECIFIED(1),
    HTTP_FAILURE(4),
    INACTIVE_SUBSCRIPTION(10),

    ;

    /**
     * Built once from values(), so getEntries returns the same list in declaration order.
     */
    private static final EnumEntries<MmsResultCode> ENTRIES = EnumEntriesKt.enumEntries(values());

    private final int code;

    MmsResultCode(int code) {
        this.code = code;
    }

    public static EnumEntries<MmsResultCode> getEntries() {
        return ENTRIES;
    }

    public final int getCode() {
        return this.code;
    }
}
