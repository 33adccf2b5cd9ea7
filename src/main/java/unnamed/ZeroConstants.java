/*
 * Class-load constants: zero, and the result of PackedSize.pack applied to four zeros.
 */
package unnamed;

public abstract class ZeroConstants
{
    public static final int zeroInt;
    public static final long zeroPacked;

    static {
        zeroInt = 0;
        zeroPacked = PackedSize.pack( zeroInt, zeroInt, zeroInt, zeroInt );
    }
}
