/*
 * Immutable start/end index pair with value equality; the constructor checks that start is not
 * negative and that end is not before start.
 */
package unnamed;

public final class Interval {
    public final int end;
    public final int start;

    /**
     * The fields are set before the checks run; (2, 2) passes as an empty interval, while (3, 1)
     * reaches the second failure.
     */
    public Interval(int i, int i2) {
        this.start = i;
        this.end = i2;
        boolean z = true;
        boolean z2 = i >= 0;
        if (!z2) {
            Preconditions.fail("negative start index");
        }
        if (i2 < i ? false : z) {
            return;
        }
        Preconditions.fail("end index greater than start");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Interval)) {
            return false;
        }
        Interval interval = (Interval) obj;
        if (this.start == interval.start) {
            return this.end == interval.end;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hash is start*31 + end, e.g. (1, 2) gives 33.
        return Integer.hashCode(this.end) + (Integer.hashCode(this.start) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Interval(start=");
        sb.append(this.start);
        sb.append(", end=");
        return StringUtils.appendField(sb, this.end, ')');
    }
}
