/*
 * Picks one localized label per small integer kind and renders it as a text element inside a
 * composable slot. The three invoke arguments arrive as a scope, a composer and an int flag word.
 * Every case casts them the same way, null-checks the scope and asks the composer whether to run.
 * It then either renders the string resource through NoticeText.render or skips the group. Many
 * kinds share a label; only kind 10 passes more than the string, adding the theme's error color.
 */
package unnamed;

import com.bravotro.messages.R;

/**
 * One instance per label: the kind given at construction picks the branch taken on every invoke,
 * so the same object renders the same label each time it runs.
 */
public final class ByteTagProvider implements ComposableFunction {
    /**
     * Signed byte; values 0 to 28 have their own case, and every other value, negative ones
     * included, falls to the default branch.
     */
    public final byte kind;

    /**
     * Stores the kind without checking it, so an out-of-range kind is not rejected but handled by
     * the default branch.
     */
    public ByteTagProvider(byte kind) {
        this.kind = kind;
    }

    // Each kind renders a fixed button label.
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Declared once and reassigned in each case; the method keeps no state between calls
        // besides kind.
        ScopeHolder scope;
        Composer composer;
        int intValue;
        // Every branch returns this same Unit instance, whether it rendered or skipped.
        Unit unit = Unit.INSTANCE;
        // Kinds sharing a label: 2, 5, 7, 9, 11, 12 and 17 render common_cancel; 3, 4, 8 and 16
        // render common_ok; 13 and 14 render common_close; 19, 20 and the default render
        // chat_close; 21, 23, 27 and 28 render chat_cancel.
        switch (this.kind) {
            case 0:
                // The casts throw ClassCastException if arguments come in another order; obj3 must
                // be a boxed Integer, and a null there fails on unboxing with a
                // NullPointerException.
                scope = (ScopeHolder) obj;
                composer = (Composer) obj2;
                intValue = (Integer) obj3;
                // Calling getClass forces a NullPointerException for a null scope; the scope is
                // not used in any other way.
                scope.getClass();
                // The first argument is bit 0 of the flags; the second is false only when bit 4 is
                // set and bit 0 is clear. With 16, 16 & 17 = 16, so it is false; with 17 or 0 it
                // is true.
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    // Looks the string up through the composer, then renders it with every other
                    // option left at zero, false or null and 131070 as the last argument.
                    NoticeText.render(WidgetUiHelpers.getStringResource(R.string.about_open_with_diagnostics, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    // Taken when shouldExecute returns false; the group is skipped and nothing is
                    // rendered in this call.
                    composer.skipToGroupEnd();
                }
                // Each case returns directly, so no case falls through into the next.
                return unit;
            // Kind 1 renders about_open_without, the only kind that uses that resource; kind 0
            // above is likewise the only user of about_open_with_diagnostics.
            case 1:
                scope = (ScopeHolder) obj;
                composer = (Composer) obj2;
                intValue = (Integer) obj3;
                scope.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    NoticeText.render(WidgetUiHelpers.getStringResource(R.string.about_open_without, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            // Kind 2 renders common_cancel, the most shared label in this switch.
            case 2:
                scope = (ScopeHolder) obj;
                composer = (Composer) obj2;
                intValue = (Integer) obj3;
                scope.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    NoticeText.render(WidgetUiHelpers.getStringResource(R.string.common_cancel, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            // Kinds 3 and 4 are identical branches; both render common_ok.
            case 3:
                scope = (ScopeHolder) obj;
                composer = (Composer) obj2;
                intValue = (Integer) obj3;
                scope.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    NoticeText.render(WidgetUiHelpers.getStringResource(R.string.common_ok, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            // Same body as kind 3, so swapping these two kinds changes nothing on screen.
            case 4:
                scope = (ScopeHolder) obj;
                composer = (Composer) obj2;
                intValue = (Integer) obj3;
                scope.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    NoticeText.render(WidgetUiHelpers.getStringResource(R.string.common_ok, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            // Kind 5 renders common_cancel, like kind 2.
            case 5:
                scope = (ScopeHolder) obj;
                composer = (Composer) obj2;
                intValue = (Integer) obj3;
                scope.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    NoticeText.render(WidgetUiHelpers.getStringResource(R.string.common_cancel, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            // Kind 6 renders contact_create_group, used by no other kind.
            case 6:
                scope = (ScopeHolder) obj;
                composer = (Composer) obj2;
                intValue = (Integer) obj3;
                scope.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    NoticeText.render(WidgetUiHelpers.getStringResource(R.string.contact_create_group, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            // Kind 7 renders common_cancel again; kinds 7 and 8 form a cancel and ok pair, as 5
            // follows 4 and 17 follows 16.
            case 7:
                scope = (ScopeHolder) obj;
                composer = (Composer) obj2;
                intValue = (Integer) obj3;
                scope.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    NoticeText.render(WidgetUiHelpers.getStringResource(R.string.common_cancel, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            // Kind 8 renders common_ok with default styling.
            case 8:
                scope = (ScopeHolder) obj;
                composer = (Composer) obj2;
                intValue = (Integer) obj3;
                scope.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    NoticeText.render(WidgetUiHelpers.getStringResource(R.string.common_ok, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            // Kind 9 renders common_cancel.
            case 9:
                scope = (ScopeHolder) obj;
                composer = (Composer) obj2;
                intValue = (Integer) obj3;
                scope.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    NoticeText.render(WidgetUiHelpers.getStringResource(R.string.common_cancel, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            // Kind 10 renders common_delete and is the only kind that styles its label.
            case 10:
                scope = (ScopeHolder) obj;
                composer = (Composer) obj2;
                intValue = (Integer) obj3;
                scope.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    // Reads ThemeColors through the composer and passes its errorColor as the
                    // third argument in place of 0L. The last argument here is 131066, which is 4
                    // less than the 131070 used by every other case; that is the one change made
                    // alongside the extra color.
                    NoticeText.render(WidgetUiHelpers.getStringResource(R.string.common_delete, composer), null, ((ThemeColors) composer.consume(ThemeColorsLocal.provider)).errorColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            // Kinds 11 and 12 both render common_cancel, the same as kind 2.
            case 11:
                scope = (ScopeHolder) obj;
                composer = (Composer) obj2;
                intValue = (Integer) obj3;
                scope.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    NoticeText.render(WidgetUiHelpers.getStringResource(R.string.common_cancel, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 12:
                scope = (ScopeHolder) obj;
                composer = (Composer) obj2;
                intValue = (Integer) obj3;
                scope.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    NoticeText.render(WidgetUiHelpers.getStringResource(R.string.common_cancel, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            // Kinds 13 and 14 are identical and render common_close.
            case 13:
                scope = (ScopeHolder) obj;
                composer = (Composer) obj2;
                intValue = (Integer) obj3;
                scope.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    NoticeText.render(WidgetUiHelpers.getStringResource(R.string.common_close, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 14:
                scope = (ScopeHolder) obj;
                composer = (Composer) obj2;
                intValue = (Integer) obj3;
                scope.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    NoticeText.render(WidgetUiHelpers.getStringResource(R.string.common_close, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            // Kind 15 renders common_unblock, used by no other kind.
            case 15:
                scope = (ScopeHolder) obj;
                composer = (Composer) obj2;
                intValue = (Integer) obj3;
                scope.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    NoticeText.render(WidgetUiHelpers.getStringResource(R.string.common_unblock, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            // Kind 16 renders common_ok, and kind 17 right after it renders common_cancel.
            case 16:
                scope = (ScopeHolder) obj;
                composer = (Composer) obj2;
                intValue = (Integer) obj3;
                scope.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    NoticeText.render(WidgetUiHelpers.getStringResource(R.string.common_ok, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 17:
                scope = (ScopeHolder) obj;
                composer = (Composer) obj2;
                intValue = (Integer) obj3;
                scope.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    NoticeText.render(WidgetUiHelpers.getStringResource(R.string.common_cancel, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            // Kind 18 renders icon_cancel, a different resource from the common_cancel and
            // chat_cancel labels.
            case 18:
                scope = (ScopeHolder) obj;
                composer = (Composer) obj2;
                intValue = (Integer) obj3;
                scope.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    NoticeText.render(WidgetUiHelpers.getStringResource(R.string.icon_cancel, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            // Kinds 19 and 20 render chat_close, the same label as the default branch.
            case 19:
                scope = (ScopeHolder) obj;
                composer = (Composer) obj2;
                intValue = (Integer) obj3;
                scope.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    NoticeText.render(WidgetUiHelpers.getStringResource(R.string.chat_close, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 20:
                scope = (ScopeHolder) obj;
                composer = (Composer) obj2;
                intValue = (Integer) obj3;
                scope.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    NoticeText.render(WidgetUiHelpers.getStringResource(R.string.chat_close, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            // Kind 21 renders chat_cancel, shared with kinds 23, 27 and 28.
            case 21:
                scope = (ScopeHolder) obj;
                composer = (Composer) obj2;
                intValue = (Integer) obj3;
                scope.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    NoticeText.render(WidgetUiHelpers.getStringResource(R.string.chat_cancel, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            // Kind 22 renders chat_next.
            case 22:
                scope = (ScopeHolder) obj;
                composer = (Composer) obj2;
                intValue = (Integer) obj3;
                scope.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    NoticeText.render(WidgetUiHelpers.getStringResource(R.string.chat_next, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            // Kind 23 renders chat_cancel, like kind 21.
            case 23:
                scope = (ScopeHolder) obj;
                composer = (Composer) obj2;
                intValue = (Integer) obj3;
                scope.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    NoticeText.render(WidgetUiHelpers.getStringResource(R.string.chat_cancel, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            // Kind 24 renders chat_schedule.
            case 24:
                scope = (ScopeHolder) obj;
                composer = (Composer) obj2;
                intValue = (Integer) obj3;
                scope.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    NoticeText.render(WidgetUiHelpers.getStringResource(R.string.chat_schedule, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            // Kind 25 renders chat_open.
            case 25:
                scope = (ScopeHolder) obj;
                composer = (Composer) obj2;
                intValue = (Integer) obj3;
                scope.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    NoticeText.render(WidgetUiHelpers.getStringResource(R.string.chat_open, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            // Kind 26 renders chat_copy_link.
            case 26:
                scope = (ScopeHolder) obj;
                composer = (Composer) obj2;
                intValue = (Integer) obj3;
                scope.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    NoticeText.render(WidgetUiHelpers.getStringResource(R.string.chat_copy_link, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            // Kinds 27 and 28 both render chat_cancel, the same as kinds 21 and 23.
            case 27:
                scope = (ScopeHolder) obj;
                composer = (Composer) obj2;
                intValue = (Integer) obj3;
                scope.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    NoticeText.render(WidgetUiHelpers.getStringResource(R.string.chat_cancel, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 28:
                scope = (ScopeHolder) obj;
                composer = (Composer) obj2;
                intValue = (Integer) obj3;
                scope.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    NoticeText.render(WidgetUiHelpers.getStringResource(R.string.chat_cancel, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            // Reached for kind 29 and above and for any negative byte; renders chat_close, like
            // kinds 19 and 20.
            default:
                scope = (ScopeHolder) obj;
                composer = (Composer) obj2;
                intValue = (Integer) obj3;
                scope.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    NoticeText.render(WidgetUiHelpers.getStringResource(R.string.chat_close, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
        }
    }
}
