/*
 * Lists date skeletons, each holding a pattern built from y, M, E and d letters; repeated letters
 * ask for longer forms.
 */
package unnamed;

/**
 * Skeleton-based date patterns.
 */
public enum DateSkeleton {
    Day("MMMd"),
    DayWithAbbrevWeekday("MMMEd"),
    DayWithFullWeekday("MMMMEEEEd"),
    DayWithFullWeekdayAndYear("yMMMMEEEEd"),
    DayWithYear("yMMMd"),
    MonthAndYear("yMMMM");

    public final String pattern;

    DateSkeleton(String pattern) {
        this.pattern = pattern;
    }
}
