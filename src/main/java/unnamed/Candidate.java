/*
 * Immutable pairing of a range with an integer distance, with value equality over both fields and
 * a hash that combines them.
 */
package unnamed;

public final class Candidate {
    public final Range range;
    public final int distance;

    public Candidate(Range block, int distance) {
        this.range = block;
        this.distance = distance;
    }

    @Override
    public final boolean equals(Object obj) {
        {
            // An identical reference is equal at once. Otherwise anything that is not a Candidate,
            // null included, is unequal, and a Candidate must match on both range and distance.
            if (this != obj) {
                {
                    if (obj instanceof Candidate == false) {
                        return false;
                    }
                    return (Objects2.equal(this.range, ((Candidate) obj).range) &&
                            this.distance == ((Candidate) obj).distance);
                }
            }
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Folds the range hash and the distance as 31 * h + d. For example, a range hashing to 2
        // with distance 5 gives 67.
        return (31 * this.range.hashCode() + Integer.hashCode(this.distance));
    }

    @Override
    public final String toString() {
        return "Candidate(range=" + this.range + ", distance=" + this.distance + ")";
    }

}
