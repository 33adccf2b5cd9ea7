/*
 * Formats epoch milliseconds as localized date text, and reads the year, in either the ISO
 * calendar through java.time or a named ICU calendar. A calendar type with no keyword takes the
 * java.time path. Otherwise a calendar is built from the locale with that calendar keyword.
 * Formatters that have been built are kept in maps keyed by locale and pattern, plus calendar and
 * zone for ICU, so later calls reuse them.
 */
package unnamed;

import android.icu.text.SimpleDateFormat;
import android.icu.util.Calendar;
import android.icu.util.TimeZone;
import android.icu.util.ULocale;
import android.text.format.DateFormat;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public abstract class DateFormatter {

    public static final Logger3 defaultStyle;
    public static final HashMap formatCache;
    
    static {
        defaultStyle = new Logger3((byte)4);
        formatCache = new HashMap();
    }

    /**
     * Uses the default locale and zone, and AUTO is replaced by the type detected for that locale
     * before the keyword check.
     */
    public static int getYear(long millis, CalendarType calendarType) {
        var locale = Locale.getDefault();
        var zoneId = ZoneId.systemDefault();
        if (calendarType == CalendarType.AUTO) {
            calendarType = CalendarUtils.detect(locale);
        }

        String keyword = calendarType.keyword;
        if (keyword == null) {
            return Instant.ofEpochMilli(millis).atZone(zoneId).getYear();
        } else {
            TimeZone timeZone = TimeZone.getTimeZone(zoneId.getId());
            ULocale calendarLocale = ULocale.forLocale(locale).setKeywordValue("calendar", keyword);
            Calendar calendar = Calendar.getInstance(timeZone, calendarLocale);
            calendar.setTimeInMillis(millis);
            // Field 1 is Calendar.YEAR, read in the chosen calendar, so it can differ from the ISO
            // year of the same instant.
            return calendar.get(1);
        }
    }

    public static final String format(long millis, DateSkeleton skeleton, CalendarType calendarType, Locale locale,
            ZoneId zoneId, Logger3 style) {
        if (calendarType == CalendarType.AUTO) {
            calendarType = CalendarUtils.detect(locale);
        }

        String keyword = calendarType.keyword;
        // With no keyword, the skeleton becomes the locale's best pattern once per
        // "languageTag|pattern" key. The lookup and insert both run under the map's lock.
        // DateTimeFormatter is immutable, so the cached one is used without locking.
        if (keyword == null) {
            String pattern = skeleton.pattern;
            String key = locale.toLanguageTag() + "|" + pattern;
            HashMap formatters = FormatterCache.formatters;
            DateTimeFormatter formatter;
            synchronized (formatters) {
                formatter = (DateTimeFormatter) formatters.get(key);
                if (formatter == null) {
                    String bestPattern = DateFormat.getBestDateTimePattern(locale, pattern);
                    formatter = DateTimeFormatter.ofPattern(bestPattern, locale);
                    formatters.put(key, formatter);
                }
            }
            return formatter.format(Instant.ofEpochMilli(millis).atZone(zoneId));
        }

        // The key joins language tag, calendar identifier, skeleton and zone id with "|", because
        // the cached format carries its own calendar and time zone.
        String key = StringConcat.finish(new StringBuilder().append(locale.toLanguageTag()).append("|")
                .append(calendarType.identifier).append("|").append(skeleton.pattern), "|", zoneId.getId());
        android.icu.text.DateFormat format;
        // The lock covers only the lookup and, later, the insert. Two threads missing at once may
        // each build a format, and the later put replaces the earlier one.
        synchronized (formatCache) {
            format = (android.icu.text.DateFormat) formatCache.get(key);
        }
        if (format == null) {
            ULocale calendarLocale = ULocale.forLocale(locale).setKeywordValue("calendar", keyword);
            TimeZone timeZone = TimeZone.getTimeZone(zoneId.getId());
            format = android.icu.text.DateFormat.getPatternInstance(Calendar.getInstance(timeZone, calendarLocale),
                    skeleton.pattern, calendarLocale);
            // Era removal runs only for calendar types whose showsEra is false, and only when ICU
            // returns a SimpleDateFormat whose pattern can be rewritten.
            if (!calendarType.showsEra && format instanceof SimpleDateFormat) {
                // Strip unquoted era fields ('G') and collapse the spaces left behind
                SimpleDateFormat simpleFormat = (SimpleDateFormat) format;
                String pattern = simpleFormat.toPattern();
                StringBuilder builder = new StringBuilder(pattern.length());
                // quoted flips at each lone apostrophe, so letters inside quoted literal text are
                // copied unchanged.
                int quoted = 0;
                for (int index = 0; index < pattern.length(); index++) {
                    char ch = pattern.charAt(index);
                    int next;
                    // A doubled apostrophe is an escaped literal quote. It is copied as a pair and
                    // skipped over, so it does not toggle quoted.
                    if (ch == '\'' && (next = index + 1) < pattern.length() && pattern.charAt(next) == '\'') {
                        builder.append("''");
                        index = next;
                    } else if (ch == '\'') {
                        quoted ^= 1;
                        builder.append(ch);
                    } else {
                        if (quoted == 0) {
                            if (ch == 'G') {
                                continue;
                            }
                            // A space right after a kept space is dropped, so "y G MMM" becomes "y
                            // MMM" with a single space.
                            if (ch == ' ') {
                                Character last;
                                if (builder.length() == 0) {
                                    last = null;
                                } else {
                                    last = builder.charAt(builder.length() - 1);
                                }
                                if (last != null && last.charValue() == ' ') {
                                    continue;
                                }
                            }
                        }
                        builder.append(ch);
                    }
                }
                // Example: "G y MMMM" leaves the loop as " y MMMM" and is trimmed to "y MMMM". "d
                // MMM G, y" leaves as "d MMM , y", and the replace turns it into "d MMM, y".
                simpleFormat.applyPattern(
                        TextTrim.trim(TextReplace.replace(builder.toString(), " ,", ",")).toString());
            }
            format.setTimeZone(timeZone);
            synchronized (formatCache) {
                formatCache.put(key, format);
            }
        }

        String result;
        // ICU DateFormat instances are not thread-safe, so each cached instance is locked while it
        // formats.
        synchronized (format) {
            result = format.format(new Date(millis));
        }
        return result;
    }

    /**
     * Bit 8 of defaultsMask swaps locale for the default locale, and bit 0x10 swaps zoneId for the
     * system zone. For example, mask 0x18 uses both defaults. defaultStyle is always passed on.
     */
    public static String formatWithDefaults(long millis, DateSkeleton skeleton, CalendarType calendarType,
            Locale locale, ZoneId zoneId, int defaultsMask) {
        if ((defaultsMask & 8) != 0) {
            locale = Locale.getDefault();
        }
        if ((defaultsMask & 0x10) != 0) {
            zoneId = ZoneId.systemDefault();
        }
        return format(millis, skeleton, calendarType, locale, zoneId, defaultStyle);
    }

}
