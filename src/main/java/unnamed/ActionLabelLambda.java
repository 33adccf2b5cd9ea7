/*
 * Emits one short localized text label, or in three cases a fixed spacer, as the body of a
 * three-argument composable lambda, choosing what to emit from the byte caseId set at
 * construction. invoke unpacks the receiver scope, composer and changed flags, checks the scope's
 * type, and asks the composer whether to run; if it should not, the composer skips to the end of
 * the current group and nothing is emitted. Every branch returns Unit.INSTANCE, and caseId values
 * outside 0 to 28, negative bytes included, fall into the default branch.
 */
package unnamed;

import com.bravotro.messages.R;

public final class ActionLabelLambda implements ComposableFunction {

    /**
     * Selects the switch branch in invoke; it is final, so one instance always renders the same
     * label or spacer.
     */
    public final byte caseId;

    /**
     * Any byte is accepted here with no range check; values above 28 or below 0 simply reach the
     * default case.
     */
    public ActionLabelLambda(byte caseId) {
        this.caseId = caseId;
    }

    /**
     * Receives the scope, the composer and the boxed changed flags; a non-Integer changedArg
     * throws ClassCastException at the cast, and a null one throws NullPointerException when
     * unboxed.
     */
    @Override
    public final Object invoke(Object receiverArg, Object composerArg, Object changedArg) {
        Object scope = receiverArg;
        ComposeNode composer = (ComposeNode) composerArg;
        int changed = (Integer) changedArg;
        // Only the spacer branches (7, 11 and 12) use this modifier; apart from case 25, the text
        // branches pass only nulls, zeros and false besides the string and the composer.
        BaseModifier modifier = BaseModifier.INSTANCE;
        // Shared return value; no branch produces anything else.
        Unit unit = Unit.INSTANCE;
        // Bit 0 forces execution; (changed & 0x11) == 16 means no parameter changed.
        boolean active;
        byte id = caseId;
        // Several cases repeat one another: 3 and 4 match 1 (chat_cancel); 18, 21, 22, 24 and 26
        // match 6 (common_cancel); 27, 28 and default match 8, 9 and 10.
        switch (id) {
            // The cast throws ClassCastException if the receiver is not a RowContentScope, and
            // getClass() on a null receiver throws NullPointerException; the returned Class is
            // discarded, so the line acts only as a check.
            case 0:
                ((RowContentScope) scope).getClass();
                // Worked values: changed 16 gives 16 & 17 = 16, so active is false; changed 0 or 2
                // gives 0, and changed 17 gives 17, both making active true.
                active = (changed & 17) == 16 ? false : true;
                // The decision rests only on changed; neither caseId nor the scope affects whether
                // this branch emits or skips.
                if (composer.shouldCompose(changed & 1, active)) {
                    // The string resource is resolved through the composer before TextKit.text is
                    // called; every other argument is a null, zero or false, plus the trailing
                    // 131070 that all text branches except 25 share.
                    TextKit.text(WidgetUiHelpers.getStringResource(R.string.chat_retry, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    // Taken when shouldCompose returns false; nothing is emitted on this call.
                    composer.skipToGroupEnd();
                }

                return unit;
            // caseId 1 follows the same check, decide, then emit-or-skip sequence as case 0, with
            // the chat_cancel string.
            case 1:
                ((RowContentScope) scope).getClass();
                active = (changed & 17) == 16 ? false : true;
                if (composer.shouldCompose(changed & 1, active)) {
                    TextKit.text(WidgetUiHelpers.getStringResource(R.string.chat_cancel, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            case 2:
                ((RowContentScope) scope).getClass();
                active = (changed & 17) == 16 ? false : true;
                // chat_unblock appears only in caseId 2.
                if (composer.shouldCompose(changed & 1, active)) {
                    TextKit.text(WidgetUiHelpers.getStringResource(R.string.chat_unblock, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            // caseId 3 and caseId 4 are the same as caseId 1, so any of the three yields the
            // chat_cancel label.
            case 3:
                ((RowContentScope) scope).getClass();
                active = (changed & 17) == 16 ? false : true;
                if (composer.shouldCompose(changed & 1, active)) {
                    TextKit.text(WidgetUiHelpers.getStringResource(R.string.chat_cancel, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            case 4:
                ((RowContentScope) scope).getClass();
                active = (changed & 17) == 16 ? false : true;
                if (composer.shouldCompose(changed & 1, active)) {
                    TextKit.text(WidgetUiHelpers.getStringResource(R.string.chat_cancel, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            // caseId 5 is the only branch that shows contact_block.
            case 5:
                ((RowContentScope) scope).getClass();
                active = (changed & 17) == 16 ? false : true;
                if (composer.shouldCompose(changed & 1, active)) {
                    TextKit.text(WidgetUiHelpers.getStringResource(R.string.contact_block, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            // caseId 6 is the first of several common_cancel branches; editing its arguments does
            // not change 18, 21, 22, 24 or 26.
            case 6:
                ((RowContentScope) scope).getClass();
                active = (changed & 17) == 16 ? false : true;
                if (composer.shouldCompose(changed & 1, active)) {
                    TextKit.text(WidgetUiHelpers.getStringResource(R.string.common_cancel, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            // Cases 7, 11 and 12 expect a ColumnContentScope instead, so invoking one of them with
            // a row scope throws ClassCastException.
            case 7:
                ((ColumnContentScope) scope).getClass();
                active = (changed & 17) == 16 ? false : true;
                if (composer.shouldCompose(changed & 1, active)) {
                    // All three spacer cases pass BaseModifier.INSTANCE and 96.0F through the same
                    // helper, so they produce identical output.
                    WidgetUiHelpers.Spacer(composer, androidx.compose.foundation.layout.c.e(modifier, 96.0F));
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            // caseId 8 and caseId 27 both show conversations_allow_access.
            case 8:
                ((RowContentScope) scope).getClass();
                active = (changed & 17) == 16 ? false : true;
                if (composer.shouldCompose(changed & 1, active)) {
                    TextKit.text(WidgetUiHelpers.getStringResource(R.string.conversations_allow_access, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            case 9:
                ((RowContentScope) scope).getClass();
                active = (changed & 17) == 16 ? false : true;
                if (composer.shouldCompose(changed & 1, active)) {
                    TextKit.text(WidgetUiHelpers.getStringResource(R.string.conversations_retry_loading, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            case 10:
                ((RowContentScope) scope).getClass();
                active = (changed & 17) == 16 ? false : true;
                if (composer.shouldCompose(changed & 1, active)) {
                    TextKit.text(WidgetUiHelpers.getStringResource(R.string.conversations_open_settings, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            // caseId 11 repeats caseId 7, including its ColumnContentScope requirement.
            case 11:
                ((ColumnContentScope) scope).getClass();
                active = (changed & 17) == 16 ? false : true;
                if (composer.shouldCompose(changed & 1, active)) {
                    WidgetUiHelpers.Spacer(composer, androidx.compose.foundation.layout.c.e(modifier, 96.0F));
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            case 12:
                ((ColumnContentScope) scope).getClass();
                active = (changed & 17) == 16 ? false : true;
                if (composer.shouldCompose(changed & 1, active)) {
                    WidgetUiHelpers.Spacer(composer, androidx.compose.foundation.layout.c.e(modifier, 96.0F));
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            // caseIds 13 to 15 show the three crash_report strings in the order export, copy,
            // delete.
            case 13:
                ((RowContentScope) scope).getClass();
                active = (changed & 17) == 16 ? false : true;
                if (composer.shouldCompose(changed & 1, active)) {
                    TextKit.text(WidgetUiHelpers.getStringResource(R.string.crash_report_export, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            case 14:
                ((RowContentScope) scope).getClass();
                active = (changed & 17) == 16 ? false : true;
                if (composer.shouldCompose(changed & 1, active)) {
                    TextKit.text(WidgetUiHelpers.getStringResource(R.string.crash_report_copy, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            case 15:
                ((RowContentScope) scope).getClass();
                active = (changed & 17) == 16 ? false : true;
                if (composer.shouldCompose(changed & 1, active)) {
                    TextKit.text(WidgetUiHelpers.getStringResource(R.string.crash_report_delete, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            // caseIds 16 and 17 show diagnostics_close and diagnostics_copy.
            case 16:
                ((RowContentScope) scope).getClass();
                active = (changed & 17) == 16 ? false : true;
                if (composer.shouldCompose(changed & 1, active)) {
                    TextKit.text(WidgetUiHelpers.getStringResource(R.string.diagnostics_close, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            case 17:
                ((RowContentScope) scope).getClass();
                active = (changed & 17) == 16 ? false : true;
                if (composer.shouldCompose(changed & 1, active)) {
                    TextKit.text(WidgetUiHelpers.getStringResource(R.string.diagnostics_copy, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            // caseId 18 renders common_cancel exactly as caseId 6 does.
            case 18:
                ((RowContentScope) scope).getClass();
                active = (changed & 17) == 16 ? false : true;
                if (composer.shouldCompose(changed & 1, active)) {
                    TextKit.text(WidgetUiHelpers.getStringResource(R.string.common_cancel, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            case 19:
                ((RowContentScope) scope).getClass();
                active = (changed & 17) == 16 ? false : true;
                if (composer.shouldCompose(changed & 1, active)) {
                    TextKit.text(WidgetUiHelpers.getStringResource(R.string.common_close, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            // caseIds 20 and 23 both show common_ok, while 19 is the only common_close branch.
            case 20:
                ((RowContentScope) scope).getClass();
                active = (changed & 17) == 16 ? false : true;
                if (composer.shouldCompose(changed & 1, active)) {
                    TextKit.text(WidgetUiHelpers.getStringResource(R.string.common_ok, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            case 21:
                ((RowContentScope) scope).getClass();
                active = (changed & 17) == 16 ? false : true;
                if (composer.shouldCompose(changed & 1, active)) {
                    TextKit.text(WidgetUiHelpers.getStringResource(R.string.common_cancel, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            case 22:
                ((RowContentScope) scope).getClass();
                active = (changed & 17) == 16 ? false : true;
                if (composer.shouldCompose(changed & 1, active)) {
                    TextKit.text(WidgetUiHelpers.getStringResource(R.string.common_cancel, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            case 23:
                ((RowContentScope) scope).getClass();
                active = (changed & 17) == 16 ? false : true;
                if (composer.shouldCompose(changed & 1, active)) {
                    TextKit.text(WidgetUiHelpers.getStringResource(R.string.common_ok, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            case 24:
                ((RowContentScope) scope).getClass();
                active = (changed & 17) == 16 ? false : true;
                if (composer.shouldCompose(changed & 1, active)) {
                    TextKit.text(WidgetUiHelpers.getStringResource(R.string.common_cancel, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            // caseId 25 is the only common_delete branch and the only one that reads a color from
            // the composer.
            case 25:
                ((RowContentScope) scope).getClass();
                active = (changed & 17) == 16 ? false : true;
                if (composer.shouldCompose(changed & 1, active)) {
                    // The third argument is errorColor from the TextColor obtained by
                    // composer.consume on ColorLocals.LOCAL_COLORS, and it comes with a trailing
                    // int of 131066 instead of 131070.
                    TextKit.text(WidgetUiHelpers.getStringResource(R.string.common_delete, composer), null, ((TextColor) composer.consume(ColorLocals.LOCAL_COLORS)).errorColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            case 26:
                ((RowContentScope) scope).getClass();
                active = (changed & 17) == 16 ? false : true;
                if (composer.shouldCompose(changed & 1, active)) {
                    TextKit.text(WidgetUiHelpers.getStringResource(R.string.common_cancel, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            // caseIds 27 and 28 duplicate caseIds 8 and 9, so they behave the same for any given
            // changed value.
            case 27:
                ((RowContentScope) scope).getClass();
                active = (changed & 17) == 16 ? false : true;
                if (composer.shouldCompose(changed & 1, active)) {
                    TextKit.text(WidgetUiHelpers.getStringResource(R.string.conversations_allow_access, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            case 28:
                ((RowContentScope) scope).getClass();
                active = (changed & 17) == 16 ? false : true;
                if (composer.shouldCompose(changed & 1, active)) {
                    TextKit.text(WidgetUiHelpers.getStringResource(R.string.conversations_retry_loading, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            // Reached for caseId 29 and above and for any negative byte; it shows
            // conversations_open_settings, as caseId 10 does.
            default:
                ((RowContentScope) scope).getClass();
                active = (changed & 17) == 16 ? false : true;
                if (composer.shouldCompose(changed & 1, active)) {
                    TextKit.text(WidgetUiHelpers.getStringResource(R.string.conversations_open_settings, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }

                // Returned on both the emitting and the skipping path, so callers always receive
                // Unit.INSTANCE.
                return unit;
        }
    }
}
