/*
 * Supplies small composable bodies (texts, icons and one avatar), chosen by the mode byte fixed at
 * construction. Each call casts its two arguments to a Composer and an Integer change mask, then
 * passes bit 0 and a flag built from the mask's low two bits to composer.R. When that returns true
 * the body for the mode is emitted; otherwise composer.U() is called instead. Most bodies load one
 * string resource and hand it to NoticeText.b, ConversationUi.BidiText, Icon.a or
 * ConversationUi.Avatar, and every path returns Unit.a.
 */
package unnamed;

import com.bravotro.messages.R;

public final class ScreenTitleComposable implements Function2 {
    /**
     * Selects the body: 0 to 28 have explicit cases, and any other value, negative bytes included,
     * falls to the default branch that shows settings_mark_read_confirm_title.
     */
    public final byte mode;

    public ScreenTitleComposable(byte mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // Stays false, so each (changed & 3) != 2 ? true : fallback reduces to (changed & 3) != 2.
        boolean fallback = false;
        switch (this.mode) {
            // Modes 0 and 1 run the same body, the swipe-actions text with 0 as its first
            // argument.
            case 0: {
                Composer composer = (Composer) composerObject;
                int changed = ((Integer) changedObject).intValue();
                // Worked masks: changed = 3 gives R(1, true); changed = 2 gives R(0, false);
                // changed = 6 gives 6 & 3 = 2 and so R(0, false), the same as 2, because only the
                // low two bits matter for the flag.
                if (composer.R(changed & 1, (changed & 3) != 2 ? true : fallback)) {
                    SettingsUiKt.ChangeSwipeActionsText(0, composer);
                    return Unit.a;
                }
                // When composer.R returns false nothing is emitted for this call and U() runs
                // instead; the same pairing repeats in every case below.
                composer.U();
                return Unit.a;
            }
            // Identical to mode 0, so either byte gives the same output.
            case 1: {
                Composer composer = (Composer) composerObject;
                int changed = ((Integer) changedObject).intValue();
                if (composer.R(changed & 1, (changed & 3) != 2 ? true : fallback)) {
                    SettingsUiKt.ChangeSwipeActionsText(0, composer);
                    return Unit.a;
                }
                composer.U();
                return Unit.a;
            }
            // Pin delay label through NoticeText.b, with null and zero for the optional arguments
            // and 131070 as the last one; every NoticeText.b case except the default shares this
            // pattern.
            case 2: {
                Composer composer = (Composer) composerObject;
                int changed = ((Integer) changedObject).intValue();
                if (composer.R(changed & 1, (changed & 3) != 2 ? true : fallback)) {
                    NoticeText.b(WidgetUiHelpers.getStringResource(R.string.settings_pin_delay, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    return Unit.a;
                }
                composer.U();
                return Unit.a;
            }
            // Accessibility title in the same NoticeText.b pattern as mode 2.
            case 3: {
                Composer composer = (Composer) composerObject;
                int changed = ((Integer) changedObject).intValue();
                if (composer.R(changed & 1, (changed & 3) != 2 ? true : fallback)) {
                    NoticeText.b(WidgetUiHelpers.getStringResource(R.string.accessibility_title, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    return Unit.a;
                }
                composer.U();
                return Unit.a;
            }
            // Back icon from CloseHelper.F() with the icon_back description; mode 9 repeats this
            // body exactly.
            case 4: {
                Composer composer = (Composer) composerObject;
                int changed = ((Integer) changedObject).intValue();
                if (composer.R(changed & 1, (changed & 3) != 2 ? true : fallback)) {
                    Icon.a(CloseHelper.F(), WidgetUiHelpers.getStringResource(R.string.icon_back, composer), null, 0L, composer, 0, 12);
                    return Unit.a;
                }
                composer.U();
                return Unit.a;
            }
            // Font size choice text in the shared NoticeText.b pattern.
            case 5: {
                Composer composer = (Composer) composerObject;
                int changed = ((Integer) changedObject).intValue();
                if (composer.R(changed & 1, (changed & 3) != 2 ? true : fallback)) {
                    NoticeText.b(WidgetUiHelpers.getStringResource(R.string.a11y_choose_font_size, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    return Unit.a;
                }
                composer.U();
                return Unit.a;
            }
            // Advanced settings title in the shared NoticeText.b pattern.
            case 6: {
                Composer composer = (Composer) composerObject;
                int changed = ((Integer) changedObject).intValue();
                if (composer.R(changed & 1, (changed & 3) != 2 ? true : fallback)) {
                    NoticeText.b(WidgetUiHelpers.getStringResource(R.string.settings_advanced_title, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    return Unit.a;
                }
                composer.U();
                return Unit.a;
            }
            // Delete-forever icon with no content description, and 48 instead of 0 as the first
            // int, so this call differs from the other Icon.a calls here.
            case 7: {
                Composer composer = (Composer) composerObject;
                int changed = ((Integer) changedObject).intValue();
                if (composer.R(changed & 1, (changed & 3) != 2 ? true : fallback)) {
                    Icon.a(AppHelpers.getDeleteForeverIcon(), null, null, 0L, composer, 48, 12);
                    return Unit.a;
                }
                composer.U();
                return Unit.a;
            }
            // Permanent-delete text through ConversationUi.BidiText rather than NoticeText.b, with
            // 30 as the final int like modes 23 and 24.
            case 8: {
                Composer composer = (Composer) composerObject;
                int changed = ((Integer) changedObject).intValue();
                if (composer.R(changed & 1, (changed & 3) != 2 ? true : fallback)) {
                    ConversationUi.BidiText(WidgetUiHelpers.getStringResource(R.string.settings_advanced_delete_permanently, composer), null, 0L, null, composer, 0, 30);
                    return Unit.a;
                }
                composer.U();
                return Unit.a;
            }
            // Same back icon and description as mode 4.
            case 9: {
                Composer composer = (Composer) composerObject;
                int changed = ((Integer) changedObject).intValue();
                if (composer.R(changed & 1, (changed & 3) != 2 ? true : fallback)) {
                    Icon.a(CloseHelper.F(), WidgetUiHelpers.getStringResource(R.string.icon_back, composer), null, 0L, composer, 0, 12);
                    return Unit.a;
                }
                composer.U();
                return Unit.a;
            }
            // Retention period text in the shared NoticeText.b pattern.
            case 10: {
                Composer composer = (Composer) composerObject;
                int changed = ((Integer) changedObject).intValue();
                if (composer.R(changed & 1, (changed & 3) != 2 ? true : fallback)) {
                    NoticeText.b(WidgetUiHelpers.getStringResource(R.string.settings_retention_after, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    return Unit.a;
                }
                composer.U();
                return Unit.a;
            }
            // Font choice text in the shared NoticeText.b pattern.
            case 11: {
                Composer composer = (Composer) composerObject;
                int changed = ((Integer) changedObject).intValue();
                if (composer.R(changed & 1, (changed & 3) != 2 ? true : fallback)) {
                    NoticeText.b(WidgetUiHelpers.getStringResource(R.string.settings_choose_font, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    return Unit.a;
                }
                composer.U();
                return Unit.a;
            }
            // Same CloseHelper.F() icon as the back modes, but described by icon_close_search.
            case 12: {
                Composer composer = (Composer) composerObject;
                int changed = ((Integer) changedObject).intValue();
                if (composer.R(changed & 1, (changed & 3) != 2 ? true : fallback)) {
                    Icon.a(CloseHelper.F(), WidgetUiHelpers.getStringResource(R.string.icon_close_search, composer), null, 0L, composer, 0, 12);
                    return Unit.a;
                }
                composer.U();
                return Unit.a;
            }
            // Conversation search text in the shared NoticeText.b pattern.
            case 13: {
                Composer composer = (Composer) composerObject;
                int changed = ((Integer) changedObject).intValue();
                if (composer.R(changed & 1, (changed & 3) != 2 ? true : fallback)) {
                    NoticeText.b(WidgetUiHelpers.getStringResource(R.string.conversations_search, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    return Unit.a;
                }
                composer.U();
                return Unit.a;
            }
            // The CloseHelper.F() icon again, this time described by icon_back_to_inbox.
            case 14: {
                Composer composer = (Composer) composerObject;
                int changed = ((Integer) changedObject).intValue();
                if (composer.R(changed & 1, (changed & 3) != 2 ? true : fallback)) {
                    Icon.a(CloseHelper.F(), WidgetUiHelpers.getStringResource(R.string.icon_back_to_inbox, composer), null, 0L, composer, 0, 12);
                    return Unit.a;
                }
                composer.U();
                return Unit.a;
            }
            // Archive icon from ArchiveIcons.A(), described by the conversations_archived string.
            case 15: {
                Composer composer = (Composer) composerObject;
                int changed = ((Integer) changedObject).intValue();
                if (composer.R(changed & 1, (changed & 3) != 2 ? true : fallback)) {
                    Icon.a(ArchiveIcons.A(), WidgetUiHelpers.getStringResource(R.string.conversations_archived, composer), null, 0L, composer, 0, 12);
                    return Unit.a;
                }
                composer.U();
                return Unit.a;
            }
            // Search icon from SearchIcons.y(); mode 20 repeats this body exactly.
            case 16: {
                Composer composer = (Composer) composerObject;
                int changed = ((Integer) changedObject).intValue();
                if (composer.R(changed & 1, (changed & 3) != 2 ? true : fallback)) {
                    Icon.a(SearchIcons.y(), WidgetUiHelpers.getStringResource(R.string.icon_search, composer), null, 0L, composer, 0, 12);
                    return Unit.a;
                }
                composer.U();
                return Unit.a;
            }
            // Avatar for the conversations_me string with 32.0f as its second argument, coloured
            // from the ColorPair provided under ColorLocals.a: field a goes into the fourth
            // argument and field b into the fifth, each wrapped in a ColorValue.
            case 17: {
                Composer composer = (Composer) composerObject;
                int changed = ((Integer) changedObject).intValue();
                if (composer.R(changed & 1, (changed & 3) != 2 ? true : fallback)) {
                    String stringResource = WidgetUiHelpers.getStringResource(R.string.conversations_me, composer);
                    ContentKey contentKey = ColorLocals.a;
                    long background = ((ColorPair) composer.j(contentKey)).a;
                    ColorValue colorValue = new ColorValue(background);
                    long foreground = ((ColorPair) composer.j(contentKey)).b;
                    ConversationUi.Avatar(stringResource, 32.0f, null, colorValue, new ColorValue(foreground), composer, 48, 4);
                    return Unit.a;
                }
                composer.U();
                return Unit.a;
            }
            // Settings search hint text in the shared NoticeText.b pattern.
            case 18: {
                Composer composer = (Composer) composerObject;
                int changed = ((Integer) changedObject).intValue();
                if (composer.R(changed & 1, (changed & 3) != 2 ? true : fallback)) {
                    NoticeText.b(WidgetUiHelpers.getStringResource(R.string.settings_search_hint, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    return Unit.a;
                }
                composer.U();
                return Unit.a;
            }
            // Import-backup text in the shared NoticeText.b pattern.
            case 19: {
                Composer composer = (Composer) composerObject;
                int changed = ((Integer) changedObject).intValue();
                if (composer.R(changed & 1, (changed & 3) != 2 ? true : fallback)) {
                    NoticeText.b(WidgetUiHelpers.getStringResource(R.string.settings_import_backup, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    return Unit.a;
                }
                composer.U();
                return Unit.a;
            }
            // Same search icon and description as mode 16.
            case 20: {
                Composer composer = (Composer) composerObject;
                int changed = ((Integer) changedObject).intValue();
                if (composer.R(changed & 1, (changed & 3) != 2 ? true : fallback)) {
                    Icon.a(SearchIcons.y(), WidgetUiHelpers.getStringResource(R.string.icon_search, composer), null, 0L, composer, 0, 12);
                    return Unit.a;
                }
                composer.U();
                return Unit.a;
            }
            // PIN entry prompt in the shared NoticeText.b pattern; mode 22 shows the repeat prompt
            // the same way.
            case 21: {
                Composer composer = (Composer) composerObject;
                int changed = ((Integer) changedObject).intValue();
                if (composer.R(changed & 1, (changed & 3) != 2 ? true : fallback)) {
                    NoticeText.b(WidgetUiHelpers.getStringResource(R.string.settings_pin_enter, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    return Unit.a;
                }
                composer.U();
                return Unit.a;
            }
            case 22: {
                Composer composer = (Composer) composerObject;
                int changed = ((Integer) changedObject).intValue();
                if (composer.R(changed & 1, (changed & 3) != 2 ? true : fallback)) {
                    NoticeText.b(WidgetUiHelpers.getStringResource(R.string.settings_pin_repeat, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    return Unit.a;
                }
                composer.U();
                return Unit.a;
            }
            // Unencrypted-backup title through ConversationUi.BidiText.
            case 23: {
                Composer composer = (Composer) composerObject;
                int changed = ((Integer) changedObject).intValue();
                if (composer.R(changed & 1, (changed & 3) != 2 ? true : fallback)) {
                    ConversationUi.BidiText(WidgetUiHelpers.getStringResource(R.string.settings_backup_unencrypted_title, composer), null, 0L, null, composer, 0, 30);
                    return Unit.a;
                }
                composer.U();
                return Unit.a;
            }
            // Unencrypted-backup warning through ConversationUi.BidiText, paired with the title of
            // mode 23.
            case 24: {
                Composer composer = (Composer) composerObject;
                int changed = ((Integer) changedObject).intValue();
                if (composer.R(changed & 1, (changed & 3) != 2 ? true : fallback)) {
                    ConversationUi.BidiText(WidgetUiHelpers.getStringResource(R.string.settings_backup_unencrypted_warning, composer), null, 0L, null, composer, 0, 30);
                    return Unit.a;
                }
                composer.U();
                return Unit.a;
            }
            // Emits nothing: when composer.R is true the call returns at once, and otherwise only
            // composer.U() runs; mode 26 behaves the same.
            case 25: {
                Composer composer = (Composer) composerObject;
                int changed = ((Integer) changedObject).intValue();
                if (!composer.R(changed & 1, (changed & 3) != 2 ? true : fallback)) {
                    composer.U();
                }
                return Unit.a;
            }
            case 26: {
                Composer composer = (Composer) composerObject;
                int changed = ((Integer) changedObject).intValue();
                if (!composer.R(changed & 1, (changed & 3) != 2 ? true : fallback)) {
                    composer.U();
                }
                return Unit.a;
            }
            // Loading text in the shared NoticeText.b pattern.
            case 27: {
                Composer composer = (Composer) composerObject;
                int changed = ((Integer) changedObject).intValue();
                if (composer.R(changed & 1, (changed & 3) != 2 ? true : fallback)) {
                    NoticeText.b(WidgetUiHelpers.getStringResource(R.string.settings_loading, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    return Unit.a;
                }
                composer.U();
                return Unit.a;
            }
            // Theme choice text in the shared NoticeText.b pattern.
            case 28: {
                Composer composer = (Composer) composerObject;
                int changed = ((Integer) changedObject).intValue();
                if (composer.R(changed & 1, (changed & 3) != 2 ? true : fallback)) {
                    NoticeText.b(WidgetUiHelpers.getStringResource(R.string.settings_choose_theme, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    return Unit.a;
                }
                composer.U();
                return Unit.a;
            }
            // Any mode outside 0 to 28 shows the mark-read confirmation title. Its string is also
            // passed to ConversationUi.withBidiDirection together with the ColorSchemeHolder read
            // from NoticeText.a. That result fills the slot the other NoticeText.b calls leave
            // null, and the final int is 65534 instead of 131070.
            default: {
                Composer composer = (Composer) composerObject;
                int changed = ((Integer) changedObject).intValue();
                if (composer.R(changed & 1, (changed & 3) != 2 ? true : fallback)) {
                    String stringResource = WidgetUiHelpers.getStringResource(R.string.settings_mark_read_confirm_title, composer);
                    NoticeText.b(stringResource, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, ConversationUi.withBidiDirection((ColorSchemeHolder) composer.j(NoticeText.a), stringResource), composer, 0, 0, 65534);
                    return Unit.a;
                }
                composer.U();
                return Unit.a;
            }
        }
    }
}
