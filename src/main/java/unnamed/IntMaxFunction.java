/*
 * A shared function object for qs1's max(II)I: b unboxes both arguments with Number.intValue and
 * returns the larger one boxed, e.g. 3 and 7L give 7.
 */
package unnamed;

public final class IntMaxFunction extends ReflectiveReference implements p11 {
    public static final IntMaxFunction MAX_FUNCTION = new IntMaxFunction(2, qs1.class, "max", "max(II)I", 1);

    public final Object b(Object p1, Object p2) {
        return Integer.valueOf(Math.max(((Number) p1).intValue(), ((Number) p2).intValue()));
    }

    public IntMaxFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
