/*
 * Typed lookup of carrier settings by string key, where each getter takes a fallback value
 * supplied by the caller.
 */
package com.bravotro.messages.mms.net;

import androidx.annotation.NonNull;

public interface CarrierConfigValues {
    boolean boolean_(@NonNull String key, boolean defaultValue);

    int integer(@NonNull String key, int defaultValue);

    long long_(@NonNull String key, long defaultValue);

    @NonNull String string(@NonNull String key, @NonNull String defaultValue);
}
