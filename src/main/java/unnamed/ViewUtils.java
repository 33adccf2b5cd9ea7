/*
 * Unrelated static helpers for a composed Android UI. One maps the composition's host View to a
 * shared ViewHolder and registers a cleanup effect; parseRecords and toJsonArray read and write
 * the same JSON keys for lists of TransferLogState; others walk view parents for a lifecycle owner
 * tag, slice text around a selection, inflate a ViewStub through RemoteViews, fill unspecified
 * text style fields with defaults, and run a coroutine block without dispatch.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;
import android.widget.RemoteViews;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.bravotro.messages.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ViewUtils {
    public static ImageVector sLocalContext;

    /**
     * Reads the current View from a composition local, so it runs during composition; repeated
     * calls for the same View return the same holder while it stays in the weak map.
     */
    public static ViewHolder getOrCreateViewHolder(Composer composer) {
        View view = (View) composer.consume(AndroidCompositionLocals_androidKt.f);
        WeakHashMap weakHashMap = ViewHolder.holdersByView;
        ViewHolder viewHolder;
        // The shared static WeakHashMap is not thread-safe, so lookup and insert happen under its
        // lock to keep one holder per View.
        synchronized (weakHashMap) {
            Object owner = weakHashMap.get(view);
            if (owner == null) {
                owner = new ViewHolder(view);
                weakHashMap.put(view, owner);
            }
            viewHolder = (ViewHolder) owner;
        }
        // Uses | rather than || so both changedInstance calls run every time; the cleanup callback
        // is rebuilt whenever the holder or the View instance differs from the last composition.
        boolean changed = composer.changedInstance(viewHolder) | composer.changedInstance(view);
        Object o = composer.rememberedValue();
        if (changed || o == ComposerEmpty.EMPTY) {
            o = new TransitionCleanup(viewHolder, view, (byte) 4);
            composer.updateRememberedValue(o);
        }
        CloseHelper.registerEffect(viewHolder, (Function1) o, composer);
        return viewHolder;
    }

    /**
     * Malformed or non-array JSON yields EmptyValues.EMPTY instead of throwing. Each object
     * element becomes one TransferLogState, with absent fields taking the optX defaults of 0,
     * empty string or false.
     */
    public static List parseRecords(String json) {
        Object parsed;
        try {
            parsed = new JSONArray(json);
        } catch (Throwable error) {
            // Any parse failure becomes a FileDelta marker that the next check turns into null.
            parsed = new FileDelta(error);
        }
        if (parsed instanceof FileDelta) {
            parsed = null;
        }
        JSONArray jSONArray = (JSONArray) parsed;
        if (jSONArray == null) {
            return EmptyValues.EMPTY;
        }
        ArrayList arrayList = new ArrayList(jSONArray.length());
        int length = jSONArray.length();
        for (int i = 0; i < length; i++) {
            JSONObject optJSONObject = jSONArray.optJSONObject(i);
            // Elements that are not JSON objects, such as numbers or null, are dropped, so the
            // result can be shorter than the array.
            if (optJSONObject != null) {
                JSONObject optJSONObject2 = optJSONObject.optJSONObject("conflicts");
                long optLong = optJSONObject.optLong("t");
                Object pack;
                try {
                    String optString = optJSONObject.optString("op");
                    // Enum.valueOf throws for a missing or unknown op name, which the fallback
                    // below catches.
                    pack = TransferDirection.valueOf(optString);
                } catch (Throwable error) {
                    pack = new FileDelta(error);
                }
                // unknown operation names fall back to an import
                if (pack instanceof FileDelta) {
                    pack = TransferDirection.IMPORT;
                }
                TransferDirection direction = (TransferDirection) pack;
                String optString2 = optJSONObject.optString("fmt");
                String optString3 = optJSONObject.optString("mode");
                boolean optBoolean = optJSONObject.optBoolean("ok");
                String optString4 = optJSONObject.optString("detail");
                int optInt = optJSONObject.optInt("added");
                int optInt2 = optJSONObject.optInt("seen");
                int optInt3 = optJSONObject.optInt("skipped");
                // attempts defaults to 1 and is raised to at least 1, so a stored 0 or -3 reads
                // back as 1.
                int optInt4 = optJSONObject.optInt("attempts", 1);
                if (optInt4 < 1) {
                    optInt4 = 1;
                }
                boolean optBoolean2 = optJSONObject.optBoolean("recovered", false);
                ConflictMap conflicts = new ConflictMap();
                if (optJSONObject2 != null) {
                    Iterator keys = optJSONObject2.keys();
                    if (keys != null) {
                        while (keys.hasNext()) {
                            String key = (String) keys.next();
                            // Conflict values that are not numbers and can't be coerced read as 0
                            // through optInt.
                            conflicts.put(key, optJSONObject2.optInt(key));
                        }
                    }
                }
                ConflictMap builtConflicts = conflicts.build();
                arrayList.add(new TransferLogState(optLong, direction, optString2, optString3, optBoolean, optString4, optInt, optInt2, optInt3, optInt4, optBoolean2, builtConflicts));
            }
        }
        return arrayList;
    }

    /**
     * Writes each record under the keys parseRecords reads, with op as the enum name, so a written
     * list parses back to the same values except where parseRecords normalizes, such as attempts
     * below 1. A null string field is left out by put and reads back as an empty string.
     */
    public static String toJsonArray(List records) throws JSONException {
        JSONArray jSONArray = new JSONArray();
        Iterator it = records.iterator();
        while (it.hasNext()) {
            TransferLogState record = (TransferLogState) it.next();
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("t", record.timestamp);
            jSONObject.put("op", record.direction.name());
            jSONObject.put("fmt", record.format);
            jSONObject.put("mode", record.mode);
            jSONObject.put("ok", record.ok);
            jSONObject.put("detail", record.detail);
            jSONObject.put("added", record.added);
            jSONObject.put("seen", record.seen);
            jSONObject.put("skipped", record.skipped);
            jSONObject.put("attempts", record.attempts);
            jSONObject.put("recovered", record.recovered);
            JSONObject jSONObject2 = new JSONObject();
            Iterator it2 = record.conflicts.entrySet().iterator();
            while (it2.hasNext()) {
                Map.Entry entry = (Map.Entry) it2.next();
                jSONObject2.put((String) entry.getKey(), ((Number) entry.getValue()).intValue());
            }
            jSONObject.put("conflicts", jSONObject2);
            jSONArray.put(jSONObject);
        }
        return jSONArray.toString();
    }

    /**
     * Walks from the given View up through its parents and returns the first BroadcastRegistry
     * stored under the view_tree_lifecycle_owner tag, skipping tags of other types. Returns null
     * for a null view or once a parent is not a View.
     */
    public static final BroadcastRegistry findViewTreeLifecycleOwner(View view) {
        View current = view;
        while (current != null) {
            Object tag = current.getTag(R.id.view_tree_lifecycle_owner);
            BroadcastRegistry owner = tag instanceof BroadcastRegistry ? (BroadcastRegistry) tag : null;
            if (owner != null) {
                return owner;
            }
            ViewParent parent = syncProgressState.parentOf(current);
            current = parent instanceof View ? (View) parent : null;
        }
        return null;
    }

    /**
     * min and max make the slice work for a reversed selection; a collapsed selection yields an
     * empty buffer.
     */
    public static final TextBuffer selectedText(AnnotatedSpanHolder state) {
        TextBuffer text = state.text;
        long selection = state.selection;
        return text.subSequence(TextRange.min(selection), TextRange.max(selection));
    }

    /**
     * Takes up to count characters after the selection end, clamped to the text length: with
     * length 10, end 8 and count 5 it returns the range 8 to 10.
     */
    public static final TextBuffer textAfter(AnnotatedSpanHolder state, int count) {
        TextBuffer text = state.text;
        long selection = state.selection;
        int end = TextRange.max(selection);
        return text.subSequence(end, Math.min(TextRange.max(selection) + count, state.text.value.length()));
    }

    /**
     * Takes up to count characters before the selection start, clamped at 0: with start 2 and
     * count 5 it returns the range 0 to 2.
     */
    public static final TextBuffer textBefore(AnnotatedSpanHolder state, int count) {
        TextBuffer text = state.text;
        long selection = state.selection;
        return text.subSequence(Math.max(0, TextRange.min(selection) - count), TextRange.min(selection));
    }

    /**
     * Configures a ViewStub inside RemoteViews to inflate and returns the id the inflated view
     * will get, or 0 after reporting an error. A given inflatedId is used as is; otherwise an id
     * is drawn from the state's counter and offset by ViewIdRange.firstId.
     */
    public static final int setInflatedViewId(RemoteViews remoteViews, ViewStubState viewStubState, int viewStubId, int layoutId, Integer inflatedId) {
        int incrementAndGet;
        if (viewStubId == -1) {
            Logger3.reportIllegalArgument("viewStubId must not be View.NO_ID");
            return 0;
        }
        if (inflatedId != null) {
            incrementAndGet = inflatedId.intValue();
        } else {
            // The counter is advanced before the range check, so a rejected call still uses up a
            // value; a counter result of 3 gives firstId + 3.
            incrementAndGet = viewStubState.viewIdCounter.incrementAndGet();
            if (incrementAndGet >= ViewIdRange.maxViews) {
                Logger3.reportIllegalState("There are too many views");
                return 0;
            }
            incrementAndGet += ViewIdRange.firstId;
        }
        // An inflatedId of -1 leaves the stub's inflated id unchanged, and a layoutId of 0 keeps
        // its current layout resource.
        if (incrementAndGet != -1) {
            remoteViews.setInt(viewStubId, "setInflatedId", incrementAndGet);
        }
        if (layoutId != 0) {
            remoteViews.setInt(viewStubId, "setLayoutResource", layoutId);
        }
        // Visibility 0 is View.VISIBLE, which makes the stub inflate.
        remoteViews.setViewVisibility(viewStubId, 0);
        return incrementAndGet;
    }

    /**
     * Returns a copy of the style with unspecified span and paragraph fields replaced by defaults,
     * leaving set values untouched. Returns null after reporting if the text direction needs
     * resolving and layoutDirection has an ordinal other than 0 or 1.
     */
    public static final ColorSchemeHolder resolveTextStyle(ColorSchemeHolder textStyle, LayoutDirection layoutDirection) {
        ParagraphStyle spanStyle = textStyle.span;
        ItemMetrics foreground = spanStyle.foreground;
        if (foreground.equals(UnspecifiedForeground.INSTANCE)) {
            foreground = SpanDefaults.defaultForeground;
        }
        // a zero unit type in bits 32-39 marks an unspecified size
        long fontSize = spanStyle.fontSize;
        if ((fontSize & 0xff00000000L) == 0L) {
            fontSize = SpanDefaults.defaultFontSize;
        }
        FontWeight fontWeight = spanStyle.fontWeight;
        if (fontWeight == null) {
            fontWeight = FontWeight.Normal;
        }
        FontStyle styleSource = spanStyle.fontStyle;
        // A null fontStyle becomes 0; a set one maps its boolean value true to 1 and false to 0.
        FontStyle fontStyle = new FontStyle(styleSource != null ? styleSource.value ? 1 : 0 : 0);
        FontSynthesis synthesisSource = spanStyle.fontSynthesis;
        FontSynthesis fontSynthesis = new FontSynthesis(synthesisSource != null ? synthesisSource.value : '\uffff');
        FontFamily family = spanStyle.fontFamily;
        if (family == null) {
            family = FontFamily.Default;
        }
        String fontFeatureSettings = spanStyle.fontFeatureSettings;
        if (fontFeatureSettings == null) {
            fontFeatureSettings = "";
        }
        long letterSpacing = spanStyle.letterSpacing;
        if ((letterSpacing & 0xff00000000L) == 0L) {
            letterSpacing = SpanDefaults.defaultLetterSpacing;
        }
        BaselineShift shiftSource = spanStyle.baselineShift;
        // A null baselineShift becomes a shift with multiplier 0.
        BaselineShift baselineShift = new BaselineShift(shiftSource != null ? shiftSource.multiplier : 0.0f);
        TextGeometricTransform transform = spanStyle.geometricTransform;
        if (transform == null) {
            transform = TextGeometricTransform.None;
        }
        LocaleList localeList = spanStyle.localeList;
        if (localeList == null) {
            localeList = ReactionParser.currentLocaleList();
        }
        long background = spanStyle.background;
        // Only a background of exactly 16 is treated as unspecified.
        if (background == 16L) {
            background = SpanDefaults.defaultBackground;
        }
        TextDecoration decoration = spanStyle.decoration;
        if (decoration == null) {
            decoration = TextDecoration.None;
        }
        Shadow shadow = spanStyle.shadow;
        if (shadow == null) {
            shadow = Shadow.None;
        }
        // The platform span style is copied as is, even when null, as are lineHeightStyle and the
        // platform measurer below.
        PlatformSpanStyle platformSpanStyle = spanStyle.platformStyle;
        DrawStyle drawStyle = spanStyle.drawStyle;
        if (drawStyle == null) {
            drawStyle = Fill.INSTANCE;
        }
        ParagraphStyle resolvedSpan = new ParagraphStyle(foreground, fontSize, fontWeight, fontStyle, fontSynthesis, family, fontFeatureSettings, letterSpacing, baselineShift, transform, localeList, background, decoration, shadow, platformSpanStyle, drawStyle);

        ParagraphConfig paragraph = textStyle.paragraph;
        int textAlign = paragraph.textAlign;
        // An unset textAlign, Integer.MIN_VALUE, becomes 5.
        if (textAlign == Integer.MIN_VALUE) {
            textAlign = 5;
        }
        // direction-dependent values are resolved against the layout direction
        int textDirection = paragraph.textDirection;
        // Layout direction ordinal 0 turns 3 into 4 and Integer.MIN_VALUE into 1; ordinal 1 turns
        // them into 5 and 2. Other values pass through.
        if (textDirection == 3) {
            int ordinal2 = layoutDirection.ordinal();
            if (ordinal2 != 0) {
                if (ordinal2 == 1) {
                    textDirection = 5;
                } else {
                    Logger3.reportUnexpectedBranch();
                    return null;
                }
            } else {
                textDirection = 4;
            }
        } else if (textDirection == Integer.MIN_VALUE) {
            int ordinal3 = layoutDirection.ordinal();
            if (ordinal3 != 0) {
                if (ordinal3 == 1) {
                    textDirection = 2;
                } else {
                    Logger3.reportUnexpectedBranch();
                    return null;
                }
            } else {
                textDirection = 1;
            }
        }
        long lineHeight = paragraph.lineHeight;
        if ((lineHeight & 0xff00000000L) == 0L) {
            lineHeight = ParagraphDefaults.defaultLineHeight;
        }
        TextIndent indent = paragraph.textIndent;
        if (indent == null) {
            indent = TextIndent.None;
        }
        PlatformParagraphStyle platformParagraphStyle = paragraph.platformStyle;
        LineHeightStyle lineHeightStyle = paragraph.lineHeightStyle;
        int lineBreak = paragraph.lineBreak;
        // A lineBreak of 0 and hyphens of Integer.MIN_VALUE count as unset.
        if (lineBreak == 0) {
            lineBreak = LineBreak.defaultValue;
        }
        int hyphens = paragraph.hyphens;
        if (hyphens == Integer.MIN_VALUE) {
            hyphens = 1;
        }
        TextMotion motion = paragraph.textMotion;
        if (motion == null) {
            motion = TextMotion.Static;
        }
        ParagraphConfig resolvedParagraph = new ParagraphConfig(textAlign, textDirection, lineHeight, indent, platformParagraphStyle, lineHeightStyle, lineBreak, hyphens, motion);
        TextMeasurer platformStyle = textStyle.platform;
        return new ColorSchemeHolder(resolvedSpan, resolvedParagraph, platformStyle);
    }

    /**
     * Runs block at once on the calling thread with receiver and coroutine as arguments, then
     * completes coroutine with the outcome. Returns COROUTINE_SUSPENDED when the block suspends or
     * makeCompleting returns WAITING, the unboxed value on success, and otherwise throws the
     * failure.
     */
    public static final Object runUndispatched(ScopedCoroutine coroutine, boolean alwaysRethrow, ScopedCoroutine receiver, Function2 block) {
        Object result;
        try {
            if (block == null) {
                result = SettingsUiKt.runCoroutine(block, receiver, coroutine);
            } else {
                // The arity check confirms block takes two arguments before the direct invoke.
                ArchiveIcons.checkFunctionArity(2, block);
                result = block.invoke(receiver, coroutine);
            }
        } catch (Throwable th) {
            // An UndeclaredThrowable is unwrapped, reported through handleDispatchFailure and
            // rethrown at once, skipping completion; any other throwable becomes a FailureResult
            // that goes through makeCompleting like a normal result.
            if (th instanceof UndeclaredThrowable) {
                Throwable wrapped = ((UndeclaredThrowable) th).wrapped;
                coroutine.handleDispatchFailure(new FailureResult(wrapped, false));
                throw sneakyThrow(wrapped);
            }
            result = new FailureResult(th, false);
        }
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (result == suspended) {
            return suspended;
        }
        Object state = coroutine.makeCompleting(result);
        if (state == UnitResult.WAITING) {
            return suspended;
        }
        coroutine.onUndispatchedCompletion();
        if (!(state instanceof FailureResult)) {
            return UnitResult.unbox(state);
        }
        // a timeout raised by this very coroutine hands back the block's own result
        if (!alwaysRethrow && (((FailureResult) state).exception instanceof JobCancellation) && ((JobCancellation) ((FailureResult) state).exception).owner == coroutine) {
            // If the block itself failed, its own exception is thrown rather than the
            // JobCancellation.
            if (result instanceof FailureResult) {
                throw sneakyThrow(((FailureResult) result).exception);
            }
            return result;
        }
        // Reached when alwaysRethrow is true, the failure is not a JobCancellation, or it belongs
        // to another coroutine.
        throw sneakyThrow(((FailureResult) state).exception);
    }

    /**
     * The index argument is not used; the holder always gets zero insets and the given text.
     */
    public static StatusHolder createEmptyStatus(int index, String text) {
        return new StatusHolder(new Insets2(0, 0, 0, 0), text);
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast is never checked and checked exceptions pass through; the
        // RuntimeException return type lets callers write throw sneakyThrow(...) to end control
        // flow.
        throw (T) thrown;
    }
}
