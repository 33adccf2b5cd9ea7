/*
 * Builds month layouts and date parts in the calendar system named by config.key, defaulting to
 * Gregorian, for one locale and time zone. The constructor fixes the ICU locale and the locale's
 * zero digit once. dateParts and buildMonth each get a fresh ICU Calendar from newCalendar set to
 * noon in the zone. buildMonth then turns weekday names and day numbers into localized strings,
 * using toLocalDigits for the numbers.
 */
package unnamed;

import android.icu.text.DateFormat;
import android.icu.text.DecimalFormatSymbols;
import android.icu.text.SimpleDateFormat;
import android.icu.util.Calendar;
import android.icu.util.TimeZone;
import android.icu.util.ULocale;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

public final class CalendarMonthBuilder {
    public final CalendarType config;
    public final Locale locale;
    public final ZoneId zone;
    public final ULocale uLocale;
    public final char zeroDigit;

    public CalendarMonthBuilder(CalendarType config, Locale locale, ZoneId zone) {
        this.config = config;
        this.locale = locale;
        this.zone = zone;
        ULocale calendarLocale = ULocale.forLocale(this.locale);
        String calendarKey = this.config.key;
        if (calendarKey == null) {
            calendarKey = "gregorian";
        }

        // The calendar keyword selects which ICU calendar system Calendar.getInstance builds, so
        // the years and months below are in that system rather than necessarily Gregorian.
        calendarLocale = calendarLocale.setKeywordValue("calendar", calendarKey);
        this.uLocale = calendarLocale;
        // Cached once; toLocalDigits offsets every ASCII digit from this character.
        this.zeroDigit = DecimalFormatSymbols.getInstance(this.uLocale).getZeroDigit();
    }

    public final CalendarDateParts dateParts(LocalDate localDate) {
        Calendar cal = this.newCalendar();
        // Noon keeps the instant inside the same local day even when a daylight-saving shift skips
        // or repeats midnight.
        cal.setTimeInMillis(localDate.atTime(12, 0).atZone(this.zone).toInstant().toEpochMilli());
        // Fields 1, 2 and 5 are ICU's YEAR, zero-based MONTH and DAY_OF_MONTH;
        // getActualMaximum(MONTH) + 1 is the number of months in that year, 12 in Gregorian but 13
        // in a Hebrew leap year.
        return new CalendarDateParts(cal.get(1), cal.get(2), cal.get(5), cal.getActualMaximum(2) + 1);
    }

    public final Calendar newCalendar() {
        TimeZone timeZone = TimeZone.getTimeZone(this.zone.getId());
        Calendar calendar = Calendar.getInstance(timeZone, this.uLocale);
        return calendar;
    }

    /**
     * year and month are in this calendar's own system, with month zero-based as ICU expects.
     */
    public final CalendarMonth buildMonth(int year, int month) {
        Calendar firstOfMonth = this.newCalendar();
        // clear() drops the current time, so unset fields do not carry over from the moment the
        // calendar was created.
        firstOfMonth.clear();
        firstOfMonth.set(year, month, 1, 12, 0, 0);
        int firstDayOfWeek = firstOfMonth.getFirstDayOfWeek();
        int daysInMonth = firstOfMonth.getActualMaximum(5);
        int monthNum = firstOfMonth.getActualMaximum(2) + 1;
        // DAY_OF_WEEK of the 1st, from 1 for Sunday to 7 for Saturday.
        int firstDayOfWeekdayOrdinal = firstOfMonth.get(7);
        long localizedMonthYear = firstOfMonth.getTimeInMillis();
        ZoneId zone = this.zone;
        String monthYearTitle = DateFormatter.formatDateWithDefaults(localizedMonthYear, DateSkeleton.MonthAndYear, this.config, this.locale, zone, 32);
        DateFormat dow = new SimpleDateFormat("EEEEE", this.uLocale);
        // The dates formatted below are UTC midnights, so formatting in UTC keeps each label on
        // its intended weekday whatever the zone.
        dow.setTimeZone(TimeZone.getTimeZone("UTC"));
        LongSpan dayOffsets = new LongSpan(0L, 6L);
        ArrayList weekdayNames = new ArrayList<>(Iterables.sizeOrDefault(dayOffsets));
        Iterator offsetIterator = dayOffsets.iterator();

        while (true) {
            LongSpanIterator offsets = (LongSpanIterator) offsetIterator;
            if (!offsets.hasMore) {
                break;
            }
            long day = offsets.nextLong();
            // 2026-03-01 is a Sunday, so the labels start with Sunday.
            long epochMillis = LocalDate.of(2026, 3, 1).plusDays(day).atStartOfDay(ZoneOffset.UTC).toInstant()
                    .toEpochMilli();
            weekdayNames.add(dow.format(new Date(epochMillis)));
        }

        // Rotate the Sunday-based labels so they begin with the locale's first day of the week.
        int shift = firstDayOfWeek - 1;
        // Example: firstDayOfWeek 2 (Monday) gives shift 1, so the Sunday label moves from the
        // front to the end of the list.
        ArrayList dayLabels = ListUtils.plus(ListUtils.drop(shift, weekdayNames), ListUtils.take(weekdayNames, shift));
        IntProgressionSpan days = new Range(1, daysInMonth, 1);
        ArrayList dayNumbers = new ArrayList<>(Iterables.sizeOrDefault(days));
        Iterator dayIterator = days.iterator();

        while (true) {
            RangeIterator dayCursor = (RangeIterator) dayIterator;
            if (!dayCursor.hasMore) {
                return new CalendarMonth(year, month, monthNum, daysInMonth, firstDayOfWeekdayOrdinal, firstDayOfWeek, monthYearTitle, dayLabels, dayNumbers);
            }
            dayNumbers.add(this.toLocalDigits(dayCursor.nextInt()));
        }
    }

    public final String toLocalDigits(int value) {
        String digits = String.valueOf(value);
        ArrayList localized = new ArrayList<>(digits.length());

        // Shift each ASCII digit onto the locale's zero digit.
        for (int index = 0; index < digits.length(); index++) {
            // Example: with zeroDigit U+0660, day 12 maps '1' to U+0661 and '2' to U+0662; with
            // zeroDigit '0' the digits are unchanged.
            localized.add(Character.valueOf((char) (digits.charAt(index) - 48 + this.zeroDigit)));
        }

        return ListUtils.joinToString(localized, "", null, null, null, 62);
    }
}
