/*
 * Turns a carrier profile into a map of named MMS config overrides, and decides from a parsed
 * subscription id whether the default SMS manager applies.
 */
package com.bravotro.messages.mms.transport;

import com.bravotro.messages.mms.net.CarrierProfile;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SystemMmsTransportKt {

    public static final boolean usesDefaultSmsManager(int parsedSubId) {
        // Any id of 0 or below, such as -1, means the default manager; 1 and up names a specific
        // subscription.
        return parsedSubId <= 0;
    }

    public static final Map<String, Object> configOverridesFor(CarrierProfile profile) {
        // The map keeps insertion order and always holds the four numeric entries; the two string
        // keys are added only when non-null, so it has four to six entries.
        Map<String, Object> overrides = new LinkedHashMap<>();
        overrides.put("maxMessageSize", profile.maxMessageSize());
        overrides.put("httpSocketTimeout", profile.httpSocketTimeout());
        overrides.put("maxImageWidth", profile.maxImageWidth());
        overrides.put("maxImageHeight", profile.maxImageHeight());
        String userAgent = profile.userAgent();
        if (userAgent != null) {
            overrides.put("userAgent", userAgent);
        }
        String uaProfUrl = profile.uaProfUrl();
        if (uaProfUrl != null) {
            overrides.put("uaProfUrl", uaProfUrl);
        }
        return overrides;
    }
}
