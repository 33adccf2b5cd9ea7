/*
 * Splits a character sequence lazily into the ranges between matches, which the sequence's match
 * function finds, yielding one IntRange per piece. hasNext and next share the state field: -1
 * means no piece is computed yet, 1 means nextRange holds one, and 0 means iteration is done.
 * advanceMatch computes the next piece. After the tail piece searchIndex becomes -1, so the
 * following advance ends iteration.
 */
package unnamed;

import java.util.Iterator;

public final class RegexMatchIterator implements Iterator, KMappedMarker {
    public IntRange nextRange;
    public int matchCount;
    public final DelimitedRangesSequence input;
    public int state;
    public int regionStart;
    public int searchIndex;

    public RegexMatchIterator(DelimitedRangesSequence input) {
        this.input = input;
        this.state = -1;
        // coerceIn(0, 0, length) is 0 for any length, so the search and the first region both
        // start at index 0.
        int idx = RangesKt.coerceIn(0, 0, input.input.length());
        this.searchIndex = idx;
        this.regionStart = idx;
    }

    public final void advanceMatch() {
        DelimitedRangesSequence pattern = this.input;
        CharSequence str = pattern.input;

        int startIdx = this.searchIndex;
        // A searchIndex of -1 means the tail piece was already produced, so iteration ends.
        if (startIdx < 0) {
            this.state = 0;
            this.nextRange = null;
            return;
        }

        int maxMatches = pattern.limit;
        // With a positive limit, the piece that brings matchCount up to the limit takes the rest
        // of the input. Example: with limit 2, the first call counts 1 and searches, and the
        // second counts 2 and returns the tail, giving at most two ranges.
        if ((maxMatches > 0 && ++this.matchCount >= maxMatches) || startIdx > str.length()) {
            // Reading the static field makes sure the range class is initialized.
            Object empty = IntRange.EMPTY;
            // The tail runs from the end of the last match to the last index. When regionStart
            // equals the length, as after a match at the end, the range is empty but is still
            // returned.
            this.nextRange = new IntRange(this.regionStart, str.length() - 1, 1);
            this.searchIndex = -1;
        } else {
            Pair result = (Pair) pattern.getNextMatch.invoke(str, startIdx);
            if (result == null) {
                Object empty = IntRange.EMPTY;
                this.nextRange = new IntRange(this.regionStart, str.length() - 1, 1);
                this.searchIndex = -1;
            } else {
                // The match function returns a (start, length) pair. Example: with regionStart 0
                // and a match at 3 of length 2, this piece is 0 until 3 (indices 0..2) and the
                // next region starts at 5.
                int matchStart = ((Number) result.first).intValue();
                int matchLength = ((Number) result.second).intValue();
                this.nextRange = RangesKt.until(this.regionStart, matchStart);

                int matchEnd = matchStart + matchLength;
                this.regionStart = matchEnd;
                // An empty match must still move the search forward by one.
                this.searchIndex = matchEnd + (matchLength == 0 ? 1 : 0);
            }
        }
        this.state = 1;
    }

    @Override
    public final boolean hasNext() {
        if (this.state == -1) {
            advanceMatch();
        }
        return this.state == 1;
    }

    @Override
    public final Object next() {
        if (this.state == -1) {
            advanceMatch();
        }
        if (this.state == 0) {
            // Past the end, next logs a warning and returns null instead of throwing.
            Logger2.warn();
            return null;
        }

        IntRange result = this.nextRange;
        // getClass throws a NullPointerException if nextRange is null at this point.
        result.getClass();
        // Clearing the field and resetting state to -1 makes the next hasNext or next compute a
        // fresh piece.
        this.nextRange = null;
        this.state = -1;
        return result;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
