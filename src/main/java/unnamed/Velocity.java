/*
 * Packs a two-dimensional velocity into one long, with x's float bits in the high 32 bits and y's
 * in the low 32, and does arithmetic on that long directly. Static helpers unpack each component,
 * compute per component and repack, so callers pass raw longs without allocating Velocity objects.
 * The class itself only wraps the long for equality, hashing and printing.
 */
package unnamed;

public final class Velocity {
    public final long packedValue;

    public Velocity(long packedValue) {
        this.packedValue = packedValue;
    }

    // bit 1 of the mask takes x and bit 2 takes y from the packed value
    public static long copy(float x, float y, int mask, long value) {
        // A cleared bit keeps the matching argument: with mask 1, x 5, y 7 and a value packing (1,
        // 2), the result packs (1, 7).
        int useX = mask & 1;
        if (useX != 0) {
            x = Float.intBitsToFloat((int) (value >> 32));
        }

        int useY = mask & 2;
        if (useY != 0) {
            y = Float.intBitsToFloat((int) (value & 0xffffffffL));
        }

        // The low word is masked with 0xffffffffL so the sign extension of y's int bits cannot
        // overwrite x in the high word.
        return (long) Float.floatToRawIntBits(x) << 32 | (long) Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    public static final float getX(long value) {
        return Float.intBitsToFloat((int) (value >> 32));
    }

    public static final float getY(long value) {
        return Float.intBitsToFloat((int) (value & 0xffffffffL));
    }

    public static final long minus(long value, long other) {
        float x = Float.intBitsToFloat((int) (value >> 32)) - Float.intBitsToFloat((int) (other >> 32));
        float y = Float.intBitsToFloat((int) (value & 0xffffffffL)) - Float.intBitsToFloat((int) (other & 0xffffffffL));
        return (long) Float.floatToRawIntBits(x) << 32 | (long) Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    public static final long plus(long value, long other) {
        float valueX = Float.intBitsToFloat((int) (value >> 32));
        float x = Float.intBitsToFloat((int) (other >> 32)) + valueX;
        float valueY = Float.intBitsToFloat((int) (value & 0xffffffffL));
        float y = Float.intBitsToFloat((int) (other & 0xffffffffL)) + valueY;
        return (long) Float.floatToRawIntBits(x) << 32 | (long) Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    public static final long times(float factor, long value) {
        float x = Float.intBitsToFloat((int) (value >> 32)) * factor;
        float y = Float.intBitsToFloat((int) (value & 0xffffffffL)) * factor;
        return (long) Float.floatToRawIntBits(x) << 32 | (long) Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    /**
     * Prints x and y followed by the unit, as in (1.0, 2.0) px/sec.
     */
    public static String format(long value) {
        StringBuilder builder = new StringBuilder("(");
        float x = getX(value);
        builder.append(x);
        builder.append(", ");
        float y = getY(value);
        builder.append(y);
        builder.append(") px/sec");
        return builder.toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof Velocity) {
            long otherValue = ((Velocity) other).packedValue;
            // Comparison is on raw bits, so values packed with 0.0 and with -0.0 in the same
            // component are not equal.
            if (this.packedValue == otherValue) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        Long boxed = this.packedValue;
        return boxed.hashCode();
    }

    @Override
    public final String toString() {
        long value = this.packedValue;
        return format(value);
    }
}
