/*
 * Wraps one int with value equality and hashing; box creates a new instance on every call, and the
 * static toString formats a bare int exactly as the instance does, for example 3 gives
 * Vertical(value=3).
 */
package unnamed;

public final class VerticalAnchor {
    public final int value;

    public VerticalAnchor(final int i) {
        this.value = i;
    }

    public static final VerticalAnchor box(final int i) {
        return new VerticalAnchor(i);
    }

    public static String toString(final int n) {
        return "Vertical(value=" + n + ")";
    }

    @Override
    public final boolean equals(final Object o) {
        return o instanceof VerticalAnchor && this.value == ((VerticalAnchor) o).value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return toString(this.value);
    }
}
