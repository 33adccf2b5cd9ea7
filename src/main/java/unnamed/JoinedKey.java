/*
 * Value pair of an Integer and any object that can serve as a map or set key, with field-by-field
 * equality.
 */
package unnamed;

public final class JoinedKey {
    public final Integer left;
    public final Object right;

    public JoinedKey(Integer left, Object right) {
        this.left = left;
        this.right = right;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof JoinedKey) {
                JoinedKey joinedKey = (JoinedKey) object;
                // left is dereferenced directly, so a null left throws NullPointerException, while
                // right may be null because Intrinsics.areEqual is used.
                if (this.left.equals(joinedKey.left) && Intrinsics.areEqual(this.right, joinedKey.right)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("JoinedKey(left=");
        sb.append(this.left);
        sb.append(", right=");
        sb.append(this.right);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        int hashCode = this.left.hashCode() * 31;
        Object obj = this.right;
        int ordinal;
        // An Enum right adds its ordinal instead of its hashCode, and equal constants share an
        // ordinal. Example: left 2 with a null right hashes to 2 * 31 + 0 = 62.
        if (obj instanceof Enum) {
            ordinal = ((Enum) obj).ordinal();
        } else {
            ordinal = obj != null ? obj.hashCode() : 0;
        }
        return hashCode + ordinal;
    }
}
