/*
 * Normalises, formats, validates and locates phone numbers with libphonenumber, reading numbers
 * without a country code in a default region taken from the SIM, the network, active subscriptions
 * or the locale. init should run first so getDefaultRegion can re-detect from the stored context;
 * before that it falls back to the locale country. formatNumber builds on formatE164, and
 * formatNumber, isValidNumber and formatE164 each first require hasPlausibleLength, which counts
 * digits through countDigits. Formatting, validity and region lookups memoise their string results
 * in static ConcurrentHashMaps keyed by the input and, where one is given, the uppercased region,
 * so results are shared across threads.
 */
package com.bravotro.messages.data;

import android.content.Context;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.util.Iterator;
import java.util.HashSet;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

public abstract class PhoneNumberUtils {
    /**
     * Application context kept by init; while it is null, getDefaultRegion skips re-detection and
     * goes straight to the locale.
     */
    public static volatile Context appContext;
    /**
     * Blank until init or getDefaultRegion stores a non-blank detected code, after which
     * getDefaultRegion returns it as is.
     */
    public static volatile String defaultRegion = "";

    /**
     * Maps "digits|REGION" to the E.164 result of formatE164, or to its failure marker.
     */
    public static final ConcurrentHashMap possibleNumberCache = new ConcurrentHashMap();
    /**
     * Maps "E.164|REGION" to the display string built by formatNumber.
     */
    public static final ConcurrentHashMap formatCache = new ConcurrentHashMap();
    public static final ConcurrentHashMap validityCache = new ConcurrentHashMap();
    /**
     * Maps the raw number text to its region code, or to "" when none was found.
     */
    public static final ConcurrentHashMap regionCache = new ConcurrentHashMap();
    public static final ConcurrentHashMap typeCache = new ConcurrentHashMap();
    /**
     * Maps "digits|REGION" to "1" or "0" for isValidNumber.
     */
    public static final ConcurrentHashMap validCache = new ConcurrentHashMap();

    /** Built on first use: the library's metadata is large. */
    private static final class Lazy {
        static final PhoneNumberUtil PHONE_UTIL = PhoneNumberUtil.getInstance();
        /**
         * Every region that shares country code 1; formatNumber uses it to treat an unresolved +1
         * number as national.
         */
        static final Set<String> NANP_REGIONS = new HashSet<>(PHONE_UTIL.getRegionCodesForCountryCode(1));
    }

    /** Called once at start: keeps the application context and the region detected from it. */
    public static void init(Context context) {
        // A static field holding an Activity would keep it alive, so only the application context
        // is stored.
        appContext = context.getApplicationContext();
        // Detection reads the passed context; a blank result leaves getDefaultRegion to try again
        // later.
        defaultRegion = detectRegion(context);
    }

    /** The region numbers without a country code are read in. */
    public static String region() {
        return getDefaultRegion();
    }

    /**
     * Counts digit characters, skipping spaces, punctuation and '+', but returns null as soon as a
     * letter appears; e.g. "+1 (202) 555-0143" gives 11, "12AB" gives null and "" gives 0.
     */
    public static Integer countDigits(String value) {
        int digits = 0;
        int length = value.length();
        int i = 0;
        while (true) {
            if (i < length) {
                char ch = value.charAt(i);
                if (Character.isDigit(ch)) {
                    digits++;
                } else if (Character.isLetter(ch)) {
                    return null;
                }
                i++;
            } else {
                return Integer.valueOf(digits);
            }
        }
    }

    /**
     * Returns the national format when the number belongs to region and the international format
     * otherwise; the input comes back unchanged when its digit count is implausible or formatE164
     * rejects it. A null number or region throws NullPointerException from the getClass checks.
     */
    public static String formatNumber(String number, String region) {
        number.getClass();
        region.getClass();
        if (hasPlausibleLength(number)) {
            String upperCase = region.toUpperCase(Locale.ROOT);
            // Normalising to E.164 first lets different spellings of one number share a single
            // cache entry when they yield the same E.164 string.
            String formatted = formatE164(number, upperCase);
            if (formatted == null) {
                return number;
            }
            String cacheKey = formatted + "|" + upperCase;
            ConcurrentHashMap cache = formatCache;
            String cached = (String) cache.get(cacheKey);
            if (cached != null) {
                return cached;
            }
            try {
                // The E.164 text carries its own '+' country code, so no default region is needed
                // to parse it.
                Phonenumber.PhoneNumber phoneNumber = getPhoneUtil().parse(formatted, null);
                String regionCodeForNumber = getPhoneUtil().getRegionCodeForNumber(phoneNumber);
                // An unresolved +1 number counts as national when the region belongs to that plan.
                if (Objects.equals(regionCodeForNumber, "ZZ") || regionCodeForNumber == null) {
                    if (phoneNumber.getCountryCode() == 1 && Lazy.NANP_REGIONS.contains(upperCase)) {
                        regionCodeForNumber = upperCase;
                    }
                }
                // NATIONAL only when the resolved region equals the caller's; any other region,
                // including one still unresolved, gives INTERNATIONAL.
                String format = getPhoneUtil().format(phoneNumber, Objects.equals(regionCodeForNumber, upperCase) ? PhoneNumberUtil.PhoneNumberFormat.NATIONAL : PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
                formatted = format;
            } catch (Exception e) {
            }
            // After a parse or format failure, formatted still holds the E.164 string, so that is
            // what gets cached and returned.
            cache.put(cacheKey, formatted);
            return formatted;
        }
        return number;
    }

    public static PhoneNumberUtil getPhoneUtil() {
        return Lazy.PHONE_UTIL;
    }

    /**
     * True only for 4 to 15 digits with no letters; e.g. "911" has too few digits and "12AB34"
     * contains letters, so both are false.
     */
    public static boolean hasPlausibleLength(String number) {
        number.getClass();
        Integer countDigits = countDigits(number);
        if (countDigits != null && 4 <= countDigits.intValue() && countDigits.intValue() < 16) {
            return true;
        }
        return false;
    }

    public static boolean isValidNumber(String number, String region) {
        number.getClass();
        region.getClass();
        if (!hasPlausibleLength(number)) {
            return false;
        }
        // Only digits and '+' survive, so "+1 (202) 555-0143" with "us" keys the cache as
        // "+12025550143|US".
        Pattern compile = Pattern.compile("[^0-9+]");
        String digits = compile.matcher(number).replaceAll("");
        String upperCase = region.toUpperCase(Locale.ROOT);
        String cacheKey = digits + "|" + upperCase;
        ConcurrentHashMap cache = validCache;
        String cached = (String) cache.get(cacheKey);
        if (cached != null) {
            return cached.equals("1");
        }
        boolean valid = false;
        try {
            // Parsing in the uppercased region lets numbers without a country code be read as
            // local ones.
            Phonenumber.PhoneNumber phoneNumber = getPhoneUtil().parse(digits, upperCase);
            // Checked against region itself, so a number that is valid only for another region is
            // false here.
            valid = getPhoneUtil().isValidNumberForRegion(phoneNumber, upperCase);
        } catch (Exception e) {
        }
        // Failures are cached as "0" too, so a malformed number is not parsed again on later
        // calls.
        cache.put(cacheKey, valid ? "1" : "0");
        return valid;
    }

    /**
     * Tries in order: the stored region, a fresh detectRegion on appContext (stored when
     * non-blank), then the current locale's country, which is returned but not stored so later
     * calls retry detection. Only when all three are blank is the blank stored value returned.
     */
    public static String getDefaultRegion() {
        String regionToCheck;
        if (!defaultRegion.trim().isEmpty()) {
            return defaultRegion;
        }
        Context context = appContext;
        if (context != null) {
            regionToCheck = detectRegion(context);
        } else {
            regionToCheck = null;
        }
        if (regionToCheck != null) {
            if (!regionToCheck.trim().isEmpty()) {
                defaultRegion = regionToCheck;
                return defaultRegion;
            }
        }
        String country = Locale.getDefault().getCountry();
        String upperCase = country.toUpperCase(Locale.ROOT);
        if (!upperCase.trim().isEmpty()) {
            return upperCase;
        }
        return defaultRegion;
    }

    /**
     * Parsing uses no default region, so only numbers written in international '+' form can
     * resolve; unparseable input or the unknown code "ZZ" yields "", and that is cached too. The
     * key is the raw text, so differently punctuated spellings get separate entries.
     */
    public static String getRegionForNumber(String number) {
        ConcurrentHashMap cache = regionCache;
        String cached = (String) cache.get(number);
        if (cached != null) {
            return cached;
        }
        String region = "";
        try {
            String regionCodeForNumber = getPhoneUtil().getRegionCodeForNumber(getPhoneUtil().parse(number, null));
            if (!Objects.equals(regionCodeForNumber, "ZZ") && regionCodeForNumber != null) {
                region = regionCodeForNumber;
            }
        } catch (Exception e) {
        }
        cache.put(number, region);
        return region;
    }

    /**
     * Returns the first two-character code, uppercased, from the SIM country, then the network
     * country, then the first active subscription reporting a country, then the default locale, or
     * "" when none qualifies. A lookup that throws, for example one needing a permission the app
     * lacks, counts as absent.
     */
    public static String detectRegion(Context context) {
        String simCountryIso;
        String networkCountryIso;
        Object systemService;
        String simRegion;
        String upperCase;
        Object match;
        String networkRegion;
        String networkUpperCase;
        String subscriptionCountry;
        String regionCode = null;
        try {
            systemService = context.getSystemService(Context.TELEPHONY_SERVICE);
            // Throws NullPointerException when no telephony service exists, which the catch turns
            // into a missing value.
            systemService.getClass();
            simCountryIso = ((TelephonyManager) systemService).getSimCountryIso();
        } catch (Exception e) {
            simCountryIso = null;
        }
        if (simCountryIso != null) {
            simRegion = simCountryIso.trim();
        } else {
            simRegion = null;
        }
        if (simRegion != null) {
            // A value that is not two characters after trimming, such as "", is dropped in favour
            // of the next source.
            if (!(simRegion.length() == 2)) {
                simRegion = null;
            }
            if (simRegion != null) {
                upperCase = simRegion.toUpperCase(Locale.ROOT);
                return upperCase;
            }
        }
        try {
            systemService = context.getSystemService(Context.TELEPHONY_SERVICE);
            systemService.getClass();
            networkCountryIso = ((TelephonyManager) systemService).getNetworkCountryIso();
        } catch (Exception e2) {
            networkCountryIso = null;
        }
        if (networkCountryIso != null) {
            networkRegion = networkCountryIso.trim();
        } else {
            networkRegion = null;
        }
        if (networkRegion != null) {
            if (!(networkRegion.length() == 2)) {
                networkRegion = null;
            }
            if (networkRegion != null) {
                networkUpperCase = networkRegion.toUpperCase(Locale.ROOT);
                return networkUpperCase;
            }
        }
        try {
            SubscriptionManager subscriptionManager = context.getSystemService(SubscriptionManager.class);
            if (subscriptionManager != null) {
                Iterable<SubscriptionInfo> activeSubscriptionInfoList = subscriptionManager.getActiveSubscriptionInfoList();
                if (activeSubscriptionInfoList != null) {
                    Iterator<SubscriptionInfo> it = activeSubscriptionInfoList.iterator();
                    String countryIso;
                    // Take the first active subscription that reports a country.
                    do {
                        if (!it.hasNext()) {
                            match = null;
                            break;
                        }
                        match = it.next();
                        countryIso = ((SubscriptionInfo) match).getCountryIso();
                    } while (countryIso == null || countryIso.trim().isEmpty());
                    SubscriptionInfo info = (SubscriptionInfo) match;
                    if (info != null) {
                        subscriptionCountry = info.getCountryIso();
                    } else {
                        subscriptionCountry = null;
                    }
                    if (subscriptionCountry != null) {
                        regionCode = subscriptionCountry.trim();
                    }
                    // Only that first reporting subscription is tested; if its code is not two
                    // characters, later subscriptions are not tried and the locale decides.
                    if (regionCode != null) {
                        if (!(regionCode.length() == 2)) {
                            regionCode = null;
                        }
                        if (regionCode != null) {
                            String subscriptionRegion = regionCode.toUpperCase(Locale.ROOT);
                            return subscriptionRegion;
                        }
                    }
                }
            }
        } catch (Exception e3) {
        }
        String localeCountry = Locale.getDefault().getCountry();
        String localeRegion = localeCountry.trim().toUpperCase(Locale.ROOT);
        if (localeRegion.length() == 2) {
            return localeRegion;
        }
        return "";
    }

    /**
     * Returns the E.164 form of a number parsed in region, or null when its digit count is
     * implausible, it fails to parse or the library judges it impossible. E.g. "020 7946 0000"
     * with "gb" is keyed "02079460000|GB" and gives "+442079460000".
     */
    public static String formatE164(String number, String region) {
        number.getClass();
        region.getClass();
        if (hasPlausibleLength(number)) {
            Pattern compile = Pattern.compile("[^0-9+]");
            String digits = compile.matcher(number).replaceAll("");
            String upperCase = region.toUpperCase(Locale.ROOT);
            String cacheKey = digits + "|" + upperCase;
            ConcurrentHashMap cache = possibleNumberCache;
            String cached = (String) cache.get(cacheKey);
            if (cached == null) {
                // Marker cached for numbers that could not be formatted.
                String str5 = "∅";
                String formatted = null;
                try {
                    Phonenumber.PhoneNumber phoneNumber = getPhoneUtil().parse(digits, upperCase);
                    // A possible number is enough here; full validity is checked only by
                    // isValidNumber.
                    if (getPhoneUtil().isPossibleNumber(phoneNumber)) {
                        formatted = getPhoneUtil().format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.E164);
                    }
                } catch (Exception e) {
                }
                // ConcurrentHashMap rejects null values, so the marker stands for a known failure
                // and lets later calls return null without parsing again.
                cache.put(cacheKey, formatted != null ? formatted : str5);
                return formatted;
            }
            if (cached.equals("∅")) {
                return null;
            }
            return cached;
        }
        return null;
    }
}
