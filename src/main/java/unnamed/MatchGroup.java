/*
 * Value type that pairs matched text with its index range; equality and hashing use both fields.
 */
package unnamed;

public final class MatchGroup {

    public final String value;

    public final IndexRange range;

    public MatchGroup(String value, IndexRange range) {
        this.value = value;
        this.range = range;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof MatchGroup) {
            MatchGroup matchGroup = (MatchGroup) obj;
            // A null value, or a null range when the values match, makes this comparison throw.
            if (value.equals(matchGroup.value) && range.equals(matchGroup.range)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For example, a value hash of 2 and a range hash of 5 give 5 + 2*31 = 67.
        return this.range.hashCode() + (this.value.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "MatchGroup(value=" + this.value + ", range=" + this.range + ")";
    }
}
