/*
 * Renders one row of a conversation list, driven by the index passed to invoke, which indexes
 * items, previousItems (at index - 1) and messageIndices together. A DividerEntry row shows its
 * scheduled message with a matching SIM subscription and a remembered callback. Any other row is
 * resolved to a ChatItem and drawn as a message, optionally preceded by a date header. Around it,
 * the code derives highlight, flag, selection, focus, unread and grouping state from the captured
 * sets and MutableState values. Each callback is cached in the composer and rebuilt only when its
 * key values change.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.bravotro.messages.R;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class ConversationListItem extends ComposableLambdaBase implements Function4 {
    public final List items;
    public final ChatViewModel viewModel;
    public final List previousItems;
    /**
     * Index in items of the first unread row; the row at this index is emphasized.
     */
    public final int firstUnreadIndex;
    public final MutableState subscriptions;
    public final SelectionSet highlightedIds;
    /**
     * Null when no message is focused; otherwise the only row with this id receives focusedText
     * and the focusProgress fraction.
     */
    public final Long focusedMessageId;
    public final String focusedText;
    /**
     * Maps each list index to the position of its message in the messages list, which the grouping
     * logic uses to find neighbouring messages.
     */
    public final List messageIndices;
    public final SelectionSet acknowledgedIds;
    /**
     * When true, each row reports whether the selection consists of exactly its ids.
     */
    public final boolean trackSoleSelection;
    public final SelectionSet selectedIds;
    public final boolean selecting;
    public final boolean extraOption;
    public final long threadId;
    public final Context context;
    public final MutableState showSenderNames;
    public final MutableState chatInfo;
    public final MutableState flaggedIds;
    public final ListState focusProgress;
    public final MutableState messages;
    public final MutableState lastReadId;
    public final MutableState selectionAnchor;

    public ConversationListItem(List items, ChatViewModel viewModel, List previousItems, int firstUnreadIndex, MutableState subscriptions, SelectionSet highlightedIds, Long focusedMessageId, String focusedText, List messageIndices, SelectionSet acknowledgedIds, boolean trackSoleSelection, SelectionSet selectedIds, boolean selecting, boolean extraOption, long threadId, Context context, MutableState showSenderNames, MutableState chatInfo, MutableState flaggedIds, ListState focusProgress, MutableState messages, MutableState lastReadId, MutableState selectionAnchor) {
        super(4);
        this.items = items;
        this.viewModel = viewModel;
        this.previousItems = previousItems;
        this.firstUnreadIndex = firstUnreadIndex;
        this.subscriptions = subscriptions;
        this.highlightedIds = highlightedIds;
        this.focusedMessageId = focusedMessageId;
        this.focusedText = focusedText;
        this.messageIndices = messageIndices;
        this.acknowledgedIds = acknowledgedIds;
        this.trackSoleSelection = trackSoleSelection;
        this.selectedIds = selectedIds;
        this.selecting = selecting;
        this.extraOption = extraOption;
        this.threadId = threadId;
        this.context = context;
        this.showSenderNames = showSenderNames;
        this.chatInfo = chatInfo;
        this.flaggedIds = flaggedIds;
        this.focusProgress = focusProgress;
        this.messages = messages;
        this.lastReadId = lastReadId;
        this.selectionAnchor = selectionAnchor;
    }

    /**
     * Builds a dirty mask from the scope and index and skips the row when the composer reports
     * nothing to do. Otherwise it emits either the divider layout or the message layout.
     */
    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        ListItemScope scope = (ListItemScope) scopeArg;
        int index = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        ChatViewModel model = this.viewModel;
        AppSettings settings = model.d;
        int dirty;
        // When bits 1 and 2 of changed carry no information, the scope is compared: 4 marks it
        // changed, 2 unchanged. For example changed 0 with an unchanged scope gives dirty 2.
        if ((changed & 6) == 0) {
            dirty = (composer.f(scope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Likewise, when bits 0x30 are empty, the index is compared: 32 if it differs, 16 if it
        // matches.
        if ((changed & 0x30) == 0) {
            dirty |= composer.d(index) ? 32 : 16;
        }
        // composer.R receives bit 1 of dirty and whether dirty masked with 0x93 differs from 146
        // (2, 16 and 128 set). For example dirty 146 passes false. When R returns false, the else
        // branch calls composer.U and nothing is emitted.
        if (composer.R(dirty & 1, (dirty & 0x93) != 146)) {
            // The index must be valid for items, since List.get throws otherwise.
            ChatEntry entry = (ChatEntry) this.items.get(index);
            // Each b0 opens a group closed by a later p(false), and f0 opens a node closed by
            // p(true). Every path below keeps these counts equal, so an added early return would
            // leave the composer unbalanced.
            composer.b0(-880305386);
            boolean isDivider = entry instanceof DividerEntry;
            ListState subscriptionState = this.subscriptions;
            ComposerMarker emptyMarker = EmptyComposerValue.a;
            String focusText = null;
            // In the divider branch this holds the subscription found for the scheduled message,
            // or stays null.
            Object matched = null;
            if (isDivider) {
                composer.b0(-880444949);
                DividerEntry divider = (DividerEntry) entry;
                ScheduledMessage scheduled = divider.a;
                // An unset preference defaults to showing the SIM indicator.
                boolean showSim = ((SharedPreferences) settings.a).getBoolean("show_sim_indicator", true);
                Iterator iterator = ((List) subscriptionState.getValue()).iterator();
                while (iterator.hasNext()) {
                    Object next;
                    Object candidate = next = iterator.next();
                    // The first subscription whose a equals the scheduled message's f is taken;
                    // when none matches, subscription is null.
                    if (((SubscriptInfo) next).a == divider.a.f) {
                        matched = candidate;
                        break;
                    }
                }
                SubscriptInfo subscription = (SubscriptInfo) matched;
                // The divider callback is rebuilt only when the model or entry changed or no value
                // was stored yet; otherwise the stored instance is passed again.
                boolean invalid = composer.h(model) | composer.h(entry);
                Object remembered = composer.O();
                if (invalid || remembered == emptyMarker) {
                    remembered = new DividerLambda(model, divider, (byte) 0);
                    composer.m0(remembered);
                }
                ImageDecoder2.h(scheduled, showSim, (Function0) remembered, subscription, composer, 0);
                composer.p(false);
                composer.p(false);
            } else {
                composer.b0(-959674067);
                composer.p(false);
                // When the entry resolves to no ChatItem, only the outer group is closed and
                // nothing is drawn for the row.
                ChatItem message = ImageDecoder2.w(entry);
                if (message != null) {
                    long messageId = message.a;
                    // The id list ImageDecoder2.B returns for the entry; every highlight, flag and
                    // selection test below runs over it.
                    List ids = ImageDecoder2.B(entry);
                    GroupEntry group;
                    if (entry instanceof GroupEntry) {
                        group = (GroupEntry) entry;
                    } else {
                        group = null;
                    }
                    List partValues;
                    // For a group entry, the h value of each part is collected in order into a
                    // presized list; other entries use the shared EmptyValues.d list.
                    if (group != null) {
                        Iterable parts = group.a;
                        int capacity = IterableSizes.h0(parts);
                        ArrayList collected = new ArrayList<>(capacity);
                        partValues = collected;
                        for (ChatItem part : (Iterable<ChatItem>) parts) {
                            collected.add(part.h);
                        }
                    } else {
                        partValues = null;
                    }
                    List partList = partValues == null ? EmptyValues.d : partValues;
                    // The previous row's entry comes from previousItems at index - 1; a null entry
                    // or message forces the date header.
                    ChatEntry previousEntry = (ChatEntry) ListUtils.v0(index - 1, this.previousItems);
                    ChatItem previousMessage;
                    if (previousEntry != null) {
                        previousMessage = ImageDecoder2.w(previousEntry);
                    } else {
                        previousMessage = null;
                    }
                    // The header is shown (1) when there is no previous message or IdStore.H
                    // returns true for the previous and current messages, and hidden (0)
                    // otherwise.
                    int showDateHeader = previousMessage != null && !IdStore.H(previousMessage, message) ? 0 : 1;
                    int isFirstUnread = index == this.firstUnreadIndex ? 1 : 0;
                    boolean highlighted;
                    highlightSearch:
                    {
                        // highlighted becomes true at the first id found in highlightedIds; an
                        // empty id list is never highlighted.
                        if (!ids.isEmpty()) {
                            Iterator iterator = ids.iterator();
                            long id;
                            do {
                                if (!iterator.hasNext()) {
                                    highlighted = false;
                                    break highlightSearch;
                                }
                                id = ((Number) iterator.next()).longValue();
                            } while (!this.highlightedIds.contains(id));
                            highlighted = true;
                        } else {
                            highlighted = false;
                        }
                    }
                    Modifier3 modifierBase = ModifierCompanion.b;
                    Modifier2 itemModifier = ListItemScope.a(scope, androidx.compose.foundation.layout.c.c(modifierBase, 1.0F), IdStore.y((Boolean) composer.j(FlagLocals.a)), 5);
                    ModifierSpec columnPolicy = RememberHelpers.a(ArchiveIcons.c, AlignmentNames.r, composer, 0);
                    // The hash of composer.T keys the row node; it is written only when the node
                    // is new or the stored value differs.
                    int keyHash = Long.hashCode(composer.T);
                    LocalValueMap localMap = composer.l();
                    Modifier2 materialized = DeleteIconCache.V(composer, itemModifier);
                    UiNodeFactory.b.getClass();
                    SpanStyleDefaults nodeFactory = ComposeDefaults.b;
                    // Opens the row node: while composer.S is set, a new node is made through
                    // nodeFactory, otherwise the existing one is reused. Then the policy, locals,
                    // key hash and modifier are written in that order.
                    composer.f0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.p0();
                    }
                    UiNodeSetter setPolicy = ComposeDefaults.e;
                    NodeUpdater.j(composer, setPolicy, columnPolicy);
                    UiNodeSetter setLocals = ComposeDefaults.d;
                    NodeUpdater.j(composer, setLocals, localMap);
                    UiNodeSetter setKeyHash = ComposeDefaults.f;
                    if (composer.S || !Objects2.k(composer.O(), keyHash)) {
                        StringUtils.r(keyHash, composer, keyHash, setKeyHash);
                    }
                    UiNodeSetter setModifier = ComposeDefaults.c;
                    NodeUpdater.j(composer, setModifier, materialized);
                    // When no header is needed, an empty group is opened instead, so both branches
                    // end with the same p(false).
                    if (showDateHeader != 0) {
                        composer.b0(-512940272);
                        Modifier2 headerModifier = androidx.compose.foundation.layout.b.k(androidx.compose.foundation.layout.c.c(modifierBase, 1.0F), 0.0F, 30.0F, 0.0F, 18.0F, 5);
                        MeasurePolicySpec boxPolicy = BoxPolicies.c(AlignmentNames.j, false);
                        int headerKeyHash = Long.hashCode(composer.T);
                        LocalValueMap headerLocals = composer.l();
                        Modifier2 headerMaterialized = DeleteIconCache.V(composer, headerModifier);
                        composer.f0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.p0();
                        }
                        NodeUpdater.j(composer, setPolicy, boxPolicy);
                        NodeUpdater.j(composer, setLocals, headerLocals);
                        if (composer.S || !Objects2.k(composer.O(), headerKeyHash)) {
                            StringUtils.r(headerKeyHash, composer, headerKeyHash, setKeyHash);
                        }
                        NodeUpdater.j(composer, setModifier, headerMaterialized);
                        long timestamp = message.d;
                        Context ctx = this.context;
                        // The 24-hour setting picks CalendarUtils.b, otherwise CalendarUtils.a, as
                        // the formatter for the time part of the label.
                        boolean is24Hour = CalendarUtils.b(ctx);
                        String yesterdayLabel = WidgetUiHelpers.Z(R.string.time_yesterday, composer);
                        Locale locale = Locale.getDefault();
                        locale.getClass();
                        // calendar_system defaults to auto and, together with the default locale,
                        // chooses the calendar used for the weekday date labels.
                        SharedPreferences sharedPreferences = ctx.getSharedPreferences("messages_settings", 0);
                        sharedPreferences.getClass();
                        String calendarSetting = sharedPreferences.getString("calendar_system", "auto");
                        CalendarType.g.getClass();
                        CalendarType calendar = ComposerMarker.o(calendarSetting, locale);
                        long currentTimeMillis = System.currentTimeMillis();
                        yesterdayLabel.getClass();
                        ZonedDateTime time = Instant.ofEpochMilli(timestamp).atZone(ZoneId.systemDefault());
                        time.getClass();
                        DateTimeFormatter timeFormatter;
                        if (is24Hour) {
                            timeFormatter = CalendarUtils.b;
                        } else {
                            timeFormatter = CalendarUtils.a;
                        }
                        // withTime combines a given text with this message's formatted time; every
                        // non-today branch passes its text through it.
                        IndexedLambda withTime = new IndexedLambda(timeFormatter, time, (byte) 13);
                        String dateLabel;
                        // Same DayCounter.k value as now gives the time alone. The previous local
                        // date gives the yesterday label with the time. An equal DateFormatter.a
                        // value for both times gives the weekday form, and anything else adds the
                        // year. For example a message sent on the previous calendar day gets
                        // withTime applied to the yesterday string.
                        if (DayCounter.k(timestamp) == DayCounter.k(currentTimeMillis)) {
                            dateLabel = timeFormatter.format(time);
                            dateLabel.getClass();
                        } else {
                            ZonedDateTime messageTime = Instant.ofEpochMilli(timestamp).atZone(ZoneId.systemDefault());
                            messageTime.getClass();
                            LocalDate date = messageTime.toLocalDate();
                            ZonedDateTime now = Instant.ofEpochMilli(currentTimeMillis).atZone(ZoneId.systemDefault());
                            now.getClass();
                            // Yesterday is judged on local dates in the system zone, so a message
                            // at 23:59 counts as yesterday as soon as the clock passes midnight.
                            dateLabel = Objects2.k(date, now.toLocalDate().minusDays(1L)) ? (String) withTime.c(yesterdayLabel) : DateFormatter.a(timestamp, calendar) == DateFormatter.a(currentTimeMillis, calendar) ? (String) withTime.c(DateFormatter.c(timestamp, DateSkeleton.DayWithFullWeekday, calendar, null, null, 56)) : (String) withTime.c(DateFormatter.c(timestamp, DateSkeleton.DayWithFullWeekdayAndYear, calendar, null, null, 56));
                        }
                        TextStyle headerStyle = TextStyle.a(((TypographyTheme) composer.j(TypographyLocals.a)).n, 0L, 0L, ThemeKt.g, null, 0L, 0, 0L, null, 16777211);
                        NoticeText.b(dateLabel, null, ((ColorPair) composer.j(ColorLocals.a)).s, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, headerStyle, composer, 0, 0, 65530);
                        composer.p(true);
                    } else {
                        composer.b0(-593843421);
                    }
                    composer.p(false);
                    // A row is emphasized when it is the first unread row or contains a
                    // highlighted id.
                    boolean emphasized = isFirstUnread != 0 || highlighted;
                    String senderLabel;
                    // Sender names appear only when enabled and message.e is false. An address
                    // that StringUtils2.k0 accepts is replaced by the chat info's b, or by an
                    // empty string when there is no chat info.
                    if ((Boolean) showSenderNames.getValue() && !message.e) {
                        String address = message.n;
                        if (StringUtils2.k0(address)) {
                            ChatInfo info = (ChatInfo) chatInfo.getValue();
                            if (info != null) {
                                address = info.b;
                            } else {
                                address = "";
                            }
                        }
                        // A contact name found by the model wins; otherwise ConversationUi.V
                        // formats the address.
                        String contactName = model.c.h(address);
                        senderLabel = contactName == null ? ConversationUi.V(address) : contactName;
                    } else {
                        senderLabel = null;
                    }
                    // Both link preferences default to true when unset.
                    boolean highlightLinks = ((SharedPreferences) settings.a).getBoolean("highlight_links", true);
                    boolean warnOnLinks = ((SharedPreferences) settings.a).getBoolean("link_open_warning_enabled", true);
                    boolean settingEnabled = settings.w();
                    boolean anyFlagged;
                    flaggedSearch:
                    {
                        flaggedScan:
                        {
                            // anyFlagged is true as soon as one id is in the current flaggedIds
                            // set; an empty id list gives false.
                            if (!ids.isEmpty()) {
                                Iterator iterator = ids.iterator();
                                long id;
                                do {
                                    if (!iterator.hasNext()) {
                                        break flaggedScan;
                                    }
                                    id = ((Number) iterator.next()).longValue();
                                } while (!((Set) this.flaggedIds.getValue()).contains(id));
                                anyFlagged = true;
                                break flaggedSearch;
                            }
                        }
                        anyFlagged = false;
                    }
                    boolean showSimIndicator = ((SharedPreferences) settings.a).getBoolean("show_sim_indicator", true);
                    // SIM info is the first subscription whose a equals message.k, or null when
                    // none matches.
                    Iterator iterator = ((List) subscriptionState.getValue()).iterator();
                    Object candidate;
                    do {
                        if (!iterator.hasNext()) {
                            candidate = null;
                            break;
                        }
                        candidate = iterator.next();
                    } while (((SubscriptInfo) candidate).a != message.k);
                    SubscriptInfo simInfo = (SubscriptInfo) candidate;
                    // allSelected is true when every id is in selectedIds, and also when the row
                    // has no ids. For example ids [5, 7] with selection {5} gives false.
                    boolean noIds = ids.isEmpty();
                    SelectionSet selected = this.selectedIds;
                    boolean allSelected;
                    selectedSearch:
                    {
                        selectedScan:
                        {
                            if (!noIds) {
                                Iterator selectionIterator = ids.iterator();
                                do {
                                    if (!selectionIterator.hasNext()) {
                                        break selectedScan;
                                    }
                                } while (selected.contains(((Number) selectionIterator.next()).longValue()));
                                allSelected = false;
                                break selectedSearch;
                            }
                        }
                        allSelected = true;
                    }
                    Long focusId = this.focusedMessageId;
                    // Only the focused message receives focusedText; every other row passes null.
                    if (focusId != null && messageId == focusId.longValue()) {
                        focusText = this.focusedText;
                        matched = focusText;
                    }
                    boolean isFocused;
                    if (focusId != null && messageId == focusId.longValue()) {
                        isFocused = true;
                    } else {
                        isFocused = false;
                    }
                    // The focus progress value is read only for the focused row; other rows pass
                    // 0.
                    float focusFraction = focusId != null && messageId == focusId.longValue() ? ((Number) focusProgress.getValue()).floatValue() : 0.0F;
                    List allMessages = (List) messages.getValue();
                    // The row's position in the full messages list, so before and after are the
                    // messages adjacent to it there.
                    int messageIndex = ((Number) messageIndices.get(index)).intValue();
                    allMessages.getClass();
                    ChatItem current = (ChatItem) allMessages.get(messageIndex);
                    ChatItem before = (ChatItem) ListUtils.v0(messageIndex - 1, allMessages);
                    ChatItem after = (ChatItem) ListUtils.v0(messageIndex + 1, allMessages);
                    // A neighbour joins this message when it exists, has the same e value, and
                    // IdStore.H returns false for the pair in time order.
                    int joinsPrevious = before != null && before.e == current.e && !IdStore.H(before, current) ? 1 : 0;
                    int joinsNext;
                    if (after != null && after.e == current.e && !IdStore.H(current, after)) {
                        joinsNext = 1;
                    } else {
                        joinsNext = 0;
                    }
                    // Both joins give MIDDLE, only the previous join gives LAST, only the next
                    // gives FIRST, and neither gives SINGLE.
                    SegmentPosition position = joinsPrevious != 0 ? joinsNext != 0 ? SegmentPosition.MIDDLE : SegmentPosition.LAST : joinsNext != 0 ? SegmentPosition.FIRST : SegmentPosition.SINGLE;
                    long lastRead = ((Number) this.lastReadId.getValue()).longValue();
                    Long boxedId = messageId;
                    SelectionSet acknowledged = this.acknowledgedIds;
                    boolean isAcknowledged = acknowledged.contains(boxedId);
                    boolean isNew;
                    // isNew needs the FlagLocals flag false, a positive lastRead below this id,
                    // and the id not in acknowledgedIds, so a lastRead of 0 never marks anything
                    // new. For example lastRead 40 and id 42 give true unless 42 was acknowledged.
                    if (!(Boolean) composer.j(FlagLocals.a) && lastRead > 0L && messageId > lastRead && !isAcknowledged) {
                        isNew = true;
                    } else {
                        isNew = false;
                    }
                    boolean soleSelected;
                    soleSearch:
                    {
                        // soleSelected needs trackSoleSelection, a non-empty id list, a selection
                        // of the same size, and every id selected. With distinct ids this means
                        // the selection is exactly this row.
                        if (this.trackSoleSelection) {
                            selected.getClass();
                            if (!ids.isEmpty() && selected.size() == ids.size()) {
                                soleScan:
                                {
                                    if (!ids.isEmpty()) {
                                        Iterator selectionIterator = ids.iterator();
                                        do {
                                            if (!selectionIterator.hasNext()) {
                                                break soleScan;
                                            }
                                        } while (selected.contains(((Number) selectionIterator.next()).longValue()));
                                        soleSelected = false;
                                        break soleSearch;
                                    }
                                }
                                soleSelected = true;
                            } else {
                                soleSelected = false;
                            }
                        } else {
                            soleSelected = false;
                        }
                    }
                    boolean selectingNow = this.selecting;
                    // Each handler below is rebuilt only when a value checked through the
                    // composer's g, h, e or f calls changed or its slot is empty, then stored with
                    // m0. Each O read is paired with the m0 after it, so these blocks must keep
                    // their order.
                    boolean clickInvalid = composer.g(selectingNow) | composer.h(ids) | composer.g(highlighted);
                    Object clickHandler = composer.O();
                    if (clickInvalid || clickHandler == emptyMarker) {
                        SelectionSet highlightSet = this.highlightedIds;
                        SelectionSet selection = this.selectedIds;
                        boolean selectingFlag = this.selecting;
                        // highlighted is one of the keys, so the click handler is rebuilt whenever
                        // the row's highlight result changes.
                        clickHandler = new ItemClickHandler(selectingFlag, ids, highlighted, highlightSet, selection);
                        composer.m0(clickHandler);
                    }
                    Function0 onClick = (Function0) clickHandler;
                    boolean selectInvalid = composer.g(selectingNow) | composer.h(ids);
                    Object selectHandler = composer.O();
                    if (selectInvalid || selectHandler == emptyMarker) {
                        MutableState anchor = selectionAnchor;
                        // The select handler is keyed on the selecting flag and ids, and also
                        // receives the selection set and the selectionAnchor state.
                        selectHandler = new ItemSelectHandler(selectingNow, ids, selected, anchor);
                        composer.m0(selectHandler);
                    }
                    Function1 onSelect = (Function1) selectHandler;
                    boolean acknowledgeInvalid = composer.f(acknowledged) | composer.h(message);
                    Object acknowledgeHandler = composer.O();
                    if (acknowledgeInvalid || acknowledgeHandler == emptyMarker) {
                        acknowledgeHandler = new DividerLambda(acknowledged, message, (byte) 1);
                        composer.m0(acknowledgeHandler);
                    }
                    Function0 onAcknowledge = (Function0) acknowledgeHandler;
                    boolean idsInvalid = composer.h(ids);
                    Object toggleHandler = composer.O();
                    if (idsInvalid || toggleHandler == emptyMarker) {
                        // The toggle handler is keyed on ids only, even though it also captures
                        // the selected set.
                        toggleHandler = new DividerLambda(ids, selected, (byte) 2);
                        composer.m0(toggleHandler);
                    }
                    Function0 onToggleSelection = (Function0) toggleHandler;
                    boolean messageInvalid = composer.h(model) | composer.h(message);
                    Object messageHandler = composer.O();
                    if (messageInvalid || messageHandler == emptyMarker) {
                        messageHandler = new DividerLambda(model, message, (byte) 3);
                        composer.m0(messageHandler);
                    }
                    Function0 onMessageAction = (Function0) messageHandler;
                    // The reaction handler is keyed on model, thread id and message, and also
                    // captures selectedIds.
                    boolean reactionInvalid = composer.h(model) | composer.e(this.threadId) | composer.h(message);
                    Object reactionHandler = composer.O();
                    if (reactionInvalid || reactionHandler == emptyMarker) {
                        long thread = this.threadId;
                        SelectionSet selection = this.selectedIds;
                        ReactionToggle toggle = new ReactionToggle(message, model, thread, selection);
                        composer.m0(toggle);
                        reactionHandler = toggle;
                    }
                    Function1 onReaction = (Function1) reactionHandler;
                    // Emits the message inside the row node opened above; the following p(true)
                    // closes that node and p(false) the outer group.
                    ConversationUi.c(message, partList, emphasized, senderLabel, onClick, onSelect, this.extraOption, highlightLinks, warnOnLinks, settingEnabled, anyFlagged, showSimIndicator, simInfo, allSelected, isNew, position, onAcknowledge, onToggleSelection, onMessageAction, onReaction, soleSelected, focusText, isFocused, focusFraction, composer, 1572864);
                    composer.p(true);
                    composer.p(false);
                } else {
                    composer.p(false);
                }
            }
        } else {
            // The row is skipped, and composer.U runs in place of emitting any content.
            composer.U();
        }
        return Unit.a;
    }
}
