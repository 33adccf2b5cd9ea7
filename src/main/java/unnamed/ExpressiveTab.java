/*
 * Value type keyed only by labelRes: equality, hashing and toString all derive from that one int.
 */
package unnamed;

public final class ExpressiveTab {
    public final int labelRes;

    public ExpressiveTab(int labelRes) {
        this.labelRes = labelRes;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof ExpressiveTab) {
            ExpressiveTab that = (ExpressiveTab) other;
            return labelRes == that.labelRes;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so labelRes 2 hashes to 62, and equal tabs
        // always hash alike.
        return Integer.hashCode(labelRes) * 31;
    }

    @Override
    public String toString() {
        return dd1.h(labelRes, "ExpressiveTab(labelRes=", ", icon=null)");
    }
}
