/*
 * Converts SMIL time values between text and milliseconds through the single shared INSTANCE.
 * format always writes a whole-millisecond count with an "ms" suffix. parse first tries a
 * colon-separated clock value and then a number with an optional unit, and returns null for blank,
 * null or unmatched input.
 */
package com.bravotro.messages.mms.smil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SmilClock {
    public static final SmilClock INSTANCE = new SmilClock();
    private static final Pattern NUMBER = Pattern.compile("^(\\d+(?:\\.\\d+)?)(ms|s|min|h)?$");
    /**
     * Minutes and seconds must be two digits from 00 to 59, and only the seconds may carry a
     * fraction.
     */
    private static final Pattern CLOCK_TIME = Pattern.compile("^(\\d+):([0-5]\\d):([0-5]\\d(?:\\.\\d+)?)$");

    private SmilClock() {
    }

    public final String format(long ms) {
        // Negative durations are clamped to zero, so -5 formats as "0ms".
        long value = ms < 0L ? 0L : ms;
        return value + "ms";
    }

    // Parses either a "h:mm:ss" clock value or a number with an optional unit into milliseconds.
    public final Long parse(String raw) {
        String trimmed = raw == null ? "" : raw.trim();
        if (trimmed.length() == 0) {
            return null;
        }
        Matcher clockMatch = CLOCK_TIME.matcher(trimmed);
        if (!clockMatch.matches()) {
            Matcher numberMatch = NUMBER.matcher(trimmed);
            if (!numberMatch.matches()) {
                return null;
            }
            double number = Double.parseDouble(numberMatch.group(1));
            String unit = numberMatch.group(2) == null ? "" : numberMatch.group(2);
            // A string switch is written as a hash match plus an equals check; no unit or "s"
            // falls through to seconds, so "1.5min" gives 90000 and "2" gives 2000.
            switch (unit.hashCode()) {
                case 104:
                    if (unit.equals("h")) {
                        return (long) (number * 3600000.0d);
                    }
                    break;
                case 3494:
                    if (unit.equals("ms")) {
                        return (long) number;
                    }
                    break;
                case 108114:
                    if (unit.equals("min")) {
                        return (long) (number * 60000.0d);
                    }
                    break;
            }
            return (long) (number * 1000.0d);
        }
        long hours = Long.parseLong(clockMatch.group(1));
        long minutes = Long.parseLong(clockMatch.group(2));
        // The fractional part of the seconds is truncated, so "0:01:02.9" gives 62000.
        long seconds = (long) Double.parseDouble(clockMatch.group(3));
        return ((hours * 60 * 60) + (60 * minutes) + seconds) * 1000;
    }
}
