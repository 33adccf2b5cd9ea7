/*
 * Intrinsic size source that reports the difference of two other sources, clamped at zero. Each of
 * the four intrinsic queries asks first and second with the same arguments. Equality, hashing and
 * the text form are built from the ordered pair.
 */
package unnamed;

public final class ClampedDifference implements SizeSource {

    public final SizeSource first;
    public final SizeSource second;

    public ClampedDifference(SizeSource first, SizeSource second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final int minIntrinsicWidth(DensityInfo density) {
        // Example: first 120 and second 40 give 80, while first 30 and second 50 give -20, which
        // becomes 0.
        int n = this.first.minIntrinsicWidth(density) - this.second.minIntrinsicWidth(density);
        int n2 = n;
        if (n < 0) {
            n2 = 0;
        }
        return n2;
    }

    @Override
    public final int maxIntrinsicWidth(DensityInfo density) {
        int n = this.first.maxIntrinsicWidth(density) - this.second.maxIntrinsicWidth(density);
        int n2 = n;
        if (n < 0) {
            n2 = 0;
        }
        return n2;
    }

    @Override
    public final int minIntrinsicHeight(DensityInfo density, DirectionMode direction) {
        // Height queries pass the direction unchanged to both sources.
        int n = this.first.minIntrinsicHeight(density, direction) - this.second.minIntrinsicHeight(density, direction);
        int n2 = n;
        if (n < 0) {
            n2 = 0;
        }
        return n2;
    }

    @Override
    public final int maxIntrinsicHeight(DensityInfo density, DirectionMode direction) {
        int n = this.first.maxIntrinsicHeight(density, direction) - this.second.maxIntrinsicHeight(density, direction);
        int n2 = n;
        if (n < 0) {
            n2 = 0;
        }
        return n2;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ClampedDifference)) {
            return false;
        }
        ClampedDifference other = (ClampedDifference) object;
        // Order matters, so (a - b) and (b - a) are unequal, matching the order used in hashCode.
        if (!Objects2.areEqual(other.first, this.first)) {
            return false;
        }
        return Objects2.areEqual(other.second, this.second);
    }

    @Override
    public final int hashCode() {
        int n = this.first.hashCode();
        // Computes 31 * hash(first) + hash(second), using the same two fields equals compares.
        return this.second.hashCode() + n * 31;
    }

    @Override
    public final String toString() {
        // Prints as (first - second), using each source's own toString.
        return "(" + this.first + " - " + this.second + ")";
    }
}
