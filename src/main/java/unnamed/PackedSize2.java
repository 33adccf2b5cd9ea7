/*
 * Wraps a width and height stored as two float bit patterns in one long, with the width in the
 * high 32 bits and the height in the low 32. Static helpers read, test and print that packed form
 * without creating an object. The instance methods delegate to them or compare the raw long.
 */
package unnamed;

public final class PackedSize2 {
    public final long packedValue;
    
    public static String toSizeString(long size) {
        // Splits the long into its two halves and formats each as a float. The one reserved value
        // is printed as Size.Unspecified instead.
        return size == 9205357640488583168L ? "Size.Unspecified" : "Size(" + FloatFormatting.formatFloat(Float.intBitsToFloat((int) (size >> 32))) + ", " + FloatFormatting.formatFloat(Float.intBitsToFloat((int) (size & 0xffffffffL))) + ")";
        
    }
    
    public static final boolean isEmptySize(long packed) {
        long and = 4294967295L;
        // Uses non-short-circuit ORs. The result is true for the reserved value or when either
        // side is zero or negative. A NaN half compares false and so does not count as empty.
        return packed == 9205357640488583168L | Float.intBitsToFloat((int) (packed >> 32)) <= 0.0f | Float.intBitsToFloat((int) (packed & and)) <= 0.0f;
        
    }
    
    public static final float getHeight(long packed) {
        return Float.intBitsToFloat((int) (packed & 0xffffffffL));
    }
    
    public static final float getWidth(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }
    
    public static final float getMinDimension(long packed) {
        // Masking off bit 31 of each half clears the float sign bit, so this returns the smaller
        // absolute dimension. For example, width -3 and height 2 give 2.
        float y = Float.intBitsToFloat((int) (packed >> 32 & 0x7fffffffL));
        float x = Float.intBitsToFloat((int) (packed & 0x7fffffffL));
        return Math.min(y, x);
    }
    
    public static final boolean packedEquals(long packed, long other) {
        return packed == other;
    }
    
    
    public PackedSize2(long packedValue) {
        this.packedValue = packedValue;
    }
    
    @Override
    public final String toString() {
        return toSizeString(packedValue);
    }
    
    @Override
    public final boolean equals(Object obj) {
        return obj instanceof PackedSize2 && packedValue == ((PackedSize2) obj).packedValue;
    }
    
    @Override
    public final int hashCode() {
        return Long.hashCode(packedValue);
    }
}
