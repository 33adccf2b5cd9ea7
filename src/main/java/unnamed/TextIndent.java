/*
 * Immutable pair of packed text-unit lengths for the first line and for the remaining lines,
 * compared through TextUnit.a and printed through TextUnit.d.
 */
package unnamed;

public final class TextIndent {
    /**
     * Shared instance whose two lengths both come from UnitConverter.fromInt(0).
     */
    public static final TextIndent None = new TextIndent(UnitConverter.fromInt(0), UnitConverter.fromInt(0));
    public final long firstLine;
    public final long restLine;

    public TextIndent(long j, long j2) {
        this.firstLine = j;
        this.restLine = j2;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof TextIndent) && TextUnit.a(this.firstLine, ((TextIndent) obj).firstLine) && TextUnit.a(this.restLine, ((TextIndent) obj).restLine);
        }
        return true;
    }

    public final int hashCode() {
        // Rest-line hash plus 31 times the first-line hash.
        return Long.hashCode(this.restLine) + Long.hashCode(this.firstLine) * 31;
    }

    public final String toString() {
        return "TextIndent(firstLine=" + ((Object) TextUnit.d(this.firstLine)) + ", restLine=" + ((Object) TextUnit.d(this.restLine)) + ")";
    }
}
