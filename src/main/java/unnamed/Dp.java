/*
 * Wraps a float with equality, ordering and text output based on Float.compare.
 */
package unnamed;

public final class Dp implements Comparable {
    public final float d;

    public Dp(final float d) {
        this.d = d;
    }

    /**
     * Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
     */
    public static final boolean a(final float n, final float n2) {
        return Float.compare(n, n2) == 0;
    }

    public static String b(final float n) {
        String string;
        if (Float.isNaN(n)) {
            string = "Dp.Unspecified";
        }
        else {
            // For example 4f prints as "4.0.dp"; only NaN prints "Dp.Unspecified".
            string = n + ".dp";
        }
        return string;
    }

    @Override
    public final int compareTo(final Object o) {
        // Comparing with anything other than a Dp throws ClassCastException.
        final float other = ((Dp) o).d;
        return Float.compare(this.d, other);
    }

    @Override
    public final boolean equals(final Object o) {
        return o instanceof Dp && a(this.d, ((Dp)o).d);
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.d);
    }

    @Override
    public final String toString() {
        return b(this.d);
    }
}
