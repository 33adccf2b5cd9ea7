/*
 * Edits a qo0 buffer in a. The text replaces the buffer.d..buffer.e range when buffer.d is not -1,
 * and the buffer.b..buffer.c range otherwise. A cursor position is then derived from
 * newCursorPosition and written with buffer.f. Equality and hashing use the text and
 * newCursorPosition together.
 */
package unnamed;

public final class SetComposingTextCommand implements po0 {
    public final lg composingText;
    public final int newCursorPosition;

    public SetComposingTextCommand(String text, int newCursorPosition) {
        this.composingText = new lg(text);
        this.newCursorPosition = newCursorPosition;
    }

    @Override
    public void a(qo0 buffer) {
        String text = this.composingText.e;
        int composeStart = buffer.d;
        if (composeStart != -1) {
            int composeEnd = buffer.e;
            buffer.d(text, composeStart, composeEnd);
            // Empty text skips the buffer.e call; with start 5 and "abc" it is called with 5 and
            // 8.
            if (text.length() > 0) {
                buffer.e(composeStart, text.length() + composeStart);
            }
        } else {
            int cursorStart = buffer.b;
            int cursorEnd = buffer.c;
            buffer.d(text, cursorStart, cursorEnd);
            if (text.length() > 0) {
                buffer.e(cursorStart, text.length() + cursorStart);
            }
        }
        // The base is buffer.c only when b equals c, and -1 otherwise. With b = c = 8, text "abc"
        // and newCursorPosition 1, newCursor is 8 + 1 - 1 = 8; with newCursorPosition 0 it is 8 -
        // 3 = 5.
        int cursor = buffer.b == buffer.c ? buffer.c : -1;
        int targetCursor = cursor + this.newCursorPosition;
        int newCursor = this.newCursorPosition > 0 ? targetCursor - 1 : targetCursor - text.length();
        int finalCursor = np0.n(newCursor, 0, buffer.a.c());
        buffer.f(finalCursor, finalCursor);
    }

    public String toString() {
        return "SetComposingTextCommand(text='" + this.composingText.e + "', newCursorPosition=" + this.newCursorPosition + ')';
    }

    public int hashCode() {
        return (this.composingText.e.hashCode() * 31) + this.newCursorPosition;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SetComposingTextCommand)) {
            return false;
        }
        return fb1.k(this.composingText.e, ((SetComposingTextCommand) other).composingText.e) && this.newCursorPosition == ((SetComposingTextCommand) other).newCursorPosition;
    }
}
