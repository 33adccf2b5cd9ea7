/*
 * Reads carrier settings from an Android PersistableBundle, which may be null; with no bundle,
 * every getter returns the caller's default.
 */
package com.bravotro.messages.mms.net;

import android.os.PersistableBundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class PersistableBundleCarrierValues implements CarrierConfigValues {
    private final PersistableBundle bundle;

    public PersistableBundleCarrierValues(@Nullable PersistableBundle bundle) {
        super();
        this.bundle = bundle;
    }

    @Override
    public boolean boolean_(@NonNull String key, boolean defaultValue) {
        if (bundle != null) {
            // PersistableBundle returns defaultValue itself when the key is absent or holds
            // another type.
            return bundle.getBoolean(key, defaultValue);
        } else {
            return defaultValue;
        }
    }

    @Override
    public int integer(@NonNull String key, int defaultValue) {
        if (bundle != null) {
            return bundle.getInt(key, defaultValue);
        } else {
            return defaultValue;
        }
    }

    @Override
    public long long_(@NonNull String key, long defaultValue) {
        if (bundle != null) {
            return bundle.getLong(key, defaultValue);
        } else {
            return defaultValue;
        }
    }

    @Override
    public @NonNull String string(@NonNull String key, @NonNull String defaultValue) {
        // getString is called without a default, so a missing key gives null, which the check
        // below turns into defaultValue; this keeps the result non-null.
        final String result = bundle != null ? bundle.getString(key) : null;

        if (result != null) {
            return result;
        } else {
            return defaultValue;
        }
    }
}
