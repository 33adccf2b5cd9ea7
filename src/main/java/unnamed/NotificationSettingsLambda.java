/*
 * Compose content lambda that renders the notification settings: invoke receives a Composer and an
 * int change mask, and the variant byte picks what it emits. Variant 0 wraps a nested variant-1
 * instance of this class in a section and adds a footer. Variant 1 emits a grouped item list with
 * first, middle and last positions, and variant 2 emits the same toggles as plain switch rows. Any
 * other variant lays out a padded, scrollable column of settings sections followed by an options
 * picker. The Object fields change type by variant, so each branch casts them before use.
 */
package unnamed;

import android.content.Context;

import com.bravotro.messages.R;

import java.util.Map;

// Variants 0-2 build the notification settings rows; variant 3 lays out the settings column.
public final class NotificationSettingsLambda implements Function2 {
    /**
     * Chooses the branch in invoke: the second constructor sets it from its byte argument, while
     * the first always sets 3, which falls to the default branch.
     */
    public final byte variant;
    /**
     * Send-sound toggle state in variants 0-2; in the default branch it is passed to
     * SettingStateContent for the first section.
     */
    public final MutableState sendSoundState;
    public final Object deleteState;
    /**
     * Receive-sound toggle state in variants 0-2; in the default branch it is wrapped in the
     * StateSetter handed to the options picker.
     */
    public final MutableState receiveSoundState;
    /**
     * Repository captured by every toggle callback and by the nested section contents; when it
     * changes, the cached callbacks are rebuilt.
     */
    public final ChatRepository settings;
    /**
     * A Context in variants 0-2, used by the receive-sound callback and by the manage-channels
     * action.
     */
    public final Object context;
    public final Object markReadState;
    public final Object bubbleBackState;
    public final Object replyState;

    // In variant 3 the Object fields hold the column's padding, scroll holder, selection, options and select action.
    public NotificationSettingsLambda(Measurable padding, ScrollHolder scrollHolder, Integer selection, Map options, Action onSelect, ChatRepository chatRepository, MutableState mutableState, MutableState mutableState2) {
        this.variant = (byte) 3;
        this.replyState = padding;
        this.markReadState = scrollHolder;
        this.deleteState = selection;
        this.bubbleBackState = options;
        this.context = onSelect;
        this.settings = chatRepository;
        this.sendSoundState = mutableState;
        this.receiveSoundState = mutableState2;
    }

    /**
     * Constructor for variants 0-2; variant 0 calls it with its own fields and byte 1 to build the
     * body of its section, so both instances share the same state objects.
     */
    public NotificationSettingsLambda(MutableState mutableState, ChatRepository chatRepository, MutableState mutableState2, Context context, MutableState replyState, MutableState markReadState, MutableState deleteState, MutableState bubbleBackState, byte b2) {
        this.variant = b2;
        this.sendSoundState = mutableState;
        this.settings = chatRepository;
        this.receiveSoundState = mutableState2;
        this.context = context;
        this.replyState = replyState;
        this.markReadState = markReadState;
        this.deleteState = deleteState;
        this.bubbleBackState = bubbleBackState;
    }

    /**
     * Every branch first calls composer.R with bit 0 of the mask and whether the low two bits
     * differ from 2; for example, mask 2 gives (0, false) and mask 3 gives (1, true). When R
     * returns false, the branch calls U instead of emitting anything, and every path returns Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Sentinel that composer.O() returns for a slot with nothing remembered yet, so callbacks
        // are created on the first pass and stored with m0.
        ComposerEmpty composerEmpty = ComposerNode.EMPTY;
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0: {
                Context context = (Context) this.context;
                MutableState replyState = (MutableState) this.replyState;
                MutableState markReadState = (MutableState) this.markReadState;
                MutableState deleteState = (MutableState) this.deleteState;
                MutableState bubbleBackState = (MutableState) this.bubbleBackState;
                Composer composer = (Composer) obj;
                int iIntValue = ((Integer) obj2).intValue();
                if (composer.R(iIntValue & 1, (iIntValue & 3) != 2)) {
                    // The section content is a remembered composable lambda under key 347928667
                    // that runs this class as variant 1, so the rows render inside the section and
                    // the footer string follows it.
                    ReactionParser.section(ComposableLambdas.lambda(347928667, new NotificationSettingsLambda(this.sendSoundState, this.settings, this.receiveSoundState, context, replyState, markReadState, deleteState, bubbleBackState, (byte) 1), composer), composer, 6);
                    ReactionParser.footer(WidgetUiHelpers.string(R.string.settings_notif_footer, composer), composer, 0);
                } else {
                    composer.U();
                }
                return unit;
            }
            case 1: {
                Context context2 = (Context) this.context;
                MutableState replyState = (MutableState) this.replyState;
                MutableState markReadState = (MutableState) this.markReadState;
                MutableState deleteState = (MutableState) this.deleteState;
                MutableState bubbleBackState = (MutableState) this.bubbleBackState;
                Composer composer = (Composer) obj;
                int iIntValue = ((Integer) obj2).intValue();
                if (composer.R(iIntValue & 1, (iIntValue & 3) != 2)) {
                    String strZ = WidgetUiHelpers.string(R.string.settings_send_sound_title, composer);
                    boolean zBooleanValue = ((Boolean) this.sendSoundState.getValue()).booleanValue();
                    // The non-short-circuit | makes both f and h run on every pass; if either
                    // reports a change, or nothing is cached, a new SettingToggle replaces the
                    // cached one.
                    boolean zF = composer.f(this.sendSoundState) | composer.h(this.settings);
                    // O() returns the value remembered in this slot from the previous pass, or the
                    // empty sentinel.
                    Object objO = composer.O();
                    if (zF || objO == composerEmpty) {
                        // The trailing byte selects the SettingToggle's behaviour: variant 1 uses
                        // 9 to 13 and variant 2 uses 25 to 29 for the same settings.
                        objO = new SettingToggle(this.settings, this.sendSoundState, (byte) 9);
                        composer.m0(objO);
                    }
                    // First row of the group; its value is read from the state on each pass, so
                    // the switch redraws when the state changes.
                    ReactionParser.item(strZ, null, zBooleanValue, (Function1) objO, null, false, ItemPosition.FIRST, null, null, composer, 1572864, 434);
                    String strZ2 = WidgetUiHelpers.string(R.string.settings_receive_sound_title, composer);
                    boolean zBooleanValue2 = ((Boolean) this.receiveSoundState.getValue()).booleanValue();
                    // The receive-sound callback also captures the Context, so a different Context
                    // rebuilds it as well.
                    boolean zF2 = composer.f(this.receiveSoundState) | composer.h(this.settings) | composer.h(context2);
                    Object objO2 = composer.O();
                    if (zF2 || objO2 == composerEmpty) {
                        objO2 = new SettingsCallback(this.settings, context2, this.receiveSoundState, (byte) 0);
                        composer.m0(objO2);
                    }
                    Function1 function1 = (Function1) objO2;
                    // MIDDLE is shared by the five rows between the send-sound row (FIRST) and the
                    // bubble-back row (LAST).
                    ItemPosition itemPosition = ItemPosition.MIDDLE;
                    ReactionParser.item(strZ2, null, zBooleanValue2, function1, null, false, itemPosition, null, null, composer, 1572864, 434);
                    String strZ3 = WidgetUiHelpers.string(R.string.settings_notif_manage_channels, composer);
                    String strZ4 = WidgetUiHelpers.string(R.string.settings_notif_manage_channels_subtitle, composer);
                    boolean zH = composer.h(context2);
                    Object objO3 = composer.O();
                    // The manage-channels row has no switch, and its cached AboutStarAction
                    // depends only on the Context.
                    if (zH || objO3 == composerEmpty) {
                        objO3 = new AboutStarAction(context2, (byte) 2);
                        composer.m0(objO3);
                    }
                    // A null value and a null toggle callback, with an Action in their place, make
                    // this a clickable row with a subtitle rather than a switch.
                    ReactionParser.item(strZ3, strZ4, null, null, (Action) objO3, false, itemPosition, null, null, composer, 1572864, 428);
                    String strZ5 = WidgetUiHelpers.string(R.string.settings_notif_action_reply_title, composer);
                    String strZ6 = WidgetUiHelpers.string(R.string.settings_notif_action_reply_subtitle, composer);
                    boolean zBooleanValue3 = ((Boolean) replyState.getValue()).booleanValue();
                    boolean zF3 = composer.f(replyState) | composer.h(this.settings);
                    Object objO4 = composer.O();
                    if (zF3 || objO4 == composerEmpty) {
                        objO4 = new SettingToggle(this.settings, replyState, (byte) 10);
                        composer.m0(objO4);
                    }
                    ReactionParser.item(strZ5, strZ6, zBooleanValue3, (Function1) objO4, null, false, itemPosition, null, null, composer, 1572864, 432);
                    String strZ7 = WidgetUiHelpers.string(R.string.settings_notif_action_mark_read_title, composer);
                    String strZ8 = WidgetUiHelpers.string(R.string.settings_notif_action_mark_read_subtitle, composer);
                    boolean zBooleanValue4 = ((Boolean) markReadState.getValue()).booleanValue();
                    boolean zF4 = composer.f(markReadState) | composer.h(this.settings);
                    Object objO5 = composer.O();
                    if (zF4 || objO5 == composerEmpty) {
                        objO5 = new SettingToggle(this.settings, markReadState, (byte) 11);
                        composer.m0(objO5);
                    }
                    ReactionParser.item(strZ7, strZ8, zBooleanValue4, (Function1) objO5, null, false, itemPosition, null, null, composer, 1572864, 432);
                    String strZ9 = WidgetUiHelpers.string(R.string.settings_notif_action_delete_title, composer);
                    String strZ10 = WidgetUiHelpers.string(R.string.settings_notif_action_delete_subtitle, composer);
                    boolean zBooleanValue5 = ((Boolean) deleteState.getValue()).booleanValue();
                    boolean zF5 = composer.f(deleteState) | composer.h(this.settings);
                    Object objO6 = composer.O();
                    if (zF5 || objO6 == composerEmpty) {
                        objO6 = new SettingToggle(this.settings, deleteState, (byte) 12);
                        composer.m0(objO6);
                    }
                    ReactionParser.item(strZ9, strZ10, zBooleanValue5, (Function1) objO6, null, false, itemPosition, null, null, composer, 1572864, 432);
                    String strZ11 = WidgetUiHelpers.string(R.string.settings_bubble_back_closes_title, composer);
                    String strZ12 = WidgetUiHelpers.string(R.string.settings_bubble_back_closes_subtitle, composer);
                    boolean zBooleanValue6 = ((Boolean) bubbleBackState.getValue()).booleanValue();
                    boolean zF6 = composer.f(bubbleBackState) | composer.h(this.settings);
                    Object objO7 = composer.O();
                    if (zF6 || objO7 == composerEmpty) {
                        objO7 = new SettingToggle(this.settings, bubbleBackState, (byte) 13);
                        composer.m0(objO7);
                    }
                    // LAST closes the group opened by the FIRST send-sound row, so new rows belong
                    // between them with MIDDLE.
                    ReactionParser.item(strZ11, strZ12, zBooleanValue6, (Function1) objO7, null, false, ItemPosition.LAST, null, null, composer, 1572864, 432);
                } else {
                    composer.U();
                }
                return unit;
            }
            case 2: {
                Context context3 = (Context) this.context;
                MutableState replyState = (MutableState) this.replyState;
                MutableState markReadState = (MutableState) this.markReadState;
                MutableState deleteState = (MutableState) this.deleteState;
                MutableState bubbleBackState = (MutableState) this.bubbleBackState;
                Composer composer = (Composer) obj;
                int iIntValue = ((Integer) obj2).intValue();
                // Covers the same settings as variant 1 without the manage-channels row, emitted
                // as standalone SwitchRows with subtitles and no group position.
                if (composer.R(iIntValue & 1, (iIntValue & 3) != 2)) {
                    String strZ13 = WidgetUiHelpers.string(R.string.settings_send_sound_title, composer);
                    String strZ14 = WidgetUiHelpers.string(R.string.settings_send_sound_subtitle, composer);
                    boolean zBooleanValue7 = ((Boolean) this.sendSoundState.getValue()).booleanValue();
                    boolean zF7 = composer.f(this.sendSoundState) | composer.h(this.settings);
                    Object objO8 = composer.O();
                    if (zF7 || objO8 == composerEmpty) {
                        objO8 = new SettingToggle(this.settings, this.sendSoundState, (byte) 25);
                        composer.m0(objO8);
                    }
                    SwitchRows.row(strZ13, strZ14, zBooleanValue7, (Function1) objO8, null, false, composer, 0, 48);
                    String strZ15 = WidgetUiHelpers.string(R.string.settings_receive_sound_title, composer);
                    String strZ16 = WidgetUiHelpers.string(R.string.settings_receive_sound_subtitle, composer);
                    boolean zBooleanValue8 = ((Boolean) this.receiveSoundState.getValue()).booleanValue();
                    boolean zF8 = composer.f(this.receiveSoundState) | composer.h(this.settings) | composer.h(context3);
                    Object objO9 = composer.O();
                    if (zF8 || objO9 == composerEmpty) {
                        // Byte 1 selects a different SettingsCallback behaviour from the byte 0
                        // used in variant 1.
                        objO9 = new SettingsCallback(this.settings, context3, this.receiveSoundState, (byte) 1);
                        composer.m0(objO9);
                    }
                    SwitchRows.row(strZ15, strZ16, zBooleanValue8, (Function1) objO9, null, false, composer, 0, 48);
                    String strZ17 = WidgetUiHelpers.string(R.string.settings_notif_action_reply_title, composer);
                    String strZ18 = WidgetUiHelpers.string(R.string.settings_notif_action_reply_subtitle, composer);
                    boolean zBooleanValue9 = ((Boolean) replyState.getValue()).booleanValue();
                    boolean zF9 = composer.f(replyState) | composer.h(this.settings);
                    Object objO10 = composer.O();
                    if (zF9 || objO10 == composerEmpty) {
                        objO10 = new SettingToggle(this.settings, replyState, (byte) 26);
                        composer.m0(objO10);
                    }
                    SwitchRows.row(strZ17, strZ18, zBooleanValue9, (Function1) objO10, null, false, composer, 0, 48);
                    String strZ19 = WidgetUiHelpers.string(R.string.settings_notif_action_mark_read_title, composer);
                    String strZ20 = WidgetUiHelpers.string(R.string.settings_notif_action_mark_read_subtitle, composer);
                    boolean zBooleanValue10 = ((Boolean) markReadState.getValue()).booleanValue();
                    boolean zF10 = composer.f(markReadState) | composer.h(this.settings);
                    Object objO11 = composer.O();
                    if (zF10 || objO11 == composerEmpty) {
                        objO11 = new SettingToggle(this.settings, markReadState, (byte) 27);
                        composer.m0(objO11);
                    }
                    SwitchRows.row(strZ19, strZ20, zBooleanValue10, (Function1) objO11, null, false, composer, 0, 48);
                    String strZ21 = WidgetUiHelpers.string(R.string.settings_notif_action_delete_title, composer);
                    String strZ22 = WidgetUiHelpers.string(R.string.settings_notif_action_delete_subtitle, composer);
                    boolean zBooleanValue11 = ((Boolean) deleteState.getValue()).booleanValue();
                    boolean zF11 = composer.f(deleteState) | composer.h(this.settings);
                    Object objO12 = composer.O();
                    if (zF11 || objO12 == composerEmpty) {
                        objO12 = new SettingToggle(this.settings, deleteState, (byte) 28);
                        composer.m0(objO12);
                    }
                    SwitchRows.row(strZ21, strZ22, zBooleanValue11, (Function1) objO12, null, false, composer, 0, 48);
                    String strZ23 = WidgetUiHelpers.string(R.string.settings_bubble_back_closes_title, composer);
                    String strZ24 = WidgetUiHelpers.string(R.string.settings_bubble_back_closes_subtitle, composer);
                    boolean zBooleanValue12 = ((Boolean) bubbleBackState.getValue()).booleanValue();
                    boolean zF12 = composer.f(bubbleBackState) | composer.h(this.settings);
                    Object objO13 = composer.O();
                    if (zF12 || objO13 == composerEmpty) {
                        objO13 = new SettingToggle(this.settings, bubbleBackState, (byte) 29);
                        composer.m0(objO13);
                    }
                    SwitchRows.row(strZ23, strZ24, zBooleanValue12, (Function1) objO13, null, false, composer, 0, 48);
                } else {
                    composer.U();
                }
                return unit;
            }
            default: {
                // Reached for variant 3 and for any other byte outside 0-2, so these casts assume
                // the fields came from the first constructor.
                Measurable padding = (Measurable) this.replyState;
                ScrollHolder scrollHolder = (ScrollHolder) this.markReadState;
                Integer selection = (Integer) this.deleteState;
                Map options = (Map) this.bubbleBackState;
                Action onSelect = (Action) this.context;
                Composer composer3 = (Composer) obj;
                int iIntValue = ((Integer) obj2).intValue();
                if (composer3.R(iIntValue & 1, (iIntValue & 3) != 2)) {
                    Modifier3 modifier3 = Modifier3.INSTANCE;
                    // The modifier chain is applied in this order: padding from the Measurable,
                    // the c.c modifier, ResultKt.L with the scroll holder and true, then b.i with
                    // 12.0f and 0.0f.
                    ModifierHolder modifierHolderI = androidx.compose.foundation.layout.b.i(ResultKt.L(androidx.compose.foundation.layout.b.f(modifier3, padding).then(androidx.compose.foundation.layout.c.c), scrollHolder, true), 12.0f, 0.0f, 2);
                    // Spec built from ArchiveIcons.top and NotificationHelper.start, later set on
                    // the node through NodeSetters.policySetter.
                    ModifierSpec modifierSpecRememberSpec = RememberHelpers.rememberSpec(ArchiveIcons.top, NotificationHelper.start, composer3, 0);
                    // Hash of the composer's T value, written to the node below only when the
                    // remembered slot differs.
                    int iHashCode = Long.hashCode(composer3.T);
                    LocalMap localMapL = composer3.l();
                    ModifierHolder modifierHolderV = EditIconCache.materialize(composer3, modifierHolderI);
                    ComposeDefaults.Default.getClass();
                    SpanStyleDefaults spanStyleDefaultsB = NodeSetters.factory;
                    // f0 opens a node; when S is true, k creates it from NodeSetters.factory, and
                    // otherwise p0 takes the existing one.
                    composer3.f0();
                    if (composer3.S) {
                        composer3.k(spanStyleDefaultsB);
                    } else {
                        composer3.p0();
                    }
                    // Policy, locals, hash and materialized modifier are set on the node in this
                    // fixed order, each through its NodeSetters entry.
                    NodeUpdater.set(composer3, NodeSetters.policySetter, modifierSpecRememberSpec);
                    NodeUpdater.set(composer3, NodeSetters.localsSetter, localMapL);
                    ComposableFunction composableFunction = NodeSetters.hashSetter;
                    // The hash is re-applied only while S is true or when the cached value no
                    // longer matches, for example after T changes.
                    if (composer3.S || !Objects2.matches(composer3.O(), iHashCode)) {
                        StringUtils.applyHash(iHashCode, composer3, iHashCode, composableFunction);
                    }
                    NodeUpdater.set(composer3, NodeSetters.modifierSetter, modifierHolderV);
                    // 8.0f spacers separate the three sections, and a 16.0f spacer follows the
                    // last one.
                    WidgetUiHelpers.spacer(composer3, androidx.compose.foundation.layout.c.e(modifier3, 8.0f));
                    // Sections 15, 16 and 17 each receive a remembered composable lambda; only
                    // section 15 also gets the send-sound state.
                    SettingsSections.section(15, ComposableLambdas.lambda(338964291, new SettingStateContent(this.settings, this.sendSoundState, (byte) 1), composer3), composer3, 54);
                    WidgetUiHelpers.spacer(composer3, androidx.compose.foundation.layout.c.e(modifier3, 8.0f));
                    SettingsSections.section(16, ComposableLambdas.lambda(528385978, new SettingsContent(this.settings, (byte) 0), composer3), composer3, 54);
                    WidgetUiHelpers.spacer(composer3, androidx.compose.foundation.layout.c.e(modifier3, 8.0f));
                    SettingsSections.section(17, ComposableLambdas.lambda(630862971, new SettingsContent(this.settings, (byte) 1), composer3), composer3, 54);
                    WidgetUiHelpers.spacer(composer3, androidx.compose.foundation.layout.c.e(modifier3, 16.0f));
                    // Closes the node opened by f0, so the sections and spacers above are its
                    // children and the options picker is emitted after it.
                    composer3.p(true);
                    Object objO14 = composer3.O();
                    // The StateSetter is cached on the first pass only and, with no change check,
                    // reused on every later pass.
                    if (objO14 == composerEmpty) {
                        objO14 = new StateSetter(this.receiveSoundState, (byte) 14);
                        composer3.m0(objO14);
                    }
                    // The picker receives the current selection, the options map, the shared
                    // scroll holder, the cached setter and the select action.
                    SettingsSections.options(selection, options, scrollHolder, (Function1) objO14, onSelect, composer3, 3072);
                } else {
                    composer3.U();
                }
                return unit;
            }
        }
    }
}
