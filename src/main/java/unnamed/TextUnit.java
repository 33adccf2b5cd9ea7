/*
 * Wraps a packed long and decodes it into a float value and a unit type, naming the types
 * Unspecified, sp or em for display.
 */
package unnamed;

public final class TextUnit {
    /**
     * Indexes 0, 1 and 2 hold types 0, 1 << 32 and 2 << 32, the values format tests for; a packed
     * index above 2 makes getType throw ArrayIndexOutOfBoundsException.
     */
    public static final UnitType[] UNIT_TYPES = {new UnitType(0L), new UnitType(4294967296L), new UnitType(8589934592L)};
    public static final long UNSPECIFIED_VALUE = UnitConverter.pack(Float.NaN, 0L);
    public final long packedValue;

    public TextUnit(long packedValue) {
        this.packedValue = packedValue;
    }

    public static final boolean areEqual(long first, long second) {
        return first == second;
    }

    // The unit type sits in bits 32 to 39; the low 32 bits hold the float value.
    public static final long getType(long packedValue) {
        return UNIT_TYPES[(int) ((packedValue & 0xff00000000L) >>> 32)].type;
    }

    public static final float getValue(long packedValue) {
        return Float.intBitsToFloat((int) (packedValue & 0xffffffffL));
    }

    /**
     * E.g. (1L << 32) | 0x40000000L has type 1 << 32 and value 2.0, giving "2.0.sp"; type 0 prints
     * "Unspecified" without reading the value.
     */
    public static String format(long packedValue) {
        long type = getType(packedValue);
        if (UnitType.areEqual(type, 0L)) {
            return "Unspecified";
        }
        if (UnitType.areEqual(type, 4294967296L)) {
            return getValue(packedValue) + ".sp";
        }
        if (UnitType.areEqual(type, 8589934592L)) {
            return getValue(packedValue) + ".em";
        }
        return "Invalid";
    }

    public final boolean equals(Object other) {
        return (other instanceof TextUnit) && this.packedValue == ((TextUnit) other).packedValue;
    }

    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    public final String toString() {
        return format(this.packedValue);
    }
}
