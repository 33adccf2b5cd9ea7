/*
 * Picks one of two stored color values depending on whether the given Context's configuration is
 * in night mode; equality and hashing use both values.
 */
package unnamed;

import android.content.Context;

public final class DayNightColorProvider implements ColorSource {
    public final long day;
    public final long night;

    public DayNightColorProvider(final long day, final long night) {
        this.day = day;
        this.night = night;
    }

    @Override
    public final long getColor(final Context context) {
        long color;
        // 48 is Configuration.UI_MODE_NIGHT_MASK and 32 is UI_MODE_NIGHT_YES, so only explicit
        // night mode picks night; UI_MODE_NIGHT_NO and undefined fall back to day.
        if ((context.getResources().getConfiguration().uiMode & 48) == 32) {
            color = this.night;
        }
        else {
            color = this.day;
        }
        return color;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("DayNightColorProvider(day=");
        dd1.q(this.day, sb, ", night=");
        sb.append((Object)m30.h(this.night));
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DayNightColorProvider)) {
            return false;
        }
        final DayNightColorProvider dayNightColorProvider = (DayNightColorProvider)o;
        final long day = dayNightColorProvider.day;
        final int h = m30.h;
        return g93.a(this.day, day) && g93.a(this.night, dayNightColorProvider.night);
    }

    @Override
    public final int hashCode() {
        final int h = m30.h;
        // Computed as hash(night) + 31 * hash(day), so swapping the two values usually changes the
        // hash.
        return Long.hashCode(this.night) + Long.hashCode(this.day) * 31;
    }
}
