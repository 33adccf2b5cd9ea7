/*
 * Supplies the composable body of the settings screen as a two-argument function object whose
 * behaviour is fixed by a mode byte set in the constructor. The mode 0 constructor takes click
 * actions and dialog states. Its invoke emits the ordered list of setting rows, reading current
 * values from the repository, its settings store and that store's SharedPreferences. The mode 1
 * constructor takes one section and the same states; its invoke builds a single cached action for
 * that section and passes it, with a content lambda made from the section, to PeopleIcons.render.
 * Both branches keep their handlers in composer slots and skip the whole body when the changed
 * bits allow.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.bravotro.messages.R;

import java.util.Set;

public final class SettingsContent implements Function2 {
    /**
     * Set by whichever constructor is used: 0 by the one taking the link-behaviour Action first, 1
     * by the one taking the repository first. Invoke treats any value other than 0 as mode 1.
     */
    public final byte mode;
    /**
     * Holds the link-behaviour click Action in mode 0 and the SettingsSection in mode 1; invoke
     * casts it to match the mode.
     */
    public final Object firstBlock;
    public final ChatRepository repository;
    /**
     * Holds the notifications click Action in mode 0 and the Function1 handed to PinSubmitAction
     * in mode 1.
     */
    public final Callback notifBlock;
    public final Context context;
    public final MutableState emojiSetting;
    /**
     * This field and the next three hold the click Actions for the accessibility options,
     * retention, MMS check and transfer log rows in mode 0. In mode 1 they hold MutableStates that
     * go into the section action.
     */
    public final Object accessibilityBlock;
    public final Object retentionBlock;
    public final Object mmsBlock;
    public final Object transferLogBlock;
    public final MutableState keywordState;
    public final MutableState fontState;
    public final MutableState calendarState;
    public final MutableState diagnosticState;

    /**
     * Builds the mode 1 instance for a single section. Its parameter order differs from the mode 0
     * constructor, so arguments cannot be carried over by position.
     */
    public SettingsContent(ChatRepository repository, Function1 notifBlock, MutableState emojiSetting, MutableState keywordState, MutableState fontState, MutableState calendarState, MutableState diagnosticState, MutableState accessibilityBlock, MutableState retentionBlock, MutableState mmsBlock, MutableState transferLogBlock, SettingsSection firstBlock, Context context) {
        this.mode = (byte) 1;
        this.firstBlock = firstBlock;
        this.context = context;
        this.repository = repository;
        this.emojiSetting = emojiSetting;
        this.notifBlock = notifBlock;
        this.keywordState = keywordState;
        this.fontState = fontState;
        this.calendarState = calendarState;
        this.diagnosticState = diagnosticState;
        this.accessibilityBlock = accessibilityBlock;
        this.retentionBlock = retentionBlock;
        this.mmsBlock = mmsBlock;
        this.transferLogBlock = transferLogBlock;
    }

    // Mode 0 draws the settings list rows, mode 1 hosts the screen of one settings section.
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // Fields are copied into locals once, so each branch casts the same references to the
        // types its mode expects.
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        // The sentinel the composer returns for a slot that has never been written; each cache
        // check below compares against it by identity.
        CalendarUtils empty = ComposerEmpty.EMPTY;
        Object transferLogBlock = this.transferLogBlock;
        Object mmsBlock = this.mmsBlock;
        Object retentionBlock = this.retentionBlock;
        Object accessibilityBlock = this.accessibilityBlock;
        Callback notifBlock = this.notifBlock;
        Object firstBlock = this.firstBlock;
        switch (mode) {
            case 0:
                {
                    Action onLinkBehaviourClick = (Action) firstBlock;
                    Action onNotificationsClick = (Action) notifBlock;
                    Action onAccessibilityOptionsClick = (Action) accessibilityBlock;
                    Action onRetentionClick = (Action) retentionBlock;
                    Action onMmsCheckClick = (Action) mmsBlock;
                    Action onTransferLogClick = (Action) transferLogBlock;
                    Composer composer = (Composer) composerObj;
                    int changed = (Integer) changedObj;
                    // The two low bits of changed go to shouldExecute. When it returns false, the
                    // else branch calls skipToGroupEnd and no row is emitted or rebuilt.
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // The first row uses ItemPosition.FIRST, diagnostics uses LAST, and every
                        // row between uses MIDDLE. A row added at either end must take over that
                        // position.
                        SettingsRows.settingsItem(StringResources.stringResource(R.string.settings_link_behaviour_title, composer),
                                StringResources.stringResource(R.string.settings_link_behaviour_subtitle, composer), null, null,
                                onLinkBehaviourClick, false, ItemPosition.FIRST, null, null, composer, 1572864, 428);
                        String keywordsTitle = StringResources.stringResource(R.string.keywords_title, composer);
                        ChatRepository repository = this.repository;
                        SettingsStore store = repository.settingsStore;
                        Set keywords = store.getKeywords();
                        // The store's prefs object is cast to SharedPreferences and used later for
                        // the scheduled-messages and new-UI switches.
                        SharedPreferences prefs = (SharedPreferences) store.prefs;
                        String keywordsSubtitle;
                        // An empty keyword set shows the "none" text; otherwise the set size is
                        // formatted in, so three keywords pass 3 to the count string. The two
                        // branches open groups under different keys, so the composer can tell
                        // which branch ran last time.
                        if (keywords.isEmpty()) {
                            keywordsSubtitle = GroupHelpers.stringInGroup(composer, 1923367015, R.string.keywords_subtitle_none, composer, false);
                        } else {
                            composer.startReplaceGroup(1923368855);
                            keywordsSubtitle = StringResources.formattedStringResource(R.string.keywords_subtitle_count, new Object[]{keywords.size()}, composer);
                            composer.endReplaceGroup(false);
                        }
                        // The keywords click is built once and then kept in its slot. Nothing is
                        // compared here, so every later pass reuses the first StateAction made on
                        // keywordState.
                        Object keywordsClick = composer.rememberedValue();
                        if (keywordsClick == empty) {
                            keywordsClick = new StateAction(this.keywordState, (byte) 17);
                            composer.updateRememberedValue(keywordsClick);
                        }
                        Action onKeywordsClick = (Action) keywordsClick;
                        ItemPosition middle = ItemPosition.MIDDLE;
                        SettingsRows.settingsItem(keywordsTitle, keywordsSubtitle, null, null, onKeywordsClick, false, middle, null, null, composer, 1597440, 428);
                        SettingsRows.settingsItem(StringResources.stringResource(R.string.settings_notif_title, composer),
                                StringResources.stringResource(R.string.settings_notif_subtitle, composer), null, null,
                                onNotificationsClick, false, middle, null, null, composer, 1572864, 428);
                        String fontTitle = StringResources.stringResource(R.string.settings_font_title, composer);
                        // Unlike the cached click, the subtitle is recomputed from
                        // repository.getFontSetting on every pass, so it follows the stored font.
                        String fontSubtitle = SettingsLabels.fontLabel(repository.getFontSetting(), composer);
                        Object fontClick = composer.rememberedValue();
                        if (fontClick == empty) {
                            fontClick = new StateAction(fontState, (byte) 18);
                            composer.updateRememberedValue(fontClick);
                        }
                        SettingsRows.settingsItem(fontTitle, fontSubtitle, null, null, (Action) fontClick, false, middle, null, null, composer, 1597440, 428);
                        String calendarTitle = StringResources.stringResource(R.string.settings_calendar_title, composer);
                        // The calendar label combines the stored setting and variant and resolves
                        // its text through the context rather than the composer.
                        String calendarSubtitle = CalendarLabels.calendarLabel(store.getCalendarSetting(), store.getCalendarVariant(), this.context);
                        Object calendarClick = composer.rememberedValue();
                        if (calendarClick == empty) {
                            calendarClick = new StateAction(calendarState, (byte) 19);
                            composer.updateRememberedValue(calendarClick);
                        }
                        SettingsRows.settingsItem(calendarTitle, calendarSubtitle, null, null, (Action) calendarClick, false, middle, null, null, composer, 1597440, 428);
                        String emojiTitle = StringResources.stringResource(R.string.settings_advanced_emoji_button, composer);
                        MutableState emojiSetting = this.emojiSetting;
                        Boolean emojiEnabled = (Boolean) emojiSetting.getValue();
                        // The toggle is rebuilt whenever the emoji state or the repository
                        // instance changes, so it never holds an old one. The non-short-circuit |
                        // makes both checks run on every pass.
                        boolean emojiChanged = composer.changed(emojiSetting) | composer.changedInstance(repository);
                        Object emojiToggle = composer.rememberedValue();
                        if (emojiChanged || emojiToggle == empty) {
                            emojiToggle = new SettingToggle(repository, emojiSetting, (byte) 0);
                            composer.updateRememberedValue(emojiToggle);
                        }
                        // Unlike the link rows, this call passes a null subtitle and a null click
                        // Action but supplies the current value and a toggle function.
                        SettingsRows.settingsItem(emojiTitle, null, emojiEnabled, (Function1) emojiToggle, null, false, middle, null, null, composer, 1572864, 434);
                        String accessibilityTitle = StringResources.stringResource(R.string.settings_accessibility_title, composer);
                        // The accessibility switch gets its value from the repository's
                        // accessibility state rather than from a MutableState held here.
                        Boolean accessibilityEnabled = repository.getAccessibilityState().enabled;
                        boolean accessibilityChanged = composer.changedInstance(repository);
                        Object accessibilityToggle = composer.rememberedValue();
                        if (accessibilityChanged || accessibilityToggle == empty) {
                            accessibilityToggle = new RepositoryCallback(repository, (byte) 4);
                            composer.updateRememberedValue(accessibilityToggle);
                        }
                        SettingsRows.settingsItem(accessibilityTitle, null, accessibilityEnabled, (Function1) accessibilityToggle, null, false, middle, null, null, composer, 1572864, 434);
                        // The options row is emitted only while accessibility is enabled. The else
                        // branch opens an empty group under another key, so the endReplaceGroup
                        // after it always closes exactly one group.
                        if (repository.getAccessibilityState().enabled) {
                            composer.startReplaceGroup(-1893955422);
                            SettingsRows.settingsItem(StringResources.stringResource(R.string.accessibility_options_title, composer), null, null, null,
                                    onAccessibilityOptionsClick, false, middle, null, null, composer, 1572864, 430);
                        } else {
                            composer.startReplaceGroup(-1901502217);
                        }
                        composer.endReplaceGroup(false);
                        SettingsRows.settingsItem(StringResources.stringResource(R.string.settings_retention_title, composer),
                                StringResources.stringResource(R.string.settings_retention_subtitle, composer), null, null,
                                onRetentionClick, false, middle, null, null, composer, 1572864, 428);
                        SettingsRows.settingsItem(StringResources.stringResource(R.string.mms_check_title, composer),
                                StringResources.stringResource(R.string.mms_check_subtitle, composer), null, null,
                                onMmsCheckClick, false, middle, null, null, composer, 1572864, 428);
                        String scheduledTitle = StringResources.stringResource(R.string.settings_scheduled_title, composer);
                        String scheduledSubtitle = StringResources.stringResource(R.string.settings_scheduled_subtitle, composer);
                        // A key that was never written reads as true, so both this switch and the
                        // new-UI switch start on. The value is read straight from the preferences
                        // each time this body runs.
                        Boolean scheduledEnabled = prefs.getBoolean("scheduled_messages_enabled", true);
                        boolean scheduledChanged = composer.changedInstance(repository);
                        Object scheduledToggle = composer.rememberedValue();
                        if (scheduledChanged || scheduledToggle == empty) {
                            // Each repository-backed toggle gets its own RepositoryCallback
                            // variant byte. It is rebuilt only when the repository instance
                            // changes.
                            scheduledToggle = new RepositoryCallback(repository, (byte) 5);
                            composer.updateRememberedValue(scheduledToggle);
                        }
                        SettingsRows.settingsItem(scheduledTitle, scheduledSubtitle, scheduledEnabled, (Function1) scheduledToggle, null, false, middle, null, null, composer, 1572864, 432);
                        String newUiTitle = StringResources.stringResource(R.string.settings_new_ui_title, composer);
                        String newUiSubtitle = StringResources.stringResource(R.string.settings_new_ui_subtitle, composer);
                        Boolean newUiEnabled = prefs.getBoolean("use_new_ui", true);
                        boolean newUiChanged = composer.changedInstance(repository);
                        Object newUiToggle = composer.rememberedValue();
                        if (newUiChanged || newUiToggle == empty) {
                            newUiToggle = new RepositoryCallback(repository, (byte) 6);
                            composer.updateRememberedValue(newUiToggle);
                        }
                        SettingsRows.settingsItem(newUiTitle, newUiSubtitle, newUiEnabled, (Function1) newUiToggle, null, false, middle, null, null, composer, 1572864, 432);
                        String transferLogTitle = StringResources.stringResource(R.string.transfer_log_title, composer);
                        // The transfer log subtitle is derived from the repository on every pass,
                        // not cached.
                        String transferLogSubtitle = SettingsLabels.transferLogLabel(repository, composer);
                        // The wrapper combines the repository with the caller's click, so it is
                        // rebuilt when either one changes; otherwise a new click passed in would
                        // never fire.
                        boolean transferLogChanged = composer.changedInstance(repository) | composer.changed(onTransferLogClick);
                        Object transferLogClick = composer.rememberedValue();
                        if (transferLogChanged || transferLogClick == empty) {
                            transferLogClick = new RepositoryAction(repository, onTransferLogClick, (byte) 0);
                            composer.updateRememberedValue(transferLogClick);
                        }
                        SettingsRows.settingsItem(transferLogTitle, transferLogSubtitle, null, null, (Action) transferLogClick, false, middle, null, null, composer, 1572864, 428);
                        String diagnosticsTitle = StringResources.stringResource(R.string.diagnostics_title, composer);
                        boolean diagnosticsChanged = composer.changedInstance(repository);
                        Object diagnosticsClick = composer.rememberedValue();
                        if (diagnosticsChanged || diagnosticsClick == empty) {
                            // The diagnostics click pairs the repository with diagnosticState. It
                            // is rebuilt only for a new repository, because the state holder
                            // itself is not compared.
                            diagnosticsClick = new RepositoryStateAction(repository, diagnosticState, (byte) 0);
                            composer.updateRememberedValue(diagnosticsClick);
                        }
                        SettingsRows.settingsItem(diagnosticsTitle, null, null, null, (Action) diagnosticsClick, false, ItemPosition.LAST, null, null, composer, 1572864, 430);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    // Both branches return Unit, whether the rows were emitted or skipped.
                    return unit;
                }
            default:
                {
                    // In this mode the shared fields hold a section, a Function1 and four
                    // MutableStates in place of click Actions.
                    SettingsSection section = (SettingsSection) firstBlock;
                    Function1 onAction = (Function1) notifBlock;
                    MutableState accessibilityState = (MutableState) accessibilityBlock;
                    MutableState retentionState = (MutableState) retentionBlock;
                    MutableState mmsState = (MutableState) mmsBlock;
                    MutableState transferLogState = (MutableState) transferLogBlock;
                    Composer composer = (Composer) composerObj;
                    int changed = (Integer) changedObj;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // The checks are chained with the non-short-circuit |, so every one of
                        // them runs on every pass: the section ordinal, the context, the
                        // repository, the emoji state and the action callback. Any one of them
                        // being new invalidates the cached section action.
                        boolean sectionChanged = composer.changedInt(section.ordinal());
                        Context context = this.context;
                        boolean contextChanged = sectionChanged | composer.changedInstance(context);
                        ChatRepository repository = this.repository;
                        boolean repositoryChanged = contextChanged | composer.changedInstance(repository);
                        MutableState emojiSetting = this.emojiSetting;
                        boolean anyChanged = repositoryChanged | composer.changed(emojiSetting) | composer.changed(onAction);
                        Object sectionAction = composer.rememberedValue();
                        // keywordState, fontState, calendarState, diagnosticState and the four
                        // MutableStates from fields are captured only when the action is built.
                        // Swapping one of them without any checked value changing would leave the
                        // old action in place.
                        if (anyChanged || sectionAction == empty) {
                            PinSubmitAction action = new PinSubmitAction(repository, onAction, this.keywordState, fontState, calendarState, diagnosticState,
                                    accessibilityState, retentionState, emojiSetting, mmsState, transferLogState, section, context);
                            composer.updateRememberedValue(action);
                            sectionAction = action;
                        }
                        // The cached section action is the first argument. The content is a
                        // composable lambda under a fixed key, made from the same section, so it
                        // changes with the section as well.
                        PeopleIcons.render((Action) sectionAction, null, false, null, null, null,
                                ComposableLambdas.composableLambda(-1919215103, new CallbackLambda(section, (byte) 1), composer), composer,
                                805306368, 510);
                    } else {
                        // When shouldExecute returns false, the section host is skipped as a whole
                        // and neither the action nor the content is touched.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    /**
     * Builds the mode 0 instance that draws the settings rows. Here the shared fields receive the
     * click Actions the rows fire, while the four MutableStates back the cached StateAction and
     * diagnostics handlers.
     */
    public SettingsContent(Action firstBlock, ChatRepository repository, Action notifBlock, Context context, MutableState emojiSetting, Action accessibilityBlock, Action retentionBlock, Action mmsBlock, Action transferLogBlock, MutableState keywordState, MutableState fontState, MutableState calendarState, MutableState diagnosticState) {
        this.mode = (byte) 0;
        this.firstBlock = firstBlock;
        this.repository = repository;
        this.notifBlock = notifBlock;
        this.context = context;
        this.emojiSetting = emojiSetting;
        this.accessibilityBlock = accessibilityBlock;
        this.retentionBlock = retentionBlock;
        this.mmsBlock = mmsBlock;
        this.transferLogBlock = transferLogBlock;
        this.keywordState = keywordState;
        this.fontState = fontState;
        this.calendarState = calendarState;
        this.diagnosticState = diagnosticState;
    }
}
