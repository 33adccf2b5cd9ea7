/*
 * Finds the base direction of text, or of each line, from the first strong letter outside links,
 * and rewrites text with Unicode directional isolates for display. detectLineDirections feeds
 * applyBidiIsolation. That method also finds numbers with NUMBER_PATTERN and narrows them with
 * NumberContextFilter and the caller's excluded ranges. It then builds the new string and an index
 * map in one pass. Callers use the index map to move positions such as spans or the caret from the
 * input text into the rewritten one. All methods are static and share only the two final pattern
 * constants.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class BidiUtils {
    /**
     * Matches numbers written with ASCII, Arabic-Indic or Extended Arabic-Indic digits. A match is
     * an optional sign and opening parenthesis, then a run that starts and ends with a digit and
     * may contain spaces, tabs, parentheses, dots, slashes, no-break spaces, commas, underscores,
     * colons, the Arabic comma, decimal and thousands separators, x, asterisks and hyphens, then
     * an optional closing parenthesis and trailing asterisks. The run needs a digit at both ends,
     * so a lone "7" never matches while "12" or "(555) 123-4567" does. No newline can occur inside
     * a match.
     */
    public static final RegexPattern NUMBER_PATTERN = new RegexPattern("[-+]?\\(?[0-9\u0660-\u0669\u06f0-\u06f9][0-9\u0660-\u0669\u06f0-\u06f9 \\t()./\u00a0,_:\\u060C\\u066B\\u066CxX*-]*[0-9\u0660-\u0669\u06f0-\u06f9]\\)?\\**");
    public static final RegexPattern LINK_PATTERN = new RegexPattern("(?i)(?:[a-z][a-z0-9+.\\-]*://|www\\.)\\S*|@?(?:[a-z0-9](?:[a-z0-9\\-]*[a-z0-9])?\\.)+[a-z]{2,}(?:/\\S*)?");

    /**
     * Returns the direction of the first strong letter outside links, or LTR if there is none.
     */
    public static TextDirection detectTextDirection(String text) {
        MatchSequence links = RegexPattern.findAll(LINK_PATTERN, text);
        MatchRangeMapper toRange = new MatchRangeMapper((byte) 9);
        List linkRanges = Sequences.toList(new DerivedSequence(links, toRange, (byte) 1));
        int position = 0;
        int linkIndex = 0;
        while (true) {
            int length = text.length();
            // The default is reset on every step. A letter with left-to-right directionality
            // therefore leaves LTR in place and is returned at once, and reaching the end of the
            // text also yields LTR.
            TextDirection direction = TextDirection.LTR;
            if (position >= length) {
                return direction;
            }
            int codePoint = text.codePointAt(position);
            // Skips links that end before the current position. The index never moves back, so
            // this relies on the link ranges arriving in ascending text order.
            for (; linkIndex < linkRanges.size() && ((IndexRange) linkRanges.get(linkIndex)).last < position; linkIndex++) {}
            if (linkIndex >= linkRanges.size() || ((IndexRange) linkRanges.get(linkIndex)).first > position) {
                if (Character.isLetter(codePoint)) {
                    byte directionality = Character.getDirectionality(codePoint);
                    // Character.getDirectionality gives 0 for left-to-right, and 1 or 2 for
                    // right-to-left and Arabic right-to-left. Any other letter class, and every
                    // non-letter such as a digit or a space, sets direction to null, so the scan
                    // moves on.
                    if (directionality != 0) {
                        if (directionality == 1 || directionality == 2) {
                            direction = TextDirection.RTL;
                        } else {
                            direction = null;
                        }
                    }
                } else {
                    direction = null;
                }
                if (direction != null) {
                    return direction;
                }
            }
            position += Character.charCount(codePoint);
        }
    }

    /**
     * Wraps numbers on right-to-left lines, and left-to-right lines of mixed text, in directional
     * isolates, keeping spaces and hyphens inside numbers from breaking. Numbers overlapping the
     * excluded ranges stay untouched. Returns the new text, the map from original to new indices
     * and the direction of each line.
     */
    public static BidiText applyBidiIsolation(String text, List excludedRanges) {
        // U+2066 is the left-to-right isolate and U+2069 is the pop directional isolate that
        // closes it.
        Character isolateStart = '\u2066';
        Character isolateEnd = '\u2069';
        ArrayList lines = detectLineDirections(text);
        // The map has one slot per character plus one for the end position, so a caret after the
        // last character can be mapped as well.
        int indexCount = text.length() + 1;
        int[] identityMap = new int[indexCount];
        for (int index = 0; index < indexCount; index++) {
            identityMap[index] = index;
        }
        ArrayList lineDirections = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(lines));
        int lineCount = lines.size();
        int lineIndex = 0;
        while (lineIndex < lineCount) {
            Object line = lines.get(lineIndex);
            lineIndex++;
            lineDirections.add(((LineDirection) line).direction);
        }
        BidiText unchanged = new BidiText(text, identityMap, lineDirections);
        MatchSequence numberMatches = RegexPattern.findAll(BidiUtils.NUMBER_PATTERN, text);
        MatchRangeMapper toRange = new MatchRangeMapper((byte) 8);
        DerivedSequence numberRanges = new DerivedSequence(numberMatches, toRange, (byte) 1);
        NumberContextFilter numberFilter = new NumberContextFilter(text, (byte) 0);
        DerivedSequence filteredNumbers = new DerivedSequence(numberRanges, numberFilter, (byte) 0);
        RangeExclusionFilter exclusionFilter = new RangeExclusionFilter(excludedRanges, (byte) 0);
        // Candidates pass through the context filter over the text, then through the exclusion
        // filter over the caller's ranges. Each resulting element is an inclusive IndexRange.
        List numbers = Sequences.toList(new DerivedSequence(filteredNumbers, exclusionFilter, (byte) 0));
        ArrayList rtlNumbers = new ArrayList<>();
        Iterator numberIterator = numbers.iterator();
        TextDirection rtl;
        while (true) {
            boolean hasNext = numberIterator.hasNext();
            rtl = TextDirection.RTL;
            if (!hasNext) {
                break;
            }
            Object number = numberIterator.next();
            IndexProgression numberRange = (IndexRange) number;
            int lineTotal = lines.size();
            int searchIndex = 0;
            Object containingLine;
            int lineStart;
            int lineEnd;
            int numberStart;
            // Finds the first line whose inclusive range holds the number's first index. If no
            // line does, containingLine is null and the number is not treated as right-to-left.
            // Checking only the start is enough because a number never spans a newline.
            do {
                if (searchIndex >= lineTotal) {
                    containingLine = null;
                    break;
                }
                containingLine = lines.get(searchIndex);
                searchIndex++;
                IndexProgression range = ((LineDirection) containingLine).range;
                lineStart = range.first;
                lineEnd = range.last;
                numberStart = numberRange.first;
            } while (lineStart > numberStart || numberStart > lineEnd);
            LineDirection line = (LineDirection) containingLine;
            if ((line != null ? line.direction : null) == rtl) {
                rtlNumbers.add(number);
            }
        }
        List ltrLineRanges;
        // Whole left-to-right lines are isolated only when at least one line is right-to-left;
        // otherwise ltrLineRanges stays empty. For example, lines LTR, RTL, LTR yield the ranges
        // of the first and third lines.
        collect: {
            noRtlLine: {
                if (!lines.isEmpty()) {
                    int lineTotal = lines.size();
                    int searchIndex = 0;
                    Object line;
                    do {
                        if (searchIndex >= lineTotal) {
                            break noRtlLine;
                        }
                        line = lines.get(searchIndex);
                        searchIndex++;
                    } while (((LineDirection) line).direction != rtl);
                    ArrayList ltrLines = new ArrayList<>();
                    int total = lines.size();
                    int index = 0;
                    while (index < total) {
                        Object candidate = lines.get(index);
                        index++;
                        if (((LineDirection) candidate).direction == TextDirection.LTR) {
                            ltrLines.add(candidate);
                        }
                    }
                    ArrayList ranges = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(ltrLines));
                    ltrLineRanges = ranges;
                    int ltrCount = ltrLines.size();
                    int ltrIndex = 0;
                    while (ltrIndex < ltrCount) {
                        Object ltrLine = ltrLines.get(ltrIndex);
                        ltrIndex++;
                        ranges.add(((LineDirection) ltrLine).range);
                    }
                    break collect;
                }
            }
            ltrLineRanges = EmptyListHolder.INSTANCE;
        }
        // Text with no right-to-left line has neither RTL numbers nor LTR ranges, so it comes back
        // unchanged with the identity map.
        if (rtlNumbers.isEmpty() && ltrLineRanges.isEmpty()) {
            return unchanged;
        }
        // Spaces and hyphens inside numbers become their non-breaking forms.
        HashMap replacements = new HashMap<>();
        // These replacements cover every filtered number, including numbers on left-to-right lines
        // that get no isolate. An empty range is skipped by the first <= last check.
        Iterator allNumbers = numbers.iterator();
        while (allNumbers.hasNext()) {
            IndexProgression range = (IndexRange) allNumbers.next();
            int position = range.first;
            int last = range.last;
            if (position <= last) {
                while (true) {
                    char charAt = text.charAt(position);
                    if (charAt != ' ') {
                        if (charAt == '-') {
                            replacements.put(position, '\u2011');
                        }
                    } else {
                        replacements.put(position, '\u00a0');
                    }
                    if (position == last) {
                        break;
                    }
                    position++;
                }
            }
        }
        HashMap insertions = new HashMap<>();
        int rtlCount = rtlNumbers.size();
        int rtlIndex = 0;
        // Each right-to-left number gets an opening mark keyed at its first index and a closing
        // mark at last + 1, just after its final character.
        while (rtlIndex < rtlCount) {
            Object number = rtlNumbers.get(rtlIndex);
            rtlIndex++;
            IndexProgression range = (IndexRange) number;
            Integer startKey = range.first;
            Object startList = insertions.get(startKey);
            if (startList == null) {
                startList = new ArrayList<>(1);
                insertions.put(startKey, startList);
            }
            ((List) startList).add(isolateStart);
            Integer endKey = range.last + 1;
            Object endList = insertions.get(endKey);
            if (endList == null) {
                endList = new ArrayList<>(1);
                insertions.put(endKey, endList);
            }
            ((List) endList).add(isolateEnd);
        }
        // Left-to-right lines are wrapped the same way. The closing mark lands on the line's
        // newline index, or on the text length for the last line.
        Iterator ltrIterator = ltrLineRanges.iterator();
        while (ltrIterator.hasNext()) {
            IndexProgression range = (IndexRange) ltrIterator.next();
            Integer startKey = range.first;
            Object startList = insertions.get(startKey);
            if (startList == null) {
                startList = new ArrayList<>(1);
                insertions.put(startKey, startList);
            }
            ((List) startList).add(isolateStart);
            Integer endKey = range.last + 1;
            Object endList = insertions.get(endKey);
            if (endList == null) {
                endList = new ArrayList<>(1);
                insertions.put(endKey, endList);
            }
            ((List) endList).add(isolateEnd);
        }
        int[] indexMap = new int[text.length() + 1];
        StringBuilder builder = new StringBuilder(text.length() + (insertions.size() << 1));
        int length = text.length();
        if (length >= 0) {
            int source = 0;
            int target = 0;
            while (true) {
                // Each original index first maps to the position before its inserted marks.
                // Example: an RTL line of length 5 whose number spans 3..4 gives insertions {3:
                // open, 5: close}. Indices 0..2 map to 0..2, 3 maps to 3, 4 maps to 5, and 5 maps
                // to 7 after the closing mark, in a 7-character result.
                indexMap[source] = target;
                Iterable inserted = (List) insertions.get(source);
                int closesIsolate;
                if (inserted != null) {
                    closesIsolate = 0;
                    for (Character mark : (Iterable<Character>) inserted) {
                        char charValue = mark;
                        builder.append(charValue);
                        target++;
                        if (charValue == '\u2069') {
                            closesIsolate = 1;
                        }
                    }
                } else {
                    closesIsolate = 0;
                }
                // An index right after a closed isolate maps past the inserted marks.
                if (closesIsolate != 0) {
                    indexMap[source] = target;
                }
                // The last pass, where source equals the length, only emits marks, such as the
                // closing isolate of a number or line at the end of the text.
                if (source < text.length()) {
                    Character replacement = (Character) replacements.get(source);
                    builder.append(replacement != null ? replacement.charValue() : text.charAt(source));
                    target++;
                }
                if (source == length) {
                    break;
                }
                source++;
            }
        }
        String isolated = builder.toString();
        ArrayList directions = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(lines));
        int total = lines.size();
        int index = 0;
        while (index < total) {
            Object line = lines.get(index);
            index++;
            directions.add(((LineDirection) line).direction);
        }
        return new BidiText(isolated, indexMap, directions);
    }

    /**
     * Returns the range and direction of each non-empty line of the text.
     */
    public static ArrayList detectLineDirections(String text) {
        MatchSequence links = RegexPattern.findAll(LINK_PATTERN, text);
        MatchRangeMapper toRange = new MatchRangeMapper((byte) 9);
        List linkRanges = Sequences.toList(new DerivedSequence(links, toRange, (byte) 1));
        ArrayList result = new ArrayList<>();
        int lineBreak;
        for (int position = 0; position <= text.length(); position = lineBreak + 1) {
            lineBreak = StringUtils.indexOf(text, '\n', position, 4);
            int end;
            if (lineBreak < 0) {
                end = text.length();
            } else {
                end = lineBreak;
            }
            if (end > position) {
                Object empty = IndexRange.EMPTY;
                // The inclusive range is captured before the scan below moves position. The loop
                // update restarts from lineBreak + 1, so that movement does not affect the next
                // line.
                IndexRange lineRange = new IndexRange(position, end - 1, 1);
                int linkIndex = 0;
                TextDirection direction;
                while (true) {
                    // Same rule as detectTextDirection, but bounded by the line end: the first
                    // left-to-right or right-to-left letter outside links decides, and a line
                    // without one is LTR.
                    direction = TextDirection.LTR;
                    if (position >= end) {
                        break;
                    }
                    int codePoint = text.codePointAt(position);
                    for (; linkIndex < linkRanges.size() && ((IndexRange) linkRanges.get(linkIndex)).last < position; linkIndex++) {}
                    if (linkIndex >= linkRanges.size() || ((IndexRange) linkRanges.get(linkIndex)).first > position) {
                        if (Character.isLetter(codePoint)) {
                            byte directionality = Character.getDirectionality(codePoint);
                            if (directionality != 0) {
                                if (directionality == 1 || directionality == 2) {
                                    direction = TextDirection.RTL;
                                } else {
                                    direction = null;
                                }
                            }
                        } else {
                            direction = null;
                        }
                        if (direction != null) {
                            break;
                        }
                    }
                    position += Character.charCount(codePoint);
                }
                result.add(new LineDirection(lineRange, direction));
            }
            if (lineBreak < 0) {
                break;
            }
        }
        return result;
    }

    /**
     * Wraps non-empty text in a left-to-right isolate unless it already is wrapped in one.
     */
    public static String isolate(String text) {
        // Empty text is returned as is. Otherwise only the first and last characters are checked.
        // "x" becomes isolate-open, x, isolate-close, and isolating that result again returns it
        // unchanged, but text that starts with the open mark and ends with anything else gets
        // wrapped again.
        if (text.length() != 0) {
            if (text.length() == 0) {
                Errors.noSuchElement("Char sequence is empty.");
                return null;
            }
            if (text.charAt(0) != '\u2066' || StringUtils.lastChar(text) != '\u2069') {
                return StdHelpers.concat("\u2066", text, "\u2069");
            }
        }
        return text;
    }
}
