/*
 * Composable body of the settings list. On each composition pass it reads string resources, builds
 * or reuses the click and toggle actions, and emits one settingsRow per setting, from
 * notifications down to About. Each action object is kept in a composer slot read with readSlot
 * and stored with writeSlot, and it is rebuilt only when the slot is empty or a value it captures
 * is reported changed. The rows share the Context, the state holders and the ChatRepository passed
 * in. The first row is marked FIRST, the last LAST and the rest MIDDLE.
 */
package unnamed;

import android.content.Context;

import com.bravotro.messages.R;

import java.util.Iterator;
import java.util.List;

public final class SettingsScreenContent
    implements TwoArgFunction {

    /**
     * Captured by several actions and also used to look up the theme and SIM labels, so a new
     * Context rebuilds the actions that hold it.
     */
    public final Context context;
    public final String themeName;
    /**
     * Passed to the SIM picker action; a change to it rebuilds that action.
     */
    public final ChatDateSource simManager;
    public final Action onInboxClick;
    public final String scheduledSummary;
    public final Action onScheduledClick;
    public final StateHolder privacyEnabled;
    /**
     * Its settings supply the pinned SIM id; it is also captured by the privacy and app-lock
     * callbacks.
     */
    public final ChatRepository subscriptionState;
    public final StateHolder appLockEnabled;
    public final Action onTrashClick;
    public final Action onSpamBlockedClick;
    public final Action onAdvancedClick;
    public final AppVersion appVersion;
    public final Action onAboutClick;
    public final StateHolder markReadState;
    public final StateHolder themeState;
    public final StateHolder simListState;
    public final StateHolder simSelectionState;
    public final StateHolder backupMode;
    public final StateHolder backupStatus;
    public final StateHolder backupTitle;
    public final StateHolder backupBody;
    public final StateHolder importState;

    public SettingsScreenContent(Context context, String string, ChatDateSource chatDateSource, Action action, String string2, Action action2, StateHolder stateHolder, ChatRepository chatRepository, StateHolder stateHolder2, Action action3, Action action4, Action action5, AppVersion appVersion, Action action6, StateHolder stateHolder3, StateHolder stateHolder4, StateHolder stateHolder5, StateHolder stateHolder6, StateHolder stateHolder7, StateHolder stateHolder8, StateHolder stateHolder9, StateHolder stateHolder10, StateHolder stateHolder11) {
        this.context = context;
        this.themeName = string;
        this.simManager = chatDateSource;
        this.onInboxClick = action;
        this.scheduledSummary = string2;
        this.onScheduledClick = action2;
        this.privacyEnabled = stateHolder;
        this.subscriptionState = chatRepository;
        this.appLockEnabled = stateHolder2;
        this.onTrashClick = action3;
        this.onSpamBlockedClick = action4;
        this.onAdvancedClick = action5;
        this.appVersion = appVersion;
        this.onAboutClick = action6;
        this.markReadState = stateHolder3;
        this.themeState = stateHolder4;
        this.simListState = stateHolder5;
        this.simSelectionState = stateHolder6;
        this.backupMode = stateHolder7;
        this.backupStatus = stateHolder8;
        this.backupTitle = stateHolder9;
        this.backupBody = stateHolder10;
        this.importState = stateHolder11;
    }

    /**
     * o is the composer and object a boxed int of flags; the result is always Unit.
     */
    @Override
    public final Object invoke(Object o, Object object) {
        UiComposer composer = (UiComposer)o;
        int n = (Integer)object;
        // Bit 0 of the flags, and whether the low two bits differ from 2, are handed to
        // shouldCompose; when it returns false the whole block is skipped and no slots are read.
        if (composer.shouldCompose(n & 1, (n & 3) != 2)) {
            String notifTitle = WidgetUiHelpers.getStringResource(R.string.settings_notif_title, composer);
            Context context = this.context;
            boolean contextChanged = composer.changed(context);
            // readSlot takes no key, so each cached action is tied only to the order of these
            // calls; adding or moving a row must keep every readSlot and writeSlot pairing in
            // step.
            Object notifAction = composer.readSlot();
            EmptyMarker empty = ComposerEmpty.EMPTY;
            // The cached action is reused unless the slot is empty or the Context changed, since
            // the action captures that Context.
            if (contextChanged || notifAction == empty) {
                notifAction = new AboutStarAction(context, (byte)6);
                composer.writeSlot(notifAction);
            }
            ReactionParser.settingsRow(notifTitle, null, null, null, (Action)notifAction, false, ItemPosition.FIRST, null, null, composer, 1572864, 430);
            String markReadTitle = WidgetUiHelpers.getStringResource(R.string.settings_mark_read_title, composer);
            Object markReadAction = composer.readSlot();
            // No change check here: the mark-read action is built once for its slot and keeps the
            // markReadState it was first given.
            if (markReadAction == empty) {
                markReadAction = new StateAction(this.markReadState, (byte)3);
                composer.writeSlot(markReadAction);
            }
            Action markReadClick = (Action)markReadAction;
            // The same MIDDLE position is used for every row between the first and the last.
            ItemPosition middle = ItemPosition.MIDDLE;
            ReactionParser.settingsRow(markReadTitle, null, null, null, markReadClick, false, middle, null, null, composer, 1597440, 430);
            String bubblesTitle = WidgetUiHelpers.getStringResource(R.string.settings_bubbles_title, composer);
            boolean bubblesChanged = composer.changed(context);
            Object bubblesAction = composer.readSlot();
            if (bubblesChanged || bubblesAction == empty) {
                // Same rule as the notifications row, with a different action code.
                bubblesAction = new AboutStarAction(context, (byte)7);
                composer.writeSlot(bubblesAction);
            }
            ReactionParser.settingsRow(bubblesTitle, null, null, null, (Action)bubblesAction, false, middle, null, null, composer, 1572864, 430);
            String themeTitle = WidgetUiHelpers.getStringResource(R.string.settings_theme_title, composer);
            String themeName = this.themeName;
            String themeLabel;
            // Any name other than amoled, dark, light or dynamic, for example an unknown string,
            // shows the system label; a null name throws from the String switch.
            switch (themeName) {
                case "amoled":
                    themeLabel = context.getString(R.string.settings_theme_amoled);
                    break;
                case "dark":
                    themeLabel = context.getString(R.string.settings_theme_dark);
                    break;
                case "light":
                    themeLabel = context.getString(R.string.settings_theme_light);
                    break;
                case "dynamic":
                    themeLabel = context.getString(R.string.settings_theme_dynamic);
                    break;
                default:
                    themeLabel = context.getString(R.string.settings_theme_system);
                    break;
            }
            Object themeAction = composer.readSlot();
            // Built only when the slot is empty, like the mark-read action.
            if (themeAction == empty) {
                themeAction = new StateAction(this.themeState, (byte)4);
                composer.writeSlot(themeAction);
            }
            ReactionParser.settingsRow(themeTitle, themeLabel, null, null, (Action)themeAction, false, middle, null, null, composer, 1597440, 428);
            StateHolder simListState = this.simListState;
            // Searches the SIM list for the entry whose subscriptionId equals the pinned SIM id;
            // the holder must contain a List of ExportParams.
            Iterator iterator = ((List)simListState.getValue()).iterator();
            Object found;
            ChatRepository subscriptionState;
            do {
                boolean hasNext = iterator.hasNext();
                // Assigned inside the loop so subscriptionState is set even when the list is
                // empty, for its later use in the privacy and app-lock checks.
                subscriptionState = this.subscriptionState;
                if (!hasNext) {
                    // No match, including an empty list, leaves found null.
                    found = null;
                    break;
                }
                found = iterator.next();
            } while (((ExportParams)found).subscriptionId != subscriptionState.settings.getPinnedSimId());
            ExportParams pinnedSim = (ExportParams)found;
            // With no pinned match the row shows the default SIM text; otherwise it shows the
            // label SearchIcons builds for that entry.
            String simLabel = pinnedSim == null ? context.getString(R.string.sim_default) : SearchIcons.simLabel(context, pinnedSim);
            String simTitle = WidgetUiHelpers.getStringResource(R.string.settings_pin_sim_card, composer);
            boolean simContextChanged = composer.changed(context);
            ChatDateSource simManager = this.simManager;
            // The non-short-circuit | runs both changed checks on every pass rather than stopping
            // at the first true one.
            boolean simChanged = simContextChanged | composer.changed(simManager);
            Object simAction = composer.readSlot();
            if (simChanged || simAction == empty) {
                // Captures the Context, simManager and both SIM holders, so it is rebuilt when
                // either of the first two changes.
                SimPickerAction simPickerAction = new SimPickerAction(context, simManager, simListState, this.simSelectionState, (byte)2);
                composer.writeSlot(simPickerAction);
                simAction = simPickerAction;
            }
            ReactionParser.settingsRow(simTitle, simLabel, null, null, (Action)simAction, false, middle, null, null, composer, 1572864, 428);
            // Inbox, scheduled, trash, spam and advanced rows use the actions passed in directly,
            // so they read no slot.
            ReactionParser.settingsRow(WidgetUiHelpers.getStringResource(R.string.settings_inbox_title, composer), null, null, null, this.onInboxClick, false, middle, null, null, composer, 1572864, 430);
            // The scheduled row shows the caller's scheduledSummary as its subtitle.
            ReactionParser.settingsRow(WidgetUiHelpers.getStringResource(R.string.settings_scheduled_title, composer), this.scheduledSummary, null, null, this.onScheduledClick, false, middle, null, null, composer, 1572864, 428);
            String privacyTitle = WidgetUiHelpers.getStringResource(R.string.settings_privacy_title, composer);
            StateHolder privacyEnabled = this.privacyEnabled;
            // Toggle rows pass the current Boolean and a one-argument callback in place of a click
            // Action.
            Boolean privacyValue = (Boolean)privacyEnabled.getValue();
            // Rebuilt when the holder instance, the Context or the repository changes; | keeps all
            // three checks running.
            boolean privacyChanged = composer.changedInstance(privacyEnabled) | composer.changed(context) | composer.changed(subscriptionState);
            Object privacyAction = composer.readSlot();
            if (privacyChanged || privacyAction == empty) {
                privacyAction = new SettingsCallback(context, privacyEnabled, subscriptionState, (byte)8);
                composer.writeSlot(privacyAction);
            }
            SingleArgFunction privacyToggle = (SingleArgFunction)privacyAction;
            ReactionParser.settingsRow(privacyTitle, null, privacyValue, privacyToggle, null, false, middle, null, null, composer, 1572864, 434);
            String appLockTitle = WidgetUiHelpers.getStringResource(R.string.settings_applock_title, composer);
            String appLockSubtitle = WidgetUiHelpers.getStringResource(R.string.settings_applock_subtitle, composer);
            StateHolder appLockEnabled = this.appLockEnabled;
            Boolean appLockValue = (Boolean)appLockEnabled.getValue();
            boolean appLockChanged = composer.changed(context) | composer.changedInstance(appLockEnabled) | composer.changed(subscriptionState);
            Object appLockAction = composer.readSlot();
            if (appLockChanged || appLockAction == empty) {
                // The constructor takes the repository before the holder, the reverse of the
                // privacy callback's order.
                appLockAction = new SettingsCallback(context, subscriptionState, appLockEnabled, (byte)9);
                composer.writeSlot(appLockAction);
            }
            ReactionParser.settingsRow(appLockTitle, appLockSubtitle, appLockValue, (SingleArgFunction)appLockAction, null, false, middle, null, null, composer, 1572864, 432);
            ReactionParser.settingsRow(WidgetUiHelpers.getStringResource(R.string.settings_trash_title, composer), null, null, null, this.onTrashClick, false, middle, null, null, composer, 1572864, 430);
            ReactionParser.settingsRow(WidgetUiHelpers.getStringResource(R.string.conversations_spam_blocked, composer), null, null, null, this.onSpamBlockedClick, false, middle, null, null, composer, 1572864, 430);
            String backupTitle = WidgetUiHelpers.getStringResource(R.string.settings_backup_title, composer);
            // Backup is disabled while privacy mode is on.
            boolean backupDisabled = (Boolean)privacyEnabled.getValue();
            Object backupAction = composer.readSlot();
            if (backupAction == empty) {
                // Built once with all four backup holders and never rebuilt while the slot holds
                // it.
                backupAction = new StateResetAction(this.backupMode, this.backupStatus, this.backupTitle, this.backupBody, (byte)1);
                composer.writeSlot(backupAction);
            }
            // backupDisabled goes into the boolean argument where every other row passes false.
            ReactionParser.settingsRow(backupTitle, null, null, null, (Action)backupAction, backupDisabled, middle, null, null, composer, 1597440, 398);
            String importTitle = WidgetUiHelpers.getStringResource(R.string.settings_import_title, composer);
            String importSubtitle = WidgetUiHelpers.getStringResource(R.string.settings_import_subtitle, composer);
            Object importAction = composer.readSlot();
            if (importAction == empty) {
                // Built only when the slot is empty, like the mark-read and theme actions.
                importAction = new StateAction(this.importState, (byte)5);
                composer.writeSlot(importAction);
            }
            ReactionParser.settingsRow(importTitle, importSubtitle, null, null, (Action)importAction, false, middle, null, null, composer, 1597440, 428);
            ReactionParser.settingsRow(WidgetUiHelpers.getStringResource(R.string.settings_advanced_title, composer), WidgetUiHelpers.getStringResource(R.string.settings_advanced_subtitle, composer), null, null, this.onAdvancedClick, false, middle, null, null, composer, 1572864, 428);
            String aboutTitle = WidgetUiHelpers.getStringResource(R.string.settings_about_title, composer);
            // The About subtitle is formatted from versionName and versionCode, in that order.
            Object[] versionArgs = new Object[2];
            AppVersion appVersion = this.appVersion;
            versionArgs[0] = appVersion.versionName;
            versionArgs[1] = appVersion.versionCode;
            // Marked LAST to close the group opened by the FIRST notifications row.
            ReactionParser.settingsRow(aboutTitle, WidgetUiHelpers.getFormattedStringResource(R.string.settings_about_version, versionArgs, composer), null, null, this.onAboutClick, false, ItemPosition.LAST, null, null, composer, 1572864, 428);
        } else {
            // Nothing is read or emitted on this path.
            composer.skipChildren();
        }
        return UnitValue.INSTANCE;
    }
}
