/*
 * Value key made of six longs, compared field by field and hashed from all six in order.
 */
package unnamed;

public final class SixLongKey {

    public final long first;
    public final long second;
    public final long third;
    public final long fourth;
    public final long fifth;
    public final long sixth;

    public SixLongKey(long l, long l2, long l3, long l4, long l5, long l6) {
        this.first = l;
        this.second = l2;
        this.third = l3;
        this.fourth = l4;
        this.fifth = l5;
        this.sixth = l6;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && object instanceof SixLongKey) {
            SixLongKey other = (SixLongKey)object;
            // Returns false at the first unequal pair, so equality needs all six fields to match
            // in the same positions.
            if (!Ranges.areEqual(this.first, other.first)) {
                return false;
            }
            if (!Ranges.areEqual(this.second, other.second)) {
                return false;
            }
            if (!Ranges.areEqual(this.third, other.third)) {
                return false;
            }
            if (!Ranges.areEqual(this.fourth, other.fourth)) {
                return false;
            }
            if (!Ranges.areEqual(this.fifth, other.fifth)) {
                return false;
            }
            return Ranges.areEqual(this.sixth, other.sixth);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the second through fifth fields in with HashMath.mixHash, seeded by 31 times the
        // first field's Long.hashCode, then adds the sixth field's Long.hashCode; it uses the same
        // six fields that equals compares.
        return Long.hashCode(this.sixth) + HashMath.mixHash(this.fifth, HashMath.mixHash(this.fourth, HashMath.mixHash(this.third, HashMath.mixHash(this.second, Long.hashCode(this.first) * 31, 31), 31), 31), 31);
    }
}
