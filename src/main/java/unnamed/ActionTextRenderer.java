/*
 * Renders one fixed piece of composable content chosen by a byte set at construction: variants 0
 * and 1 emit a Spacer built from 96.0F, and every other value emits a NoticeText showing a string
 * resource. invoke ignores its first argument, casts the second to the Composer and unboxes the
 * third as the changed-flags int. Each branch asks the composer whether to execute using those
 * flags, renders when allowed and otherwise calls skipToGroupEnd, then returns Unit. The instance
 * holds no state beyond the variant, so invoking it again with the same arguments repeats the same
 * output.
 */
package unnamed;

import com.bravotro.messages.R;

public final class ActionTextRenderer implements ComposableFunction {
    // Selects which content this lambda renders.
    public final byte variant;

    /**
     * The byte is stored as given with no range check, so an out-of-range value is never rejected
     * and is handled by the default branch instead.
     */
    public ActionTextRenderer(final byte v) {
        this.variant = v;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2, final Object p3) {
        // Every branch repeats the same execute-or-skip pattern and only the emitted content
        // differs, so adding a variant means copying that pattern under a new case number.
        switch (this.variant) {
            case 0: {
                // p2 must be a Composer; any other type fails with ClassCastException before
                // anything is emitted.
                final Composer composer = (Composer) p2;
                // Casting an Object to int unboxes an Integer, so a null third argument throws
                // NullPointerException and a non-Integer throws ClassCastException.
                final int changed = (int) p3;
                // shouldExecute receives bit 0 of changed and whether bits 0x11 are anything other
                // than exactly 0x10: changed 0x10 gives (0, false), 0x11 gives (1, true), and 0
                // gives (0, true).
                if (composer.shouldExecute(changed & 0x1, (changed & 0x11) != 0x10)) {
                    // Variants 0 and 1 are the only ones that emit a spacer rather than text; its
                    // modifier is layout.c.e applied to ModifierRoot.INSTANCE and 96.0F.
                    WidgetUiHelpers.Spacer(composer, androidx.compose.foundation.layout.c.e(ModifierRoot.INSTANCE, 96.0F));
                }
                else {
                    // When execution is declined, skipping to the group end lets the composer pass
                    // over this group's content instead of emitting it again.
                    composer.skipToGroupEnd();
                }
                // Unit is returned on both paths, so a caller cannot tell whether content was
                // emitted or skipped.
                return Unit.INSTANCE;
            }
            // Identical to variant 0, including the 96.0F spacer; both numbers lead to the same
            // output.
            case 1: {
                final Composer composer = (Composer) p2;
                final int changed = (int) p3;
                if (composer.shouldExecute(changed & 0x1, (changed & 0x11) != 0x10)) {
                    WidgetUiHelpers.Spacer(composer, androidx.compose.foundation.layout.c.e(ModifierRoot.INSTANCE, 96.0F));
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // From here on every case renders text: the string is looked up with the composer and
            // passed as the first argument to NoticeText.render.
            case 2: {
                final Composer composer = (Composer) p2;
                final int changed = (int) p3;
                if (composer.shouldExecute(changed & 0x1, (changed & 0x11) != 0x10)) {
                    // Only the text and the composer vary between text branches; the zero, null
                    // and false arguments and the trailing 131070 are the same in each one.
                    NoticeText.render(WidgetUiHelpers.getStringResource(R.string.common_cancel, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Variant 3 shows settings_backup_unencrypted_confirm, the same label variant 25
            // shows.
            case 3: {
                final Composer composer = (Composer) p2;
                final int changed = (int) p3;
                if (composer.shouldExecute(changed & 0x1, (changed & 0x11) != 0x10)) {
                    NoticeText.render(WidgetUiHelpers.getStringResource(R.string.settings_backup_unencrypted_confirm, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Variant 4 shows common_cancel, which twelve branches share: 2, 4, 5, 7, 9, 11, 13,
            // 15, 20, 26, 27 and default.
            case 4: {
                final Composer composer = (Composer) p2;
                final int changed = (int) p3;
                if (composer.shouldExecute(changed & 0x1, (changed & 0x11) != 0x10)) {
                    NoticeText.render(WidgetUiHelpers.getStringResource(R.string.common_cancel, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Variant 5 is another common_cancel branch; each copy is separate, so editing the
            // text in one case leaves the others unchanged.
            case 5: {
                final Composer composer = (Composer) p2;
                final int changed = (int) p3;
                if (composer.shouldExecute(changed & 0x1, (changed & 0x11) != 0x10)) {
                    NoticeText.render(WidgetUiHelpers.getStringResource(R.string.common_cancel, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Variant 6 shows common_ok, shared with variants 10 and 28.
            case 6: {
                final Composer composer = (Composer) p2;
                final int changed = (int) p3;
                if (composer.shouldExecute(changed & 0x1, (changed & 0x11) != 0x10)) {
                    NoticeText.render(WidgetUiHelpers.getStringResource(R.string.common_ok, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Variant 7 renders common_cancel; its output cannot be told apart from variant 2.
            case 7: {
                final Composer composer = (Composer) p2;
                final int changed = (int) p3;
                if (composer.shouldExecute(changed & 0x1, (changed & 0x11) != 0x10)) {
                    NoticeText.render(WidgetUiHelpers.getStringResource(R.string.common_cancel, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Variant 8 is the only case that shows settings_mark_read_title.
            case 8: {
                final Composer composer = (Composer) p2;
                final int changed = (int) p3;
                if (composer.shouldExecute(changed & 0x1, (changed & 0x11) != 0x10)) {
                    NoticeText.render(WidgetUiHelpers.getStringResource(R.string.settings_mark_read_title, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Variant 9 is a further common_cancel branch.
            case 9: {
                final Composer composer = (Composer) p2;
                final int changed = (int) p3;
                if (composer.shouldExecute(changed & 0x1, (changed & 0x11) != 0x10)) {
                    NoticeText.render(WidgetUiHelpers.getStringResource(R.string.common_cancel, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Variant 10 shows common_ok, like variants 6 and 28.
            case 10: {
                final Composer composer = (Composer) p2;
                final int changed = (int) p3;
                if (composer.shouldExecute(changed & 0x1, (changed & 0x11) != 0x10)) {
                    NoticeText.render(WidgetUiHelpers.getStringResource(R.string.common_ok, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Variant 11 renders common_cancel.
            case 11: {
                final Composer composer = (Composer) p2;
                final int changed = (int) p3;
                if (composer.shouldExecute(changed & 0x1, (changed & 0x11) != 0x10)) {
                    NoticeText.render(WidgetUiHelpers.getStringResource(R.string.common_cancel, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Variant 12 alone shows common_continue.
            case 12: {
                final Composer composer = (Composer) p2;
                final int changed = (int) p3;
                if (composer.shouldExecute(changed & 0x1, (changed & 0x11) != 0x10)) {
                    NoticeText.render(WidgetUiHelpers.getStringResource(R.string.common_continue, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Variant 13 renders common_cancel.
            case 13: {
                final Composer composer = (Composer) p2;
                final int changed = (int) p3;
                if (composer.shouldExecute(changed & 0x1, (changed & 0x11) != 0x10)) {
                    NoticeText.render(WidgetUiHelpers.getStringResource(R.string.common_cancel, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Variant 14 alone shows settings_import.
            case 14: {
                final Composer composer = (Composer) p2;
                final int changed = (int) p3;
                if (composer.shouldExecute(changed & 0x1, (changed & 0x11) != 0x10)) {
                    NoticeText.render(WidgetUiHelpers.getStringResource(R.string.settings_import, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Variant 15 renders common_cancel.
            case 15: {
                final Composer composer = (Composer) p2;
                final int changed = (int) p3;
                if (composer.shouldExecute(changed & 0x1, (changed & 0x11) != 0x10)) {
                    NoticeText.render(WidgetUiHelpers.getStringResource(R.string.common_cancel, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Variant 16 alone shows lock_turn_on.
            case 16: {
                final Composer composer = (Composer) p2;
                final int changed = (int) p3;
                if (composer.shouldExecute(changed & 0x1, (changed & 0x11) != 0x10)) {
                    NoticeText.render(WidgetUiHelpers.getStringResource(R.string.lock_turn_on, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Variant 17 alone shows lock_got_it.
            case 17: {
                final Composer composer = (Composer) p2;
                final int changed = (int) p3;
                if (composer.shouldExecute(changed & 0x1, (changed & 0x11) != 0x10)) {
                    NoticeText.render(WidgetUiHelpers.getStringResource(R.string.lock_got_it, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Variant 18 alone shows default_sms_set.
            case 18: {
                final Composer composer = (Composer) p2;
                final int changed = (int) p3;
                if (composer.shouldExecute(changed & 0x1, (changed & 0x11) != 0x10)) {
                    NoticeText.render(WidgetUiHelpers.getStringResource(R.string.default_sms_set, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Variant 19 alone shows lock_not_now.
            case 19: {
                final Composer composer = (Composer) p2;
                final int changed = (int) p3;
                if (composer.shouldExecute(changed & 0x1, (changed & 0x11) != 0x10)) {
                    NoticeText.render(WidgetUiHelpers.getStringResource(R.string.lock_not_now, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Variant 20 renders common_cancel.
            case 20: {
                final Composer composer = (Composer) p2;
                final int changed = (int) p3;
                if (composer.shouldExecute(changed & 0x1, (changed & 0x11) != 0x10)) {
                    NoticeText.render(WidgetUiHelpers.getStringResource(R.string.common_cancel, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Variants 21 and 22 both show chat_cancel, a separate resource from common_cancel, so
            // their text can differ from the other cancel branches.
            case 21: {
                final Composer composer = (Composer) p2;
                final int changed = (int) p3;
                if (composer.shouldExecute(changed & 0x1, (changed & 0x11) != 0x10)) {
                    NoticeText.render(WidgetUiHelpers.getStringResource(R.string.chat_cancel, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Same output as variant 21.
            case 22: {
                final Composer composer = (Composer) p2;
                final int changed = (int) p3;
                if (composer.shouldExecute(changed & 0x1, (changed & 0x11) != 0x10)) {
                    NoticeText.render(WidgetUiHelpers.getStringResource(R.string.chat_cancel, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Variant 23 alone shows chat_next.
            case 23: {
                final Composer composer = (Composer) p2;
                final int changed = (int) p3;
                if (composer.shouldExecute(changed & 0x1, (changed & 0x11) != 0x10)) {
                    NoticeText.render(WidgetUiHelpers.getStringResource(R.string.chat_next, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Variant 24 alone shows chat_schedule.
            case 24: {
                final Composer composer = (Composer) p2;
                final int changed = (int) p3;
                if (composer.shouldExecute(changed & 0x1, (changed & 0x11) != 0x10)) {
                    NoticeText.render(WidgetUiHelpers.getStringResource(R.string.chat_schedule, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Variant 25 repeats variant 3's settings_backup_unencrypted_confirm label.
            case 25: {
                final Composer composer = (Composer) p2;
                final int changed = (int) p3;
                if (composer.shouldExecute(changed & 0x1, (changed & 0x11) != 0x10)) {
                    NoticeText.render(WidgetUiHelpers.getStringResource(R.string.settings_backup_unencrypted_confirm, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Variant 26 renders common_cancel.
            case 26: {
                final Composer composer = (Composer) p2;
                final int changed = (int) p3;
                if (composer.shouldExecute(changed & 0x1, (changed & 0x11) != 0x10)) {
                    NoticeText.render(WidgetUiHelpers.getStringResource(R.string.common_cancel, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Variant 27 renders common_cancel.
            case 27: {
                final Composer composer = (Composer) p2;
                final int changed = (int) p3;
                if (composer.shouldExecute(changed & 0x1, (changed & 0x11) != 0x10)) {
                    NoticeText.render(WidgetUiHelpers.getStringResource(R.string.common_cancel, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Variant 28, the highest explicit case, shows common_ok.
            case 28: {
                final Composer composer = (Composer) p2;
                final int changed = (int) p3;
                if (composer.shouldExecute(changed & 0x1, (changed & 0x11) != 0x10)) {
                    NoticeText.render(WidgetUiHelpers.getStringResource(R.string.common_ok, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Reached for every byte outside 0 to 28, for example 29 or -1, and shows
            // common_cancel.
            default: {
                final Composer composer = (Composer) p2;
                final int changed = (int) p3;
                if (composer.shouldExecute(changed & 0x1, (changed & 0x11) != 0x10)) {
                    NoticeText.render(WidgetUiHelpers.getStringResource(R.string.common_cancel, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
