/*
 * Renders one of fourteen composable bodies, chosen by the kind byte, from four captured Object
 * slots each time the composer calls invoke with its changed flags. Constructors differ only in
 * which argument lands in which slot, and four of them fix kind themselves (0, 2, 3 and 6). Some
 * branches just forward the slots to another composable. Others build layout nodes inline: start a
 * reusable node, create it on insertion or reuse it otherwise, set its measure policy, locals, key
 * hash and modifier, emit children, then close it with end. Callbacks handed to children are
 * cached in the composer's remembered slots and rebuilt when the inputs they capture are reported
 * changed.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.bravotro.messages.R;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Composable content lambda; {@code kind} selects which body {@link #invoke} runs
 * with the four captured slots.
 */
public final class ContentLambda implements Function2 {
    /**
     * Chooses the switch branch in invoke; values 0 through 12 have their own case and any other
     * value runs the default branch.
     */
    public final byte kind;
    /**
     * Each slot's meaning depends on kind, and each branch casts the slots to its own types, so a
     * kind paired with slots of other types fails with ClassCastException when invoke runs.
     */
    public final Object slotB;
    public final Object slotD;
    public final Object slotC;
    public final Object slotA;

    /**
     * Builds the kind 6 body: a date-time picker, an optional Gregorian hint and cancel/confirm
     * buttons, with the calendar in slotB, the millis state in slotD, cancel in slotC and confirm
     * in slotA.
     */
    public ContentLambda(CalendarType calendarType, MutableState selectedMillis, Action onCancel, Function1 onConfirm) {
        kind = 6;
        this.slotB = calendarType;
        this.slotD = selectedMillis;
        this.slotC = onCancel;
        slotA = onConfirm;
    }

    /**
     * arg is the Composer and arg2 the boxed changed-flags int; some forwarding branches ignore
     * arg2 and pass fixed flags. Every branch returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object arg, Object arg2) {
        byte kind = this.kind;
        // The bare modifier that every size, padding and spacer modifier below is built from.
        BaseModifier modifier = BaseModifier.INSTANCE;
        // Sentinel that rememberedValue returns when nothing has been stored yet in that slot, so
        // comparing against it detects first composition.
        ComposeObjects empty = ComposerConstants.EMPTY;
        // Used as the false arm of the ternaries in cases 5, 7, 9, 10 and 11, so those calls pass
        // the same value as a plain (changed & 3) != 2 test.
        boolean defaultDirty = false;
        Unit unit = Unit.INSTANCE;
        // Fields are copied to locals once so each branch casts from the same snapshot.
        Object slotD = this.slotD;
        Object slotC = this.slotC;
        Object slotB = this.slotB;
        Object slotA = this.slotA;
        switch (kind) {
            case 0:
                {
                    // Keyword editor: a hint header, a text field whose done action adds the typed
                    // keyword, then either an empty-state column or a card listing the keywords.
                    Function1 onKeywordAdd = (Function1) slotA;
                    List keywords = (List) slotC;
                    MutableState textState = (MutableState) slotD;
                    Function1 onKeywordAction = (Function1) slotB;
                    Composer composer = (Composer) arg;
                    int changed = (Integer) arg2;
                    // The body runs or skips on the low two bits of changed: changed = 2 passes
                    // (0, false), changed = 3 passes (1, true). When shouldExecute returns false,
                    // skipToGroupEnd keeps the previous output.
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        UiModifier fillWidth = androidx.compose.foundation.layout.c.c(modifier, 1.0F);
                        VerticalArrangement top = Arrangements.TOP;
                        ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(top, Alignments.START, composer, 0);
                        // The compound key hash is folded to an int and stored on the node only
                        // when it differs, as the check a few lines down shows.
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        LocalMap localMap = composer.currentCompositionLocalMap();
                        UiModifier materialized = ComposeUtils.materializeModifier(composer, fillWidth);
                        NodeFactory constructor = NodeOps.CONSTRUCTOR;
                        // A node is created from the constructor only while inserting; on
                        // recomposition useNode reuses the existing one, so the setters below
                        // update it in place.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setMeasurePolicy = NodeOps.SET_MEASURE_POLICY;
                        NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
                        NodeSetter setLocals = NodeOps.SET_LOCALS;
                        NodeUpdater.set(composer, setLocals, localMap);
                        NodeSetter setKeyHash = NodeOps.SET_KEY_HASH;
                        // The key hash is written on insertion or when the remembered value no
                        // longer equals it, which avoids a write on every recomposition.
                        if (composer.inserting || !SharedComposables.valueEquals(composer.rememberedValue(), hashCode)) {
                            KeyHashHelper.apply(hashCode, composer, hashCode, setKeyHash);
                        }
                        NodeSetter setModifier = NodeOps.SET_MODIFIER;
                        NodeUpdater.set(composer, setModifier, materialized);
                        // The header text comes from the keywords hint string, drawn with the body
                        // text style and the secondary text color.
                        String hint = UiResources.stringResource(R.string.keywords_hint, composer);
                        CompositionLocal localTypography = TypographyLocals.LOCAL_TYPOGRAPHY;
                        TextStyle bodyStyle = ((Typography) composer.consume(localTypography)).bodyStyle;
                        CompositionLocal localColors = ColorLocals.LOCAL_COLORS;
                        SectionHeader.show(hint, null, ((ColorScheme) composer.consume(localColors)).secondaryText, bodyStyle,
                                composer, 0, 18);
                        UiResources.spacer(composer, androidx.compose.foundation.layout.c.e(modifier, 12.0F));
                        String value = (String) textState.getValue();
                        KeyboardOptions keyboardOptions = new KeyboardOptions(7, 119);
                        // The done action is rebuilt only when onKeywordAdd changes or on first
                        // composition; it captures textState so the add callback can read and
                        // clear the typed text.
                        boolean addChanged = composer.changed(onKeywordAdd);
                        Object doneAction = composer.rememberedValue();
                        if (addChanged || doneAction == empty) {
                            doneAction = new PairLambda(onKeywordAdd, textState, (byte) 3);
                            composer.updateRememberedValue(doneAction);
                        }
                        Function1 onDone = (Function1) doneAction;
                        KeyboardActions keyboardActions = new KeyboardActions(onDone, 62);
                        UiModifier fieldModifier = androidx.compose.foundation.layout.c.c(modifier, 1.0F);
                        // Nothing is checked before reuse, so this value-change lambda is created
                        // on first composition and kept for the life of this slot.
                        Object valueChange = composer.rememberedValue();
                        if (valueChange == empty) {
                            valueChange = new StateLambda(textState, (byte) 3);
                            composer.updateRememberedValue(valueChange);
                        }
                        // The trailing icon slot gets a remembered composable lambda that also
                        // captures onKeywordAdd and textState, giving a second way to submit
                        // besides the keyboard action.
                        OutlinedInput.field(value, (Function1) valueChange, fieldModifier, false, null, null,
                                ComposeUtils.keywordFieldLabel, ComposeUtils.keywordFieldPlaceholder,
                                ComposableLambdas.remember(-1999728450, new StateIconLambda(onKeywordAdd, textState, (byte) 1),
                                        composer), null, keyboardOptions, keyboardActions, true, 0, 0, null, null, composer,
                                918553008, 12779520, 8158328);
                        UiResources.spacer(composer, androidx.compose.foundation.layout.c.e(modifier, 12.0F));
                        // The two outcomes open replace groups with different keys, so switching
                        // between empty and non-empty replaces the group instead of reusing the
                        // other branch's slots.
                        if (keywords.isEmpty()) {
                            composer.startReplaceGroup(1821509190);
                            // The empty-state column centers its children horizontally and adds
                            // vertical padding around an icon and a message.
                            UiModifier emptyModifier = androidx.compose.foundation.layout.b.i(
                                    androidx.compose.foundation.layout.c.c(modifier, 1.0F), 0.0F, 24.0F, 1);
                            ColumnPolicy emptyPolicy = ColumnLayout.measurePolicy(top, Alignments.CENTER_HORIZONTALLY,
                                    composer, 48);
                            int emptyHash = Long.hashCode(composer.compoundKeyHash);
                            LocalMap emptyLocals = composer.currentCompositionLocalMap();
                            UiModifier emptyMaterialized = ComposeUtils.materializeModifier(composer, emptyModifier);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.set(composer, setMeasurePolicy, emptyPolicy);
                            NodeUpdater.set(composer, setLocals, emptyLocals);
                            if (composer.inserting || !SharedComposables.valueEquals(composer.rememberedValue(), emptyHash)) {
                                KeyHashHelper.apply(emptyHash, composer, emptyHash, setKeyHash);
                            }
                            NodeUpdater.set(composer, setModifier, emptyMaterialized);
                            VectorIcon icon = Arrangements.emptyStateIcon();
                            // The icon tint is the secondary text color at 0.4 alpha, dimmer than
                            // the message below it.
                            long iconTint = Colors.withAlpha(0.4F, ((ColorScheme) composer.consume(localColors)).secondaryText);
                            IconView.icon(icon, null, androidx.compose.foundation.layout.c.k(modifier, 32.0F), iconTint,
                                    composer, 432, 0);
                            UiResources.spacer(composer, androidx.compose.foundation.layout.c.e(modifier, 8.0F));
                            String emptyText = UiResources.stringResource(R.string.keywords_empty, composer);
                            TextStyle smallStyle = ((Typography) composer.consume(localTypography)).smallStyle;
                            SectionHeader.show(emptyText, null, ((ColorScheme) composer.consume(localColors)).secondaryText,
                                    smallStyle, composer, 0, 18);
                            // end(true) closes the empty-state column node and end(false) then
                            // closes the replace group, in the reverse of the order they were
                            // opened.
                            composer.end(true);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(1822533492);
                            // Non-empty keywords are drawn inside a surface with 12-unit rounded
                            // corners on the card background; the remembered content lambda
                            // receives the list and the per-keyword action.
                            long background = ((ColorScheme) composer.consume(localColors)).cardBackground;
                            RoundedShape shape = Shapes.rounded(12.0F);
                            Surface.show(androidx.compose.foundation.layout.c.c(modifier, 1.0F), shape, background, 0L, 0.0F,
                                    0.0F, null,
                                    ComposableLambdas.remember(1580007286,
                                            new ListContentLambda(keywords, onKeywordAction, (byte) 0), composer),
                                    composer, 12582918, 120);
                            // This closes the replace group only; the outer column is closed by
                            // the end(true) that follows.
                            composer.end(false);
                        }
                        // Closes the outer column opened at the top of this branch, after
                        // whichever of the two groups ran.
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    // Forwards the four slots to the list screen with fixed changed flags; arg2 is
                    // not consulted here.
                    List list = (List) slotC;
                    Function1 first = (Function1) slotA;
                    Function1 second = (Function1) slotB;
                    Action action = (Action) slotD;
                    Composer composer = (Composer) arg;
                    ScreenContents.listScreen(list, first, second, action, composer, ChangedFlags.update(3073));
                    return unit;
                }
            case 2:
                {
                    // Calendar chooser: a vertically scrollable column with one clickable row per
                    // calendar, each holding a radio button and the calendar's display name.
                    ArrayList calendars = (ArrayList) slotB;
                    Function1 onSelect = (Function1) slotA;
                    CalendarType selected = (CalendarType) slotC;
                    Context context = (Context) slotD;
                    Composer composer = (Composer) arg;
                    int changed = (Integer) arg2;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // The scroll state comes from the composer, so the scroll position
                        // survives recompositions of this column.
                        UiModifier scrollModifier = Controls.verticalScroll(modifier, Controls.rememberScrollState(composer),
                                true);
                        ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.TOP, Alignments.START, composer, 0);
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        LocalMap localMap = composer.currentCompositionLocalMap();
                        UiModifier materialized = ComposeUtils.materializeModifier(composer, scrollModifier);
                        NodeFactory constructor = NodeOps.CONSTRUCTOR;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, NodeOps.SET_MEASURE_POLICY, columnPolicy);
                        NodeUpdater.set(composer, NodeOps.SET_LOCALS, localMap);
                        NodeSetter setKeyHash = NodeOps.SET_KEY_HASH;
                        if (composer.inserting || !SharedComposables.valueEquals(composer.rememberedValue(), hashCode)) {
                            KeyHashHelper.apply(hashCode, composer, hashCode, setKeyHash);
                        }
                        NodeUpdater.set(composer, NodeOps.SET_MODIFIER, materialized);
                        // A replace group wraps the loop so the varying number of rows forms one
                        // group inside the column.
                        composer.startReplaceGroup(96617591);
                        int size = calendars.size();
                        int i = 0;
                        // Index-based loop with i advanced right after the fetch; with an empty
                        // list nothing is emitted and the column stays empty.
                        while (i < size) {
                            Object item = calendars.get(i);
                            i++;
                            CalendarType calendar = (CalendarType) item;
                            VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
                            UiModifier rowWidth = androidx.compose.foundation.layout.c.c(modifier, 1.0F);
                            // The row click is keyed on onSelect and on the calendar's ordinal, so
                            // each row's remembered lambda is replaced if a different calendar
                            // lands at that position.
                            boolean rowChanged = composer.changed(onSelect) | composer.changedInt(calendar.ordinal());
                            Object rowClick = composer.rememberedValue();
                            if (rowChanged || rowClick == empty) {
                                rowClick = new CalendarOptionLambda(onSelect, calendar, (byte) 0);
                                composer.updateRememberedValue(rowClick);
                            }
                            // The row click lambda (kind 0) is attached to the full-width row
                            // modifier before vertical padding is added, so the whole padded row
                            // responds to taps.
                            UiModifier rowModifier = androidx.compose.foundation.layout.b.i(
                                    androidx.compose.foundation.a.e(rowWidth, false, null, (Action) rowClick, 7), 0.0F, 4.0F,
                                    1);
                            RowPolicy rowPolicy = RowLayout.measurePolicy(Arrangements.START, centerVertically, composer, 48);
                            int rowHash = Long.hashCode(composer.compoundKeyHash);
                            LocalMap rowLocals = composer.currentCompositionLocalMap();
                            UiModifier rowMaterialized = ComposeUtils.materializeModifier(composer, rowModifier);
                            NodeFactory rowConstructor = NodeOps.CONSTRUCTOR;
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(rowConstructor);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.set(composer, NodeOps.SET_MEASURE_POLICY, rowPolicy);
                            NodeUpdater.set(composer, NodeOps.SET_LOCALS, rowLocals);
                            NodeSetter rowKeyHash = NodeOps.SET_KEY_HASH;
                            if (composer.inserting || !SharedComposables.valueEquals(composer.rememberedValue(), rowHash)) {
                                KeyHashHelper.apply(rowHash, composer, rowHash, rowKeyHash);
                            }
                            NodeUpdater.set(composer, NodeOps.SET_MODIFIER, rowMaterialized);
                            // Calendar types are enum constants, so identity comparison picks the
                            // single row whose radio button is shown as selected.
                            boolean isSelected = selected == calendar;
                            // The radio button gets its own lambda (kind 1), keyed the same way as
                            // the row's, so tapping the button or the row both route to onSelect
                            // for this calendar.
                            boolean radioChanged = composer.changed(onSelect) | composer.changedInt(calendar.ordinal());
                            Object radioClick = composer.rememberedValue();
                            if (radioChanged || radioClick == empty) {
                                radioClick = new CalendarOptionLambda(onSelect, calendar, (byte) 1);
                                composer.updateRememberedValue(radioClick);
                            }
                            Controls.radioButton(isSelected, (Action) radioClick, null, false, null, composer, 0, 60);
                            UiResources.spacer(composer, androidx.compose.foundation.layout.c.o(8.0F));
                            // The label text is resolved through the context for this calendar.
                            PlainText.text(CalendarNames.displayName(calendar, context), null, 0L, 0L, null, 0L, null, null,
                                    0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                            // Closes the row node; end(false) and end(true) after the loop close
                            // the replace group and then the column.
                            composer.end(true);
                        }
                        composer.end(false);
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                {
                    // Search list: a borderless text field bound to the query state, a spacer,
                    // then a lazy column of items.
                    TextStyle textStyle = (TextStyle) slotA;
                    List items = (List) slotC;
                    Function2 onItemClick = (Function2) slotB;
                    MutableState query = (MutableState) slotD;
                    Composer composer = (Composer) arg;
                    int changed = (Integer) arg2;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.TOP, Alignments.START, composer, 0);
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        LocalMap localMap = composer.currentCompositionLocalMap();
                        UiModifier materialized = ComposeUtils.materializeModifier(composer, modifier);
                        NodeFactory constructor = NodeOps.CONSTRUCTOR;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, NodeOps.SET_MEASURE_POLICY, columnPolicy);
                        NodeUpdater.set(composer, NodeOps.SET_LOCALS, localMap);
                        NodeSetter setKeyHash = NodeOps.SET_KEY_HASH;
                        if (composer.inserting || !SharedComposables.valueEquals(composer.rememberedValue(), hashCode)) {
                            KeyHashHelper.apply(hashCode, composer, hashCode, setKeyHash);
                        }
                        NodeUpdater.set(composer, NodeOps.SET_MODIFIER, materialized);
                        String value = (String) query.getValue();
                        long transparent = Colors.TRANSPARENT;
                        // Container and indicator colors are transparent, leaving only the text on
                        // the surrounding background.
                        TextFieldColors colors = ComposeObjects.textFieldColors(0L, 0L, transparent, transparent, 0L,
                                transparent, transparent, composer, 2147477455);
                        UiModifier fieldModifier = androidx.compose.foundation.layout.c.c(modifier, 1.0F);
                        // Created on first composition and never rebuilt, since no input is
                        // checked; it writes typed text into query.
                        Object valueChange = composer.rememberedValue();
                        if (valueChange == empty) {
                            valueChange = new StateLambda(query, (byte) 7);
                            composer.updateRememberedValue(valueChange);
                        }
                        TextInput.field(value, (Function1) valueChange, fieldModifier, false, textStyle, UiContent.searchLabel,
                                null, null, null, null, null, true, 0, 0, null, colors, composer, 12583344, 12582912,
                                4063064);
                        UiResources.spacer(composer, androidx.compose.foundation.layout.c.e(modifier, 8.0F));
                        // The lazy column's height is limited through this modifier so a long list
                        // scrolls inside it instead of growing the layout.
                        UiModifier listModifier = androidx.compose.foundation.layout.c.g(modifier, 0.0F, 300.0F, 1);
                        // The item content lambda is rebuilt when items is reported as a changed
                        // instance or onItemClick changes, so a new list is picked up on
                        // recomposition.
                        boolean listChanged = composer.changedInstance(items) | composer.changed(onItemClick);
                        Object listContent = composer.rememberedValue();
                        if (listChanged || listContent == empty) {
                            listContent = new PairLambda(items, onItemClick, (byte) 4);
                            composer.updateRememberedValue(listContent);
                        }
                        LazyLists.column(6, 510, null, null, null, composer, null, (Function1) listContent, null,
                                listModifier, null, false);
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 4:
                {
                    // Forwards two lists, a callback and an action to the list content composable
                    // with fixed flags.
                    List list = (List) slotC;
                    List otherList = (List) slotA;
                    Function2 callback = (Function2) slotB;
                    Action action = (Action) slotD;
                    Composer composer = (Composer) arg;
                    ListScreens.content(list, otherList, callback, action, composer, ChangedFlags.update(3073));
                    return unit;
                }
            case 5:
                {
                    // Sending countdown: a padded row with the remaining seconds text in the
                    // accent color and a cancel button.
                    Context context = (Context) slotA;
                    IntState countdown = (IntState) slotB;
                    IntState otherCounter = (IntState) slotC;
                    MutableState state = (MutableState) slotD;
                    Composer composer = (Composer) arg;
                    int changed = (Integer) arg2;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : defaultDirty)) {
                        UiModifier padded = androidx.compose.foundation.layout.b.h(modifier, 16.0F, 8.0F);
                        VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
                        RowPolicy rowPolicy = RowLayout.measurePolicy(Arrangements.START, centerVertically, composer, 48);
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        LocalMap localMap = composer.currentCompositionLocalMap();
                        UiModifier materialized = ComposeUtils.materializeModifier(composer, padded);
                        NodeFactory constructor = NodeOps.CONSTRUCTOR;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, NodeOps.SET_MEASURE_POLICY, rowPolicy);
                        NodeUpdater.set(composer, NodeOps.SET_LOCALS, localMap);
                        NodeSetter setKeyHash = NodeOps.SET_KEY_HASH;
                        if (composer.inserting || !SharedComposables.valueEquals(composer.rememberedValue(), hashCode)) {
                            KeyHashHelper.apply(hashCode, composer, hashCode, setKeyHash);
                        }
                        NodeUpdater.set(composer, NodeOps.SET_MODIFIER, materialized);
                        // The format string receives one integer, the countdown's current value,
                        // for example 3 produces the string with 3 substituted.
                        String format = context.getString(R.string.chat_sending_countdown);
                        // Arrays.copyOf with length 1 yields a one-element array identical in
                        // content to the literal.
                        String countdownText = String.format(format,
                                Arrays.copyOf(new Object[]{Integer.valueOf(countdown.getIntValue())}, 1));
                        TextStyle smallStyle = ((Typography) composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).smallStyle;
                        PlainText.text(countdownText, null, ((ColorScheme) composer.consume(ColorLocals.LOCAL_COLORS)).accent,
                                0L, null, 0L, null, null, 0L, 0, false, 0, 0, smallStyle, composer, 0, 0, 65530);
                        // The cancel action is built once with both counters and the state, and
                        // reused on every later recomposition.
                        Object cancelAction = composer.rememberedValue();
                        if (cancelAction == empty) {
                            cancelAction = new TripleLambda(otherCounter, countdown, state, (byte) 3);
                            composer.updateRememberedValue(cancelAction);
                        }
                        Buttons.textButton((Action) cancelAction, null, false, null, null, null, UiContent.cancelSendLabel,
                                composer, 805306374, 510);
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 6:
                {
                    // Picker dialog body: picker, optional Gregorian date hint, then a
                    // space-between row with cancel on the left and confirm on the right.
                    CalendarType calendarType = (CalendarType) slotB;
                    MutableState selectedMillis = (MutableState) slotD;
                    Action onCancel = (Action) slotC;
                    Function1 onConfirm = (Function1) slotA;
                    Composer composer = (Composer) arg;
                    int changed = (Integer) arg2;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.TOP, Alignments.START, composer, 0);
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        LocalMap localMap = composer.currentCompositionLocalMap();
                        BaseModifier base = BaseModifier.INSTANCE;
                        // Unlike most branches, the column's modifier is the bare one, so its size
                        // comes from its children.
                        UiModifier materialized = ComposeUtils.materializeModifier(composer, base);
                        NodeFactory constructor = NodeOps.CONSTRUCTOR;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setMeasurePolicy = NodeOps.SET_MEASURE_POLICY;
                        NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
                        NodeSetter setLocals = NodeOps.SET_LOCALS;
                        NodeUpdater.set(composer, setLocals, localMap);
                        NodeSetter setKeyHash = NodeOps.SET_KEY_HASH;
                        if (composer.inserting || !SharedComposables.valueEquals(composer.rememberedValue(), hashCode)) {
                            KeyHashHelper.apply(hashCode, composer, hashCode, setKeyHash);
                        }
                        NodeSetter setModifier = NodeOps.SET_MODIFIER;
                        NodeUpdater.set(composer, setModifier, materialized);
                        // The current selection is boxed so the picker receives it as a Long.
                        Long millis = ((Number) selectedMillis.getValue()).longValue();
                        // The pick callback writes into selectedMillis and is rebuilt when the
                        // state object itself changes.
                        boolean stateChanged = composer.changed(selectedMillis);
                        Object onPick = composer.rememberedValue();
                        if (stateChanged || onPick == empty) {
                            onPick = new StateLambda(selectedMillis, (byte) 8);
                            composer.updateRememberedValue(onPick);
                        }
                        SharedComposables.dateTimePicker(millis, calendarType, (Function1) onPick, null, composer, 0);
                        // Read again after the picker call so the hint below reflects the same
                        // value the picker displays.
                        long longValue = ((Number) selectedMillis.getValue()).longValue();
                        DateFormatConfig defaultConfig = DateFormats.DEFAULT;
                        Locale locale = Locale.getDefault();
                        DateFormatConfig formatConfig = DateFormats.DEFAULT;
                        CalendarType gregorian = CalendarType.GREGORIAN;
                        // Gregorian equivalent is only shown when another calendar is in use
                        String gregorianDate;
                        if (calendarType == gregorian) {
                            gregorianDate = null;
                        } else {
                            // The offset passed is the device zone's offset at this instant, so the
                            // date shown matches the local day the user picked.
                            ZoneOffset offset = ZoneId.systemDefault().getRules().getOffset(Instant.ofEpochMilli(longValue));
                            // The instant is formatted as a day with year in the Gregorian
                            // calendar; for example, a non-Gregorian calendarType and a selection
                            // of zero millis formats the epoch instant shifted by the device
                            // zone's offset.
                            gregorianDate = DateFormats.format(longValue, DateStyle.DayWithYear, gregorian, locale, offset,
                                    formatConfig);
                        }
                        // Distinct group keys for the hint and no-hint cases keep the hint's slots
                        // apart from the empty group when the calendar type switches.
                        if (gregorianDate == null) {
                            composer.startReplaceGroup(693328233);
                        } else {
                            composer.startReplaceGroup(693328234);
                            // The formatted Gregorian date is substituted into the hint string,
                            // shown in small secondary text with horizontal and bottom padding.
                            String hint = UiResources.stringResourceFormatted(R.string.chat_schedule_gregorian_hint,
                                    new Object[]{gregorianDate}, composer);
                            TextStyle smallStyle = ((Typography) composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).smallStyle;
                            long hintColor = ((ColorScheme) composer.consume(ColorLocals.LOCAL_COLORS)).secondaryText;
                            PlainText.text(hint, androidx.compose.foundation.layout.b.k(base, 24.0F, 0.0F, 24.0F, 8.0F, 2),
                                    hintColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, smallStyle, composer, 48, 0,
                                    65528);
                        }
                        // Closes whichever of the two replace groups was opened above.
                        composer.end(false);
                        UiModifier rowModifier = androidx.compose.foundation.layout.b.h(
                                androidx.compose.foundation.layout.c.c(base, 1.0F), 8.0F, 4.0F);
                        RowPolicy rowPolicy = RowLayout.measurePolicy(Arrangements.SPACE_BETWEEN, Alignments.TOP, composer, 6);
                        int rowHash = Long.hashCode(composer.compoundKeyHash);
                        LocalMap rowLocals = composer.currentCompositionLocalMap();
                        UiModifier rowMaterialized = ComposeUtils.materializeModifier(composer, rowModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, setMeasurePolicy, rowPolicy);
                        NodeUpdater.set(composer, setLocals, rowLocals);
                        if (composer.inserting || !SharedComposables.valueEquals(composer.rememberedValue(), rowHash)) {
                            KeyHashHelper.apply(rowHash, composer, rowHash, setKeyHash);
                        }
                        NodeUpdater.set(composer, setModifier, rowMaterialized);
                        Buttons.textButton(onCancel, null, false, null, null, null, UiContent.cancelLabel, composer,
                                805306368, 510);
                        // The confirm action is keyed on both onConfirm and selectedMillis; it
                        // captures the state, so the value is read when tapped, not when built.
                        boolean confirmChanged = composer.changed(onConfirm) | composer.changed(selectedMillis);
                        Object confirmAction = composer.rememberedValue();
                        if (confirmChanged || confirmAction == empty) {
                            confirmAction = new ConfirmLambda(onConfirm, selectedMillis, (byte) 3);
                            composer.updateRememberedValue(confirmAction);
                        }
                        Buttons.textButton((Action) confirmAction, null, false, null, null, null, UiContent.confirmLabel,
                                composer, 805306368, 510);
                        // The first end(true) closes the button row and the second the outer
                        // column.
                        composer.end(true);
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 7:
                {
                    // Single text button whose action captures settings, text and both states.
                    AppSettings settings = (AppSettings) slotA;
                    String text = (String) slotB;
                    MutableState firstState = (MutableState) slotD;
                    MutableState secondState = (MutableState) slotC;
                    Composer composer = (Composer) arg;
                    int changed = (Integer) arg2;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : defaultDirty)) {
                        // Only settings and text are checked, so new state objects alone do not
                        // rebuild the remembered action.
                        boolean inputsChanged = composer.changedInstance(settings) | composer.changed(text);
                        Object onClick = composer.rememberedValue();
                        if (inputsChanged || onClick == empty) {
                            onClick = new QuadLambda(settings, text, firstState, secondState);
                            composer.updateRememberedValue(onClick);
                        }
                        Buttons.textButton((Action) onClick, null, false, null, null, null,
                                ComposableLambdas.textButtonLabel, composer, 805306368, 510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 8:
                {
                    // Forwards settings, two actions and the number to the dialog content
                    // composable with fixed flags.
                    AppSettings settings = (AppSettings) slotA;
                    Action firstAction = (Action) slotB;
                    Integer number = (Integer) slotC;
                    Action secondAction = (Action) slotD;
                    Composer composer = (Composer) arg;
                    DialogScreens.content(settings, firstAction, number, secondAction, composer, ChangedFlags.update(3073));
                    return unit;
                }
            case 9:
                {
                    // Settings section of four rows: MMS check, new UI toggle, transfer log and
                    // diagnostics.
                    Action onMmsCheck = (Action) slotA;
                    AppSettings settings = (AppSettings) slotB;
                    Action onTransferLog = (Action) slotC;
                    MutableState diagnosticsState = (MutableState) slotD;
                    Composer composer = (Composer) arg;
                    int changed = (Integer) arg2;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : defaultDirty)) {
                        // The MMS row passes onMmsCheck directly as its click action, so no
                        // remembered wrapper is needed.
                        SettingsRows.row(UiResources.stringResource(R.string.mms_check_title, composer),
                                UiResources.stringResource(R.string.mms_check_subtitle, composer), null, null, onMmsCheck,
                                false, composer, 0, 44);
                        String newUiTitle = UiResources.stringResource(R.string.settings_new_ui_title, composer);
                        String newUiSubtitle = UiResources.stringResource(R.string.settings_new_ui_subtitle, composer);
                        // Reads the use_new_ui flag straight from shared preferences, defaulting
                        // to true when the key is absent.
                        Boolean useNewUi = ((SharedPreferences) settings.store.prefs).getBoolean("use_new_ui", true);
                        boolean settingsChanged = composer.changedInstance(settings);
                        Object onToggle = composer.rememberedValue();
                        // The toggle lambda (kind 19) is rebuilt only when settings changes; it
                        // receives the new boolean from the row.
                        if (settingsChanged || onToggle == empty) {
                            onToggle = new SettingsLambda(settings, (byte) 19);
                            composer.updateRememberedValue(onToggle);
                        }
                        SettingsRows.row(newUiTitle, newUiSubtitle, useNewUi, (Function1) onToggle, null, false, composer, 0,
                                48);
                        String transferTitle = UiResources.stringResource(R.string.transfer_log_title, composer);
                        // The transfer log subtitle is computed from settings, not from a fixed
                        // string resource.
                        String transferSubtitle = UiContent.transferLogSubtitle(settings, composer);
                        boolean transferChanged = composer.changedInstance(settings) | composer.changed(onTransferLog);
                        Object onTransferClick = composer.rememberedValue();
                        if (transferChanged || onTransferClick == empty) {
                            // The transfer click captures settings and onTransferLog and is
                            // rebuilt when either changes.
                            onTransferClick = new SettingsActionLambda(settings, onTransferLog, (byte) 1);
                            composer.updateRememberedValue(onTransferClick);
                        }
                        SettingsRows.row(transferTitle, transferSubtitle, null, null, (Action) onTransferClick, false,
                                composer, 0, 44);
                        String diagnosticsTitle = UiResources.stringResource(R.string.diagnostics_title, composer);
                        String diagnosticsSubtitle = UiResources.stringResource(R.string.diagnostics_subtitle, composer);
                        // Keyed only on settings, so a new diagnosticsState object alone does not
                        // rebuild this action.
                        boolean diagnosticsChanged = composer.changedInstance(settings);
                        Object onDiagnosticsClick = composer.rememberedValue();
                        if (diagnosticsChanged || onDiagnosticsClick == empty) {
                            onDiagnosticsClick = new SettingsStateLambda(settings, diagnosticsState, (byte) 1);
                            composer.updateRememberedValue(onDiagnosticsClick);
                        }
                        SettingsRows.row(diagnosticsTitle, diagnosticsSubtitle, null, null, (Action) onDiagnosticsClick,
                                false, composer, 0, 44);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 10:
                {
                    // Single text button whose action captures both launcher handles and both
                    // states.
                    LauncherHandle firstHandle = (LauncherHandle) slotA;
                    LauncherHandle secondHandle = (LauncherHandle) slotB;
                    MutableState firstState = (MutableState) slotD;
                    MutableState secondState = (MutableState) slotC;
                    Composer composer = (Composer) arg;
                    int changed = (Integer) arg2;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : defaultDirty)) {
                        // Rebuilt when either handle is reported as a changed instance; the states
                        // are not checked.
                        boolean handlesChanged = composer.changedInstance(firstHandle) | composer.changedInstance(secondHandle);
                        Object onClick = composer.rememberedValue();
                        if (handlesChanged || onClick == empty) {
                            QuadLambda action = new QuadLambda(firstHandle, secondHandle, firstState, secondState, (byte) 7);
                            composer.updateRememberedValue(action);
                            onClick = action;
                        }
                        Buttons.textButton((Action) onClick, null, false, null, null, null,
                                ComposableLambdas.dialogButtonLabel, composer, 805306368, 510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 11:
                {
                    // Single text button whose action captures settings, context, the counter and
                    // the state.
                    IntState counter = (IntState) slotA;
                    AppSettings settings = (AppSettings) slotB;
                    Context context = (Context) slotC;
                    MutableState state = (MutableState) slotD;
                    Composer composer = (Composer) arg;
                    int changed = (Integer) arg2;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : defaultDirty)) {
                        // Counter, settings and context are all checked, and a change in any one
                        // rebuilds the action; the state is not checked.
                        boolean inputsChanged = composer.changed(counter) | composer.changedInstance(settings)
                                | composer.changedInstance(context);
                        Object onClick = composer.rememberedValue();
                        if (inputsChanged || onClick == empty) {
                            ContextActionLambda action = new ContextActionLambda(settings, context, counter, state, (byte) 1);
                            composer.updateRememberedValue(action);
                            onClick = action;
                        }
                        Buttons.textButton((Action) onClick, null, false, null, null, null,
                                ScreenContents.actionButtonLabel, composer, 805306368, 510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 12:
                {
                    // Forwards two strings, the item and its callbacks to the detail row with
                    // fixed flags.
                    String first = (String) slotA;
                    String second = (String) slotB;
                    ItemModel item = (ItemModel) slotC;
                    ItemCallbacks callbacks = (ItemCallbacks) slotD;
                    Composer composer = (Composer) arg;
                    DetailRow.content(first, second, item, callbacks, composer, ChangedFlags.update(3073));
                    return unit;
                }
            default:
                {
                    // Any kind outside 0 through 12 lands here and forwards to the item screen,
                    // passing flags built from 1 instead of the 3073 used by the other forwarding
                    // branches.
                    AppSettings settings = (AppSettings) slotA;
                    Action action = (Action) slotB;
                    ItemState firstState = (ItemState) slotC;
                    ItemState secondState = (ItemState) slotD;
                    Composer composer = (Composer) arg;
                    ItemScreens.content(settings, action, firstState, secondState, composer, ChangedFlags.update(1));
                    return unit;
                }
        }
    }

    /**
     * Builds the kind 0 keyword editor, with onKeywordAdd in slotA, keywords in slotC, the text
     * state in slotD and onKeywordAction in slotB.
     */
    public ContentLambda(Function1 onKeywordAdd, List keywords, MutableState textState, Function1 onKeywordAction) {
        kind = 0;
        slotA = onKeywordAdd;
        this.slotC = keywords;
        this.slotD = textState;
        this.slotB = onKeywordAction;
    }

    /**
     * The state always goes to slotD and the other three to slotA through slotC in order, matching
     * branches that read a MutableState from slotD, such as 5, 9 and 11.
     */
    public ContentLambda(MutableState state, Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        slotA = first;
        slotB = second;
        slotC = third;
        slotD = state;
    }

    /**
     * Builds the kind 3 search list, with the style in slotA, items in slotC, the click callback
     * in slotB and the query state in slotD.
     */
    public ContentLambda(TextStyle textStyle, List items, Function2 onItemClick, MutableState query) {
        kind = 3;
        slotA = textStyle;
        this.slotC = items;
        this.slotB = onItemClick;
        this.slotD = query;
    }

    /**
     * The first state goes to slotD and the second to slotC, the layout branches 7 and 10 expect.
     */
    public ContentLambda(Object first, Object second, MutableState firstState, MutableState secondState, byte kind) {
        this.kind = kind;
        slotA = first;
        slotB = second;
        slotD = firstState;
        slotC = secondState;
    }

    /**
     * Places the four arguments in slots A through D in order, with kind supplied by the caller.
     */
    public ContentLambda(Object first, Object second, Object third, Object fourth, int mask, byte kind) {
        this.kind = kind;
        slotA = first;
        slotB = second;
        slotC = third;
        slotD = fourth;
    }

    /**
     * Builds the kind 2 calendar chooser, with the list in slotB, onSelect in slotA, the selection
     * in slotC and the context in slotD.
     */
    public ContentLambda(ArrayList calendars, Function1 onSelect, CalendarType selected, Context context) {
        kind = 2;
        this.slotB = calendars;
        slotA = onSelect;
        this.slotC = selected;
        this.slotD = context;
    }

    /**
     * The list goes to slotC and the action to slotD, the positions the list-forwarding branches
     * read, with the first object in slotA and the callback in slotB.
     */
    public ContentLambda(List list, Object first, Function3 callback, Action action, int mask, byte kind) {
        this.kind = kind;
        slotC = list;
        slotA = first;
        slotB = callback;
        slotD = action;
    }
}
