/*
 * Turns a byte id into one composable body. Most ids show a string resource as text through u63.b,
 * several draw an icon through g61.a with a string resource as its description, two use
 * ConversationUi.BidiText, and one builds and caches a vector before drawing it. Each case reads
 * the second argument as an int and derives two values from its low bits for composer.R. It runs
 * its content only when that call returns true, and otherwise calls composer.U. Every branch
 * returns hd3.a, and the only state kept between calls is the vector cached in pp0.e.
 */
package unnamed;

import com.bravotro.messages.R;

// Renders one of several dialog, toolbar and icon contents, selected by classId.
public final class DialogContentLambda implements p11 {
    /**
     * Fixed at construction. Ids 0 to 28 have their own case, and every other value, including
     * negative bytes, reaches the default branch.
     */
    public final byte classId;

    public DialogContentLambda(byte classId) {
        this.classId = classId;
    }

    @Override
    public final Object b(Object composerArg, Object changedArg) {
        // Each case casts its own arguments. A composer that is not a t70, or a second argument
        // that is not an Integer, throws ClassCastException, and a null second argument throws
        // NullPointerException when unboxed.
        switch (this.classId) {
            case 0: {
                t70 composer = (t70) composerArg;
                int changed = (Integer) changedArg;
                // Worked values: changed = 3 passes 1 and true, changed = 2 passes 0 and false,
                // and changed = 0 passes 0 and true. Every case uses these same two expressions.
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    // The text is read once so the same string feeds both the displayed text and
                    // ConversationUi.withBidiDirection, which also receives the value the composer
                    // returns for u63.a.
                    String stringResource = cs2.Z(R.string.settings_mark_read_confirm_message, composer);
                    // Every u63.b call in this class that passes a non-null fourteenth argument
                    // ends with 65534, while those passing null end with 131070.
                    u63.b(stringResource, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, ConversationUi.withBidiDirection((p73) composer.j(u63.a), stringResource), composer, 0, 0, 65534);
                } else {
                    // Reached when composer.R returns false, for example with changed = 2 in the
                    // worked values above; the text call is then skipped.
                    composer.U();
                }
                return hd3.a;
            }
            // Plain text with no direction argument. The default branch repeats this case exactly,
            // so changing the resource here alone makes unknown ids diverge from id 1.
            case 1: {
                t70 composer = (t70) composerArg;
                int changed = (Integer) changedArg;
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    u63.b(cs2.Z(R.string.settings_pin_sim_card, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.U();
                }
                return hd3.a;
            }
            // Cases 2, 3, 6, 8, 9, 11, 12, 17, 18, 20, 25 and 26 share this shape and differ only
            // in the string resource shown.
            case 2: {
                t70 composer = (t70) composerArg;
                int changed = (Integer) changedArg;
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    u63.b(cs2.Z(R.string.settings_pin_delay, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.U();
                }
                return hd3.a;
            }
            case 3: {
                t70 composer = (t70) composerArg;
                int changed = (Integer) changedArg;
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    u63.b(cs2.Z(R.string.settings_import_source_title, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.U();
                }
                return hd3.a;
            }
            // Cases 4, 5, 27 and 28 follow case 0: the string is read into a local and is also
            // passed to ConversationUi.withBidiDirection.
            case 4: {
                t70 composer = (t70) composerArg;
                int changed = (Integer) changedArg;
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    String stringResource = cs2.Z(R.string.default_sms_title, composer);
                    u63.b(stringResource, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, ConversationUi.withBidiDirection((p73) composer.j(u63.a), stringResource), composer, 0, 0, 65534);
                } else {
                    composer.U();
                }
                return hd3.a;
            }
            case 5: {
                t70 composer = (t70) composerArg;
                int changed = (Integer) changedArg;
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    String stringResource = cs2.Z(R.string.default_sms_message, composer);
                    u63.b(stringResource, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, ConversationUi.withBidiDirection((p73) composer.j(u63.a), stringResource), composer, 0, 0, 65534);
                } else {
                    composer.U();
                }
                return hd3.a;
            }
            case 6: {
                t70 composer = (t70) composerArg;
                int changed = (Integer) changedArg;
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    u63.b(cs2.Z(R.string.new_chat_title, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.U();
                }
                return hd3.a;
            }
            // Cases 7, 13 and 19 are identical, and case 10 uses the same yg0.F() vector with a
            // different description. Each copy must be edited on its own.
            case 7: {
                t70 composer = (t70) composerArg;
                int changed = (Integer) changedArg;
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    // Here null and 0L sit in the positions where cases 15 and 16 pass a size
                    // modifier and a tint.
                    g61.a(yg0.F(), cs2.Z(R.string.icon_back, composer), null, 0L, composer, 0, 12);
                } else {
                    composer.U();
                }
                return hd3.a;
            }
            case 8: {
                t70 composer = (t70) composerArg;
                int changed = (Integer) changedArg;
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    u63.b(cs2.Z(R.string.new_chat_hint, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.U();
                }
                return hd3.a;
            }
            case 9: {
                t70 composer = (t70) composerArg;
                int changed = (Integer) changedArg;
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    u63.b(cs2.Z(R.string.settings_retention_after, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.U();
                }
                return hd3.a;
            }
            case 10: {
                t70 composer = (t70) composerArg;
                int changed = (Integer) changedArg;
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    g61.a(yg0.F(), cs2.Z(R.string.icon_close_search, composer), null, 0L, composer, 0, 12);
                } else {
                    composer.U();
                }
                return hd3.a;
            }
            case 11: {
                t70 composer = (t70) composerArg;
                int changed = (Integer) changedArg;
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    u63.b(cs2.Z(R.string.chat_select_time, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.U();
                }
                return hd3.a;
            }
            case 12: {
                t70 composer = (t70) composerArg;
                int changed = (Integer) changedArg;
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    u63.b(cs2.Z(R.string.settings_scheduled_search, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.U();
                }
                return hd3.a;
            }
            case 13: {
                t70 composer = (t70) composerArg;
                int changed = (Integer) changedArg;
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    g61.a(yg0.F(), cs2.Z(R.string.icon_back, composer), null, 0L, composer, 0, 12);
                } else {
                    composer.U();
                }
                return hd3.a;
            }
            // This is the only case that draws the is0.y() vector.
            case 14: {
                t70 composer = (t70) composerArg;
                int changed = (Integer) changedArg;
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    g61.a(is0.y(), cs2.Z(R.string.icon_search, composer), null, 0L, composer, 0, 12);
                } else {
                    composer.U();
                }
                return hd3.a;
            }
            case 15: {
                t70 composer = (t70) composerArg;
                int changed = (Integer) changedArg;
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    // The rounded schedule icon is built once and cached.
                    g71 imageVector = pp0.e;
                    // Once pp0.e holds a vector, this code never rebuilds it, so edits to the path
                    // calls below take effect only while the field is still null.
                    if (imageVector == null) {
                        f71 imageVectorBuilder = new f71("Rounded.Schedule", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = ff3.a;
                        sx2 solidColorBrush = new sx2(m30.b);
                        // Three groups of path calls follow, each ending in path.b(); they start
                        // at (11.99, 2.0), (12.0, 20.0) and (11.78, 7.0).
                        t72 path = m52.j(11.99f, 2.0f);
                        path.c(6.47f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                        path.k(4.47f, 10.0f, 9.99f, 10.0f);
                        path.c(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f);
                        path.j(17.52f, 2.0f, 11.99f, 2.0f);
                        path.b();
                        path.i(12.0f, 20.0f);
                        path.d(-4.42f, 0.0f, -8.0f, -3.58f, -8.0f, -8.0f);
                        path.k(3.58f, -8.0f, 8.0f, -8.0f);
                        path.k(8.0f, 3.58f, 8.0f, 8.0f);
                        path.k(-3.58f, 8.0f, -8.0f, 8.0f);
                        path.b();
                        path.i(11.78f, 7.0f);
                        path.f(-0.06f);
                        path.d(-0.4f, 0.0f, -0.72f, 0.32f, -0.72f, 0.72f);
                        path.m(4.72f);
                        path.d(0.0f, 0.35f, 0.18f, 0.68f, 0.49f, 0.86f);
                        path.h(4.15f, 2.49f);
                        path.d(0.34f, 0.2f, 0.78f, 0.1f, 0.98f, -0.24f);
                        path.d(0.21f, -0.34f, 0.1f, -0.79f, -0.25f, -0.99f);
                        path.h(-3.87f, -2.3f);
                        path.g(12.5f, 7.72f);
                        path.d(0.0f, -0.4f, -0.32f, -0.72f, -0.72f, -0.72f);
                        path.b();
                        f71.a(imageVectorBuilder, path.a, 0, solidColorBrush);
                        imageVector = imageVectorBuilder.b();
                        // Stored only after imageVectorBuilder.b() returns, so an exception
                        // anywhere in the build leaves pp0.e null and the next passing render
                        // tries again.
                        pp0.e = imageVector;
                    }
                    // Both routes above reach this call with a non-null vector. The 20.0f modifier
                    // from androidx.compose.foundation.layout.c.k and the tint, read as field s of
                    // the composer's value for u30.a, match case 16.
                    g61.a(imageVector, cs2.Z(R.string.settings_scheduled_reschedule, composer), androidx.compose.foundation.layout.c.k(vw1.b, 20.0f), ((t30) composer.j(u30.a)).s, composer, 384, 0);
                } else {
                    composer.U();
                }
                return hd3.a;
            }
            case 16: {
                t70 composer = (t70) composerArg;
                int changed = (Integer) changedArg;
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    // Uses the same size modifier, tint and trailing integers as case 15, with the
                    // km3.y() vector and the cancel description.
                    g61.a(km3.y(), cs2.Z(R.string.icon_cancel, composer), androidx.compose.foundation.layout.c.k(vw1.b, 20.0f), ((t30) composer.j(u30.a)).s, composer, 384, 0);
                } else {
                    composer.U();
                }
                return hd3.a;
            }
            case 17: {
                t70 composer = (t70) composerArg;
                int changed = (Integer) changedArg;
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    u63.b(cs2.Z(R.string.settings_general, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.U();
                }
                return hd3.a;
            }
            case 18: {
                t70 composer = (t70) composerArg;
                int changed = (Integer) changedArg;
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    u63.b(cs2.Z(R.string.settings_pin_enter, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.U();
                }
                return hd3.a;
            }
            case 19: {
                t70 composer = (t70) composerArg;
                int changed = (Integer) changedArg;
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    g61.a(yg0.F(), cs2.Z(R.string.icon_back, composer), null, 0L, composer, 0, 12);
                } else {
                    composer.U();
                }
                return hd3.a;
            }
            case 20: {
                t70 composer = (t70) composerArg;
                int changed = (Integer) changedArg;
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    u63.b(cs2.Z(R.string.settings_pin_repeat, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.U();
                }
                return hd3.a;
            }
            case 21: {
                t70 composer = (t70) composerArg;
                int changed = (Integer) changedArg;
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    // Cases 21 and 22 go through ConversationUi.BidiText rather than u63.b, both
                    // with 30 as the final argument.
                    ConversationUi.BidiText(cs2.Z(R.string.settings_backup_unencrypted_title, composer), null, 0L, null, composer, 0, 30);
                } else {
                    composer.U();
                }
                return hd3.a;
            }
            case 22: {
                t70 composer = (t70) composerArg;
                int changed = (Integer) changedArg;
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    ConversationUi.BidiText(cs2.Z(R.string.settings_backup_unencrypted_warning, composer), null, 0L, null, composer, 0, 30);
                } else {
                    composer.U();
                }
                return hd3.a;
            }
            case 23: {
                t70 composer = (t70) composerArg;
                int changed = (Integer) changedArg;
                // Cases 23 and 24 call composer.U only when composer.R returns false, and render
                // nothing when it returns true, so both yield an empty body.
                if (!composer.R(changed & 1, (changed & 3) != 2)) {
                    composer.U();
                }
                return hd3.a;
            }
            case 24: {
                t70 composer = (t70) composerArg;
                int changed = (Integer) changedArg;
                if (!composer.R(changed & 1, (changed & 3) != 2)) {
                    composer.U();
                }
                return hd3.a;
            }
            case 25: {
                t70 composer = (t70) composerArg;
                int changed = (Integer) changedArg;
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    u63.b(cs2.Z(R.string.settings_loading, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.U();
                }
                return hd3.a;
            }
            case 26: {
                t70 composer = (t70) composerArg;
                int changed = (Integer) changedArg;
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    u63.b(cs2.Z(R.string.settings_choose_theme, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.U();
                }
                return hd3.a;
            }
            case 27: {
                t70 composer = (t70) composerArg;
                int changed = (Integer) changedArg;
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    String stringResource = cs2.Z(R.string.settings_mark_read_confirm_title, composer);
                    u63.b(stringResource, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, ConversationUi.withBidiDirection((p73) composer.j(u63.a), stringResource), composer, 0, 0, 65534);
                } else {
                    composer.U();
                }
                return hd3.a;
            }
            case 28: {
                t70 composer = (t70) composerArg;
                int changed = (Integer) changedArg;
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    // Identical to case 0, so ids 0 and 28 show the same confirmation message.
                    String stringResource = cs2.Z(R.string.settings_mark_read_confirm_message, composer);
                    u63.b(stringResource, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, ConversationUi.withBidiDirection((p73) composer.j(u63.a), stringResource), composer, 0, 0, 65534);
                } else {
                    composer.U();
                }
                return hd3.a;
            }
            default: {
                t70 composer = (t70) composerArg;
                int changed = (Integer) changedArg;
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    // Any id outside 0 to 28 renders exactly as case 1.
                    u63.b(cs2.Z(R.string.settings_pin_sim_card, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.U();
                }
                return hd3.a;
            }
        }
    }
}
