/*
 * Holds a kind byte and up to five captured values, and on each call of b(first, second) renders
 * the screen body that the kind selects. Each case casts the stored slots back to the types its
 * constructor captured. It treats first as the t70 composer and second as an Integer of flags.
 * Most cases emit content only when composer.R accepts the flags and otherwise call composer.U().
 * Handler objects are rebuilt and passed to composer.m0 when a change check on their inputs is
 * true or when composer.O() returns the EMPTY sentinel. Every case returns hd3.a.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.bravotro.messages.R;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * The dedicated constructors fix kind to 8, 1, 7, 3, 5 and 4. Kind 8 has no case of its own and
 * falls to the default branch. Kinds 0, 2 and 6 can only come from the generic constructor, which
 * takes the kind byte from its caller.
 */
public final class ScreenContentLambda4 implements p11 {
    // Selects which composable body this instance renders.
    public final byte kind;
    /**
     * Each constructor fills the five slots in its own order, so a slot holds different types for
     * different kinds. b casts each slot according to kind, and a slot whose object does not match
     * that cast throws ClassCastException.
     */
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;

    /**
     * Kind 8 feeds the default branch. That branch reads arg1 and arg4 as id states and arg2 and
     * arg3 as the deleted-record and chat lists.
     */
    public ScreenContentLambda4(Context context, iz1 selectedId, iz1 deletedList, iz1 savedList, iz1 deletedId) {
        this.kind = 8;
        this.arg0 = context;
        this.arg1 = selectedId;
        this.arg2 = deletedList;
        this.arg3 = savedList;
        this.arg4 = deletedId;
    }

    /**
     * The export action goes into arg0, not arg1. Case 1 reads it back from arg0 and passes arg3
     * to the third top-bar lambda.
     */
    public ScreenContentLambda4(iz1 showFileMenu, iz1 fileMenuState, Action exportAction, l11 storageCallback, iz1 storageState) {
        this.kind = 1;
        this.arg1 = showFileMenu;
        this.arg2 = fileMenuState;
        this.arg0 = exportAction;
        this.arg3 = storageCallback;
        this.arg4 = storageState;
    }

    /**
     * Case 7 reads the repository from arg0, the trash action from arg3, the callback from arg4
     * and the two selection models from arg1 and arg2, then hands all five to
     * ResourceMapper.render.
     */
    public ScreenContentLambda4(ChatRepository chatRepository, Action trashAction, l11 onSelectionStart, SelectionModel isSelectionModeState, SelectionModel selectedItems, int marker) {
        this.kind = 7;
        this.arg0 = chatRepository;
        this.arg3 = trashAction;
        this.arg4 = onSelectionStart;
        this.arg1 = isSelectionModeState;
        this.arg2 = selectedItems;
    }

    /**
     * Case 3 reads arg1 to arg4 as the archiving, pinned, swipe-actions and unread-on-top states,
     * in that order, with the repository in arg0.
     */
    public ScreenContentLambda4(ChatRepository cr, iz1 ar, iz1 br, iz1 cr2, iz1 dr) {
        this.kind = 3;
        this.arg1 = ar;
        this.arg0 = cr;
        this.arg2 = br;
        this.arg3 = cr2;
        this.arg4 = dr;
    }

    /**
     * Case 5 reads the context from arg0, the scheduled-time state from arg1, the time-picker
     * state from arg2, the schedule action from arg3 and the last state from arg4.
     */
    public ScreenContentLambda4(Context context, iz1 scheduledTime, Action onSchedule, iz1 showTimePicker, iz1 viewModel) {
        this.kind = 5;
        this.arg0 = context;
        this.arg1 = scheduledTime;
        this.arg3 = onSchedule;
        this.arg2 = showTimePicker;
        this.arg4 = viewModel;
    }

    /**
     * The arguments land as first to arg0, second to arg3, third to arg4, fourth to arg1 and fifth
     * to arg2. Cases 0, 2 and 6 read their values in this slot order. For kind 0, first is the
     * Context, second the app version string, third the version name, and fourth and fifth the
     * update-click and licenses-click states.
     */
    public ScreenContentLambda4(Object first, Object second, Object third, Object fourth, Object fifth, byte kind) {
        this.kind = kind;
        this.arg0 = first;
        this.arg3 = second;
        this.arg4 = third;
        this.arg1 = fourth;
        this.arg2 = fifth;
    }

    /**
     * Case 4 reads the time from arg0, the pick callback from arg3, the settings from arg4, the
     * zone from arg2 and the extra state from arg1.
     */
    public ScreenContentLambda4(ZonedDateTime time, l11 onPick, ChatSettings pickerState, ZoneId zoneId, iz1 state) {
        this.kind = 4;
        this.arg0 = time;
        this.arg3 = onPick;
        this.arg4 = pickerState;
        this.arg2 = zoneId;
        this.arg1 = state;
    }

    /**
     * Copies every field into a local once before the switch, so each case reads from the same
     * snapshot. Any kind outside 0 to 7, including 8, takes the default branch.
     */
    @Override
    public final Object b(Object first, Object second) {
        final byte kind = this.kind;
        Modifier3 companion = Modifier3.Companion;
        CalendarUtils empty = ComposerEmpty.EMPTY;
        hd3 unit = hd3.a;
        Object arg4 = this.arg4;
        Object arg3 = this.arg3;
        Object arg2 = this.arg2;
        Object arg1 = this.arg1;
        Object arg0 = this.arg0;
        switch (kind) {
            case 0: {
                Context context = (Context) arg0;
                String appVersion = (String) arg3;

                String versionName2 = (String) arg4;
                iz1 onCheckUpdateClicked = (iz1) arg1;
                iz1 onLicensesClicked = (iz1) arg2;
                t70 composer = (t70) first;
                Integer flags = (Integer) second;
                // The second check is false only when the low two bits of flags equal 2. Flags 2
                // and 6 give false, while 1, 3 and 0 give true. Both values go to composer.R,
                // which decides whether anything is drawn.
                int flags3 = flags & 1;
                boolean flags2 = (flags & 3) != 2;
                if (composer.R(flags3, flags2)) {
                    String star = WidgetUiHelpers.getStringResource(R.string.about_star_title, composer);
                    String str = WidgetUiHelpers.getStringResource(R.string.about_star_subtitle, composer);
                    // The star action depends only on context. It is rebuilt when
                    // composer.h(context) is true or when nothing has been cached yet.
                    boolean obj = composer.h(context);
                    Object obj2 = composer.O();
                    if (obj || obj2 == empty) {
                        obj2 = new AboutStarAction(context, (byte) 0);

                        composer.m0(obj2);
                    }

                    // The four items pass FIRST, MIDDLE, MIDDLE and LAST in call order. Reordering
                    // the calls means moving these positions too.
                    ReactionParser.preferenceItem(star, str, null, null, (Action) obj2, false, ItemPosition.FIRST, null, null, composer, 1572864, 428);
                    String issueTitle = WidgetUiHelpers.getStringResource(R.string.about_issue_title, composer);
                    String issueSubtitle = WidgetUiHelpers.getStringResource(R.string.about_issue_subtitle, composer);

                    // This action is built only when the cached value is EMPTY. Later compositions
                    // reuse the first AboutIssueAction whichever onCheckUpdateClicked was
                    // captured.
                    Object obj5 = composer.O();
                    if (obj5 == empty) {
                        obj5 = new AboutIssueAction(onCheckUpdateClicked, (byte) 0);

                        composer.m0(obj5);
                    }
                    Action issueAction = (Action) obj5;
                    ItemPosition middle = ItemPosition.MIDDLE;

                    ReactionParser.preferenceItem(issueTitle, issueSubtitle, null, null, issueAction, false, middle, null, null, composer, 1597440, 428);
                    String shareTitle = WidgetUiHelpers.getStringResource(R.string.about_share_title, composer);
                    String shareSubtitle = WidgetUiHelpers.getStringResource(R.string.about_share_subtitle, composer);
                    boolean obj3 = composer.h(context);
                    // The share action captures context, appVersion and versionName2. The
                    // non-short-circuit | evaluates all three checks, and any one being true
                    // rebuilds the action.
                    boolean obj4 = composer.f(appVersion);
                    boolean obj6 = composer.f(versionName2);
                    Object obj7 = composer.O();
                    if ((obj3 | obj4) | obj6 || obj7 == empty) {
                        obj7 = new AboutShareAction(context, appVersion, versionName2, (byte) 0);

                        composer.m0(obj7);
                    }

                    ReactionParser.preferenceItem(shareTitle, shareSubtitle, null, null, (Action) obj7, false, middle, null, null, composer, 1572864, 428);
                    String str5 = WidgetUiHelpers.getStringResource(R.string.about_licences_title, composer);
                    String str6 = WidgetUiHelpers.getStringResource(R.string.about_licences_subtitle, composer);
                    Object t = composer.O();
                    if (t == empty) {
                        // This is the same AboutIssueAction type as the issue item but with kind
                        // byte 1 and the licenses state. It is likewise created only on EMPTY.
                        t = new AboutIssueAction(onLicensesClicked, (byte) 1);

                        composer.m0(t);
                    }

                    ReactionParser.preferenceItem(str5, str6, null, null, (Action) t, false, ItemPosition.LAST, null, null, composer, 1597440, 428);
                } else {
                    composer.U();
                }
                return unit;
            }
            case 1: {
                iz1 showFileMenu = (iz1) arg1;
                Action exportLauncher2 = (Action) arg0;
                iz1 storagePermissionLauncher = (iz1) arg4;
                t70 composer2 = (t70) first;
                int flags = (Integer) second;
                // The same flags test as case 0 gates drawing. The top bar receives three lambdas,
                // each wrapped by ComposableLambdas.rememberLambda with its own fixed integer key.
                // showFileMenu goes into all three, and arg2 into the first two, so the menu
                // toggle and the export action read the same menu state.
                if (composer2.R(flags & 1, (flags & 3) != 2)) {
                    SurfaceHelper.topBar(
                            ComposableLambdas.rememberLambda(1173492818, new ComposeSwitchLambda(showFileMenu, (iz1) arg2, (byte) 0), composer2),
                            null, ComposableLambdas.rememberLambda(1700886868, new ComposeActionLambda(exportLauncher2, showFileMenu, (iz1) arg2, (byte) 0), composer2),
                            ComposableLambdas.rememberLambda(-135656579, new ComposeFunctionLambda((l11) arg3, showFileMenu, storagePermissionLauncher), composer2),
                            0.0f, null, null, composer2, 3462, 242);
                } else {
                    composer2.U();
                }
                return unit;
            }
            case 2: {
                ChatSettings chatSettings = (ChatSettings) arg0;
                Action onSearchClick = (Action) arg3;
                p11 bottomSheetContent = (p11) arg4;
                l11 removeNumberHandler = (l11) arg1;
                // arg2 must hold a Long here. It is passed as-is into ChatDateSource below, with
                // no unboxing.
                Long onCallClick = (Long) arg2;
                t70 composer2 = (t70) first;
                int flags = (Integer) second;
                if (composer2.R(flags & 1, (flags & 3) != 2)) {
                    HorizontalAlignment centerAlignment = NotificationHelper.dialogAlignment;

                    // This full-width block (fraction 1.0f) takes its measure spec from
                    // columnArrangement and the dialog alignment. The spec is built before any of
                    // the setters that follow use it.
                    Modifier2 fillWidth = androidx.compose.foundation.layout.c.c(companion, 1.0f);
                    ModifierSpec rowMeasurePolicy = RememberHelpers.rememberSpec(ArchiveIcons.columnArrangement, centerAlignment, composer2, 48);
                    // The key hash is Long.hashCode of composer.T. It is written only when
                    // composer.S is set or the value from composer.O() differs from it, so an
                    // unchanged hash is not rewritten.
                    int composerId = Long.hashCode(composer2.T);
                    final c92 composerCompositionCtx = composer2.l();
                    Modifier2 rowModifier = EditIconCache.materialize(composer2, fillWidth);
                    ComposeDefaults.Default.getClass();
                    SpanStyleDefaults rowFactory = ComposeFunctions.constructor;
                    // After f0(), composer.S chooses between k(rowFactory) and p0(). The setters
                    // then run in the same fixed order in both branches: measure policy, locals,
                    // key hash, then modifier.
                    composer2.f0();
                    if (composer2.S) {
                        composer2.k(rowFactory);
                    } else {
                        composer2.p0();
                    }
                    ComposableFunction measurePolicy = ComposeFunctions.setMeasurePolicy;
                    ComposerSetter.set(composer2, measurePolicy, rowMeasurePolicy);
                    ComposableFunction compCtx = ComposeFunctions.setLocals;
                    ComposerSetter.set(composer2, compCtx, composerCompositionCtx);
                    ComposableFunction idSetter = ComposeFunctions.setKeyHash;
                    if (composer2.S || !Objects2.equalsInt(composer2.O(), composerId)) {
                        StringUtils.updateKeyHash(composerId, composer2, composerId, idSetter);
                    }
                    ComposableFunction modifierSetter = ComposeFunctions.setModifier;
                    ComposerSetter.set(composer2, modifierSetter, rowModifier);
                    // The title text uses the theme typography's titleStyle read through
                    // composer.j. The TimeSelector picker for chatSettings follows directly under
                    // it.
                    String str = WidgetUiHelpers.getStringResource(R.string.chat_select_time, composer2);
                    TypographyTheme primaryButtonStyle = (TypographyTheme) composer2.j(ThemeLocals.typography);
                    ColorSchemeHolder keyboardOptions = primaryButtonStyle.titleStyle;
                    Modifier2 weightModifier = androidx.compose.foundation.layout.c.c(companion, 1.0f);
                    NoticeText.text(str, androidx.compose.foundation.layout.b.k(weightModifier, 24.0f, 20.0f, 0.0f, 8.0f, 4), 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, keyboardOptions, composer2, 48, 0, 65532);
                    TimeSelector.picker(chatSettings, null, null, 0, composer2, 0);
                    Modifier2 rowMeasurePolicy2 = androidx.compose.foundation.layout.b.h(androidx.compose.foundation.layout.c.c(companion, 1.0f), 8.0f, 4.0f);
                    // A second nested block holds the two buttons. It repeats the same f0,
                    // S-branch and setter sequence with the row spec and the padded full-width
                    // modifier.
                    RowSpec composerCompositionCtx2 = RowSpecs.rememberRowSpec(ArchiveIcons.rowArrangement, NotificationHelper.buttonRowAlignment, composer2, 6);
                    int dpInt2 = Long.hashCode(composer2.T);
                    final c92 rowMeasurePolicy3 = composer2.l();
                    Modifier2 fillWidth2 = EditIconCache.materialize(composer2, rowMeasurePolicy2);
                    composer2.f0();
                    if (composer2.S) {
                        composer2.k(rowFactory);
                    } else {
                        composer2.p0();
                    }
                    ComposerSetter.set(composer2, measurePolicy, composerCompositionCtx2);
                    ComposerSetter.set(composer2, compCtx, rowMeasurePolicy3);
                    if (composer2.S || !Objects2.equalsInt(composer2.O(), dpInt2)) {
                        StringUtils.updateKeyHash(dpInt2, composer2, dpInt2, idSetter);
                    }
                    ComposerSetter.set(composer2, modifierSetter, fillWidth2);
                    // The left button runs onSearchClick as given. The right button runs a
                    // ChatDateSource that combines bottomSheetContent, chatSettings,
                    // removeNumberHandler and onCallClick, and it is rebuilt when any of those
                    // four checks is true.
                    PeopleIcons.textButton(onSearchClick, null, false, null, null, null, CloseHelper.leftButtonContent, composer2, 805306368, 510);
                    boolean col4 = composer2.f(bottomSheetContent) | composer2.h(chatSettings) | composer2.f(removeNumberHandler) | composer2.f(onCallClick);
                    Object obj5 = composer2.O();
                    if (col4 || obj5 == empty) {
                        obj5 = new ChatDateSource(bottomSheetContent, chatSettings, removeNumberHandler, onCallClick);

                        composer2.m0(obj5);
                    }

                    PeopleIcons.textButton((Action) obj5, null, false, null, null, null, CloseHelper.rightButtonContent, composer2, 805306368, 510);
                    // Two p(true) calls follow, one for each of the two f0() blocks opened above.
                    composer2.p(true);
                    composer2.p(true);
                } else {
                    composer2.U();
                }
                return unit;
            }
            case 3: {
                // Each of the four rows reads a Boolean from its state. Objects.requireNonNull
                // makes a null state value throw NullPointerException before that switch is drawn.
                iz1 archivingState = (iz1) arg1;
                ChatRepository chatRepository = (ChatRepository) arg0;
                iz1 pinnedState = (iz1) arg2;
                iz1 swipeState = (iz1) arg3;
                iz1 unreadTopState = (iz1) arg4;
                t70 composer = (t70) first;
                int flags = (Integer) second;
                int flags2 = flags & 1;
                boolean flags3 = (flags & 3) != 2;
                if (composer.R(flags2, flags3)) {
                    String string = WidgetUiHelpers.getStringResource(R.string.settings_archiving_title, composer);
                    String string3 = WidgetUiHelpers.getStringResource(R.string.settings_archiving_subtitle, composer);

                    Boolean value = (Boolean) archivingState.getValue();
                    Objects.requireNonNull(value);
                    // The toggle handler is rebuilt when either the state check or the repository
                    // check is true. The PreferenceToggleAction kind bytes 15, 16, 17 and 8 keep
                    // the four handlers distinct.
                    boolean flags2b = composer.f(archivingState) | composer.h(chatRepository);
                    Object obj = composer.O();
                    if (flags2b || obj == empty) {
                        obj = new PreferenceToggleAction(chatRepository, archivingState, (byte) 15);

                        composer.m0(obj);
                    }
                    SettingsUiKt.switchItem(string, string3, value, (l11) obj, null, false, composer, 0, 48);
                    String string5 = WidgetUiHelpers.getStringResource(R.string.settings_pinned_title, composer);
                    String string3b = WidgetUiHelpers.getStringResource(R.string.settings_pinned_subtitle, composer);
                    Boolean value2 = (Boolean) pinnedState.getValue();
                    Objects.requireNonNull(value2);
                    boolean val = composer.f(pinnedState) | composer.h(chatRepository);
                    Object obj2 = composer.O();
                    if (val || obj2 == empty) {
                        obj2 = new PreferenceToggleAction(chatRepository, pinnedState, (byte) 16);

                        composer.m0(obj2);
                    }
                    SettingsUiKt.switchItem(string5, string3b, value2, (l11) obj2, null, false, composer, 0, 48);
                    String title = WidgetUiHelpers.getStringResource(R.string.settings_swipe_actions_title, composer);
                    String subtitle = WidgetUiHelpers.getStringResource(R.string.settings_swipe_actions_subtitle, composer);
                    Boolean value3 = (Boolean) swipeState.getValue();
                    Objects.requireNonNull(value3);
                    boolean atLbStateBlockEnabled = composer.f(swipeState) | composer.h(chatRepository);
                    Object obj3 = composer.O();
                    if (atLbStateBlockEnabled || obj3 == empty) {
                        obj3 = new PreferenceToggleAction(chatRepository, swipeState, (byte) 17);

                        composer.m0(obj3);
                    }
                    SettingsUiKt.switchItem(title, subtitle, value3, (l11) obj3, null, false, composer, 0, 48);
                    String preferenceIvTitle = WidgetUiHelpers.getStringResource(R.string.settings_unread_top_title, composer);
                    String item5 = WidgetUiHelpers.getStringResource(R.string.settings_unread_top_subtitle, composer);
                    Boolean value4 = (Boolean) unreadTopState.getValue();
                    Objects.requireNonNull(value4);
                    boolean flags2c = composer.f(unreadTopState) | composer.h(chatRepository);
                    Object obj4 = composer.O();
                    if (flags2c || obj4 == empty) {
                        obj4 = new PreferenceToggleAction(chatRepository, unreadTopState, (byte) 8);

                        composer.m0(obj4);
                    }
                    SettingsUiKt.switchItem(preferenceIvTitle, item5, value4, (l11) obj4, null, false, composer, 0, 48);
                } else {
                    composer.U();
                }
                return unit;
            }
            case 4: {
                ZonedDateTime tFut = (ZonedDateTime) arg0;
                l11 onDismiss2 = (l11) arg3;
                ChatSettings muteSelectedContextKey2 = (ChatSettings) arg4;
                ZoneId zoneId = (ZoneId) arg2;
                iz1 onPermission = (iz1) arg1;
                t70 composer2 = (t70) first;
                int flags2 = (Integer) second;
                int flags22 = flags2 & 1;
                boolean flags3 = (flags2 & 3) != 2;
                if (composer2.R(flags22, flags3)) {

                    // Only four of the five captured values are checked. A change to onPermission
                    // alone does not rebuild the cached ActionRunnable.
                    boolean changed = composer2.h(tFut) | composer2.f(onDismiss2) | composer2.h(muteSelectedContextKey2) | composer2.h(zoneId);
                    Object obj21 = composer2.O();
                    if (changed || obj21 == empty) {
                        obj21 = new ActionRunnable(tFut, onDismiss2, muteSelectedContextKey2, zoneId, onPermission);

                        composer2.m0(obj21);
                    }

                    // One button whose content comes from EditIconCache.pickButtonContent. It runs
                    // the ActionRunnable built above.
                    PeopleIcons.textButton((Action) obj21, null, false, null, null, null, EditIconCache.pickButtonContent, composer2, 805306368, 510);
                } else {
                    composer2.U();
                }
                return unit;
            }
            case 5: {
                Context context = (Context) arg0;
                iz1 scheduledTime = (iz1) arg1;
                Action onSchedule = (Action) arg3;
                iz1 showTimePicker = (iz1) arg2;
                iz1 viewModel = (iz1) arg4;
                t70 composer = (t70) first;
                int flags = (Integer) second;
                int flags2 = flags & 1;
                boolean flags3 = (flags & 3) != 2;
                if (composer.R(flags2, flags3)) {
                    // The outer block uses columnArrangement with the picker alignment and the
                    // bare companion modifier. It is then set up with the same setter sequence as
                    // case 2.
                    ModifierSpec rowMeasurePolicy = RememberHelpers.rememberSpec(ArchiveIcons.columnArrangement, NotificationHelper.pickerAlignment, composer, 0);
                    int composerId = Long.hashCode(composer.T);
                    final c92 col6 = composer.l();
                    Modifier2 rowModifier = EditIconCache.materialize(composer, companion);
                    ComposeDefaults.Default.getClass();
                    SpanStyleDefaults rowFactory = ComposeFunctions.constructor;
                    composer.f0();
                    if (composer.S) {
                        composer.k(rowFactory);
                    } else {
                        composer.p0();
                    }
                    ComposableFunction measurePolicy = ComposeFunctions.setMeasurePolicy;
                    ComposerSetter.set(composer, measurePolicy, rowMeasurePolicy);
                    ComposableFunction compCtx = ComposeFunctions.setLocals;
                    ComposerSetter.set(composer, compCtx, col6);
                    ComposableFunction idSetter = ComposeFunctions.setKeyHash;
                    if (composer.S || !Objects2.equalsInt(composer.O(), composerId)) {
                        StringUtils.updateKeyHash(composerId, composer, composerId, idSetter);
                    }
                    ComposableFunction modifierSetter = ComposeFunctions.setModifier;
                    ComposerSetter.set(composer, modifierSetter, rowModifier);
                    // The state value must be a Number, and it is narrowed to its long value for
                    // the date picker.
                    Long schedTime = ((Number) scheduledTime.getValue()).longValue();
                    Locale defaultLocale = Locale.getDefault();
                    Objects.requireNonNull(defaultLocale);
                    Objects.requireNonNull(context);
                    // Mode 0 is Context.MODE_PRIVATE. When calendar_system is absent the stored
                    // setting is "auto", and CalendarUtils.fromSetting resolves it together with
                    // the default locale.
                    SharedPreferences prefs = context.getSharedPreferences("messages_settings", 0);
                    Objects.requireNonNull(prefs);
                    String calSystem = prefs.getString("calendar_system", "auto");
                    CalendarType.Companion.getClass();
                    CalendarType calendarTypeFromSettings = CalendarUtils.fromSetting(calSystem, defaultLocale);
                    Object obj21 = composer.O();
                    if (obj21 == empty) {
                        // The picker callback is a StateSetter over scheduledTime with kind byte
                        // 27, created once on EMPTY and reused afterwards.
                        obj21 = new StateSetter(scheduledTime, (byte) 27);
                        composer.m0(obj21);
                    }
                    Objects2.datePicker(schedTime, calendarTypeFromSettings, (l11) obj21, null, composer, 384);
                    // The button row repeats case 2's row setup: padded full width,
                    // rowArrangement, buttonRowAlignment, then the same setter sequence.
                    Modifier2 rowMeasurePolicy2 = androidx.compose.foundation.layout.b.h(androidx.compose.foundation.layout.c.c(companion, 1.0f), 8.0f, 4.0f);
                    RowSpec composerCompositionCtx = RowSpecs.rememberRowSpec(ArchiveIcons.rowArrangement, NotificationHelper.buttonRowAlignment, composer, 6);
                    int composerIdHash = Long.hashCode(composer.T);
                    final c92 rowMeasurePolicy3 = composer.l();
                    Modifier2 fillWidth = EditIconCache.materialize(composer, rowMeasurePolicy2);
                    composer.f0();
                    if (composer.S) {
                        composer.k(rowFactory);
                    } else {
                        composer.p0();
                    }
                    ComposerSetter.set(composer, measurePolicy, composerCompositionCtx);
                    ComposerSetter.set(composer, compCtx, rowMeasurePolicy3);
                    if (composer.S || !Objects2.equalsInt(composer.O(), composerIdHash)) {
                        StringUtils.updateKeyHash(composerIdHash, composer, composerIdHash, idSetter);
                    }
                    ComposerSetter.set(composer, modifierSetter, fillWidth);
                    PeopleIcons.textButton(onSchedule, null, false, null, null, null, EditIconCache.leftButtonContent, composer, 805306368, 510);
                    Object obj = composer.O();
                    if (obj == empty) {
                        // The right-hand action captures scheduledTime, showTimePicker and
                        // viewModel once on EMPTY. It is not rebuilt when they change.
                        obj = new TrashLambda(scheduledTime, showTimePicker, viewModel, (byte) 0);
                        composer.m0(obj);
                    }
                    Action a2 = (Action) obj;
                    PeopleIcons.textButton(a2, null, false, null, null, null, EditIconCache.rightButtonContent, composer, 805306374, 510);
                    // One p(true) for each of the two f0() blocks opened in this case.
                    composer.p(true);
                    composer.p(true);
                } else {
                    composer.U();
                }
                return unit;
            }
            case 6: {
                ValueHolder importProgress2 = (ValueHolder) arg0;
                ValueHolder successMessage2 = (ValueHolder) arg3;
                ValueHolder containsCaseInsensitive2 = (ValueHolder) arg4;
                iz1 onFilter2 = (iz1) arg1;
                iz1 showSearch2 = (iz1) arg2;
                t70 composer = (t70) first;
                int modifier2 = (Integer) second;
                int flags = modifier2 & 1;
                boolean flags3 = (modifier2 & 3) != 2;
                if (composer.R(flags, flags3)) {
                    // The three ValueHolders are checked with composer.h. onFilter2 and
                    // showSearch2 are captured without a check, so changing only those keeps the
                    // cached ActionRunnable.
                    boolean obj23 = composer.h(importProgress2);
                    boolean obj5 = composer.h(successMessage2);

                    boolean obj3 = composer.h(containsCaseInsensitive2);
                    Object obj = composer.O();
                    if (obj23 | obj5 | obj3 || obj == empty) {
                        obj = new ActionRunnable(importProgress2, successMessage2, containsCaseInsensitive2, onFilter2, showSearch2);

                        composer.m0(obj);
                    }
                    PeopleIcons.textButton((Action) obj, null, false, null, null, null, ArchiveIcons.buttonContent, composer, 805306368, 510);
                } else {
                    composer.U();
                }
                return unit;
            }
            case 7: {
                ChatRepository chatRepository = (ChatRepository) arg0;
                Action trashAction = (Action) arg3;
                l11 onSelectionStart = (l11) arg4;
                SelectionModel isSelectionModeState = (SelectionModel) arg1;
                SelectionModel selectedItems = (SelectionModel) arg2;
                t70 composer = (t70) first;
                ((Integer) second).getClass();

                // Rendering goes to ResourceMapper.render with the five captured values and
                // ResourceMapper.changedFlags(1).
                ResourceMapper.render(chatRepository, trashAction, onSelectionStart, isSelectionModeState, selectedItems, composer, ResourceMapper.changedFlags(1));
                return unit;
            }
            default: {
                Context context2 = (Context) arg0;
                ListState selectedId2 = (iz1) arg1;
                ListState deletedList2 = (iz1) arg2;
                ListState savedList2 = (iz1) arg3;
                ListState deletedId2 = (iz1) arg4;
                t70 composer = (t70) first;
                int flags = (Integer) second;
                int flags2 = flags & 1;
                boolean flags3 = (flags & 3) != 2 ? true : false;
                // Resolves a display name for the confirmation text. When selectedId holds an id,
                // the first DeletedMessageRecord in deletedList with that id supplies it.
                // Otherwise the first ChatInfo in savedList whose id equals deletedId's value
                // supplies it.
                if (composer.R(flags2, flags3)) {

                    Long selectedIdVal = (Long) selectedId2.getValue();
                    String displayName;
                    if (selectedIdVal != null) {
                        List savedList = (List) deletedList2.getValue();
                        Object msg = null;
                        for (Object iteratorItem : savedList) {
                            DeletedMessageRecord chat = (DeletedMessageRecord) iteratorItem;
                            long chatId = chat.id;
                            // selectedId is read again on every iteration. A null current id never
                            // matches, so the loop then finishes with msg still null.
                            Long currentId = (Long) selectedId2.getValue();
                            if (currentId != null && chatId == currentId.longValue()) {
                                msg = iteratorItem;
                                break;
                            }
                        }
                        DeletedMessageRecord deletedMessageRecord = (DeletedMessageRecord) msg;
                        if (deletedMessageRecord != null) {
                            displayName = deletedMessageRecord.displayName;
                        } else {
                            displayName = null;
                        }
                    } else {
                        List chats = (List) savedList2.getValue();
                        Object match = null;
                        for (Object candidate : chats) {
                            ChatInfo it = (ChatInfo) candidate;
                            long conversationId = it.id;
                            Long value = (Long) deletedId2.getValue();
                            // A null deletedId value never matches. For example, with deletedId 7
                            // and chats whose ids are 3 and 7, the second chat is picked.
                            if (value != null && conversationId == value.longValue()) {
                                match = candidate;
                                break;
                            }
                        }
                        ChatInfo chat2 = (ChatInfo) match;
                        if (chat2 != null) {
                            displayName = chat2.displayName;
                        } else {
                            displayName = null;
                        }
                    }
                    // A missing name becomes "", so the format call always gets exactly one
                    // argument. With the name "Ana", that value fills the
                    // trash_delete_forever_confirm string's placeholder.
                    String str7 = displayName != null ? displayName : "";
                    String str = context2.getString(R.string.trash_delete_forever_confirm);
                    Objects.requireNonNull(str);
                    str = String.format(str, Arrays.copyOf(new Object[]{str7}, 1));
                    ConversationUi.BidiText(str, null, 0L, null, composer, 0, 30);
                } else {
                    composer.U();
                }
                return unit;
            }
        }
    }
}
