/*
 * Unrelated static helpers share this class. For uris, parseUri runs each component through
 * percentDecode with one shared scratch buffer, and getPathSegments and buildPath then work on the
 * resulting path. packFloats is the common two-float encoding, used by updateSelectionHandle for
 * both corner points and sizes. The array helpers insert or remove adjacent element pairs by
 * copying. The remaining methods compute scheduling times, text line heights and a paired light
 * and dark color set.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public abstract class UriUtils {
    // Builds a "file:" uri for the given path
    public static ParsedUri fileUri(String path) {
        // ParsedUri receives the separator as its second value, scheme "file", no authority and
        // the raw path. For example, path "/tmp/a" gives the full string "file:/tmp/a".
        String constant = FilePath.separator;

        StringBuilder builder = new StringBuilder("file:");
        // A null path yields just "file:" with a null path component.
        if (null != path) {
            builder.append(path);
        }
        String fullPath = builder.toString();

        return new ParsedUri(fullPath, constant, "file", null, path);
    }

    // Packs f1 into the high 32 bits and f2 into the low 32 bits of a long
    public static final long packFloats(float f1, float f2) {
        long result = 0;
        // The int is sign-extended when widened, but the following 32-bit shift pushes those upper
        // bits out.
        result |= (long) Float.floatToRawIntBits(f1);
        result <<= 32;
        // Masking stops f2's sign extension from overwriting f1 in the high half. For example,
        // packFloats(1f, -1f) is 0x3F800000BF800000.
        result |= Float.floatToRawIntBits(f2) & 0xFFFFFFFFL;
        return result;
    }

    /**
     * Returns an absolute time in milliseconds based on defaultNextRunTimeMillis. The cases are
     * checked in order: a set lastEnqueueTime with flex, then backoff when isPeriodic, then the
     * flex window, then the plain interval.
     */
    public static long calculateNextRunTime(boolean isPeriodic, int runAttemptCount, int backoffPolicy,
                                      long backoffDelayMillis, long defaultNextRunTimeMillis,
                                      int runAttemptTimes, boolean useFlexWindow, long intervalDuration,
                                      long flexDuration, long intervalFlexGap, long lastEnqueueTime) {
        // A backoffPolicy of 0 throws NullPointerException, so callers must pass a non-zero
        // policy.
        if (backoffPolicy == 0) {
            throw null;
        }
        // When lastEnqueueTime is not Long.MAX_VALUE and useFlexWindow holds, that time is used.
        // After at least one attempt it is raised to defaultNextRunTimeMillis + 900000; for
        // example, default 1000, lastEnqueueTime 5000 and runAttemptTimes 2 give 901000.
        if (lastEnqueueTime != Long.MAX_VALUE && useFlexWindow) {
            if (runAttemptTimes != 0) {
                long newDefaultNextRunTimeMillis = defaultNextRunTimeMillis + 900000;
                if (lastEnqueueTime < newDefaultNextRunTimeMillis) {
                    return newDefaultNextRunTimeMillis;
                }
            }
            return lastEnqueueTime;
        }
        if (isPeriodic) {
            long scalb;
            // Policy 2 grows the delay linearly: 10000 ms at attempt 3 gives 30000. Any other
            // non-zero policy doubles per attempt: Math.scalb(10000, 2) gives 40000.
            if (backoffPolicy == 2) {
                scalb = backoffDelayMillis * runAttemptCount;
            } else {
                scalb = (long) Math.scalb(backoffDelayMillis, runAttemptCount - 1);
            }
            // The delay is capped at 18000000 ms
            return defaultNextRunTimeMillis + (scalb > 18000000L ? 18000000L : scalb);
        }

        // On the first attempt (runAttemptTimes 0), intervalDuration is added; on later attempts,
        // intervalFlexGap is added.
        if (useFlexWindow) {
            long delayUntilNextRun;
            if (runAttemptTimes == 0) {
                delayUntilNextRun = defaultNextRunTimeMillis + intervalDuration;
            } else {
                delayUntilNextRun = defaultNextRunTimeMillis + intervalFlexGap;
            }
            // On the first attempt, when flexDuration differs from intervalFlexGap, the start
            // shifts by their difference. For example, default 0, interval 3600000, gap 3600000
            // and flex 900000 give 2700000 + 3600000 = 6300000.
            if (flexDuration != intervalFlexGap && runAttemptTimes == 0) {
                return intervalFlexGap - flexDuration + delayUntilNextRun;
            }
            return delayUntilNextRun;
        }

        // A default of -1 yields Long.MAX_VALUE instead of having the interval added.
        if (defaultNextRunTimeMillis == -1L) {
            return Long.MAX_VALUE;
        }
        return defaultNextRunTimeMillis + intervalDuration;
    }

    // Joins the path segments of the uri, keeping a leading separator if the path had one
    public static final String buildPath(final ParsedUri uri) {
        final List pathSegments = getPathSegments(uri);
        // Both the join separator and the prefix tested against the path come from uri.scheme.
        final String constant = uri.scheme;
        // A path with no non-empty segments, such as "//", gives null rather than an empty string.
        if (pathSegments.isEmpty()) {
            return null;
        }
        return ListUtils.joinToString(pathSegments, uri.scheme, uri.path.startsWith(constant) ? constant : "", null, null, 60);
    }

    // Height of the line that contains the given offset, or 0 when there is none
    public static final float getLineHeight(TextLayoutInfo layoutInfo, int i) {
        // Negative offsets and empty text both return 0 before the line map is consulted.
        if (i < 0) {
            return 0.0f;
        }
        ParagraphInput input = layoutInfo.input;
        LineMap lineMap = layoutInfo.lineMap;
        if (input.annotated.text.length() == 0) {
            return 0.0f;
        }
        // The line index is clamped to the last line.
        int min = Math.min(lineMap.lineForOffset(i), lineMap.lineCount - 1);
        // An offset after maxOffsetFor of the clamped line gives 0 rather than that line's height.
        if (i > lineMap.maxOffsetFor(min, false)) {
            return 0.0f;
        }
        lineMap.checkLineIndex(min);
        ArrayList paragraphs = lineMap.paragraphs;
        ParagraphEntry entry = (ParagraphEntry) paragraphs.get(LayoutSearch.findParagraphByLine(min, paragraphs));
        TextParagraph paragraph = entry.paragraph;
        int localLine = min - entry.startLine;
        LineLayout layout = paragraph.layout;
        // The height is the local line's bottom minus its top in the paragraph's own layout.
        return layout.lineBottom(localLine) - layout.lineTop(localLine);
    }

    // Splits the uri path on '/' and drops empty segments
    public static final List getPathSegments(ParsedUri uri) {
        int end;
        String path = uri.path;
        if (path == null) {
            return EmptyValues.LIST;
        }
        ArrayList arrayList = new ArrayList();
        // i marks the previous '/' and starts at -1, so each segment runs from i + 1 up to the
        // next '/' or the end. Because end is never below i + 1, i always grows and the loop ends.
        // For example, "/a//b/" yields ["a", "b"].
        int i = -1;
        while (i < path.length()) {
            int i2 = i + 1;
            end = StringUtils2.indexOfChar(path, '/', i2, 4);
            if (end == -1) {
                end = path.length();
            }
            String substring = path.substring(i2, end);
            if (substring.length() > 0) {
                arrayList.add(substring);
            }
            i = end;
        }
        return arrayList;
    }

    // Returns the 5 bits of i starting at the given shift
    public static final int extractBits(int i, int i2) {
        // For example, extractBits(96, 5) is 3. The arithmetic shift does no harm, since the mask
        // keeps only the low five bits.
        return 31 & (i >> i2);
    }

    // Returns a copy of the array with key and value inserted at index
    public static final Object[] insertPair(Object[] arrayObj, int index, Object key, Object value) {
        int k = arrayObj.length;
        Object[] copyArr = new Object[(k + 2)];
        // Slots before index are copied unchanged and the rest shift two places right, freeing
        // index and index + 1. For example, [a, b] with index 1 gives [a, key, value, b].
        ArrayCopies.copyIntoDefault(arrayObj, copyArr, 0, index, 6);
        ArrayCopies.copyRange(arrayObj, copyArr, index + 2, index, arrayObj.length);
        copyArr[index] = key;
        copyArr[index + 1] = value;
        return copyArr;
    }

    // Pushes the start handle rectangle of the selection to the state when it is still current
    public static void updateSelectionHandle(AnnotatedSpanHolder annotatedSpanHolder, final SelectionInfo selection, final TextLayoutInfo textLayoutInfo, final CoordinateMapper layoutCoordinates, final StateUpdater _selectionLayoutFlow, boolean isStartHandle, SelectionState selectionState) {
        // With isStartHandle false, nothing is computed or emitted.
        if (isStartHandle) {
            int mapPosition = selectionState.mapPosition(TextRanges.start(annotatedSpanHolder.text));
            // Inside the text, the rectangle is taken at the mapped start offset. At or past the
            // end it is taken at the previous character. For empty text it is a fallback FloatRect
            // built from constants and the low 32 bits of SelectionTextView.packSelection.
            FloatRect rect = mapPosition < textLayoutInfo.input.annotated.text.length() ? textLayoutInfo.getRect(mapPosition) : mapPosition != 0 ? textLayoutInfo.getRect(mapPosition - 1) : new FloatRect(0.0f, 0.0f, 1.0f, (int) (0xFFFFFFFFL & SelectionTextView.packSelection(selection.selected, selection.selectedIndex, selection.pressureMapresentationRatio)));
            // The top-left corner is packed, transformed by layoutCoordinates and unpacked from
            // its high and low halves. It is then repacked with the rectangle's width and height
            // for IdStore.createRect.
            long offset = packFloats(rect.left, rect.top);
            final long transformPoint = layoutCoordinates.transformPoint(offset);
            float intBitsToFloat = Float.intBitsToFloat((int) (transformPoint >> 32));
            float intBitsToFloat2 = Float.intBitsToFloat((int) (transformPoint & 0xFFFFFFFFL));
            long packFloats = packFloats(intBitsToFloat, intBitsToFloat2);
            float width = rect.right - rect.left;
            float height = rect.bottom - rect.top;
            final FloatRect newRect = IdStore.createRect(packFloats, packFloats(width, height));
            // The comparison uses Objects2.equal against the flow's stored value. If another
            // updater is stored, the computed rectangle is dropped.
            if (Objects2.equal((StateUpdater) _selectionLayoutFlow.flow.value.get(), _selectionLayoutFlow)) {
                _selectionLayoutFlow.sink.emit(newRect);
            }
        }
    }

    // Decodes %XX escapes using bArr as scratch space; returns str itself when nothing was decoded
    public static final String percentDecode(String str, byte[] bArr) {
        int length = str.length();
        // The loop stops two characters before the end, so each '%' it examines has two characters
        // after it; the remaining tail is copied after the loop.
        int limit = (length - 2) > 0 ? length - 2 : 0;
        int i = 0;
        int i2 = 0;
        while (i < limit) {
            if (str.charAt(i) == '%') {
                int i3 = i + 1;
                int i4 = i + 3;
                try {
                    String substring = str.substring(i3, i4);
                    ArchiveIcons.checkRadix(16);
                    // Each valid escape writes one byte and advances past three characters. For
                    // example, "a%20b" yields the bytes a, 0x20, b.
                    bArr[i2] = (byte) Integer.parseInt(substring, 16);
                    i = i4;
                    i2++;
                    continue;
                } catch (NumberFormatException ignored) {
                    // Not a valid escape: the '%' is copied as is
                }
            }
            bArr[i2] = (byte) str.charAt(i);
            i2++;
            i++;
        }
        // Equal read and write counts mean no escape was decoded, since each escape advances i by
        // 3 but i2 by 1. The tail is not copied in this case.
        if (i == i2) {
            return str;
        }
        // The last characters, which the loop never reached, are copied as they are. The bytes are
        // then read as UTF-8, so %C3%A9 becomes one character.
        for (int i5 = i; i5 < str.length(); ++i5) {
            bArr[i2] = (byte) str.charAt(i5);
            i2++;
        }
        MiscUtils.checkBounds(0, i2, bArr.length);
        return new String(bArr, 0, i2, CharsetHolder.UTF8);
    }

    // Returns a copy of the array without the two elements at index
    public static final Object[] removePair(int index, Object[] objArr) {
        Object[] result = new Object[objArr.length - 2];
        // Elements before index keep their places, and those after index + 1 shift two places
        // left. For example, [a, k, v, b] with index 1 gives [a, b]. An array shorter than two
        // elements throws NegativeArraySizeException.
        ArrayCopies.copyIntoDefault(objArr, result, 0, index, 6);
        ArrayCopies.copyRange(objArr, result, index, index + 2, objArr.length);
        return result;
    }

    // Returns a copy of the array without the element at index
    public static final Object[] removeAt(int index, Object[] objArr) {
        Object[] result = new Object[objArr.length - 1];
        // For example, [a, b, c] with index 1 gives [a, c].
        ArrayCopies.copyIntoDefault(objArr, result, 0, index, 6);
        ArrayCopies.copyRange(objArr, result, index, index + 1, objArr.length);
        return result;
    }

    // Splits a uri string into scheme, authority and path; query and fragment are decoded but not kept
    public static ParsedUri parseUri(String uriString) {
        final String constant = FilePath.separator;
        String fixedUriString;
        // When FilePath.separator differs from "/", every occurrence of it is rewritten to "/"
        // before scanning.
        if (!Objects2.equal(constant, "/")) {
            fixedUriString = StringMatch.replace(uriString, constant, "/");
        } else {
            fixedUriString = uriString;
        }
        // c2 stays true until a path or authority start is found. While it is true, a ':' before
        // any '?' or '#' can still end the scheme.
        boolean c2 = true;
        // Start of the path
        int c3 = -1;
        // Start of the query
        int c4 = -1;
        // Start of the fragment
        int c5 = -1;
        // Start of the authority
        int c6 = -1;
        // End of the scheme
        int c7 = -1;
        for (int i = 0; i < fixedUriString.length(); ++i) {
            char c = fixedUriString.charAt(i);
            if (c != '/') {
                if (c != ':') {
                    if (c != '?') {
                        if (c == '#' && c5 == -1) {
                            c5 = i + 1;
                        }
                    } else if (c4 == -1 && c5 == -1) {
                        c4 = i + 1;
                    }
                } else if (c2 && c4 == -1 && c5 == -1) {
                    int i4 = i + 2;
                    if (i4 < uriString.length() && uriString.charAt(i + 1) == '/' && uriString.charAt(i4) == '/') {
                        c6 = i + 3;
                        c2 = false;
                        c7 = i;
                        i = i4;
                    } else if (fixedUriString.equals(uriString)) {
                        // Without "//", a ':' ends the scheme only when no separator was
                        // rewritten. The path and an empty authority then start right after it, so
                        // "mailto:x" gives scheme "mailto" and path "x".
                        c3 = i + 1;
                        c7 = i;
                        i = c3;
                        c6 = i;
                    }
                }
            } else if (c3 == -1 && c4 == -1 && c5 == -1) {
                // The first '/' before any query or fragment starts the path. With no authority
                // yet, the path starts at index 0, so a relative "a/b" keeps the whole "a/b" as
                // its path.
                if (c6 == -1) {
                    c3 = 0;
                } else {
                    c3 = i;
                }
                c2 = false;
            }
        }
        int safeSubSum;
        int length = fixedUriString.length();
        if (c5 == -1) {
            safeSubSum = Integer.MAX_VALUE;
        } else {
            safeSubSum = c5 - 1;
        }
        // Each component ends at the next marker: the fragment ends the query, and the query or
        // fragment ends the path and authority. A missing marker counts as Integer.MAX_VALUE and
        // is then clamped to the length.
        int safeSubSum2 = Math.min(safeSubSum, length);

        int queryMark;
        if (c4 == -1) {
            queryMark = Integer.MAX_VALUE;
        } else {
            queryMark = c4 - 1;
        }
        int finalEnd = Math.min(queryMark, safeSubSum2);

        String doubleSlashscheme;
        String doubleSlashAuth;
        String slashPath;
        String questionMarkQuery;
        String hashTagRef;
        // Scheme and authority are extracted only when an authority start was found; otherwise
        // both stay null.
        if (c6 != -1) {
            doubleSlashscheme = fixedUriString.substring(0, c7);
            int endAuth = Math.min(c3 != -1 ? c3 : Integer.MAX_VALUE, finalEnd);
            doubleSlashAuth = fixedUriString.substring(c6, endAuth);
        } else {
            doubleSlashAuth = null;
            doubleSlashscheme = null;
        }
        if (c3 != -1) {
            slashPath = fixedUriString.substring(c3, finalEnd);
        } else {
            slashPath = null;
        }
        if (c4 != -1) {
            questionMarkQuery = fixedUriString.substring(c4, safeSubSum2);
        } else {
            questionMarkQuery = null;
        }
        if (c5 != -1) {
            hashTagRef = fixedUriString.substring(c5, fixedUriString.length());
        } else {
            hashTagRef = null;
        }
        int i6 = 0;
        if (doubleSlashscheme != null) {
            i6 = doubleSlashscheme.length();
        }
        int i7 = 0;
        if (doubleSlashAuth != null) {
            i7 = doubleSlashAuth.length();
        }


        int i8 = 0;
        if (slashPath != null) {
            i8 = slashPath.length();
        }
        int i9 = 0;
        if (questionMarkQuery != null) {
            i9 = questionMarkQuery.length();
        }
        int i10 = 0;
        if (hashTagRef != null) {
            i10 = hashTagRef.length();
        }
        // Shared scratch buffer, large enough for the longest decoded part
        byte[] bArr = new byte[Math.max(0, Math.max(i6, Math.max(i7, Math.max(i8, Math.max(i9, i10)))) - 2)];

        // The same buffer is reused for each component. percentDecode turns its bytes into a
        // String before returning, so later calls do not alter earlier results.
        if (doubleSlashscheme != null) {
            doubleSlashscheme = percentDecode(doubleSlashscheme, bArr);
        }
        String str = null;
        if (doubleSlashAuth != null) {
            str = percentDecode(doubleSlashAuth, bArr);
        }
        String str2 = null;
        if (slashPath != null) {
            str2 = percentDecode(slashPath, bArr);
        }
        if (questionMarkQuery != null) {
            percentDecode(questionMarkQuery, bArr);
        }
        if (hashTagRef != null) {
            percentDecode(hashTagRef, bArr);
        }
        return new ParsedUri(fixedUriString, constant, doubleSlashscheme, str, str2);
    }

    // Builds the light and dark color sets for the configured preset
    public static final ColorSchemeResult createColorScheme(Context context, AppSettings settings) {
        context.getClass();
        settings.getClass();
        String presetId = settings.getPresetId();
        // The dynamic preset uses the platform's dynamic light and dark schemes only from API 31.
        // Below that, both stay null and selectColorScheme receives null.
        boolean c = presetId.equals("dynamic") && Build.VERSION.SDK_INT >= 31;
        ThemeSettings fromSettings = ThemeSettingsFactory.fromSettings(settings);
        ColorPair isdynamicLightScheme = null;
        ColorPair isdynamicDarkScheme = null;
        if (c) {
            isdynamicLightScheme = Objects2.dynamicLightScheme(context);
            isdynamicDarkScheme = Objects2.dynamicDarkScheme(context);
        }
        // The two ColorPair values differ only in the isDarkTheme result, computed with false and
        // then true, and in the dynamic scheme passed in.
        boolean isDarkTheme = ThemeKt.isDarkTheme(presetId, false);
        ColorPair selectColorScheme = ThemeKt.selectColorScheme(presetId, fromSettings, isDarkTheme, isdynamicLightScheme);
        ColorPair selectColorScheme2 = ThemeKt.selectColorScheme(presetId, fromSettings, ThemeKt.isDarkTheme(presetId, true), isdynamicDarkScheme);
        // Each DayNightColor pairs one role from the first and second scheme, in that order.
        DayNightColor dayNightColorProvider = new DayNightColor(selectColorScheme.primary, selectColorScheme2.primary);
        DayNightColor dayNightColorProvider2 = new DayNightColor(selectColorScheme.onPrimary, selectColorScheme2.onPrimary);
        DayNightColor dayNightColorProvider3 = new DayNightColor(selectColorScheme.primaryContainer, selectColorScheme2.primaryContainer);
        DayNightColor dayNightColorProvider4 = new DayNightColor(selectColorScheme.onPrimaryContainer, selectColorScheme2.onPrimaryContainer);
        DayNightColor dayNightColorProvider5 = new DayNightColor(selectColorScheme.secondary, selectColorScheme2.secondary);
        DayNightColor dayNightColorProvider6 = new DayNightColor(selectColorScheme.onSecondary, selectColorScheme2.onSecondary);
        DayNightColor dayNightColorProvider7 = new DayNightColor(selectColorScheme.secondaryContainer, selectColorScheme2.secondaryContainer);
        DayNightColor dayNightColorProvider8 = new DayNightColor(selectColorScheme.onSecondaryContainer, selectColorScheme2.onSecondaryContainer);
        DayNightColor dayNightColorProvider9 = new DayNightColor(selectColorScheme.tertiary, selectColorScheme2.tertiary);
        DayNightColor dayNightColorProvider10 = new DayNightColor(selectColorScheme.onTertiary, selectColorScheme2.onTertiary);
        DayNightColor dayNightColorProvider11 = new DayNightColor(selectColorScheme.tertiaryContainer, selectColorScheme2.tertiaryContainer);
        DayNightColor dayNightColorProvider12 = new DayNightColor(selectColorScheme.onTertiaryContainer, selectColorScheme2.onTertiaryContainer);
        DayNightColor dayNightColorProvider13 = new DayNightColor(selectColorScheme.error, selectColorScheme2.error);
        DayNightColor dayNightColorProvider14 = new DayNightColor(selectColorScheme.errorContainer, selectColorScheme2.errorContainer);
        DayNightColor dayNightColorProvider15 = new DayNightColor(selectColorScheme.onError, selectColorScheme2.onError);
        DayNightColor dayNightColorProvider16 = new DayNightColor(selectColorScheme.onErrorContainer, selectColorScheme2.onErrorContainer);
        DayNightColor dayNightColorProvider17 = new DayNightColor(selectColorScheme.background, selectColorScheme2.background);
        DayNightColor dayNightColorProvider18 = new DayNightColor(selectColorScheme.onBackground, selectColorScheme2.onBackground);
        DayNightColor dayNightColorProvider19 = new DayNightColor(selectColorScheme.surface, selectColorScheme2.surface);
        DayNightColor dayNightColorProvider20 = new DayNightColor(selectColorScheme.onSurface, selectColorScheme2.onSurface);
        DayNightColor dayNightColorProvider21 = new DayNightColor(selectColorScheme.surfaceVariant, selectColorScheme2.surfaceVariant);
        DayNightColor dayNightColorProvider22 = new DayNightColor(selectColorScheme.onSurfaceVariant, selectColorScheme2.onSurfaceVariant);
        DayNightColor dayNightColorProvider23 = new DayNightColor(selectColorScheme.outline, selectColorScheme2.outline);
        DayNightColor dayNightColorProvider24 = new DayNightColor(selectColorScheme.inverseOnSurface, selectColorScheme2.inverseOnSurface);
        DayNightColor dayNightColorProvider25 = new DayNightColor(selectColorScheme.inverseSurface, selectColorScheme2.inverseSurface);
        DayNightColor dayNightColorProvider26 = new DayNightColor(selectColorScheme.inversePrimary, selectColorScheme2.inversePrimary);
        // The last entry is not a scheme role but the contrast color computed for each scheme's
        // secondaryContainer.
        long contrastColor = WidgetUiHelpers.getContrastColor(selectColorScheme.secondaryContainer);
        // Both ColorPair values are also returned as they are, next to the widget color set.
        return new ColorSchemeResult(new WidgetColorSet(dayNightColorProvider, dayNightColorProvider2, dayNightColorProvider3, dayNightColorProvider4, dayNightColorProvider5, dayNightColorProvider6, dayNightColorProvider7, dayNightColorProvider8, dayNightColorProvider9, dayNightColorProvider10, dayNightColorProvider11, dayNightColorProvider12, dayNightColorProvider13, dayNightColorProvider14, dayNightColorProvider15, dayNightColorProvider16, dayNightColorProvider17, dayNightColorProvider18, dayNightColorProvider19, dayNightColorProvider20, dayNightColorProvider21, dayNightColorProvider22, dayNightColorProvider23, dayNightColorProvider24, dayNightColorProvider25, dayNightColorProvider26, new DayNightColor(contrastColor, WidgetUiHelpers.getContrastColor(selectColorScheme2.secondaryContainer))), selectColorScheme, selectColorScheme2);
    }

}
