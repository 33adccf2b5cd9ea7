/*
 * Dispatches a two-argument call on the final kind byte, so one instance always takes the same
 * branch. Kinds 0, 1 and 3–5 store obj2 into a field of a uo0 or vo0. Kind 2 returns an element's
 * key, and kinds 6 and 7 append a part to a comma-separated string. Kind 8 onward emit text, icons
 * and a small row through the t70 passed as obj. Every branch from kind 9 on, including default,
 * first asks composer.R whether to run and calls composer.U() instead when it says no. All
 * branches except 2, 6 and 7 return hd3.a.
 */
package unnamed;

import com.bravotro.messages.R;

import java.util.Locale;

public final class SettingsScreenLambda implements p11 {
    /**
     * Branch selector for b: each value 0–28 has its own case, and every other byte value,
     * including 29 and negatives, falls to default.
     */
    public final byte kind;

    /**
     * Fixes kind at 8, the branch that calls ConversationUi.PlaceholderRow.
     */
    public SettingsScreenLambda(int i) {
        this.kind = 8;
    }

    public SettingsScreenLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object b(Object obj, Object obj2) {
        byte b = this.kind;
        hd3 unit = hd3.a;
        switch (b) {
            // Kinds 0 and 1 assign obj2 to field c or d of a uo0. Kinds 3 to 5 assign to fields c,
            // e and d of a vo0, taking the a field of the n7 or o7 for kinds 4 and 5.
            case 0:
                ((uo0) obj).c = (k31) obj2;
                return unit;
            case 1:
                ((uo0) obj).d = (p7) obj2;
                return unit;
            case 2: {
                ((Number) obj).intValue();
                fx element = (fx) obj2;
                // getClass() throws NullPointerException for a null element, so a null fails here
                // rather than inside getKey.
                element.getClass();
                return element.getKey();
            }
            case 3:
                ((vo0) obj).c = (k31) obj2;
                return unit;
            case 4:
                ((vo0) obj).e = ((n7) obj2).a;
                return unit;
            case 5:
                ((vo0) obj).d = ((o7) obj2).a;
                return unit;
            case 6: {
                String acc = (String) obj;
                se0 part = (se0) obj2;
                // These getClass() calls make a null accumulator or part throw
                // NullPointerException at once; kind 7 does not make them.
                acc.getClass();
                part.getClass();
                // An empty accumulator returns just the part, so no leading separator appears:
                // folding parts A then B gives "", then "A", then "A, B".
                if (acc.length() == 0) {
                    return part.toString();
                }
                return acc + ", " + part;
            }
            // Same comma join as kind 6, applied to j31 parts.
            case 7: {
                String acc2 = (String) obj;
                j31 part2 = (j31) obj2;
                if (acc2.length() == 0) {
                    return part2.toString();
                }
                return acc2 + ", " + part2;
            }
            // This is the only rendering kind with no composer.R check: it always calls
            // PlaceholderRow, passing er0.T(1) as its flags.
            case 8: {
                t70 composer = (t70) obj;
                ((Number) obj2).intValue();
                ConversationUi.PlaceholderRow(er0.T(1), composer);
                return unit;
            }
            case 9: {
                t70 composer = (t70) obj;
                int changed = (Integer) obj2;
                // The guard receives changed & 1 and whether the low two bits differ from 2.
                // Changed 3 gives (1, true), changed 2 gives (0, false) and changed 0 gives (0,
                // true). When composer.R returns false, the else branch calls composer.U() and
                // nothing is emitted. Kinds 10 to 28 and default repeat this same check.
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    // The string is resolved through cs2.Z with the composer and handed to u63.b.
                    // The remaining arguments are the same fixed literals used by every plain-text
                    // kind below.
                    final String it = cs2.Z(R.string.settings_about_title, composer);
                    u63.b(it, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.U();
                }
                return unit;
            }
            case 10: {
                t70 composer = (t70) obj;
                int changed = (Integer) obj2;
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    // Draws the icon from yg0.F() with the icon_back string as its second
                    // argument, and 0 and 12 as the trailing ints.
                    g61.a(yg0.F(), cs2.Z(R.string.icon_back, composer), null, 0L, composer, 0, 12);
                } else {
                    composer.U();
                }
                return unit;
            }
            // Emits an outer node containing an inner node, then the cs2.q element built from
            // c.o(8.0f), then a formatted text; the inner node holds one uppercased text. Both
            // nodes go through the same steps: f0(), then k or p0, then the m43.j setters, then a
            // closing p(true).
            case 11: {
                t70 composer = (t70) obj;
                int changed = (Integer) obj2;
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    final xp verticalAlignment = p4.p;
                    final vw1 companion = vw1.b;
                    final yw1 paddedModifier = androidx.compose.foundation.layout.b.j(companion, 4.0f, 4.0f, 14.0f, 4.0f);
                    final ik2 rowMeasurePolicy = hk2.a(gc3.a_2, verticalAlignment, composer, 48);
                    // Long.hashCode folds composer.T into an int as (int)(T ^ (T >>> 32)); T =
                    // 0x100000002 gives 1 ^ 2 = 3.
                    final int rowKey = Long.hashCode(composer.T);
                    final c92 rowLocalMap = composer.l();
                    final yw1 rowModifier = ut2.V(composer, paddedModifier);
                    j70.b.getClass();
                    final g80 nodeFactory = i70.b;
                    composer.f0();
                    // When composer.S is true, nodeFactory is handed to composer.k; otherwise
                    // composer.p0() is called. The setters below run in both cases.
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.p0();
                    }
                    // The four setters are read from i70 once and reused for the inner node, so
                    // both nodes are configured through the same tf objects.
                    final tf setMeasurePolicy = i70.e;
                    m43.j(composer, setMeasurePolicy, rowMeasurePolicy);
                    final tf setLocalMap = i70.d;
                    m43.j(composer, setLocalMap, rowLocalMap);
                    final tf setCompositeKey = i70.f;
                    // The key is written only when composer.S is true or composer.O() differs from
                    // rowKey, so an unchanged key skips m52.r.
                    if (composer.S || !fb1.k(composer.O(), rowKey)) {
                        m52.r(rowKey, composer, rowKey, setCompositeKey);
                    }
                    final tf setModifier = i70.c;
                    m43.j(composer, setModifier, rowModifier);
                    // The inner node's modifier chains c.k with 26 and gc3.q with bk2.a onto
                    // vw1.b. It then adds a background call using colour field a of the u30.a
                    // local and eb1.Z.
                    final yw1 clippedModifier = gc3.q(androidx.compose.foundation.layout.c.k(companion, 26.0f), bk2.a);
                    final co0 colorLocal = u30.a;
                    final yw1 backgroundModifier = androidx.compose.foundation.a.b(clippedModifier, ((t30) composer.j(colorLocal)).a, eb1.Z);
                    final ws1 boxMeasurePolicy = es.c(p4.j, false);
                    final int boxKey = Long.hashCode(composer.T);
                    final c92 boxLocalMap = composer.l();
                    final yw1 boxModifier = ut2.V(composer, backgroundModifier);
                    composer.f0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.p0();
                    }
                    m43.j(composer, setMeasurePolicy, boxMeasurePolicy);
                    m43.j(composer, setLocalMap, boxLocalMap);
                    if (composer.S || !fb1.k(composer.O(), boxKey)) {
                        m52.r(boxKey, composer, boxKey, setCompositeKey);
                    }
                    m43.j(composer, setModifier, boxModifier);
                    // Locale.ROOT keeps the uppercasing independent of the device locale, so a
                    // lowercase i never becomes a dotted capital İ as it would under a Turkish
                    // locale.
                    final String initial = zz2.w0(1, "sampledev").toUpperCase(Locale.ROOT);
                    initial.getClass();
                    final co0 typographyLocal = tc3.a;
                    final p73 initialStyle = ((sc3) composer.j(typographyLocal)).n;
                    // The text colour is field b of the same u30.a local whose field a colours the
                    // background behind it. The style is field n of the tc3.a local.
                    u63.b(initial, null, ((t30) composer.j(colorLocal)).b, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, initialStyle, composer, 0, 0, 65530);
                    // This p(true) pairs with the inner node's f0(), so the cs2.q element and the
                    // next text are emitted after the inner node rather than inside it.
                    composer.p(true);
                    cs2.q(composer, androidx.compose.foundation.layout.c.o(8.0f));
                    // cs2.a0 fills about_developer_format with the same literal passed to zz2.w0,
                    // so the initial and this text come from one source string. This text uses
                    // style field m.
                    final String it3 = cs2.a0(R.string.about_developer_format, new Object[]{"sampledev"}, composer);
                    u63.b(it3, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, ((sc3) composer.j(typographyLocal)).m, composer, 0, 0, 65534);
                    // The final p(true) pairs with the outer node's f0(), matching the two f0()
                    // calls with two p(true) calls.
                    composer.p(true);
                } else {
                    composer.U();
                }
                return unit;
            }
            // Plain title text for accessibility_title, built the same way as kind 9.
            case 12: {
                t70 composer = (t70) obj;
                int changed = (Integer) obj2;
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    final String it4 = cs2.Z(R.string.accessibility_title, composer);
                    u63.b(it4, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.U();
                }
                return unit;
            }
            // Kinds 13, 20 and 24 repeat kind 10 exactly: the yg0.F() icon labelled with
            // icon_back.
            case 13: {
                t70 composer = (t70) obj;
                int changed = (Integer) obj2;
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    g61.a(yg0.F(), cs2.Z(R.string.icon_back, composer), null, 0L, composer, 0, 12);
                } else {
                    composer.U();
                }
                return unit;
            }
            // Plain text for a11y_choose_font_size, built the same way as kind 9.
            case 14: {
                t70 composer = (t70) obj;
                int changed = (Integer) obj2;
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    final String it6 = cs2.Z(R.string.a11y_choose_font_size, composer);
                    u63.b(it6, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.U();
                }
                return unit;
            }
            // Plain text for conversations_search, as kind 9 does for its title.
            case 15: {
                t70 composer = (t70) obj;
                int changed = (Integer) obj2;
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    final String it7 = cs2.Z(R.string.conversations_search, composer);
                    u63.b(it7, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.U();
                }
                return unit;
            }
            // Draws is0.y() labelled with icon_search, using the same arguments as the back icon
            // of kind 10.
            case 16: {
                t70 composer = (t70) obj;
                int changed = (Integer) obj2;
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    g61.a(is0.y(), cs2.Z(R.string.icon_search, composer), null, 0L, composer, 0, 12);
                } else {
                    composer.U();
                }
                return unit;
            }
            // Plain text for settings_advanced_title.
            case 17: {
                t70 composer = (t70) obj;
                int changed = (Integer) obj2;
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    final String it9 = cs2.Z(R.string.settings_advanced_title, composer);
                    u63.b(it9, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.U();
                }
                return unit;
            }
            case 18: {
                t70 composer = (t70) obj;
                int changed = (Integer) obj2;
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    // No string is resolved here: the second argument is null and the fifth is 48,
                    // where the labelled icons pass 0.
                    g61.a(id1.v(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.U();
                }
                return unit;
            }
            case 19: {
                t70 composer = (t70) obj;
                int changed = (Integer) obj2;
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    final String it10 = cs2.Z(R.string.settings_advanced_delete_permanently, composer);
                    // Goes through ConversationUi.BidiText instead of u63.b, with nulls and zeros
                    // for its other arguments and 30 as the last int.
                    ConversationUi.BidiText(it10, null, 0L, null, composer, 0, 30);
                } else {
                    composer.U();
                }
                return unit;
            }
            // Copy of the kind 10 back icon.
            case 20: {
                t70 composer = (t70) obj;
                int changed = (Integer) obj2;
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    g61.a(yg0.F(), cs2.Z(R.string.icon_back, composer), null, 0L, composer, 0, 12);
                } else {
                    composer.U();
                }
                return unit;
            }
            // Plain text for settings_retention_after.
            case 21: {
                t70 composer = (t70) obj;
                int changed = (Integer) obj2;
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    final String it12 = cs2.Z(R.string.settings_retention_after, composer);
                    u63.b(it12, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.U();
                }
                return unit;
            }
            // Plain text for settings_choose_font.
            case 22: {
                t70 composer = (t70) obj;
                int changed = (Integer) obj2;
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    final String it13 = cs2.Z(R.string.settings_choose_font, composer);
                    u63.b(it13, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.U();
                }
                return unit;
            }
            case 23: {
                t70 composer = (t70) obj;
                int changed = (Integer) obj2;
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    final String it14 = cs2.Z(R.string.mms_check_no_sims, composer);
                    // Shows mms_check_no_sims as one SettingsItem with ItemPosition.SINGLE, its
                    // other object arguments null and its boolean false.
                    ReactionParser.SettingsItem(it14, null, null, null, null, false, ItemPosition.SINGLE, null, null, composer, 1572864, 446);
                } else {
                    composer.U();
                }
                return unit;
            }
            // Another copy of the kind 10 back icon.
            case 24: {
                t70 composer = (t70) obj;
                int changed = (Integer) obj2;
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    g61.a(yg0.F(), cs2.Z(R.string.icon_back, composer), null, 0L, composer, 0, 12);
                } else {
                    composer.U();
                }
                return unit;
            }
            // Plain text for keywords_add_hint.
            case 25: {
                t70 composer = (t70) obj;
                int changed = (Integer) obj2;
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    final String it16 = cs2.Z(R.string.keywords_add_hint, composer);
                    u63.b(it16, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.U();
                }
                return unit;
            }
            case 26: {
                t70 composer = (t70) obj;
                int changed = (Integer) obj2;
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    g71 icon = d33.a;
                    // Builds the vector icon once and caches it
                    if (icon == null) {
                        // The builder is named Rounded.Tag and gets four 24s. The path calls below
                        // are fixed literals, and an edit to them takes effect only for a build
                        // that finds d33.a null.
                        f71 builder = new f71("Rounded.Tag", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int defaultValue = ff3.a;
                        sx2 fill = new sx2(m30.b);
                        t72 path = new t72();
                        path.i(20.0f, 9.0f);
                        path.g(20.0f, 9.0f);
                        path.d(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                        path.f(-3.0f);
                        path.l(5.0f);
                        path.d(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                        path.f(0.0f);
                        path.d(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                        path.m(3.0f);
                        path.f(-4.0f);
                        path.l(5.0f);
                        path.d(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                        path.f(0.0f);
                        path.c(8.45f, 4.0f, 8.0f, 4.45f, 8.0f, 5.0f);
                        path.m(3.0f);
                        path.e(5.0f);
                        path.c(4.45f, 8.0f, 4.0f, 8.45f, 4.0f, 9.0f);
                        path.m(0.0f);
                        path.d(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                        path.f(3.0f);
                        path.m(4.0f);
                        path.e(5.0f);
                        path.d(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                        path.m(0.0f);
                        path.d(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                        path.f(3.0f);
                        path.m(3.0f);
                        path.d(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                        path.f(0.0f);
                        path.d(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                        path.m(-3.0f);
                        path.f(4.0f);
                        path.m(3.0f);
                        path.d(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                        path.f(0.0f);
                        path.d(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                        path.m(-3.0f);
                        path.f(3.0f);
                        path.d(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                        path.m(0.0f);
                        path.d(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                        path.f(-3.0f);
                        path.m(-4.0f);
                        path.f(3.0f);
                        path.c(19.55f, 10.0f, 20.0f, 9.55f, 20.0f, 9.0f);
                        path.b();
                        path.i(14.0f, 14.0f);
                        path.f(-4.0f);
                        path.m(-4.0f);
                        path.f(4.0f);
                        path.l(14.0f);
                        path.b();
                        // path.a and the fill made from m30.b go to f71.a, and builder.b() then
                        // yields the g71 kept for later calls.
                        f71.a(builder, path.a, 0, fill);
                        icon = builder.b();
                        d33.a = icon;
                    }
                    // The tag icon is drawn with a null second argument and 48, like the
                    // unlabelled icon of kind 18.
                    g61.a(icon, null, null, 0L, composer, 48, 12);
                } else {
                    composer.U();
                }
                return unit;
            }
            case 27: {
                t70 composer = (t70) obj;
                int changed = (Integer) obj2;
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    g71 icon3 = qk3.A;
                    // Builds the vector icon once and caches it
                    if (icon3 == null) {
                        // Named Rounded.Add and stored in qk3.A rather than d33.a, so the tag and
                        // add icons keep separate slots.
                        f71 builder = new f71("Rounded.Add", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int defaultValue = ff3.a;
                        sx2 fill = new sx2(m30.b);
                        t72 path = new t72();
                        path.i(18.0f, 13.0f);
                        path.f(-5.0f);
                        path.m(5.0f);
                        path.d(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f);
                        path.k(-1.0f, -0.45f, -1.0f, -1.0f);
                        path.m(-5.0f);
                        path.e(6.0f);
                        path.d(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f);
                        path.k(0.45f, -1.0f, 1.0f, -1.0f);
                        path.f(5.0f);
                        path.l(6.0f);
                        path.d(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f);
                        path.k(1.0f, 0.45f, 1.0f, 1.0f);
                        path.m(5.0f);
                        path.f(5.0f);
                        path.d(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f);
                        path.k(-0.45f, 1.0f, -1.0f, 1.0f);
                        path.b();
                        f71.a(builder, path.a, 0, fill);
                        icon3 = builder.b();
                        qk3.A = icon3;
                    }
                    // Unlike the tag icon, this one gets the keywords_add string as its second
                    // argument.
                    g61.a(icon3, cs2.Z(R.string.keywords_add, composer), null, 0L, composer, 0, 12);
                } else {
                    composer.U();
                }
                return unit;
            }
            case 28: {
                t70 composer = (t70) obj;
                int changed = (Integer) obj2;
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    // Draws km3.y() labelled keywords_remove and tinted with colour field s of the
                    // u30.a local. It passes 4 where the other icon calls pass 12.
                    g61.a(km3.y(), cs2.Z(R.string.keywords_remove, composer), null, ((t30) composer.j(u30.a)).s, composer, 0, 4);
                } else {
                    composer.U();
                }
                return unit;
            }
            // Catches kind 29 and every byte outside 0–28, showing settings_blocked_numbers_title.
            // A new kind needs its own case above or it lands here.
            default: {
                final t70 composer = (t70) obj;
                int changed = (Integer) obj2;
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    final String it19 = cs2.Z(R.string.settings_blocked_numbers_title, composer);
                    u63.b(it19, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.U();
                }
                return unit;
            }
        }
    }
}
