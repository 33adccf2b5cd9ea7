/*
 * Immutable pair of integer horizontal and vertical alignment values with value equality; three
 * shared constants hold (0,0), (0,1) and (1,1).
 */
package unnamed;

public final class Alignment2 {
    public static final Alignment2 Center = new Alignment2(0, 0);
    public static final Alignment2 BottomCenter = new Alignment2(0, 1);
    public static final Alignment2 BottomEnd = new Alignment2(1, 1);
    public final int horizontal;
    public final int vertical;

    public Alignment2(int horizontal, int vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        Class<?> otherClass = obj != null ? obj.getClass() : null;
        // Only an exact Alignment2 passes, so a null or any other type returns false before the
        // cast.
        if (!Alignment2.class.equals(otherClass)) {
            return false;
        }
        Alignment2 alignment2 = (Alignment2) obj;
        return this.horizontal == alignment2.horizontal && this.vertical == alignment2.vertical;
    }

    @Override
    public final int hashCode() {
        // The result is 31 * horizontal + vertical. BottomEnd (1,1) gives 32, BottomCenter gives 1
        // and Center gives 0, so it stays consistent with equals.
        return Integer.hashCode(this.vertical) + (Integer.hashCode(this.horizontal) * 31);
    }

    @Override
    public final String toString() {
        return "Alignment(horizontal=" + n7.b(this.horizontal) + ", vertical=" + o7.b(this.vertical) + ")";
    }
}
