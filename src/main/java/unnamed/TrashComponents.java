/*
 * Draws the trash screen and its rows with Jetpack Compose, plus a few small numeric and character
 * helpers at the end. TrashScreen reads two lists from the repository and draws one TrashTab per
 * list, with the list's size as its count. It then passes the pager and remembered states to is0.c
 * through two lambdas. Each deleted message or conversation row shows an avatar, a weighted text
 * column ending in a "deleted on" date, and two ur0.b entries holding onRestore and onDelete. Each
 * composable folds its arguments into a dirty bit mask and takes either the drawing branch or
 * composer.U() depending on it. If composer.t() returns a scope, it then stores an object holding
 * the original arguments in that scope's d field.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.bravotro.messages.R;

import java.text.DateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Declared abstract and holding only static members, so it cannot be instantiated directly.
 */
public abstract class TrashComponents {
    public static g71 cachedIcon;

    /**
     * Builds dirty from two bits per argument: tab adds 4 or 2, selected adds 32 or 16, and count
     * adds 256 or 128. Each is added only when the caller's changed mask leaves that slot empty.
     * BadgedTab then receives the tab, the boxed selected and count, and an iw2 content object
     * that is either reused or rebuilt.
     */
    public static final void TrashTab(SelectionModel tab, boolean selected, int count, t70 composer, int changed) {
        tab.getClass();
        composer.d0(-2064536188);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(tab) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.g(selected) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.d(count) ? 256 : 128;
        }
        boolean tabUnchanged = false;
        // With changed = 0 and all three checks false, dirty = 2 + 16 + 128 = 146, so the masked
        // value equals 146 and R gets false as its second argument. Any true check adds 4, 32 or
        // 256 instead, and a set bit 0 in changed gives 147; either case makes R get true.
        if (composer.R(dirty & 1, (dirty & 0x93) != 146)) {
            iz1 countState = is0.I(count, composer);
            Boolean selectedBox = selected;
            Integer countBox = count;
            // The non-short-circuit | always evaluates composer.f(countState). The content is
            // rebuilt when selected's slot is exactly 32, when countState reports a change, or
            // when tab's slot is exactly 4. Example: changed = 0 and g(selected) true gives dirty
            // & 0x70 = 32, which forces a rebuild.
            boolean invalid = (dirty & 0x70) == 32 | composer.f(countState) | ((dirty & 0xe) == 4 ? true : tabUnchanged);
            Object content = composer.O();
            // m70.a marks an empty slot, so the first pass always builds iw2 and stores it with m0
            // for later passes to read back.
            if (invalid || content == m70.a) {
                content = new iw2(selected, tab, countState, null);
                composer.m0(content);
            }
            CloseHelper.BadgedTab(tab, selectedBox, countBox, (p11) content, composer);
        } else {
            composer.U();
        }
        af2 scope = composer.t();
        if (scope != null) {
            // ob3 keeps the caller's original changed mask rather than dirty, together with the
            // unboxed arguments.
            scope.d = new ob3(tab, selected, count, changed);
        }
    }

    /**
     * Draws a padded column holding a 64-sized icon from gc3.D(), a title and a description, with
     * spacers of 16 and 6 between them. Unlike TrashTab, the title and description bits (4/2 and
     * 32/16) are OR-ed in without looking at changed.
     */
    public static final void EmptyTrashMessage(String title, String description, t70 composer, int changed) {
        title.getClass();
        description.getClass();
        composer.d0(-1359926063);
        int dirty = changed | (composer.f(title) ? 4 : 2) | (composer.f(description) ? 32 : 16);
        // 0x13 is 16 + 2 + 1, so the value equals 18 only when both f checks fail and bit 0 of
        // changed is clear.
        if (composer.R(dirty & 1, (dirty & 0x13) != 18)) {
            yw1 padding = androidx.compose.foundation.layout.b.i(androidx.compose.foundation.layout.c.c, 48.0F, 0.0F, 2);
            wp horizontalAlignment = p4.s;
            f40 columnPolicy = d40.a(gc3.d, horizontalAlignment, composer, 54);
            int compositeKey = Long.hashCode(composer.T);
            c92 localMap = composer.l();
            yw1 materializedModifier = ut2.V(composer, padding);
            j70.b.getClass();
            g80 nodeFactory = i70.b;
            composer.f0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.p0();
            }
            m43.j(composer, i70.e, columnPolicy);
            m43.j(composer, i70.d, localMap);
            tf setCompositeKey = i70.f;
            // compositeKey, taken from the hash of composer.T, is written through m52.r only when
            // composer.S is set or the value read back from composer.O() differs. An unchanged key
            // is therefore not written again.
            if (composer.S || !fb1.k(composer.O(), compositeKey)) {
                m52.r(compositeKey, composer, compositeKey, setCompositeKey);
            }
            m43.j(composer, i70.c, materializedModifier);
            g71 icon = gc3.D();
            vw1 companion = vw1.b;
            yw1 iconModifier = androidx.compose.foundation.layout.c.k(companion, 64.0F);
            co0 colorSchemeLocal = u30.a;
            // The same colour field s read through u30.a tints this icon and, further down, the
            // description text.
            g61.a(icon, null, iconModifier, ((t30) composer.j(colorSchemeLocal)).s, composer, 432, 0);
            cs2.q(composer, androidx.compose.foundation.layout.c.e(companion, 16.0F));
            co0 typographyLocal = tc3.a;
            p73 titleStyle = ((sc3) composer.j(typographyLocal)).h;
            // dirty & 0xe passes the title's own slot bits (4 or 2) on to u63.b, OR-ed with
            // 0x30000.
            u63.b(title, null, 0L, 0L, ry0.i, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer,
                    dirty & 0xe | 0x30000, 0, 65502);
            cs2.q(composer, androidx.compose.foundation.layout.c.e(companion, 6.0F));
            p73 descriptionStyle = ((sc3) composer.j(typographyLocal)).k;
            // dirty >> 3 & 0xe moves the description's slot into the first position, so 32 becomes
            // 4 and 16 becomes 2.
            u63.b(description, null, ((t30) composer.j(colorSchemeLocal)).s, 0L, null, 0L, null, new x33(3), 0L, 0,
                    false, 0, 0, descriptionStyle, composer, dirty >> 3 & 0xe, 0, 65018);
            composer.p(true);
        } else {
            composer.U();
        }
        af2 scope = composer.t();
        if (scope != null) {
            scope.d = new iy(title, description, changed, (byte) 1);
        }
    }

    /**
     * defaults marks which parameters to fill in: bit 2 replaces spec with i31.a, and bit 8 sets
     * maxLines to Integer.MAX_VALUE. With defaults = 10 both replacements apply and the passed
     * values are ignored. The replacements happen only in the branch where (changed & 1) is 0 or
     * composer.A() is true.
     */
    public static final void TextElement(String text, k31 spec, o73 style, int maxLines, t70 composer, int changed,
            int defaults) {
        composer.d0(-192911377);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int specDefault = defaults & 2;
        // A defaulted spec claims its slot with 0x30, which includes the 16 bit counted by the
        // skip test below. style is always checked with f.
        int dirtyAll = (specDefault != 0 ? dirty | 0x30 : dirty | (composer.f(spec) ? 32 : 16))
                | (composer.f(style) ? 256 : 128);
        int maxLinesDefault = defaults & 8;
        if (maxLinesDefault != 0) {
            // 0xc00 = 3072 includes 1024, so a defaulted maxLines counts the same as an unchanged
            // one in the 0x493 test.
            dirtyAll |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirtyAll |= composer.d(maxLines) ? 2048 : 1024;
        }
        // Taking this branch needs every slot at its low bit, text 2 + spec 16 + style 128 +
        // maxLines 1024 = 1170, with bit 0 clear and composer.D() true. Any 4, 32, 256 or 2048
        // bit, or bit 0, leads to the emitting branch instead.
        if ((dirtyAll & 0x493) == 1170 && composer.D()) {
            composer.U();
        } else {
            composer.W();
            if ((changed & 1) != 0 && !composer.A()) {
                composer.U();
            } else {
                if (specDefault != 0) {
                    spec = i31.a;
                }
                if (maxLinesDefault != 0) {
                    maxLines = Integer.MAX_VALUE;
                }
            }
            composer.q();
            composer.c0(1849434622);
            Object rememberedFactory = composer.O();
            // The r63.d factory is stored on the first pass and read back through composer.O() on
            // every later pass.
            if (rememberedFactory == m70.a) {
                rememberedFactory = r63.d;
                composer.m0(rememberedFactory);
            }
            tc1 factoryFunction = (tc1) rememberedFactory;
            composer.p(false);
            a11 factory = (a11) factoryFunction;
            composer.c0(-1115894518);
            composer.c0(1886828752);
            if (!(composer.a instanceof sl)) {
                fb1.I();
                throw null;
            }
            composer.Z();
            if (composer.S) {
                composer.k(new nb0(factory, (byte) 1));
            } else {
                composer.p0();
            }
            // text, spec and style go through m43.j with rl2 tags 21 to 23. maxLines, like the
            // composite key elsewhere, is stored with m0 and applied with b only when composer.S
            // is set or the stored value differs.
            m43.j(composer, new rl2((byte) 21), text);
            m43.j(composer, new rl2((byte) 22), spec);
            m43.j(composer, new rl2((byte) 23), style);
            rl2 setMaxLines = new rl2((byte) 24);
            if (composer.S || !fb1.k(composer.O(), maxLines)) {
                composer.m0(maxLines);
                composer.b(setMaxLines, maxLines);
            }
            composer.p(true);
            composer.p(false);
            composer.p(false);
        }
        // finalSpec holds spec after any default was applied. p63 therefore receives the resolved
        // spec and maxLines along with the original changed and defaults.
        k31 finalSpec = spec;
        af2 scope = composer.t();
        if (scope != null) {
            scope.d = new p63(text, finalSpec, style, maxLines, changed, defaults);
        }
    }

    /**
     * Builds a row for one deleted message: an avatar for record.address, then a weighted column
     * with the sender, the body and the deletion date, then two ur0.b entries. The callbacks are
     * checked with composer.h rather than composer.f.
     */
    public static final void DeletedMessageItem(DeletedMessageRecord record, a11 onRestore, a11 onDelete,
            t70 composer, int changed) {
        // Calling getClass() on record, onRestore and onDelete throws NullPointerException for a
        // null argument before anything is drawn.
        record.getClass();
        String address = record.address;
        String sender = record.sender;
        onRestore.getClass();
        onDelete.getClass();
        composer.d0(-2059993957);
        int dirty = changed | (composer.f(record) ? 4 : 2) | (composer.h(onRestore) ? 32 : 16)
                | (composer.h(onDelete) ? 256 : 128);
        if (composer.R(dirty & 1, (dirty & 0x93) != 146)) {
            // Without a separate sender name, show the formatted address instead
            if (sender.equals(address)) {
                CurrencyMatcher numberPattern = BidiUtils.NUMBER_PATTERN;
                // Only the displayed sender changes: the address goes through
                // SearchBarHelper.normalizeAddress and then BidiUtils.ensureIsolated, while Avatar
                // still receives the raw address.
                sender = BidiUtils.ensureIsolated(SearchBarHelper.normalizeAddress(address));
            }
            vw1 companion = vw1.b;
            yw1 rowModifier = androidx.compose.foundation.layout.b.j(
                    androidx.compose.foundation.layout.c.c(companion, 1.0F), 16.0F, 12.0F, 4.0F, 12.0F);
            xp verticalAlignment = p4.p;
            ik2 rowPolicy = hk2.a(gc3.a_2, verticalAlignment, composer, 48);
            int compositeKey = Long.hashCode(composer.T);
            c92 localMap = composer.l();
            yw1 materializedModifier = ut2.V(composer, rowModifier);
            j70.b.getClass();
            g80 nodeFactory = i70.b;
            composer.f0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.p0();
            }
            tf setMeasurePolicy = i70.e;
            m43.j(composer, setMeasurePolicy, rowPolicy);
            tf setLocalMap = i70.d;
            m43.j(composer, setLocalMap, localMap);
            tf setCompositeKey = i70.f;
            if (composer.S || !fb1.k(composer.O(), compositeKey)) {
                m52.r(compositeKey, composer, compositeKey, setCompositeKey);
            }
            tf setModifier = i70.c;
            m43.j(composer, setModifier, materializedModifier);
            ConversationUi.Avatar(address, 0.0F, null, null, null, composer, 0, 30);
            cs2.q(composer, androidx.compose.foundation.layout.c.o(16.0F));
            // LayoutWeightElement(1.0F, true) gives the text column weight 1 with fill, so it
            // takes the width left after the avatar, the 16 spacer and the two ur0.b entries.
            LayoutWeightElement element = new LayoutWeightElement(1.0F, true);
            f40 columnPolicy = d40.a(gc3.c, p4.r, composer, 0);
            int columnKey = Long.hashCode(composer.T);
            c92 columnLocalMap = composer.l();
            yw1 columnModifier = ut2.V(composer, element);
            composer.f0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.p0();
            }
            m43.j(composer, setMeasurePolicy, columnPolicy);
            m43.j(composer, setLocalMap, columnLocalMap);
            if (composer.S || !fb1.k(composer.O(), columnKey)) {
                m52.r(columnKey, composer, columnKey, setCompositeKey);
            }
            m43.j(composer, setModifier, columnModifier);
            co0 typographyLocal = tc3.a;
            u63.b(sender, null, 0L, 0L, null, 0L, null, null, 0L, 2, false, 1, 0,
                    ((sc3) composer.j(typographyLocal)).j, composer, 0, 3120, 55294);
            cs2.q(composer, androidx.compose.foundation.layout.c.e(companion, 2.0F));
            String body = record.body;
            p73 bodyStyle = ((sc3) composer.j(typographyLocal)).k;
            co0 colorSchemeLocal = u30.a;
            u63.b(body, null, ((t30) composer.j(colorSchemeLocal)).s, 0L, null, 0L, null, null, 0L, 2, false, 2, 0,
                    bodyStyle, composer, 0, 3120, 55290);
            cs2.q(composer, androidx.compose.foundation.layout.c.e(companion, 4.0F));
            // The template comes from the Context supplied by the composition local. String.format
            // below places the date into its first format slot.
            String template = ((Context) composer.j(AndroidCompositionLocals_androidKt.b))
                    .getString(R.string.trash_deleted_on);
            template.getClass();
            long deletedAt = record.deletedAt;
            String dateText;
            // A deletedAt of zero or less gives an empty date text. Any positive value is used as
            // milliseconds for java.util.Date and formatted with DateFormat.MEDIUM (2) in the
            // default locale.
            if (deletedAt <= 0L) {
                dateText = "";
            } else {
                dateText = DateFormat.getDateInstance(2).format(new Date(deletedAt));
                dateText.getClass();
            }
            // Arrays.copyOf yields a one-element array, so the date is the only varargs argument
            // passed to String.format.
            String deletedOnText = String.format(template, Arrays.copyOf(new Object[]{dateText}, 1));
            p73 dateStyle = ((sc3) composer.j(typographyLocal)).l;
            u63.b(deletedOnText, null, ((t30) composer.j(colorSchemeLocal)).s, 0L, null, 0L, null, null, 0L, 0, false,
                    1, 0, dateStyle, composer, 0, 3072, 57338);
            // This row opens two f0() groups and closes two p(true) groups. The ur0.b calls sit
            // between the two closes, after the text column ends and inside the row.
            composer.p(true);
            // dirty >> 3 & 0xe turns onRestore's 32/16 into 4/2, and dirty >> 6 & 0xe turns
            // onDelete's 256/128 into 4/2. pa.A and pa.B are the contents passed with each
            // callback.
            ur0.b(onRestore, null, false, null, pa.A, composer, dirty >> 3 & 0xe | 0x30000, 30);
            ur0.b(onDelete, null, false, null, pa.B, composer, dirty >> 6 & 0xe | 0x30000, 30);
            composer.p(true);
        } else {
            composer.U();
        }
        af2 scope = composer.t();
        if (scope != null) {
            // w takes its arguments in the order changed, onRestore, item, onDelete, tagged 27
            // here and 28 in the conversation row.
            scope.d = new w((byte) 27, changed, onRestore, record, onDelete);
        }
    }

    /**
     * Takes only a changed mask. With the 0 that DeletedConversationItem passes, R receives (0,
     * false). The badge is n13.a with shape bk2.b(6.0F), colour field l from u30.a, and content
     * pa.C.
     */
    public static final void BlockedKeywordBadge(int changed, t70 composer) {
        composer.d0(-1582267566);
        if (composer.R(changed & 1, changed != 0)) {
            long color = ((t30) composer.j(u30.a)).l;
            n13.a(null, bk2.b(6.0F), color, 0L, 0.0F, 0.0F, null, pa.C, composer, 12582912, 121);
        } else {
            composer.U();
        }
        af2 scope = composer.t();
        if (scope != null) {
            scope.d = new rl2(changed, (byte) 28);
        }
    }

    /**
     * Builds the same row shape as the message row, but the avatar uses chat.avatarAddress. The
     * column holds the title and then an inner row with an optional badge and the date. The
     * fallback title wraps chat.address as it is, without normalizeAddress.
     */
    public static final void DeletedConversationItem(ChatInfo chat, a11 onRestore, a11 onDelete, t70 composer,
            int changed) {
        chat.getClass();
        onRestore.getClass();
        onDelete.getClass();
        composer.d0(842289051);
        int dirty = changed | (composer.f(chat) ? 4 : 2) | (composer.h(onRestore) ? 32 : 16)
                | (composer.h(onDelete) ? 256 : 128);
        if (composer.R(dirty & 1, (dirty & 0x93) != 146)) {
            vw1 companion = vw1.b;
            yw1 rowModifier = androidx.compose.foundation.layout.b.h(
                    androidx.compose.foundation.layout.c.c(companion, 1.0F), 16.0F, 12.0F);
            xp verticalAlignment = p4.p;
            // Kept in locals because both the outer row and the inner badge row are built from the
            // same arrangement and alignment.
            zl horizontalArrangement = gc3.a_2;
            ik2 rowPolicy = hk2.a(horizontalArrangement, verticalAlignment, composer, 48);
            int compositeKey = Long.hashCode(composer.T);
            c92 localMap = composer.l();
            yw1 materializedModifier = ut2.V(composer, rowModifier);
            j70.b.getClass();
            g80 nodeFactory = i70.b;
            composer.f0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.p0();
            }
            tf setMeasurePolicy = i70.e;
            m43.j(composer, setMeasurePolicy, rowPolicy);
            tf setLocalMap = i70.d;
            m43.j(composer, setLocalMap, localMap);
            tf setCompositeKey = i70.f;
            if (composer.S || !fb1.k(composer.O(), compositeKey)) {
                m52.r(compositeKey, composer, compositeKey, setCompositeKey);
            }
            tf setModifier = i70.c;
            m43.j(composer, setModifier, materializedModifier);
            ConversationUi.Avatar(chat.avatarAddress, 0.0F, null, null, null, composer, 0, 30);
            cs2.q(composer, androidx.compose.foundation.layout.c.o(16.0F));
            LayoutWeightElement element = new LayoutWeightElement(1.0F, true);
            f40 columnPolicy = d40.a(gc3.c, p4.r, composer, 0);
            int columnKey = Long.hashCode(composer.T);
            c92 columnLocalMap = composer.l();
            yw1 columnModifier = ut2.V(composer, element);
            composer.f0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.p0();
            }
            m43.j(composer, setMeasurePolicy, columnPolicy);
            m43.j(composer, setLocalMap, columnLocalMap);
            if (composer.S || !fb1.k(composer.O(), columnKey)) {
                m52.r(columnKey, composer, columnKey, setCompositeKey);
            }
            m43.j(composer, setModifier, columnModifier);
            String title = chat.displayName;
            // Fall back to the formatted address when there is no display name
            if (zz2.k0(title)) {
                CurrencyMatcher numberPattern = BidiUtils.NUMBER_PATTERN;
                title = BidiUtils.ensureIsolated(chat.address);
            }
            co0 typographyLocal = tc3.a;
            u63.b(title, null, 0L, 0L, null, 0L, null, null, 0L, 2, false, 1, 0,
                    ((sc3) composer.j(typographyLocal)).j, composer, 0, 3120, 55294);
            cs2.q(composer, androidx.compose.foundation.layout.c.e(companion, 2.0F));
            ik2 innerRowPolicy = hk2.a(horizontalArrangement, verticalAlignment, composer, 48);
            int innerRowKey = Long.hashCode(composer.T);
            c92 innerLocalMap = composer.l();
            yw1 innerModifier = ut2.V(composer, companion);
            composer.f0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.p0();
            }
            m43.j(composer, setMeasurePolicy, innerRowPolicy);
            m43.j(composer, setLocalMap, innerLocalMap);
            if (composer.S || !fb1.k(composer.O(), innerRowKey)) {
                m52.r(innerRowKey, composer, innerRowKey, setCompositeKey);
            }
            m43.j(composer, setModifier, innerModifier);
            // Only the exact string "blocked_keyword" adds the badge and an 8 spacer. reason must
            // be non-null because equals is called on it. Each branch calls b0 with its own key,
            // and both share the p(false) after the if.
            if (chat.reason.equals("blocked_keyword")) {
                composer.b0(629933020);
                BlockedKeywordBadge(0, composer);
                cs2.q(composer, androidx.compose.foundation.layout.c.o(8.0F));
            } else {
                composer.b0(615693573);
            }
            composer.p(false);
            String template = ((Context) composer.j(AndroidCompositionLocals_androidKt.b))
                    .getString(R.string.trash_deleted_on);
            template.getClass();
            long deletedAt = chat.deletedAt;
            String dateText;
            if (deletedAt <= 0L) {
                dateText = "";
            } else {
                dateText = DateFormat.getDateInstance(2).format(new Date(deletedAt));
                dateText.getClass();
            }
            String deletedOnText = String.format(template, Arrays.copyOf(new Object[]{dateText}, 1));
            // This date line uses style field k, whereas the message row's date uses field l.
            p73 dateStyle = ((sc3) composer.j(typographyLocal)).k;
            u63.b(deletedOnText, null, ((t30) composer.j(u30.a)).s, 0L, null, 0L, null, null, 0L, 2, false, 1, 0,
                    dateStyle, composer, 0, 3120, 55290);
            // This row opens three f0() groups: the outer row, the weighted column and the inner
            // row. Two p(true) calls follow here and one more after the ur0.b calls, so the two
            // ur0.b calls come after the column within the outer row.
            composer.p(true);
            composer.p(true);
            ur0.b(onRestore, null, false, null, pa.y, composer, dirty >> 3 & 0xe | 0x30000, 30);
            ur0.b(onDelete, null, false, null, pa.z, composer, dirty >> 6 & 0xe | 0x30000, 30);
            composer.p(true);
        } else {
            composer.U();
        }
        af2 scope = composer.t();
        if (scope != null) {
            scope.d = new w((byte) 28, changed, onRestore, chat, onDelete);
        }
    }

    /**
     * Slot bits are 4/2 for viewModel, 32/16 for onBack, 256/128 for firstTab and 2048/1024 for
     * secondTab. The skip test needs 2 + 16 + 128 + 1024 = 1170 with bit 0 clear.
     */
    public static final void TrashScreen(ChatRepository viewModel, a11 onBack, SelectionModel firstTab,
            SelectionModel secondTab, t70 composer, int changed) {
        // Reading these fields throws NullPointerException for a null viewModel before composer.d0
        // is reached.
        TripleHolder tabHolder = viewModel.tabHolder;
        MessageRepository repository = viewModel.repository;
        onBack.getClass();
        composer.d0(-1634933177);
        int dirty = changed | (composer.h(viewModel) ? 4 : 2) | (composer.h(onBack) ? 32 : 16)
                | (composer.f(firstTab) ? 256 : 128) | (composer.f(secondTab) ? 2048 : 1024);
        if (composer.R(dirty & 1, (dirty & 0x493) != 1170)) {
            composer.W();
            if ((changed & 1) != 0 && !composer.A()) {
                composer.U();
            }
            composer.q();
            // dirty & 0x70 passes onBack's slot bits (32 or 16) through unchanged to gc3.a
            // together with onBack.
            gc3.a(false, onBack, composer, dirty & 0x70, 1);
            repository.getClass();
            // The flow built with qg2 tag 9 supplies firstTab's count and tag 6 supplies
            // secondTab's count. Both flows go through hs0.k with lq0.d, and their values are
            // later cast to List, so each must hold a non-null List.
            xv0 messagesFlow = repository.observe(new qg2(repository, (byte) 9));
            lq0 emptyContext = lq0.d;
            iz1 messagesState = hs0.k(messagesFlow, emptyContext, composer, 48, 2);
            iz1 conversationsState = hs0.k(repository.observe(new qg2(repository, (byte) 6)), emptyContext, composer,
                    48, 2);
            Context context = (Context) composer.j(AndroidCompositionLocals_androidKt.b);
            Object[] inputs = new Object[0];
            Object pagerFactory = composer.O();
            rm2 empty = m70.a;
            if (pagerFactory == empty) {
                pagerFactory = new r92((byte) 15);
                composer.m0(pagerFactory);
            }
            // The r92 factory is remembered once, and the empty inputs array gives aq0.O no
            // inputs.
            j72 pagerState = (j72) aq0.O(inputs, (a11) pagerFactory, composer, 48);
            // holderState is rebuilt from tabHolder.current() whenever composer.f reports
            // tabHolder.key as changed, not only on the first pass. The four states below are each
            // created only once.
            boolean keyChanged = composer.f((je2) tabHolder.key);
            Object rememberedHolder = composer.O();
            if (keyChanged || rememberedHolder == empty) {
                rememberedHolder = is0.F(tabHolder.current());
                composer.m0(rememberedHolder);
            }
            iz1 holderState = (iz1) rememberedHolder;
            // Both flags start as FALSE and both values as null. firstFlagState is passed to both
            // lambdas below, while the second flag and both values go only to by2.
            Object rememberedFirstFlag = composer.O();
            if (rememberedFirstFlag == empty) {
                rememberedFirstFlag = is0.F(Boolean.FALSE);
                composer.m0(rememberedFirstFlag);
            }
            iz1 firstFlagState = (iz1) rememberedFirstFlag;
            Object rememberedSecondFlag = composer.O();
            if (rememberedSecondFlag == empty) {
                rememberedSecondFlag = is0.F(Boolean.FALSE);
                composer.m0(rememberedSecondFlag);
            }
            iz1 secondFlagState = (iz1) rememberedSecondFlag;
            Object rememberedFirstValue = composer.O();
            if (rememberedFirstValue == empty) {
                rememberedFirstValue = is0.F(null);
                composer.m0(rememberedFirstValue);
            }
            iz1 firstValueState = (iz1) rememberedFirstValue;
            Object rememberedSecondValue = composer.O();
            if (rememberedSecondValue == empty) {
                rememberedSecondValue = is0.F(null);
                composer.m0(rememberedSecondValue);
            }
            iz1 secondValueState = (iz1) rememberedSecondValue;
            // The first tab is selected when pagerState.h() returns 0 and the second when it
            // returns 1. The shifts move firstTab's or secondTab's slot down to 4/2; for example,
            // secondTab's 2048 >> 9 = 4.
            TrashTab(firstTab, pagerState.h() == 0, ((List) messagesState.getValue()).size(), composer,
                    dirty >> 6 & 0xe);
            TrashTab(secondTab, pagerState.h() == 1, ((List) conversationsState.getValue()).size(), composer,
                    dirty >> 9 & 0xe);
            long containerColor = ((t30) composer.j(u30.a)).n;
            // nb3 receives onBack, viewModel, the holder state, both list states and
            // firstFlagState. by2 receives the pager, both tabs and lists, the remaining states,
            // the shared first flag and the Context.
            is0.c(null, eb1.C(-428761077,
                    new nb3(onBack, viewModel, holderState, messagesState, conversationsState, firstFlagState),
                    composer), null, null, null, 0, containerColor, 0L, null,
                    eb1.C(-2032963434, new by2(pagerState, firstTab, messagesState, viewModel, secondTab,
                            conversationsState, firstValueState, secondFlagState, secondValueState, firstFlagState,
                            context), composer),
                    composer, 805306416, 445);
        } else {
            composer.U();
        }
        af2 scope = composer.t();
        if (scope != null) {
            // gr, tagged 13, keeps the four original arguments and the caller's changed mask.
            scope.d = new gr(viewModel, onBack, firstTab, secondTab, changed, (byte) 13);
        }
    }

    public static final int ceilToInt(float value) {
        // Math.ceil rounds up first, so 2.1 becomes 3 and -2.5 becomes -2. Math.round(float) then
        // returns 0 for NaN and clamps out-of-range values to Integer.MIN_VALUE or
        // Integer.MAX_VALUE.
        return Math.round((float) Math.ceil(value));
    }

    public static final long currentThreadId() {
        // The result depends on the calling thread, since it reads Thread.getId of the current
        // thread.
        return Thread.currentThread().getId();
    }

    public static final boolean idsEqual(long first, long second) {
        return first == second;
    }

    // Punctuation categories: connector, dash, end, final quote, initial quote, other and start punctuation
    public static boolean isPunctuation(int codePoint) {
        // For example, '-' has type 20 (dash) and returns true, while '$' has type 26 (currency
        // symbol) and letters have types 1 or 2, so all of those return false.
        int type = Character.getType(codePoint);
        return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21;
    }

    // Converts the value, read as an unsigned 64-bit number, to a double
    public static final double unsignedToDouble(long value) {
        // value >>> 11 keeps the top 53 bits as a non-negative long, which converts to double
        // exactly, and multiplying by 2048 is also exact. Only the final addition of the low 11
        // bits rounds. Example: -1 gives (2^53 - 1) * 2048 + 2047 = 2^64 - 1, which rounds to
        // 2^64, about 1.8446744073709552E19.
        return (value >>> 11) * 2048.0 + (value & 0x7ffL);
    }
}
