/*
 * A two-float 2D offset packed into one long, with static helpers that unpack, combine and repack
 * raw values, and a thin wrapper whose equality, hash and text all derive from the packed bits.
 * Arithmetic helpers unpack each component with Float.intBitsToFloat, compute in float, and
 * rebuild the long the same way, so every result keeps the same layout.
 */
package unnamed;

// x is stored in the high 32 bits and y in the low 32 bits of a long
public final class PackedOffset {
    public final long packedValue;

    public PackedOffset(long packedValue) {
        this.packedValue = packedValue;
    }

    /**
     * Bit 1 of mask keeps the packed x, otherwise x becomes 0; bit 2 keeps the packed y, otherwise
     * the argument y is used. For example mask 3 returns the same components and mask 0 returns
     * (0, y).
     */
    public static long copy(long packed, float y, int mask) {
        float newX = (mask & 1) != 0 ? Float.intBitsToFloat((int) (packed >> 32)) : 0.0F;
        float newY = (mask & 2) != 0 ? Float.intBitsToFloat((int) (packed & 4294967295L)) : y;
        // The low part is masked to 32 bits because widening a negative int would sign-extend and
        // overwrite x.
        return ((long) Float.floatToRawIntBits(newX) << 32) | (Float.floatToRawIntBits(newY) & 4294967295L);
    }

    /**
     * Compares raw bits, so 0.0 and -0.0 differ while NaNs with identical bits are equal.
     */
    public static final boolean isEqual(long first, long second) {
        return first == second;
    }

    public static final float getDistance(long packed) {
        float intBitsToFloat = Float.intBitsToFloat((int) (packed >> 32));
        float intBitsToFloat2 = Float.intBitsToFloat((int) (packed & 4294967295L));
        // Euclidean length from the origin; for x 3 and y 4 it returns 5.
        return (float) Math.sqrt((intBitsToFloat2 * intBitsToFloat2) + (intBitsToFloat * intBitsToFloat));
    }

    public static final float getX(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static final float getY(long packed) {
        return Float.intBitsToFloat((int) (packed & 4294967295L));
    }

    public static final long minus(long packed, long other) {
        float x = Float.intBitsToFloat((int) (packed >> 32)) - Float.intBitsToFloat((int) (other >> 32));
        float y = Float.intBitsToFloat((int) (packed & 4294967295L)) - Float.intBitsToFloat((int) (other & 4294967295L));
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 4294967295L);
    }

    public static final long plus(long packed, long other) {
        float x = Float.intBitsToFloat((int) (other >> 32)) + Float.intBitsToFloat((int) (packed >> 32));
        float y = Float.intBitsToFloat((int) (other & 4294967295L)) + Float.intBitsToFloat((int) (packed & 4294967295L));
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 4294967295L);
    }

    public static final long times(float factor, long packed) {
        return (Float.floatToRawIntBits(Float.intBitsToFloat((int) (packed & 4294967295L)) * factor) & 4294967295L) | ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (packed >> 32)) * factor) << 32);
    }

    public static String packedToString(long packed) {
        // both components NaN (ignoring the sign bits) marks an unspecified offset
        if ((packed & 0x7fffffff7fffffffL) == 9205357640488583168L) {
            return "Offset.Unspecified";
        }
        return "Offset(" + WidgetUiHelpers.formatFloat(Float.intBitsToFloat((int) (packed >> 32))) + ", " + WidgetUiHelpers.formatFloat(Float.intBitsToFloat((int) (packed & 4294967295L))) + ")";
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof PackedOffset) && this.packedValue == ((PackedOffset) other).packedValue;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return packedToString(this.packedValue);
    }
}
