/*
 * Builds pieces of a settings screen with Jetpack Compose: b switches on the byte mode fixed at
 * construction and runs one of thirty blocks, cases 0 to 28 plus a default, all sharing the iz1
 * state field. Every block first passes bits of changed to the composer's R method and, when that
 * returns false, only calls U. Handlers are created when O returns m70.a, and option rows also
 * rebuild them when f(option) is true; m0 stores each new handler so later passes reuse it. Layout
 * blocks open each column or row with f0, then k or p0 depending on S, then the i70 setters, and
 * close it with a matching p(true); b0 groups around loops close with p(false). Case 1 nests a
 * fresh instance in mode 0, so that block's handler acts on the same state.
 */
package unnamed;

import com.bravotro.messages.R;

import java.util.List;
import java.util.Map;
import java.util.Set;

// Composable content blocks; the block to run is picked by mode.
public final class SettingsScreenContent2 implements p11 {
    /**
     * Chooses the branch b runs. Values 0 through 28 each have a case, and six of them (19 and 24
     * to 28) call a private helper. Any other byte, negatives included, reaches the default block.
     */
    public final byte mode;
    /**
     * Read and handed to handlers by every branch. Its value is cast to String, Boolean,
     * BackupType, WriteMode or SideSetting depending on mode, so the object passed in must hold
     * the type the chosen mode expects or the cast throws ClassCastException. A null Boolean
     * throws NullPointerException on unboxing.
     */
    public final iz1 state;

    /**
     * Stores both values without checking them; a mode that does not fit the state's value type
     * only shows up when b runs.
     */
    public SettingsScreenContent2(iz1 state, byte mode) {
        this.mode = mode;
        this.state = state;
    }

    /**
     * Mode 19: a column with one row per entry of FontFamilies.NAMES. Each row is clickable and
     * carries a selection control, an 8-unit spacer and a label from aq0.t. It matches case 7 of b
     * except that the handlers get codes 3 and 4 instead of 0 and 1, and labels come from aq0.t
     * instead of yg0.E.
     */
    private final Object buildRadioList(Object composerArg, Object changedArg) {
        t70 composer = (t70) composerArg;
        int changed = (Integer) changedArg;
        // R receives the low bit of changed and whether its low two bits differ from 2. For
        // example, changed 2 gives R(0, false) and changed 3 gives R(1, true). When R returns
        // false, the else branch only calls U and no node is opened.
        if (composer.R(changed & 1, (changed & 3) != 2)) {
            f40 columnPolicy = d40.a(gc3.c, p4.r, composer, 0);
            // Hash of the composer's T value. The i70.f setter below runs only when S is set or
            // fb1.k(O(), hash) is false.
            int compositeHash = Long.hashCode(composer.T);
            c92 localMap = composer.l();
            vw1 baseModifier = vw1.b;
            yw1 materialized = ut2.V(composer, baseModifier);
            g80 nodeFactory = i70.b;
            // f0 opens the column node. With S true, a node is created from nodeFactory through k;
            // otherwise p0 is called. The p(true) after the loop must pair with this f0.
            composer.f0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.p0();
            }
            // The node setters run in a fixed order: i70.e with the column policy, i70.d with the
            // map from l, i70.f with the hash (conditionally), then i70.c with the materialized
            // modifier. Each nested row repeats this order.
            m43.j(composer, i70.e, columnPolicy);
            m43.j(composer, i70.d, localMap);
            tf setCompositeHash = i70.f;
            if (composer.S || !fb1.k(composer.O(), compositeHash)) {
                m52.r(compositeHash, composer, compositeHash, setCompositeHash);
            }
            m43.j(composer, i70.c, materialized);
            // b0 with a fixed key opens a group around the loop, closed by p(false) before the
            // column's p(true). The loop runs once per name, so an empty NAMES list leaves the
            // column empty.
            composer.b0(822607990);
            for (String option : (List<String>) FontFamilies.NAMES) {
                xp verticalAlignment = p4.p;
                yw1 rowBase = androidx.compose.foundation.layout.c.c(baseModifier, 1.0F);
                // f(option) is called before O, so the stored row handler is replaced when f
                // returns true or the slot still holds m70.a. Otherwise the OptionClickAction from
                // an earlier pass is reused.
                boolean optionChanged = composer.f(option);
                Object rowAction = composer.O();
                iz1 selectedState = this.state;
                rm2 empty = m70.a;
                if (optionChanged || rowAction == empty) {
                    rowAction = new OptionClickAction(option, selectedState, (byte) 3);
                    composer.m0(rowAction);
                }
                // Row modifier: full width via c.c with 1.0, made clickable with rowAction through
                // a.e, then passed to b.i with 0 and 4.
                yw1 rowModifier = androidx.compose.foundation.layout.b.i(androidx.compose.foundation.a.e(rowBase, false, null,
                        (a11) rowAction, 7), 0.0F, 4.0F, 1);
                // Row policy combines gc3.a_2 with p4.p. The row then opens with the same f0, k or
                // p0 and setter sequence as the column.
                ik2 rowPolicy = hk2.a(gc3.a_2, verticalAlignment, composer, 48);
                int rowHash = Long.hashCode(composer.T);
                c92 rowLocalMap = composer.l();
                yw1 materializedRow = ut2.V(composer, rowModifier);
                g80 rowFactory = i70.b;
                composer.f0();
                if (composer.S) {
                    composer.k(rowFactory);
                } else {
                    composer.p0();
                }
                m43.j(composer, i70.e, rowPolicy);
                m43.j(composer, i70.d, rowLocalMap);
                tf setRowHash = i70.f;
                if (composer.S || !fb1.k(composer.O(), rowHash)) {
                    m52.r(rowHash, composer, rowHash, setRowHash);
                }
                m43.j(composer, i70.c, materializedRow);
                // The row is marked selected when fb1.k(state value, option) is true. The state's
                // value is cast to String here, so the mode 19 state must hold a String.
                boolean selected = fb1.k((String) selectedState.getValue(), option);
                // A second f(option) keys a separate slot, so the row and the control each keep
                // their own OptionClickAction, built with codes 3 and 4.
                boolean optionChangedAgain = composer.f(option);
                Object radioAction = composer.O();
                if (optionChangedAgain || radioAction == empty) {
                    radioAction = new OptionClickAction(option, selectedState, (byte) 4);
                    composer.m0(radioAction);
                }
                // The control gets the selected flag and its own handler, so a click on the row
                // and a click on the control reach different handler objects.
                xr0.f(selected, (a11) radioAction, null, false, null, composer, 0, 60);
                cs2.q(composer, androidx.compose.foundation.layout.c.o(8.0F));
                u63.b(aq0.t(option, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                        131070);
                // Closes the row opened in this iteration; skipping it would leave the next row
                // nested inside this one.
                composer.p(true);
            }
            composer.p(false);
            composer.p(true);
        } else {
            // Nothing was opened, so no p calls follow; hd3.a is returned either way.
            composer.U();
        }
        return hd3.a;
    }

    /**
     * Mode 24: two titled items with empty subtitles, the own-backup title first, passed to ur0.c
     * with the selected index and a StateValueCallback built with code 20.
     */
    private final Object buildImportSourceChoice(Object composerArg, Object changedArg) {
        t70 composer = (t70) composerArg;
        int changed = (Integer) changedArg;
        // Defaults to index 1. Only a state holding BackupType.OWN_BACKUP lowers it to 0, so any
        // other value, null included, selects the second item.
        int selectedIndex = 1;
        if (composer.R(changed & 1, (changed & 3) != 2)) {
            a72[] items = new a72[2];
            String ownTitle = cs2.Z(R.string.settings_import_source_own_title, composer);
            items[0] = new a72(ownTitle, "");
            String smsIeTitle = cs2.Z(R.string.settings_import_source_sms_ie_title, composer);
            items[1] = new a72(smsIeTitle, "");
            List itemList = fb1.M(items);
            iz1 sourceState = this.state;
            if ((BackupType) sourceState.getValue() == BackupType.OWN_BACKUP) {
                selectedIndex = 0;
            }
            // No f key guards this slot, so the callback created on the first pass, while O
            // returns m70.a, is kept from then on.
            Object onSelect = composer.O();
            if (onSelect == m70.a) {
                onSelect = new StateValueCallback(sourceState, (byte) 20);
                composer.m0(onSelect);
            }
            ur0.c(itemList, selectedIndex, (l11) onSelect, composer, 384);
        } else {
            composer.U();
        }
        return hd3.a;
    }

    /**
     * Mode 25: a column with the apply label, then merge and restore items, each with a title and
     * subtitle, passed to ur0.c. The index is 0 when the state holds WriteMode.MERGE and 1 for
     * anything else, null included.
     */
    private final Object buildBackupRestoreOptions(Object composerArg, Object changedArg) {
        t70 composer = (t70) composerArg;
        int changed = (Integer) changedArg;
        // Starts at 0, the reverse of the import block. Any WriteMode other than MERGE sets it to
        // 1.
        int selectedIndex = 0;
        if (composer.R(changed & 1, (changed & 3) != 2)) {
            f40 columnPolicy = d40.a(gc3.c, p4.r, composer, 0);
            int compositeHash = Long.hashCode(composer.T);
            c92 localMap = composer.l();
            vw1 baseModifier = vw1.b;
            yw1 materialized = ut2.V(composer, baseModifier);
            g80 nodeFactory = i70.b;
            composer.f0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.p0();
            }
            m43.j(composer, i70.e, columnPolicy);
            m43.j(composer, i70.d, localMap);
            tf setCompositeHash = i70.f;
            if (composer.S || !fb1.k(composer.O(), compositeHash)) {
                m52.r(compositeHash, composer, compositeHash, setCompositeHash);
            }
            m43.j(composer, i70.c, materialized);
            String applyText = cs2.Z(R.string.settings_backup_apply, composer);
            // The label's style is field k of the sc3 read from tc3.a, and its color is field s of
            // the t30 read from u30.a.
            p73 textStyle = ((sc3) composer.j(tc3.a)).k;
            long textColor = ((t30) composer.j(u30.a)).s;
            // The label's modifier is baseModifier passed through b.k with 8.0 as its fourth
            // number; the items follow it inside the same column.
            z50.a(applyText, androidx.compose.foundation.layout.b.k(baseModifier, 0.0F, 0.0F, 0.0F, 8.0F, 7), textColor,
                    textStyle, composer, 48, 16);
            a72[] items = new a72[2];
            String mergeTitle = cs2.Z(R.string.settings_merge_title, composer);
            String mergeSubtitle = cs2.Z(R.string.settings_merge_subtitle, composer);
            items[0] = new a72(mergeTitle, mergeSubtitle);
            String restoreTitle = cs2.Z(R.string.settings_restore_title, composer);
            String restoreSubtitle = cs2.Z(R.string.settings_restore_subtitle, composer);
            items[1] = new a72(restoreTitle, restoreSubtitle);
            List itemList = fb1.M(items);
            iz1 modeState = this.state;
            if ((WriteMode) modeState.getValue() != WriteMode.MERGE) {
                selectedIndex = 1;
            }
            Object onSelect = composer.O();
            if (onSelect == m70.a) {
                // Code 19 ties this callback to the write-mode choice. It is created once, while
                // the slot holds m70.a.
                onSelect = new StateValueCallback(modeState, (byte) 19);
                composer.m0(onSelect);
            }
            ur0.c(itemList, selectedIndex, (l11) onSelect, composer, 384);
            // A single close for the column; unlike the option lists, there is no b0 group to
            // close.
            composer.p(true);
        } else {
            composer.U();
        }
        return hd3.a;
    }

    /**
     * Mode 26: a km3.h call with a StateButtonAction built with code 10 and content eb1.L. Many
     * blocks in b share this shape and differ only in handler class, code and content object.
     */
    private final Object buildActionButton(Object composerArg, Object changedArg) {
        t70 composer = (t70) composerArg;
        int changed = (Integer) changedArg;
        if (composer.R(changed & 1, (changed & 3) != 2)) {
            Object onClick = composer.O();
            if (onClick == m70.a) {
                onClick = new StateButtonAction(state, (byte) 10);
                composer.m0(onClick);
            }
            km3.h((a11) onClick, null, false, null, null, null, eb1.L, composer, 805306374, 510);
        } else {
            composer.U();
        }
        return hd3.a;
    }

    /**
     * Mode 27: the same shape as mode 26, with code 2 and content eb1.p.
     */
    private final Object buildSecondaryActionButton(Object composerArg, Object changedArg) {
        t70 composer = (t70) composerArg;
        int changed = (Integer) changedArg;
        if (composer.R(changed & 1, (changed & 3) != 2)) {
            Object onClick = composer.O();
            if (onClick == m70.a) {
                onClick = new StateButtonAction(state, (byte) 2);
                composer.m0(onClick);
            }
            km3.h((a11) onClick, null, false, null, null, null, eb1.p, composer, 805306374, 510);
        } else {
            composer.U();
        }
        return hd3.a;
    }

    /**
     * Mode 28: g61.a with yg0.F() and a description picked by the Boolean state: icon_close_search
     * when true, icon_back when false. A null value throws on unboxing, and no handler is stored.
     */
    private final Object buildBackIcon(Object composerArg, Object changedArg) {
        t70 composer = (t70) composerArg;
        int changed = (Integer) changedArg;
        if (composer.R(changed & 1, (changed & 3) != 2)) {
            // The description id depends on the state read here, so cs2.Z resolves it again on
            // every pass.
            g61.a(yg0.F(),
                    cs2.Z(((Boolean) state.getValue()).booleanValue() ? R.string.icon_close_search : R.string.icon_back,
                            composer),
                    null, 0L, composer, 0, 12);
        } else {
            composer.U();
        }
        return hd3.a;
    }

    /**
     * Dispatches on mode. Each branch casts composerArg to t70 and changedArg to Integer, so other
     * argument types throw ClassCastException, and each branch returns hd3.a.
     */
    @Override
    public final Object b(Object composerArg, Object changedArg) {
        byte mode = this.mode;
        // Shared locals: vw1.b is the base modifier, m70.a is the value each O result is compared
        // with before a handler is built, and hd3.a is the result.
        vw1 baseModifier = vw1.b;
        rm2 empty = m70.a;
        hd3 unit = hd3.a;
        iz1 state = this.state;
        boolean fallback = false;
        switch (mode) {
            // Mode 0: a column padded with 24 holding the licences title, an intro, one section
            // per Licences.GROUPS entry and a full-width button. Case 1 embeds this block.
            case 0:
                {
                    t70 composer = (t70) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.R(changed & 1, (changed & 3) != 2)) {
                        // b.g with 24 sets the column's modifier, which ut2.V then materializes
                        // before the setters run.
                        yw1 padded = androidx.compose.foundation.layout.b.g(baseModifier, 24.0F);
                        f40 columnPolicy = d40.a(gc3.c, p4.r, composer, 0);
                        int compositeHash = Long.hashCode(composer.T);
                        c92 localMap = composer.l();
                        yw1 materialized = ut2.V(composer, padded);
                        g80 nodeFactory = i70.b;
                        composer.f0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.p0();
                        }
                        m43.j(composer, i70.e, columnPolicy);
                        m43.j(composer, i70.d, localMap);
                        tf setCompositeHash = i70.f;
                        if (composer.S || !fb1.k(composer.O(), compositeHash)) {
                            m52.r(compositeHash, composer, compositeHash, setCompositeHash);
                        }
                        m43.j(composer, i70.c, materialized);
                        // The title uses field f of the style read from tc3.a; the intro below
                        // uses field k and color s.
                        String title = cs2.Z(R.string.about_licences_title, composer);
                        co0 styleLocal = tc3.a;
                        u63.b(title, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                                ((sc3) composer.j(styleLocal)).f, composer, 0, 0, 65534);
                        // Spacers come from cs2.q: 8 after the title, 20 after the intro, 10 after
                        // each header and 20 before the button.
                        cs2.q(composer, androidx.compose.foundation.layout.c.e(baseModifier, 8.0F));
                        String intro = cs2.Z(R.string.about_licences_intro, composer);
                        p73 introStyle = ((sc3) composer.j(styleLocal)).k;
                        z50.a(intro, null, ((t30) composer.j(u30.a)).s, introStyle, composer, 0, 18);
                        cs2.q(composer, androidx.compose.foundation.layout.c.e(baseModifier, 20.0F));
                        // The outer group opens before the sections and is closed by p(false)
                        // after them, just before the button.
                        composer.b0(-1147107425);
                        // Sections follow the entry set's iteration order. Each value is cast to
                        // List and iterated as Strings, so a null value throws
                        // NullPointerException and a non-String item throws ClassCastException.
                        for (Map.Entry entry : (Set<Map.Entry>) Licences.GROUPS.entrySet()) {
                            String key = (String) entry.getKey();
                            List value = (List) entry.getValue();
                            ak2 shape = bk2.a();
                            co0 colorLocal = u30.a;
                            // The header is an n13.a call with shape bk2.a(), colors c and d from
                            // u30.a, and content from eb1.C wrapping a TextContent for the key in
                            // mode 0.
                            n13.a(null, shape, ((t30) composer.j(colorLocal)).c, ((t30) composer.j(colorLocal)).d, 0.0F,
                                    0.0F, null, eb1.C(-1405086478, new TextContent(key, (byte) 0), composer), composer,
                                    12582912, 113);
                            cs2.q(composer, androidx.compose.foundation.layout.c.e(baseModifier, 10.0F));
                            // An inner group per section is closed by p(false) after its items, so
                            // these groups nest inside the outer one.
                            composer.b0(-1147084972);
                            // Each item becomes a row with a bullet, a 10-unit spacer and the item
                            // text, both in style field j. An empty list leaves only the header
                            // and its spacer.
                            for (String item : (List<String>) value) {
                                // Each row passes through b.i with 0 and 3; its row policy pairs
                                // gc3.a_2 with p4.o.
                                yw1 rowPadding = androidx.compose.foundation.layout.b.i(baseModifier, 0.0F, 3.0F, 1);
                                ik2 rowPolicy = hk2.a(gc3.a_2, p4.o, composer, 0);
                                int rowHash = Long.hashCode(composer.T);
                                c92 rowLocalMap = composer.l();
                                yw1 materializedRow = ut2.V(composer, rowPadding);
                                g80 rowFactory = i70.b;
                                composer.f0();
                                if (composer.S) {
                                    composer.k(rowFactory);
                                } else {
                                    composer.p0();
                                }
                                m43.j(composer, i70.e, rowPolicy);
                                m43.j(composer, i70.d, rowLocalMap);
                                tf setRowHash = i70.f;
                                if (composer.S || !fb1.k(composer.O(), rowHash)) {
                                    m52.r(rowHash, composer, rowHash, setRowHash);
                                }
                                m43.j(composer, i70.c, materializedRow);
                                co0 rowStyleLocal = tc3.a;
                                p73 bulletStyle = ((sc3) composer.j(rowStyleLocal)).j;
                                // Only the bullet is given color s; the item text passes 0L in
                                // that position.
                                u63.b("\u2022", null, ((t30) composer.j(u30.a)).s, 0L, null, 0L, null, null, 0L, 0,
                                        false, 0, 0, bulletStyle, composer, 6, 0, 65530);
                                cs2.q(composer, androidx.compose.foundation.layout.c.o(10.0F));
                                u63.b(item, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                                        ((sc3) composer.j(rowStyleLocal)).j, composer, 0, 0, 65534);
                                // Closes this item's row before the next item opens its own.
                                composer.p(true);
                            }
                            composer.p(false);
                        }
                        composer.p(false);
                        cs2.q(composer, androidx.compose.foundation.layout.c.e(baseModifier, 20.0F));
                        // The button handler is a StateClickAction with code 3, created once. The
                        // button spans full width via c.c and shows yg0.j.
                        Object onClick = composer.O();
                        if (onClick == empty) {
                            onClick = new StateClickAction(state, (byte) 3);
                            composer.m0(onClick);
                        }
                        km3.h((a11) onClick, androidx.compose.foundation.layout.c.c(baseModifier, 1.0F), false, null,
                                null, null, yg0.j, composer, 805306422, 508);
                        // Closes the padded column opened for this case.
                        composer.p(true);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            // Mode 1: n13.a with shape bk2.b(28) and color G. Its content is a new instance in
            // mode 0 built through eb1.C, which shares this state, so its button acts on the same
            // object.
            case 1:
                {
                    t70 composer = (t70) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.R(changed & 1, (changed & 3) != 2)) {
                        n13.a(null, bk2.b(28.0F), ((t30) composer.j(u30.a)).G, 0L, 0.0F, 0.0F, null,
                                eb1.C(2121989365, new SettingsScreenContent2(state, (byte) 0), composer), composer,
                                12582912, 121);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            // Mode 2: StateClickAction code 8 with content eb1.e.
            case 2:
                {
                    t70 composer = (t70) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.R(changed & 1, (changed & 3) != 2)) {
                        Object onClick = composer.O();
                        if (onClick == empty) {
                            onClick = new StateClickAction(state, (byte) 8);
                            composer.m0(onClick);
                        }
                        // Uses the same km3.h flags, 805306374 and 510, as the other single-button
                        // blocks; only the handler and content change.
                        km3.h((a11) onClick, null, false, null, null, null, eb1.e, composer, 805306374, 510);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            // Mode 3: an icon picked by the Boolean state. When true, it shows yg0.F() with
            // icon_close_search; when false, km3.y() with common_close. The icon is sized through
            // c.k with 20.
            case 3:
                {
                    // The same state object, referred to through its ez2 type.
                    ez2 searchState = state;
                    t70 composer = (t70) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.R(changed & 1, (changed & 3) != 2)) {
                        g61.a(((Boolean) searchState.getValue()).booleanValue() ? yg0.F() : km3.y(),
                                cs2.Z(((Boolean) searchState.getValue()).booleanValue() ? R.string.icon_close_search
                                : R.string.common_close, composer),
                                androidx.compose.foundation.layout.c.k(baseModifier, 20.0F), 0L, composer, 384, 8);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            // Mode 4: StateClickAction code 13 with content id1.k.
            case 4:
                {
                    t70 composer = (t70) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.R(changed & 1, (changed & 3) != 2)) {
                        Object onClick = composer.O();
                        if (onClick == empty) {
                            onClick = new StateClickAction(state, (byte) 13);
                            composer.m0(onClick);
                        }
                        km3.h((a11) onClick, null, false, null, null, null, id1.k, composer, 805306374, 510);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            // Mode 5: a full-width column with the permanent-delete label and a 4-unit spacer,
            // then a clickable row holding qs1.b bound to the Boolean state, another 4-unit spacer
            // and the warning text. Case 17 is identical apart from its handlers.
            case 5:
                {
                    t70 composer = (t70) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.R(changed & 1, (changed & 3) != 2)) {
                        yw1 fullWidth = androidx.compose.foundation.layout.c.c(baseModifier, 1.0F);
                        f40 columnPolicy = d40.a(gc3.c, p4.r, composer, 0);
                        int compositeHash = Long.hashCode(composer.T);
                        c92 localMap = composer.l();
                        yw1 materialized = ut2.V(composer, fullWidth);
                        g80 nodeFactory = i70.b;
                        composer.f0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.p0();
                        }
                        // The setters are kept in locals so the nested row reuses them, along with
                        // nodeFactory at its k call.
                        tf setMeasurePolicy = i70.e;
                        m43.j(composer, setMeasurePolicy, columnPolicy);
                        tf setLocalMap = i70.d;
                        m43.j(composer, setLocalMap, localMap);
                        tf setCompositeHash = i70.f;
                        if (composer.S || !fb1.k(composer.O(), compositeHash)) {
                            m52.r(compositeHash, composer, compositeHash, setCompositeHash);
                        }
                        tf setModifier = i70.c;
                        m43.j(composer, setModifier, materialized);
                        z50.a(cs2.Z(R.string.settings_advanced_permanent_delete_on, composer), null, 0L, null, composer, 0,
                                30);
                        cs2.q(composer, androidx.compose.foundation.layout.c.e(baseModifier, 4.0F));
                        xp verticalAlignment = p4.p;
                        zl horizontalArrangement = gc3.a_2;
                        yw1 rowBase = androidx.compose.foundation.layout.c.c(baseModifier, 1.0F);
                        // The row click handler, StateClickAction code 14, is separate from the
                        // control's callback below, so a tap on the row and a change on the
                        // control reach different objects.
                        Object rowAction = composer.O();
                        if (rowAction == empty) {
                            rowAction = new StateClickAction(state, (byte) 14);
                            composer.m0(rowAction);
                        }
                        yw1 rowModifier = androidx.compose.foundation.a.e(rowBase, false, null, (a11) rowAction, 7);
                        ik2 rowPolicy = hk2.a(horizontalArrangement, verticalAlignment, composer, 54);
                        int rowHash = Long.hashCode(composer.T);
                        c92 rowLocalMap = composer.l();
                        yw1 materializedRow = ut2.V(composer, rowModifier);
                        composer.f0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.p0();
                        }
                        m43.j(composer, setMeasurePolicy, rowPolicy);
                        m43.j(composer, setLocalMap, rowLocalMap);
                        // The row hash goes through the same i70.f setter kept in
                        // setCompositeHash.
                        if (composer.S || !fb1.k(composer.O(), rowHash)) {
                            m52.r(rowHash, composer, rowHash, setCompositeHash);
                        }
                        m43.j(composer, setModifier, materializedRow);
                        // Unboxing throws NullPointerException if the state holds null, after both
                        // nodes have been opened.
                        boolean checked = (Boolean) state.getValue();
                        Object onCheckedChange = composer.O();
                        if (onCheckedChange == empty) {
                            // A StateValueCallback with code 1, kept once created.
                            onCheckedChange = new StateValueCallback(state, (byte) 1);
                            composer.m0(onCheckedChange);
                        }
                        qs1.b(checked, (l11) onCheckedChange, null, false, null, composer, 48);
                        cs2.q(composer, androidx.compose.foundation.layout.c.o(4.0F));
                        z50.a(cs2.Z(R.string.settings_advanced_warning, composer), null, 0L, null, composer, 0, 30);
                        // The first p(true) closes the row and the second closes the column; the
                        // order must mirror the two f0 calls.
                        composer.p(true);
                        composer.p(true);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            // Mode 6: StateClickAction code 16 with content id1.n.
            case 6:
                {
                    t70 composer = (t70) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.R(changed & 1, (changed & 3) != 2)) {
                        Object onClick = composer.O();
                        if (onClick == empty) {
                            onClick = new StateClickAction(state, (byte) 16);
                            composer.m0(onClick);
                        }
                        km3.h((a11) onClick, null, false, null, null, null, id1.n, composer, 805306374, 510);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            // Mode 7: the font option list of buildRadioList, with handler codes 0 and 1 and
            // labels from yg0.E.
            case 7:
                {
                    t70 composer = (t70) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.R(changed & 1, (changed & 3) != 2)) {
                        f40 columnPolicy = d40.a(gc3.c, p4.r, composer, 0);
                        int compositeHash = Long.hashCode(composer.T);
                        c92 localMap = composer.l();
                        yw1 materialized = ut2.V(composer, baseModifier);
                        g80 nodeFactory = i70.b;
                        composer.f0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.p0();
                        }
                        m43.j(composer, i70.e, columnPolicy);
                        m43.j(composer, i70.d, localMap);
                        tf setCompositeHash = i70.f;
                        if (composer.S || !fb1.k(composer.O(), compositeHash)) {
                            m52.r(compositeHash, composer, compositeHash, setCompositeHash);
                        }
                        m43.j(composer, i70.c, materialized);
                        composer.b0(-1151461595);
                        for (String option : (List<String>) FontFamilies.NAMES) {
                            xp verticalAlignment = p4.p;
                            yw1 rowBase = androidx.compose.foundation.layout.c.c(baseModifier, 1.0F);
                            boolean optionChanged = composer.f(option);
                            Object rowAction = composer.O();
                            // The row handler is rebuilt when f(option) is true or the slot holds
                            // m70.a; it uses code 0 here, and the control uses 1.
                            if (optionChanged || rowAction == empty) {
                                rowAction = new OptionClickAction(option, state, (byte) 0);
                                composer.m0(rowAction);
                            }
                            yw1 rowModifier = androidx.compose.foundation.layout.b.i(androidx.compose.foundation.a.e(rowBase,
                                    false, null, (a11) rowAction, 7), 0.0F, 4.0F, 1);
                            ik2 rowPolicy = hk2.a(gc3.a_2, verticalAlignment, composer, 48);
                            int rowHash = Long.hashCode(composer.T);
                            c92 rowLocalMap = composer.l();
                            yw1 materializedRow = ut2.V(composer, rowModifier);
                            g80 rowFactory = i70.b;
                            composer.f0();
                            if (composer.S) {
                                composer.k(rowFactory);
                            } else {
                                composer.p0();
                            }
                            m43.j(composer, i70.e, rowPolicy);
                            m43.j(composer, i70.d, rowLocalMap);
                            tf setRowHash = i70.f;
                            if (composer.S || !fb1.k(composer.O(), rowHash)) {
                                m52.r(rowHash, composer, rowHash, setRowHash);
                            }
                            m43.j(composer, i70.c, materializedRow);
                            // Selection tests fb1.k on the state's String and this option, as in
                            // buildRadioList.
                            boolean selected = fb1.k((String) state.getValue(), option);
                            boolean optionChangedAgain = composer.f(option);
                            Object radioAction = composer.O();
                            if (optionChangedAgain || radioAction == empty) {
                                radioAction = new OptionClickAction(option, state, (byte) 1);
                                composer.m0(radioAction);
                            }
                            xr0.f(selected, (a11) radioAction, null, false, null, composer, 0, 60);
                            cs2.q(composer, androidx.compose.foundation.layout.c.o(8.0F));
                            u63.b(yg0.E(option, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                    composer, 0, 0, 131070);
                            composer.p(true);
                        }
                        composer.p(false);
                        composer.p(true);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            // Mode 8: StateClickAction code 22 with content qs1.b_2.
            case 8:
                {
                    t70 composer = (t70) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.R(changed & 1, (changed & 3) != 2)) {
                        Object onClick = composer.O();
                        if (onClick == empty) {
                            onClick = new StateClickAction(state, (byte) 22);
                            composer.m0(onClick);
                        }
                        km3.h((a11) onClick, null, false, null, null, null, qs1.b_2, composer, 805306374, 510);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            // Mode 9: StateClickAction code 25 with content pa.d. Code 25 also appears with
            // StateTapAction in mode 14, so a code has meaning only together with its class.
            case 9:
                {
                    t70 composer = (t70) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.R(changed & 1, (changed & 3) != 2)) {
                        Object onClick = composer.O();
                        if (onClick == empty) {
                            onClick = new StateClickAction(state, (byte) 25);
                            composer.m0(onClick);
                        }
                        km3.h((a11) onClick, null, false, null, null, null, pa.d, composer, 805306374, 510);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            // Mode 10: StateClickAction code 28 with content yg0.q.
            case 10:
                {
                    t70 composer = (t70) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.R(changed & 1, (changed & 3) != 2)) {
                        Object onClick = composer.O();
                        if (onClick == empty) {
                            onClick = new StateClickAction(state, (byte) 28);
                            composer.m0(onClick);
                        }
                        km3.h((a11) onClick, null, false, null, null, null, yg0.q, composer, 805306374, 510);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            // Mode 11: StateTapAction code 15 with content eb1.l.
            case 11:
                {
                    t70 composer = (t70) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.R(changed & 1, (changed & 3) != 2)) {
                        Object onClick = composer.O();
                        if (onClick == empty) {
                            onClick = new StateTapAction(state, (byte) 15);
                            composer.m0(onClick);
                        }
                        km3.h((a11) onClick, null, false, null, null, null, eb1.l, composer, 805306374, 510);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            // Mode 12: ut2.u with Side.LEFT and the state's value cast to SideSetting. Mode 13
            // passes Side.RIGHT with the same cast, so both sides read one state.
            case 12:
                {
                    t70 composer = (t70) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.R(changed & 1, (changed & 3) != 2)) {
                        SideSetting value = (SideSetting) state.getValue();
                        ut2.u(Side.LEFT, value, composer, 6);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            case 13:
                {
                    t70 composer = (t70) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.R(changed & 1, (changed & 3) != 2)) {
                        SideSetting value = (SideSetting) state.getValue();
                        ut2.u(Side.RIGHT, value, composer, 6);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            // Mode 14: StateTapAction code 25 with content qk3.h.
            case 14:
                {
                    t70 composer = (t70) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.R(changed & 1, (changed & 3) != 2)) {
                        Object onClick = composer.O();
                        if (onClick == empty) {
                            onClick = new StateTapAction(state, (byte) 25);
                            composer.m0(onClick);
                        }
                        km3.h((a11) onClick, null, false, null, null, null, qk3.h, composer, 805306374, 510);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            // Mode 15: StatePressAction code 3 with content km3.k.
            case 15:
                {
                    t70 composer = (t70) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.R(changed & 1, (changed & 3) != 2)) {
                        Object onClick = composer.O();
                        if (onClick == empty) {
                            onClick = new StatePressAction(state, (byte) 3);
                            composer.m0(onClick);
                        }
                        km3.h((a11) onClick, null, false, null, null, null, km3.k, composer, 805306374, 510);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            // Mode 16: StatePressAction code 8 with content pa.h.
            case 16:
                {
                    t70 composer = (t70) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.R(changed & 1, (changed & 3) != 2)) {
                        Object onClick = composer.O();
                        if (onClick == empty) {
                            onClick = new StatePressAction(state, (byte) 8);
                            composer.m0(onClick);
                        }
                        km3.h((a11) onClick, null, false, null, null, null, pa.h, composer, 805306374, 510);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            // Mode 17: the layout of mode 5, with a StatePressAction code 10 on the row and a
            // StateValueCallback code 15 on the control.
            case 17:
                {
                    t70 composer = (t70) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.R(changed & 1, (changed & 3) != 2)) {
                        yw1 fullWidth = androidx.compose.foundation.layout.c.c(baseModifier, 1.0F);
                        f40 columnPolicy = d40.a(gc3.c, p4.r, composer, 0);
                        int compositeHash = Long.hashCode(composer.T);
                        c92 localMap = composer.l();
                        yw1 materialized = ut2.V(composer, fullWidth);
                        g80 nodeFactory = i70.b;
                        composer.f0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.p0();
                        }
                        tf setMeasurePolicy = i70.e;
                        m43.j(composer, setMeasurePolicy, columnPolicy);
                        tf setLocalMap = i70.d;
                        m43.j(composer, setLocalMap, localMap);
                        tf setCompositeHash = i70.f;
                        if (composer.S || !fb1.k(composer.O(), compositeHash)) {
                            m52.r(compositeHash, composer, compositeHash, setCompositeHash);
                        }
                        tf setModifier = i70.c;
                        m43.j(composer, setModifier, materialized);
                        z50.a(cs2.Z(R.string.settings_advanced_permanent_delete_on, composer), null, 0L, null, composer, 0,
                                30);
                        cs2.q(composer, androidx.compose.foundation.layout.c.e(baseModifier, 4.0F));
                        xp verticalAlignment = p4.p;
                        zl horizontalArrangement = gc3.a_2;
                        yw1 rowBase = androidx.compose.foundation.layout.c.c(baseModifier, 1.0F);
                        Object rowAction = composer.O();
                        if (rowAction == empty) {
                            rowAction = new StatePressAction(state, (byte) 10);
                            composer.m0(rowAction);
                        }
                        yw1 rowModifier = androidx.compose.foundation.a.e(rowBase, false, null, (a11) rowAction, 7);
                        ik2 rowPolicy = hk2.a(horizontalArrangement, verticalAlignment, composer, 54);
                        int rowHash = Long.hashCode(composer.T);
                        c92 rowLocalMap = composer.l();
                        yw1 materializedRow = ut2.V(composer, rowModifier);
                        composer.f0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.p0();
                        }
                        m43.j(composer, setMeasurePolicy, rowPolicy);
                        m43.j(composer, setLocalMap, rowLocalMap);
                        if (composer.S || !fb1.k(composer.O(), rowHash)) {
                            m52.r(rowHash, composer, rowHash, setCompositeHash);
                        }
                        m43.j(composer, setModifier, materializedRow);
                        boolean checked = (Boolean) state.getValue();
                        Object onCheckedChange = composer.O();
                        if (onCheckedChange == empty) {
                            onCheckedChange = new StateValueCallback(state, (byte) 15);
                            composer.m0(onCheckedChange);
                        }
                        qs1.b(checked, (l11) onCheckedChange, null, false, null, composer, 48);
                        cs2.q(composer, androidx.compose.foundation.layout.c.o(4.0F));
                        z50.a(cs2.Z(R.string.settings_advanced_warning, composer), null, 0L, null, composer, 0, 30);
                        // Closes the row and then the column, as in mode 5.
                        composer.p(true);
                        composer.p(true);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            // Mode 18: StatePressAction code 9 with content pa.k.
            case 18:
                {
                    t70 composer = (t70) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.R(changed & 1, (changed & 3) != 2 ? true : fallback)) {
                        Object onClick = composer.O();
                        if (onClick == empty) {
                            onClick = new StatePressAction(state, (byte) 9);
                            composer.m0(onClick);
                        }
                        km3.h((a11) onClick, null, false, null, null, null, pa.k, composer, 805306374, 510);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            // Modes 19 and 24 to 28 run in the private helpers above, each of which repeats the R
            // test itself.
            case 19:
                return buildRadioList(composerArg, changedArg);
            // Mode 20: StateButtonAction code 6 with content eb1.t.
            case 20:
                {
                    t70 composer = (t70) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.R(changed & 1, (changed & 3) != 2 ? true : fallback)) {
                        Object onClick = composer.O();
                        if (onClick == empty) {
                            onClick = new StateButtonAction(state, (byte) 6);
                            composer.m0(onClick);
                        }
                        km3.h((a11) onClick, null, false, null, null, null, eb1.t, composer, 805306374, 510);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            // Mode 21: StateButtonAction code 3 with content eb1.x.
            case 21:
                {
                    t70 composer = (t70) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.R(changed & 1, (changed & 3) != 2 ? true : fallback)) {
                        Object onClick = composer.O();
                        if (onClick == empty) {
                            onClick = new StateButtonAction(state, (byte) 3);
                            composer.m0(onClick);
                        }
                        km3.h((a11) onClick, null, false, null, null, null, eb1.x, composer, 805306374, 510);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            // Mode 22: StateButtonAction code 4 with content eb1.z.
            case 22:
                {
                    t70 composer = (t70) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.R(changed & 1, (changed & 3) != 2 ? true : fallback)) {
                        Object onClick = composer.O();
                        if (onClick == empty) {
                            onClick = new StateButtonAction(state, (byte) 4);
                            composer.m0(onClick);
                        }
                        km3.h((a11) onClick, null, false, null, null, null, eb1.z, composer, 805306374, 510);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            // Mode 23: StateButtonAction code 9 with the field eb1.C as content.
            case 23:
                {
                    t70 composer = (t70) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.R(changed & 1, (changed & 3) != 2 ? true : fallback)) {
                        Object onClick = composer.O();
                        if (onClick == empty) {
                            onClick = new StateButtonAction(state, (byte) 9);
                            composer.m0(onClick);
                        }
                        km3.h((a11) onClick, null, false, null, null, null, eb1.C, composer, 805306374, 510);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            case 24:
                return buildImportSourceChoice(composerArg, changedArg);
            case 25:
                return buildBackupRestoreOptions(composerArg, changedArg);
            case 26:
                return buildActionButton(composerArg, changedArg);
            case 27:
                return buildSecondaryActionButton(composerArg, changedArg);
            case 28:
                return buildBackIcon(composerArg, changedArg);
            // Any mode outside 0 to 28: StateButtonAction code 5 with content eb1.q.
            default:
                {
                    t70 composer = (t70) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.R(changed & 1, (changed & 3) != 2 ? true : fallback)) {
                        Object onClick = composer.O();
                        if (onClick == empty) {
                            onClick = new StateButtonAction(state, (byte) 5);
                            composer.m0(onClick);
                        }
                        km3.h((a11) onClick, null, false, null, null, null, eb1.q, composer, 805306374, 510);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
        }
    }
}
