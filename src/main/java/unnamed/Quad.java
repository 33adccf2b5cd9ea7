/*
 * Immutable value of four longs, compared field by field from first to fourth through
 * ColorEquality.isEqual and stopping at the first mismatch. hashCode folds the same four fields in
 * that order using IntMath.combine with multiplier 31.
 */
package unnamed;

public final class Quad {
    public final long first;
    public final long second;
    public final long third;
    public final long fourth;

    public Quad(long j, long j2, long j3, long j4) {
        this.first = j;
        this.second = j2;
        this.third = j3;
        this.fourth = j4;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || !(o instanceof Quad)) return false;

        Quad other = (Quad) o;

        int stable = ColorValue.stable;
        if (!ColorEquality.isEqual(this.first, other.first)) {
            return false;
        }
        if (!ColorEquality.isEqual(this.second, other.second)) {
            return false;
        }
        if (!ColorEquality.isEqual(this.third, other.third)) {
            return false;
        }
        return ColorEquality.isEqual(this.fourth, other.fourth);
    }

    @Override
    public final int hashCode() {
        int stable = ColorValue.stable;
        // first's hash is multiplied by 31, then second and third are combined in turn, and
        // fourth's hash is added last.
        return Long.hashCode(this.fourth) + IntMath.combine(this.third, IntMath.combine(this.second, Long.hashCode(this.first) * 31, 31), 31);
    }
}
