/*
 * Draws one of four settings sections, chosen by variant. 0 shows a single content row; 1 shows
 * the drafts, reverse-swipe and permanent-delete toggles; 2 shows the three link toggles; any
 * other value shows the notification, delivery-report and mark-read rows. Each toggle row reads
 * its Boolean from one of the three states and gets a callback bound to that state and the
 * repository. A callback is cached: the value from O() is reused unless f or h returns true or the
 * slot holds the EMPTY marker, in which case a new action is built and passed to m0.
 */
package unnamed;

import com.bravotro.messages.R;

public final class SettingsToggleContent implements p11 {
    /**
     * Picks the branch in b; any value above 2 falls to the default branch.
     */
    public final byte variant;
    /**
     * Which setting each state backs depends on variant; variant 0 passes all three to one
     * ChatAction.
     */
    public final iz1 firstState;
    public final iz1 secondState;
    public final iz1 thirdState;
    public final ChatRepository repository;

    public SettingsToggleContent(iz1 mutableState, ChatRepository chatRepository, iz1 mutableState2, iz1 mutableState3, byte variant) {
        this.variant = variant;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.thirdState = mutableState3;
        this.repository = chatRepository;
    }

    @Override
    public final Object b(Object obj, Object obj2) {
        CalendarUtils calendarUtils = ComposerEmpty.EMPTY;
        Unit unit = Unit.INSTANCE;
        boolean z = false;
        switch (this.variant) {
            case 0:
                t70 composer = (t70) obj;
                int iIntValue = ((Integer) obj2).intValue();
                // The arguments are obj2's low bit and whether bits 0-1 differ from 2: obj2 = 2
                // gives R(0, false). When R returns false the body is skipped and U is called.
                if (composer.R(iIntValue & 1, (iIntValue & 3) != 2 ? true : z)) {
                    iz1 mutableState = this.firstState;
                    iz1 mutableState2 = this.secondState;
                    ChatRepository chatRepository = this.repository;
                    iz1 mutableState3 = this.thirdState;
                    // Only firstState and the repository feed the check, so changes to the other
                    // two states alone keep the cached ChatAction.
                    boolean changed = composer.f(mutableState) | composer.h(chatRepository);
                    Object objRememberedValue = composer.O();
                    if (changed || objRememberedValue == calendarUtils) {
                        objRememberedValue = new ChatAction(mutableState2, mutableState, chatRepository, mutableState3, (byte) 5);
                        composer.m0(objRememberedValue);
                    }
                    PeopleIcons.ContentRow((Action) objRememberedValue, null, false, null, null, null, CloseHelper.defaultIcon, composer, 805306368, 510);
                } else {
                    composer.U();
                }
                return unit;
            case 1:
                t70 composer2 = (t70) obj;
                int iIntValue2 = ((Integer) obj2).intValue();
                if (composer2.R(iIntValue2 & 1, (iIntValue2 & 3) != 2 ? true : z)) {
                    String stringResource = WidgetUiHelpers.getStringResource(R.string.settings_drafts_title, composer2);
                    String stringResource2 = WidgetUiHelpers.getStringResource(R.string.settings_drafts_subtitle, composer2);
                    iz1 mutableState4 = this.firstState;
                    // booleanValue() on the next line makes a null state value fail here.
                    Boolean bool = (Boolean) mutableState4.getValue();
                    bool.booleanValue();
                    ChatRepository chatRepository2 = this.repository;
                    boolean changed2 = composer2.f(mutableState4) | composer2.h(chatRepository2);
                    Object objRememberedValue2 = composer2.O();
                    if (changed2 || objRememberedValue2 == calendarUtils) {
                        // PreferenceToggleAction variants 4, 5 and 6 bind the drafts,
                        // reverse-swipe and permanent-delete rows, each to its own state.
                        objRememberedValue2 = new PreferenceToggleAction(chatRepository2, mutableState4, (byte) 4);
                        composer2.m0(objRememberedValue2);
                    }
                    // Every row with a fixed false sixth argument ends with 0 and 48; the two link
                    // rows with a computed sixth argument end with 0 and 16.
                    SettingsUiKt.SettingsRow(stringResource, stringResource2, bool, (l11) objRememberedValue2, null, false, composer2, 0, 48);
                    String stringResource3 = WidgetUiHelpers.getStringResource(R.string.settings_advanced_reverse_swipe, composer2);
                    String stringResource4 = WidgetUiHelpers.getStringResource(R.string.settings_advanced_reverse_swipe_desc, composer2);
                    iz1 mutableState5 = this.secondState;
                    Boolean bool2 = (Boolean) mutableState5.getValue();
                    bool2.booleanValue();
                    ChatRepository chatRepository3 = this.repository;
                    boolean changed3 = composer2.f(mutableState5) | composer2.h(chatRepository3);
                    Object objRememberedValue3 = composer2.O();
                    if (changed3 || objRememberedValue3 == calendarUtils) {
                        objRememberedValue3 = new PreferenceToggleAction(chatRepository3, mutableState5, (byte) 5);
                        composer2.m0(objRememberedValue3);
                    }
                    SettingsUiKt.SettingsRow(stringResource3, stringResource4, bool2, (l11) objRememberedValue3, null, false, composer2, 0, 48);
                    String stringResource5 = WidgetUiHelpers.getStringResource(R.string.settings_advanced_permanent_delete, composer2);
                    String stringResource6 = WidgetUiHelpers.getStringResource(R.string.settings_advanced_permanent_delete_desc, composer2);
                    iz1 mutableState6 = this.thirdState;
                    Boolean bool3 = (Boolean) mutableState6.getValue();
                    bool3.booleanValue();
                    ChatRepository chatRepository4 = this.repository;
                    boolean changed4 = composer2.f(mutableState6) | composer2.h(chatRepository4);
                    Object objRememberedValue4 = composer2.O();
                    if (changed4 || objRememberedValue4 == calendarUtils) {
                        objRememberedValue4 = new PreferenceToggleAction(chatRepository4, mutableState6, (byte) 6);
                        composer2.m0(objRememberedValue4);
                    }
                    SettingsUiKt.SettingsRow(stringResource5, stringResource6, bool3, (l11) objRememberedValue4, null, false, composer2, 0, 48);
                } else {
                    composer2.U();
                }
                return unit;
            case 2:
                t70 composer3 = (t70) obj;
                int iIntValue3 = ((Integer) obj2).intValue();
                if (composer3.R(iIntValue3 & 1, (iIntValue3 & 3) != 2)) {
                    String stringResource7 = WidgetUiHelpers.getStringResource(R.string.settings_advanced_hide_links, composer3);
                    String stringResource8 = WidgetUiHelpers.getStringResource(R.string.settings_advanced_hide_links_desc, composer3);
                    iz1 mutableState7 = this.firstState;
                    Boolean bool4 = (Boolean) mutableState7.getValue();
                    bool4.booleanValue();
                    ChatRepository chatRepository5 = this.repository;
                    boolean changed5 = composer3.f(mutableState7) | composer3.h(chatRepository5);
                    Object objRememberedValue5 = composer3.O();
                    if (changed5 || objRememberedValue5 == calendarUtils) {
                        // LinkSettingAction variants 22, 23 and 24 back the hide-links,
                        // highlight-links and link-warning rows, each with its own state.
                        objRememberedValue5 = new LinkSettingAction(chatRepository5, mutableState7, (byte) 22);
                        composer3.m0(objRememberedValue5);
                    }
                    SettingsUiKt.SettingsRow(stringResource7, stringResource8, bool4, (l11) objRememberedValue5, null, false, composer3, 0, 48);
                    String stringResource9 = WidgetUiHelpers.getStringResource(R.string.settings_advanced_highlight_links, composer3);
                    String str;
                    // While firstState (the hide-links row) is true, the highlight subtitle is
                    // turn_off, hide_links and turn_off_suffix joined. Otherwise it is the
                    // link_tap_info text. Each branch passes its own key to b0 or stringResource.
                    if (((Boolean) this.firstState.getValue()).booleanValue()) {
                        composer3.b0(-623321314);
                        str = WidgetUiHelpers.getStringResource(R.string.settings_advanced_turn_off, composer3) + WidgetUiHelpers.getStringResource(R.string.settings_advanced_hide_links, composer3) + WidgetUiHelpers.getStringResource(R.string.settings_advanced_turn_off_suffix, composer3);
                        composer3.p(false);
                    } else {
                        str = StringUtils.stringResource(composer3, -623104841, R.string.settings_link_tap_info, composer3, false);
                    }
                    iz1 mutableState8 = this.secondState;
                    Boolean bool5 = (Boolean) mutableState8.getValue();
                    bool5.booleanValue();
                    ChatRepository chatRepository6 = this.repository;
                    boolean changed6 = composer3.f(mutableState8) | composer3.h(chatRepository6);
                    Object objRememberedValue6 = composer3.O();
                    if (changed6 || objRememberedValue6 == calendarUtils) {
                        objRememberedValue6 = new LinkSettingAction(chatRepository6, mutableState8, (byte) 23);
                        composer3.m0(objRememberedValue6);
                    }
                    // The sixth argument is the negation of firstState, so it is true only while
                    // hide links is off.
                    SettingsUiKt.SettingsRow(stringResource9, str, bool5, (l11) objRememberedValue6, null, !((Boolean) this.firstState.getValue()).booleanValue(), composer3, 0, 16);
                    String stringResource10 = WidgetUiHelpers.getStringResource(R.string.settings_advanced_link_warning, composer3);
                    String str2;
                    // firstState true gives the same joined text as above; else secondState true
                    // gives link_warning_confirm; else the literal prompt. Example: first false
                    // and second false give the literal text.
                    if (((Boolean) this.firstState.getValue()).booleanValue()) {
                        composer3.b0(-851366540);
                        str2 = WidgetUiHelpers.getStringResource(R.string.settings_advanced_turn_off, composer3) + WidgetUiHelpers.getStringResource(R.string.settings_advanced_hide_links, composer3) + WidgetUiHelpers.getStringResource(R.string.settings_advanced_turn_off_suffix, composer3);
                        composer3.p(false);
                    } else if (((Boolean) this.secondState.getValue()).booleanValue()) {
                        str2 = StringUtils.stringResource(composer3, -851357703, R.string.link_warning_confirm, composer3, false);
                    } else {
                        // This branch still makes a b0/p pair with its own key, though nothing is
                        // read between them.
                        composer3.b0(1629839002);
                        composer3.p(false);
                        str2 = "Turn on \"Highlight links\" first";
                    }
                    iz1 mutableState9 = this.thirdState;
                    Boolean bool6 = (Boolean) mutableState9.getValue();
                    bool6.booleanValue();
                    ChatRepository chatRepository7 = this.repository;
                    boolean changed7 = composer3.f(mutableState9) | composer3.h(chatRepository7);
                    Object objRememberedValue7 = composer3.O();
                    if (changed7 || objRememberedValue7 == calendarUtils) {
                        objRememberedValue7 = new LinkSettingAction(chatRepository7, mutableState9, (byte) 24);
                        composer3.m0(objRememberedValue7);
                    }
                    // True only when firstState is false and secondState is true, the same case
                    // that gives the link_warning_confirm subtitle.
                    SettingsUiKt.SettingsRow(stringResource10, str2, bool6, (l11) objRememberedValue7, null, !((Boolean) this.firstState.getValue()).booleanValue() && ((Boolean) this.secondState.getValue()).booleanValue(), composer3, 0, 16);
                } else {
                    composer3.U();
                }
                return unit;
            // Every variant value other than 0, 1 and 2 lands here.
            default:
                t70 composer4 = (t70) obj;
                int iIntValue4 = ((Integer) obj2).intValue();
                if (composer4.R(iIntValue4 & 1, (iIntValue4 & 3) != 2 ? true : z)) {
                    String stringResource11 = WidgetUiHelpers.getStringResource(R.string.settings_notif_title, composer4);
                    String stringResource12 = WidgetUiHelpers.getStringResource(R.string.settings_notif_subtitle, composer4);
                    iz1 mutableState10 = this.firstState;
                    Boolean bool7 = (Boolean) mutableState10.getValue();
                    bool7.booleanValue();
                    ChatRepository chatRepository8 = this.repository;
                    boolean changed8 = composer4.f(mutableState10) | composer4.h(chatRepository8);
                    Object objRememberedValue8 = composer4.O();
                    if (changed8 || objRememberedValue8 == calendarUtils) {
                        // PreferenceToggleAction variants 9 and 10 serve the notification and
                        // delivery-report rows.
                        objRememberedValue8 = new PreferenceToggleAction(chatRepository8, mutableState10, (byte) 9);
                        composer4.m0(objRememberedValue8);
                    }
                    SettingsUiKt.SettingsRow(stringResource11, stringResource12, bool7, (l11) objRememberedValue8, null, false, composer4, 0, 48);
                    String stringResource13 = WidgetUiHelpers.getStringResource(R.string.settings_delivery_reports_title, composer4);
                    String stringResource14 = WidgetUiHelpers.getStringResource(R.string.settings_delivery_reports_subtitle, composer4);
                    iz1 mutableState11 = this.secondState;
                    Boolean bool8 = (Boolean) mutableState11.getValue();
                    bool8.booleanValue();
                    ChatRepository chatRepository9 = this.repository;
                    boolean changed9 = composer4.f(mutableState11) | composer4.h(chatRepository9);
                    Object objRememberedValue9 = composer4.O();
                    if (changed9 || objRememberedValue9 == calendarUtils) {
                        objRememberedValue9 = new PreferenceToggleAction(chatRepository9, mutableState11, (byte) 10);
                        composer4.m0(objRememberedValue9);
                    }
                    SettingsUiKt.SettingsRow(stringResource13, stringResource14, bool8, (l11) objRememberedValue9, null, false, composer4, 0, 48);
                    String stringResource15 = WidgetUiHelpers.getStringResource(R.string.settings_mark_read_title, composer4);
                    String stringResource16 = WidgetUiHelpers.getStringResource(R.string.settings_mark_read_subtitle, composer4);
                    // No change check here: the MarkReadAction over thirdState is built only when
                    // the slot holds EMPTY, then kept.
                    Object objRememberedValue10 = composer4.O();
                    if (objRememberedValue10 == calendarUtils) {
                        objRememberedValue10 = new MarkReadAction(this.thirdState, (byte) 22);
                        composer4.m0(objRememberedValue10);
                    }
                    // This row passes null for the Boolean and the callback, puts the action fifth
                    // and ends with 24576 and 44; thirdState is never read in this branch.
                    SettingsUiKt.SettingsRow(stringResource15, stringResource16, null, null, (Action) objRememberedValue10, false, composer4, 24576, 44);
                } else {
                    composer4.U();
                }
                return unit;
        }
    }
}
