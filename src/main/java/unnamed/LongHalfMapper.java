/*
 * Adapts an int function to packed 64-bit values. Kinds 0 and 2 feed the upper 32 bits to the
 * transform and put the result in the upper half. Kinds 1 and 3 do the same with the lower half.
 * Any other kind passes the number to the transform as a Long.
 */
package unnamed;

public final class LongHalfMapper extends ComposeBase implements Function1 {

    public final byte kind;

    public final Function1 transform;

    public LongHalfMapper(Function1 function1, byte b) {
        super(1);
        this.kind = b;
        this.transform = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                {
                    // upper half in, upper half out
                    long packed = (long) ((Number) transform.invoke((int) (((PackedSize) obj).packed >> 32))).intValue() << 32;
                    // For example, packed 0x0000000500000007 sends 5; a result of 6 gives
                    // 0x0000000600000000, with the other half zero.
                    return new PackedOffset(packed);
                }
            case 1:
                {
                    // lower half in, lower half out
                    long packed = ((Number) transform.invoke((int) (((PackedSize) obj).packed & 0xffffffffL))).intValue() & 0xffffffffL;
                    // Masking keeps a negative result from filling the upper half with ones.
                    return new PackedOffset(packed);
                }
            case 2:
                {
                    long packed = (long) ((Number) transform.invoke((int) (((PackedSize) obj).packed >> 32))).intValue() << 32;
                    return new PackedOffset(packed);
                }
            case 3:
                {
                    long packed = ((Number) transform.invoke((int) (((PackedSize) obj).packed & 0xffffffffL))).intValue() & 0xffffffffL;
                    return new PackedOffset(packed);
                }
            default:
                return this.transform.invoke(Long.valueOf(((Number) obj).longValue()));
        }
    }
}
