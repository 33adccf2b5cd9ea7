/*
 * Value object holding six r62 paddings, with left/right and start/end kept as separate pairs;
 * equals, hashCode and toString all cover all six fields.
 */
package unnamed;

public final class PaddingModifier implements j31 {
    public final r62 left;
    public final r62 start;
    public final r62 top;
    public final r62 right;
    public final r62 end;
    public final r62 bottom;

    public PaddingModifier(r62 left, r62 start, r62 top, r62 right, r62 end, r62 bottom) {
        this.left = left;
        this.start = start;
        this.top = top;
        this.right = right;
        this.end = end;
        this.bottom = bottom;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaddingModifier)) {
            return false;
        }
        PaddingModifier o = (PaddingModifier) other;
        if (this.left.equals(o.left) && this.start.equals(o.start) && this.top.equals(o.top) && this.right.equals(o.right) && this.end.equals(o.end) && this.bottom.equals(o.bottom)) {
            return true;
        }
        return false;
    }

    /**
     * Folds the fields in declared order as hash * 31 + next, starting from left, so objects that
     * are equal under equals share a hash.
     */
    public final int hashCode() {
        return this.bottom.hashCode() + ((this.end.hashCode() + ((this.right.hashCode() + ((this.top.hashCode() + ((this.start.hashCode() + (this.left.hashCode() * 31)) * 31)) * 31)) * 31)) * 31);
    }

    public final String toString() {
        return "PaddingModifier(left=" + this.left + ", start=" + this.start + ", top=" + this.top + ", right=" + this.right + ", end=" + this.end + ", bottom=" + this.bottom + ")";
    }
}
