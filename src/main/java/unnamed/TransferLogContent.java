/*
 * Renders one transfer log entry from a TransferLogState as a composable layout. An outer column
 * wraps a single row: a status indicator, a weighted details column, and a trailing status column.
 * The details column holds the icon and title, the message, a metadata line, optional import
 * counts and one line per conflict reason. The status column holds the formatted time and one or
 * two pills. The success flag and the two colors come from the constructor and pick the message
 * color and the first pill's text and colors. Every layout node goes through the same start,
 * set-properties and close sequence on the composer.
 */
package unnamed;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.bravotro.messages.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The four final fields are read on every call to b, and the state's fields are read afresh each
 * time, so each call draws the state object as it is at that moment.
 */
public final class TransferLogContent implements p11 {
    public final boolean success;
    public final TransferLogState state;
    public final long statusColor;
    public final long statusBackground;

    public TransferLogContent(boolean success, TransferLogState state, long statusColor, long statusBackground) {
        this.success = success;
        this.state = state;
        this.statusColor = statusColor;
        this.statusBackground = statusBackground;
    }

    @Override
    public final Object b(Object o, Object o1) {
        t70 composer = (t70) o;
        int changed = (Integer) o1;
        xp rowAlignment = p4.p;
        zl rowArrangement = gc3.a_2;
        am columnArrangement = gc3.c;
        // Only the low two bits of changed matter here: 2 or 6 pass (0, false), 3 passes (1, true)
        // and 0 passes (0, true), so the second argument is false only when those bits equal 2.
        if (composer.R(changed & 1, (changed & 3) != 2)) {
            vw1 modifier = vw1.b;
            yw1 paddedModifier = androidx.compose.foundation.layout.b.g(modifier, 18.0F);
            wp columnAlignment = p4.r;
            f40 outerColumnPolicy = d40.a(columnArrangement, columnAlignment, composer, 0);
            // Every layout node below repeats these steps in order. It takes a key from
            // composer.T, reads the locals and builds the modifier, then calls f0. It calls k with
            // the node factory when composer.S is set and p0 otherwise. Last, it stores the
            // policy, locals, key and modifier through the i70 setters. The key is written only
            // when composer.S is set or fb1.k(composer.O(), key) is false.
            int outerColumnKey = Long.hashCode(composer.T);
            c92 outerColumnLocals = composer.l();
            yw1 outerColumnModifier = ut2.V(composer, paddedModifier);
            g80 nodeFactory = i70.b;
            composer.f0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.p0();
            }
            tf setMeasurePolicy = i70.e;
            m43.j(composer, setMeasurePolicy, outerColumnPolicy);
            tf setLocals = i70.d;
            m43.j(composer, setLocals, outerColumnLocals);
            tf setCompositeKey = i70.f;
            if (composer.S || !fb1.k(composer.O(), outerColumnKey)) {
                m52.r(outerColumnKey, composer, outerColumnKey, setCompositeKey);
            }
            tf setModifier = i70.c;
            m43.j(composer, setModifier, outerColumnModifier);
            // The header row is built with alignment p4.o, while the title and conflict rows use
            // p4.p held in rowAlignment.
            ik2 headerRowPolicy = hk2.a(rowArrangement, p4.o, composer, 48);
            int headerRowKey = Long.hashCode(composer.T);
            c92 headerRowLocals = composer.l();
            yw1 headerRowModifier = ut2.V(composer, modifier);
            composer.f0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.p0();
            }
            m43.j(composer, setMeasurePolicy, headerRowPolicy);
            m43.j(composer, setLocals, headerRowLocals);
            if (composer.S || !fb1.k(composer.O(), headerRowKey)) {
                m52.r(headerRowKey, composer, headerRowKey, setCompositeKey);
            }
            m43.j(composer, setModifier, headerRowModifier);
            boolean success = this.success;
            // The indicator gets the same success flag that later picks the message color and the
            // first pill's text.
            TransferLogComponents.StatusIndicator(success, null, composer, 0);
            cs2.q(composer, androidx.compose.foundation.layout.c.o(14.0F));
            // A weight of 1 with fill set lets the details column take the width left in the row
            // after the indicator, its spacer and the trailing status column.
            LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
            f40 detailsColumnPolicy = d40.a(columnArrangement, columnAlignment, composer, 0);
            int detailsColumnKey = Long.hashCode(composer.T);
            c92 detailsColumnLocals = composer.l();
            yw1 detailsColumnModifier = ut2.V(composer, weight);
            composer.f0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.p0();
            }
            m43.j(composer, setMeasurePolicy, detailsColumnPolicy);
            m43.j(composer, setLocals, detailsColumnLocals);
            if (composer.S || !fb1.k(composer.O(), detailsColumnKey)) {
                m52.r(detailsColumnKey, composer, detailsColumnKey, setCompositeKey);
            }
            m43.j(composer, setModifier, detailsColumnModifier);
            ik2 titleRowPolicy = hk2.a(rowArrangement, rowAlignment, composer, 48);
            int titleRowKey = Long.hashCode(composer.T);
            c92 titleRowLocals = composer.l();
            yw1 titleRowModifier = ut2.V(composer, modifier);
            composer.f0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.p0();
            }
            m43.j(composer, setMeasurePolicy, titleRowPolicy);
            m43.j(composer, setLocals, titleRowLocals);
            if (composer.S || !fb1.k(composer.O(), titleRowKey)) {
                m52.r(titleRowKey, composer, titleRowKey, setCompositeKey);
            }
            m43.j(composer, setModifier, titleRowModifier);
            TransferLogState state = this.state;
            boolean restore = state.restore;
            TransferDirection direction = state.direction;
            TransferDirection export = TransferDirection.EXPORT;
            // Icon for the entry kind, built on first use and cached
            g71 icon;
            // Restore is checked before direction, so a restore entry whose direction is EXPORT
            // still shows the Restore icon. A non-restore EXPORT entry shows FileUpload, and any
            // other direction, IMPORT included, shows FileDownload.
            if (restore) {
                icon = ur0.e;
                if (icon == null) {
                    f71 iconBuilder = new f71("Rounded.Restore", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = ff3.a;
                    sx2 fill = new sx2(m30.b);
                    t72 path = m52.j(13.25F, 3.0F);
                    path.d(-5.09F, -0.14F, -9.26F, 3.94F, -9.26F, 9.0F);
                    path.g(2.2F, 12.0F);
                    path.d(-0.45F, 0.0F, -0.67F, 0.54F, -0.35F, 0.85F);
                    path.h(2.79F, 2.8F);
                    path.d(0.2F, 0.2F, 0.51F, 0.2F, 0.71F, 0.0F);
                    path.h(2.79F, -2.8F);
                    path.d(0.32F, -0.31F, 0.09F, -0.85F, -0.35F, -0.85F);
                    path.f(-1.8F);
                    path.d(0.0F, -3.9F, 3.18F, -7.05F, 7.1F, -7.0F);
                    path.d(3.72F, 0.05F, 6.85F, 3.18F, 6.9F, 6.9F);
                    path.d(0.05F, 3.91F, -3.1F, 7.1F, -7.0F, 7.1F);
                    path.d(-1.61F, 0.0F, -3.1F, -0.55F, -4.28F, -1.48F);
                    path.d(-0.4F, -0.31F, -0.96F, -0.28F, -1.32F, 0.08F);
                    path.d(-0.42F, 0.43F, -0.39F, 1.13F, 0.08F, 1.5F);
                    path.d(1.52F, 1.19F, 3.44F, 1.9F, 5.52F, 1.9F);
                    path.d(5.05F, 0.0F, 9.14F, -4.17F, 9.0F, -9.26F);
                    path.d(-0.13F, -4.69F, -4.05F, -8.61F, -8.74F, -8.74F);
                    path.b();
                    path.i(12.74F, 8.0F);
                    path.d(-0.41F, 0.0F, -0.75F, 0.34F, -0.75F, 0.75F);
                    path.m(3.68F);
                    path.d(0.0F, 0.35F, 0.19F, 0.68F, 0.49F, 0.86F);
                    path.h(3.12F, 1.85F);
                    path.d(0.36F, 0.21F, 0.82F, 0.09F, 1.03F, -0.26F);
                    path.d(0.21F, -0.36F, 0.09F, -0.82F, -0.26F, -1.03F);
                    path.h(-2.88F, -1.71F);
                    path.m(-3.4F);
                    path.d(0.0F, -0.4F, -0.33F, -0.74F, -0.75F, -0.74F);
                    path.b();
                    f71.a(iconBuilder, path.a, 0, fill);
                    icon = ur0.e = iconBuilder.b();
                }
            } else if (direction == export) {
                icon = ur0.a_2;
                if (icon == null) {
                    f71 iconBuilder = new f71("Rounded.FileUpload", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = ff3.a;
                    sx2 fill = new sx2(m30.b);
                    t72 path = new t72();
                    path.i(7.4F, 10.0F);
                    path.f(1.59F);
                    path.m(5.0F);
                    path.d(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                    path.f(4.0F);
                    path.d(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                    path.m(-5.0F);
                    path.f(1.59F);
                    path.d(0.89F, 0.0F, 1.34F, -1.08F, 0.71F, -1.71F);
                    path.g(12.7F, 3.7F);
                    path.d(-0.39F, -0.39F, -1.02F, -0.39F, -1.41F, 0.0F);
                    path.g(6.7F, 8.29F);
                    path.c(6.07F, 8.92F, 6.51F, 10.0F, 7.4F, 10.0F);
                    path.b();
                    path.i(5.0F, 19.0F);
                    path.d(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                    path.f(12.0F);
                    path.d(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                    path.k(-0.45F, -1.0F, -1.0F, -1.0F);
                    path.e(6.0F);
                    path.c(5.45F, 18.0F, 5.0F, 18.45F, 5.0F, 19.0F);
                    path.b();
                    f71.a(iconBuilder, path.a, 0, fill);
                    icon = ur0.a_2 = iconBuilder.b();
                }
            } else {
                icon = gr0.a;
                if (icon == null) {
                    f71 iconBuilder = new f71("Rounded.FileDownload", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = ff3.a;
                    sx2 fill = new sx2(m30.b);
                    t72 path = new t72();
                    path.i(16.59F, 9.0F);
                    path.e(15.0F);
                    path.l(4.0F);
                    path.d(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                    path.f(-4.0F);
                    path.c(9.45F, 3.0F, 9.0F, 3.45F, 9.0F, 4.0F);
                    path.m(5.0F);
                    path.e(7.41F);
                    path.d(-0.89F, 0.0F, -1.34F, 1.08F, -0.71F, 1.71F);
                    path.h(4.59F, 4.59F);
                    path.d(0.39F, 0.39F, 1.02F, 0.39F, 1.41F, 0.0F);
                    path.h(4.59F, -4.59F);
                    path.c(17.92F, 10.08F, 17.48F, 9.0F, 16.59F, 9.0F);
                    path.b();
                    path.i(5.0F, 19.0F);
                    path.d(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                    path.f(12.0F);
                    path.d(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                    path.k(-0.45F, -1.0F, -1.0F, -1.0F);
                    path.e(6.0F);
                    path.c(5.45F, 18.0F, 5.0F, 18.45F, 5.0F, 19.0F);
                    path.b();
                    f71.a(iconBuilder, path.a, 0, fill);
                    icon = iconBuilder.b();
                    gr0.a = icon;
                }
            }
            // The attempt and count values are read once here and used further down for the counts
            // line and the retried pill.
            int attempts = state.attempts;
            int skippedCount = state.skippedCount;
            int importedCount = state.importedCount;
            // The tint comes from the same scheme field, s, that colors the success message, the
            // metadata and the counts text.
            long iconTint = er0.A(composer).s;
            g61.a(icon, null, androidx.compose.foundation.layout.c.k(modifier, 18.0F), iconTint, composer, 432, 0);
            cs2.q(composer, androidx.compose.foundation.layout.c.o(6.0F));
            // The title depends only on direction, not on restore. A restore entry with direction
            // IMPORT therefore shows the Restore icon next to the import label.
            u63.b(cs2.Z(direction == export ? R.string.transfer_log_export : R.string.transfer_log_import, composer), null, 0L, 0L, null,
                    0L, null, null, 0L, 0, false, 0, 0, er0.F(composer).h, composer, 0, 0, 65534);
            // This p(true) pairs with the f0 that began the title row, so the spacer and texts
            // that follow go into the details column beneath it.
            composer.p(true);
            cs2.q(composer, androidx.compose.foundation.layout.c.e(modifier, 3.0F));
            String message = state.message;
            p73 messageStyle = er0.F(composer).k;
            long messageColor;
            // Success colors the message with field s of er0.A(composer) and failure with field w.
            // Each branch calls b0 with its own key and then p(false), so both paths make the same
            // number of calls.
            if (success) {
                composer.b0(1467343878);
                messageColor = er0.A(composer).s;
                composer.p(false);
            } else {
                composer.b0(1467446705);
                messageColor = er0.A(composer).w;
                composer.p(false);
            }
            Object[] metaArgs = new Object[2];
            u63.b(message, null, messageColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, messageStyle, composer, 0, 0, 65530);
            cs2.q(composer, androidx.compose.foundation.layout.c.e(modifier, 8.0F));
            // The array order sets the placeholder order in transfer_log_meta: metaName fills the
            // first argument and metaDetail the second, and swapping these lines swaps them in the
            // shown text.
            metaArgs[0] = state.metaName;
            metaArgs[1] = state.metaDetail;
            String meta = cs2.a0(R.string.transfer_log_meta, metaArgs, composer);
            p73 metaStyle = er0.F(composer).o;
            u63.b(meta, null, er0.A(composer).s, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, metaStyle, composer, 0, 0, 65530);
            // The counts line shows only for IMPORT with at least one imported or skipped record.
            // For example, IMPORT with 0 imported and 3 skipped shows it, IMPORT with 0 and 0 does
            // not, and EXPORT never does, whatever its counts.
            if (direction == TransferDirection.IMPORT && (importedCount > 0 || skippedCount > 0)) {
                composer.b0(1468031148);
                String counts = cs2.a0(R.string.transfer_log_counts, new Object[]{importedCount, skippedCount}, composer);
                p73 countsStyle = er0.F(composer).l;
                u63.b(counts, null, er0.A(composer).s, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, countsStyle, composer, 0, 0, 65530);
            } else {
                // The empty branch calls b0 with a different key, and both branches share the
                // p(false) that follows.
                composer.b0(1460041704);
            }
            composer.p(false);
            // This b0 and the p(false) after the loop bracket all conflict rows as one group; with
            // an empty conflicts map no row is drawn, but both calls still run.
            composer.b0(-1476653201);
            // One row per conflict reason with its count
            for (Map.Entry entry : (Set<Map.Entry>) state.conflicts.entrySet()) {
                // Rows follow the map's iteration order. Keys must be Strings, and values may be
                // any Number, narrowed to int by intValue; any other value type throws
                // ClassCastException.
                String reason = (String) entry.getKey();
                int count = ((Number) entry.getValue()).intValue();
                // A 4-unit spacer goes before every conflict row, the first included, which
                // separates the first row from the text above it.
                cs2.q(composer, androidx.compose.foundation.layout.c.e(modifier, 4.0F));
                ik2 conflictRowPolicy = hk2.a(rowArrangement, rowAlignment, composer, 48);
                int conflictRowKey = Long.hashCode(composer.T);
                c92 conflictRowLocals = composer.l();
                yw1 conflictRowModifier = ut2.V(composer, modifier);
                g80 conflictNodeFactory = i70.b;
                composer.f0();
                if (composer.S) {
                    composer.k(conflictNodeFactory);
                } else {
                    composer.p0();
                }
                m43.j(composer, i70.e, conflictRowPolicy);
                m43.j(composer, i70.d, conflictRowLocals);
                tf conflictSetKey = i70.f;
                if (composer.S || !fb1.k(composer.O(), conflictRowKey)) {
                    m52.r(conflictRowKey, composer, conflictRowKey, conflictSetKey);
                }
                m43.j(composer, i70.c, conflictRowModifier);
                // The warning icon field is filled on the first iteration that finds it null, so
                // later rows and later calls reuse the same built icon.
                g71 warningIcon = j43.a;
                if (warningIcon == null) {
                    f71 iconBuilder = new f71("Rounded.WarningAmber", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = ff3.a;
                    sx2 fill = new sx2(m30.b);
                    t72 path = new t72();
                    path.i(12.0F, 5.99F);
                    path.g(19.53F, 19.0F);
                    path.g(4.47F, 19.0F);
                    path.g(12.0F, 5.99F);
                    path.i(2.74F, 18.0F);
                    path.d(-0.77F, 1.33F, 0.19F, 3.0F, 1.73F, 3.0F);
                    path.f(15.06F);
                    path.d(1.54F, 0.0F, 2.5F, -1.67F, 1.73F, -3.0F);
                    path.g(13.73F, 4.99F);
                    path.d(-0.77F, -1.33F, -2.69F, -1.33F, -3.46F, 0.0F);
                    path.g(2.74F, 18.0F);
                    path.b();
                    path.i(11.0F, 11.0F);
                    path.m(2.0F);
                    path.d(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                    path.k(1.0F, -0.45F, 1.0F, -1.0F);
                    path.m(-2.0F);
                    path.d(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                    path.k(-1.0F, 0.45F, -1.0F, 1.0F);
                    path.b();
                    path.i(11.0F, 16.0F);
                    path.f(2.0F);
                    path.m(2.0F);
                    path.f(-2.0F);
                    path.b();
                    f71.a(iconBuilder, path.a, 0, fill);
                    warningIcon = iconBuilder.b();
                    j43.a = warningIcon;
                }
                co0 localColorScheme = u30.a;
                long warningTint = ((t30) composer.j(localColorScheme)).w;
                // The icon is drawn at 14 units, smaller than the 18-unit title icon, with the w
                // field of the scheme read through composer.j(u30.a) as its tint.
                g61.a(warningIcon, null, androidx.compose.foundation.layout.c.k(modifier, 14.0F), warningTint, composer, 432, 0);
                cs2.q(composer, androidx.compose.foundation.layout.c.o(6.0F));
                Integer boxedCount = count;
                int groupKey;
                int reasonRes;
                // Known reasons are shown localized, anything else as is
                switch (reason) {
                    // A String switch compares exactly and is case-sensitive, so "Already present"
                    // with a capital A falls to the default branch. The default branch calls b0
                    // and p(false) but leaves reason unchanged, so the raw text is shown as it is.
                    case "record could not be read":
                        groupKey = 1420100305;
                        reasonRes = R.string.transfer_conflict_record_unreadable;
                        reason = m52.k(composer, groupKey, reasonRes, composer, false);
                        break;
                    case "conversation could not be matched":
                        groupKey = 1420095639;
                        reasonRes = R.string.transfer_conflict_conversation_unresolved;
                        reason = m52.k(composer, groupKey, reasonRes, composer, false);
                        break;
                    case "provider id already used":
                        groupKey = 1420081745;
                        reasonRes = R.string.transfer_conflict_provider_id_taken;
                        reason = m52.k(composer, groupKey, reasonRes, composer, false);
                        break;
                    case "provider id from another device":
                        groupKey = 1420086291;
                        reasonRes = R.string.transfer_conflict_provider_id_dropped;
                        reason = m52.k(composer, groupKey, reasonRes, composer, false);
                        break;
                    case "conversation matched an existing one":
                        groupKey = 1420090899;
                        reasonRes = R.string.transfer_conflict_conversation_merged;
                        reason = m52.k(composer, groupKey, reasonRes, composer, false);
                        break;
                    case "attachment too large":
                        groupKey = 1420104686;
                        reasonRes = R.string.transfer_conflict_part_too_large;
                        reason = m52.k(composer, groupKey, reasonRes, composer, false);
                        break;
                    case "already present":
                        groupKey = 1420077327;
                        reasonRes = R.string.transfer_conflict_already_present;
                        reason = m52.k(composer, groupKey, reasonRes, composer, false);
                        break;
                    default:
                        composer.b0(1420106875);
                        composer.p(false);
                        break;
                }
                // The count fills the first placeholder and the reason the second. For example, a
                // count of 3 under "attachment too large" formats transfer_log_conflict with (3,
                // the transfer_conflict_part_too_large text).
                String conflictText = cs2.a0(R.string.transfer_log_conflict, new Object[]{boxedCount, reason}, composer);
                p73 conflictStyle = ((sc3) composer.j(tc3.a)).l;
                u63.b(conflictText, null, ((t30) composer.j(localColorScheme)).s, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, conflictStyle, composer, 0, 0, 65530);
                // This p(true) pairs with the f0 of the current conflict row, so each row is
                // closed before the next iteration's spacer.
                composer.p(true);
            }
            // The p(false) closes the conflict group opened before the loop, and the p(true) after
            // it pairs with the f0 of the details column. The 12-unit spacer and the status column
            // that follow therefore sit in the header row.
            composer.p(false);
            composer.p(true);
            cs2.q(composer, androidx.compose.foundation.layout.c.o(12.0F));
            // The status column uses alignment p4.t and flag 48, unlike the outer and details
            // columns, which use columnAlignment and 0.
            f40 statusColumnPolicy = d40.a(columnArrangement, p4.t, composer, 48);
            int statusColumnKey = Long.hashCode(composer.T);
            c92 statusColumnLocals = composer.l();
            yw1 statusColumnModifier = ut2.V(composer, modifier);
            g80 statusNodeFactory = i70.b;
            composer.f0();
            if (composer.S) {
                composer.k(statusNodeFactory);
            } else {
                composer.p0();
            }
            m43.j(composer, i70.e, statusColumnPolicy);
            m43.j(composer, i70.d, statusColumnLocals);
            tf statusSetKey = i70.f;
            if (composer.S || !fb1.k(composer.O(), statusColumnKey)) {
                m52.r(statusColumnKey, composer, statusColumnKey, statusSetKey);
            }
            m43.j(composer, i70.c, statusColumnModifier);
            long timestamp = state.timestamp;
            // A new SimpleDateFormat is made on each call, so no formatter instance is shared
            // between calls. The timestamp is read as milliseconds since the epoch and printed in
            // the device's default locale with the fixed pattern.
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(timestamp));
            p73 timeStyle = ((sc3) composer.j(tc3.a)).n;
            co0 localColorScheme = u30.a;
            u63.b(time, null, ((t30) composer.j(localColorScheme)).s, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, timeStyle, composer, 0, 0, 65530);
            cs2.q(composer, androidx.compose.foundation.layout.c.e(modifier, 8.0F));
            // The first pill always appears: the ok or failed label from the success flag, drawn
            // with the text and background colors passed to the constructor.
            TransferLogComponents.StatusPill(cs2.Z(success ? R.string.transfer_log_status_ok : R.string.transfer_log_status_failed, composer), this.statusColor, this.statusBackground,
                    null, composer, 0);
            // The retried pill appears only after more than one attempt. With 0 or 1 attempts
            // there is none; with 3 it shows transfer_log_retried formatted with 3, colored with
            // scheme fields H and s.
            if (attempts > 1) {
                composer.b0(-1444936988);
                cs2.q(composer, androidx.compose.foundation.layout.c.e(modifier, 4.0F));
                TransferLogComponents.StatusPill(cs2.a0(R.string.transfer_log_retried, new Object[]{attempts}, composer), ((t30) composer.j(localColorScheme)).H, ((t30) composer.j(localColorScheme)).s,
                        null, composer, 0);
            } else {
                composer.b0(-1454988769);
            }
            // The p(false) ends the retried-pill branch. The three p(true) calls then pair,
            // innermost first, with the f0 calls of the status column, the header row and the
            // outer column, so adding or removing a node above must keep these counts balanced.
            composer.p(false);
            composer.p(true);
            composer.p(true);
            composer.p(true);
        } else {
            // When the check above fails, the composer only gets U(), no layout node or text is
            // added, and the method still returns hd3.a.
            composer.U();
        }
        return hd3.a;
    }
}
