/*
 * Value key that pairs a work spec id with a generation number; two keys are equal only when both
 * parts match.
 */
package unnamed;

public final class WorkGenerationalId {
    public final String workSpecId;
    public final int generation;

    public WorkGenerationalId(String workSpecId, int i) {
        // Throws NullPointerException on a null id, so workSpecId is never null.
        workSpecId.getClass();
        this.workSpecId = workSpecId;
        this.generation = i;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WorkGenerationalId)) {
            return false;
        }
        WorkGenerationalId other = (WorkGenerationalId) o;
        return Objects2.areEqual(this.workSpecId, other.workSpecId) && this.generation == other.generation;
    }

    @Override
    public final int hashCode() {
        // For an id hashing to h and generation 2, the hash is h * 31 + 2.
        return Integer.hashCode(this.generation) + (this.workSpecId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("WorkGenerationalId(workSpecId=");
        sb.append(this.workSpecId);
        sb.append(", generation=");
        // Appends the generation and the closing parenthesis through StringUtils.appendWithChar.
        return StringUtils.appendWithChar(sb, this.generation, ')');
    }
}
