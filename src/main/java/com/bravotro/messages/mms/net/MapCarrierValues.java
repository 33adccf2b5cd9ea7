/*
 * Serves carrier settings from an in-memory map, returning a stored value only when its runtime
 * type fits the getter and the caller's default otherwise.
 */
package com.bravotro.messages.mms.net;

import androidx.annotation.NonNull;

import java.util.Map;

public final class MapCarrierValues implements CarrierConfigValues {
    private final Map<String, Object> values;

    public MapCarrierValues(@NonNull Map<String, ?> values) {
        super();
        // The map is kept by reference, not copied, so later changes to it show up in lookups; the
        // cast only relabels the type.
        this.values = (Map<String, Object>) values;
    }

    @Override
    public boolean boolean_(@NonNull String key, boolean defaultValue) {
        final Object value = values.get(key);
        // A missing key, a null entry or a value of another type, such as the string "true", all
        // fall back to defaultValue.
        final Boolean result = value instanceof Boolean ? (Boolean) value : null;

        if (result != null) {
            return result;
        } else {
            return defaultValue;
        }
    }

    @Override
    public int integer(@NonNull String key, int defaultValue) {
        final Object value = values.get(key);
        // Any Number counts, so a stored Long or Double is accepted; intValue narrows it, e.g. 2.9
        // becomes 2 and the Long 4294967297 becomes 1.
        final Number result = value instanceof Number ? (Number) value : null;

        if (result != null) {
            return result.intValue();
        } else {
            return defaultValue;
        }
    }

    @Override
    public long long_(@NonNull String key, long defaultValue) {
        final Object value = values.get(key);
        // Integer values are widened by longValue, so settings stored as int also serve this
        // getter.
        final Number result = value instanceof Number ? (Number) value : null;

        if (result != null) {
            return result.longValue();
        } else {
            return defaultValue;
        }
    }

    @Override
    public @NonNull String string(@NonNull String key, @NonNull String defaultValue) {
        final Object value = values.get(key);
        // Only real String values count; a number under this key is not converted to text.
        final String result = value instanceof String ? (String) value : null;

        if (result != null) {
            return result;
        } else {
            return defaultValue;
        }
    }
}
