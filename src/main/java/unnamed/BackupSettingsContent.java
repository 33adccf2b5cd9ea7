/*
 * Builds one of four settings layouts, chosen by classId: a backup PIN form, a group of theme,
 * calendar and SIM rows, a searchable section of scheduled items, or a restore PIN form. Three
 * constructors fill the same fields, and the casts in b show that each field means something
 * different per mode; for example, primary is an a11 action, a pin-mode enum or a theme string. b
 * reads the flags argument and either emits the layout through the composer or calls composer.U(),
 * and every path returns hd3.a. Every row, column and box is set up with the same sequence of
 * composer calls. Each click handler or state setter is cached in a composer slot and rebuilt only
 * when one of its keys changes or the slot still holds the m70.a sentinel. The iz1 fields are read
 * through getValue during each build.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import com.bravotro.messages.R;

import java.util.Iterator;
import java.util.List;

/**
 * All fields are final, so one instance always draws the same mode; what changes between calls is
 * the values inside the iz1 holders and the repository prefs it reads.
 */
public final class BackupSettingsContent implements p11 {
    /**
     * Picks the branch in b: 0 draws the BackupPinMode form, 1 the theme, calendar and SIM rows, 2
     * the scheduled section, and any other value the RestorePinMode form. The first constructor
     * fixes it at 2, the third at 1, and the second takes it from its caller.
     */
    public final byte classId;
    /**
     * Holds the l11 callback for mode 2 and an Android Context in every other mode; b casts it to
     * the type its branch expects, so a mismatch throws ClassCastException.
     */
    public final Object context;
    /**
     * Holds the List drawn by the scheduled section in mode 2 and a ChatDateSource in the other
     * modes.
     */
    public final Object owner;
    /**
     * Holds an a11 action in mode 2, the theme key String in mode 1, and a BackupPinMode or
     * RestorePinMode enum in the PIN forms.
     */
    public final Object primary;
    /**
     * In the PIN forms its value is the text of the confirmation field. In mode 1 it is the List
     * of ExportParams searched for the selected SIM. In mode 2 it is a List whose emptiness picks
     * the empty-state message.
     */
    public final iz1 secondaryState;
    /**
     * Its prefs supply the backup interval, calendar id, account name and selected SIM id, and
     * most cached click handlers capture it.
     */
    public final ChatRepository settings;
    /**
     * Go by the casts, not the name. In the PIN forms its value is the String location shown in
     * the location row and captured by PinLambda. In mode 1 it is the Boolean shown in the SIM
     * indicator row. In mode 2 it is the Boolean that swaps the top row between query input and
     * title.
     */
    public final iz1 simIndicatorEnabled;
    /**
     * In the PIN forms it holds the Boolean that reveals the interval choices. In mode 1 it is
     * captured by the theme row's SelectLambda. In mode 2 its value is the query String of the
     * text field.
     */
    public final iz1 periodicEnabled;
    /**
     * In the PIN forms its value is the text of the first PIN field. In mode 1 it is captured by
     * the calendar row's SelectLambda. In mode 2 it goes into ScheduledListLambda and is one of
     * that lambda's cache keys.
     */
    public final iz1 calendarLabel;
    /**
     * In the PIN forms a nullable String that, when non-null, is drawn as error text under the
     * fields. In mode 1 it goes to SimSelectLambda and in mode 2 to ScheduledListLambda, in both
     * cases without being a cache key.
     */
    public final iz1 errorState;

    /**
     * Mode-2 instance: the action goes to primary, the list to owner and function1 to context,
     * which is where composeScheduledSection casts them back from.
     */
    public BackupSettingsContent(a11 action, iz1 simIndicatorEnabled, iz1 periodicEnabled, List list, iz1 calendarLabel, l11 function1, ChatRepository chatRepository, iz1 secondaryState, iz1 errorState) {
        this.classId = 2;
        this.primary = action;
        this.simIndicatorEnabled = simIndicatorEnabled;
        this.periodicEnabled = periodicEnabled;
        this.owner = list;
        this.calendarLabel = calendarLabel;
        this.context = function1;
        this.settings = chatRepository;
        this.secondaryState = secondaryState;
        this.errorState = errorState;
    }

    /**
     * Used for both PIN forms. classId must be 0 when pinMode is a BackupPinMode and any value
     * other than 0, 1 and 2 when it is a RestorePinMode, because each branch casts primary to its
     * own enum type. Passing 1 or 2 would send the enum into a branch that casts primary to String
     * or a11.
     */
    public BackupSettingsContent(Enum pinMode, ChatDateSource chatDateSource, iz1 simIndicatorEnabled, iz1 periodicEnabled, ChatRepository chatRepository, Context context, iz1 calendarLabel, iz1 secondaryState, iz1 errorState, byte classId) {
        this.classId = classId;
        this.primary = pinMode;
        this.owner = chatDateSource;
        this.simIndicatorEnabled = simIndicatorEnabled;
        this.periodicEnabled = periodicEnabled;
        this.settings = chatRepository;
        this.context = context;
        this.calendarLabel = calendarLabel;
        this.secondaryState = secondaryState;
        this.errorState = errorState;
    }

    /**
     * Mode-1 instance. str is the theme key matched by the string switch in b, so a null str
     * throws NullPointerException there.
     */
    public BackupSettingsContent(String str, Context context, ChatRepository chatRepository, ChatDateSource chatDateSource, iz1 simIndicatorEnabled, iz1 periodicEnabled, iz1 calendarLabel, iz1 secondaryState, iz1 errorState) {
        this.classId = 1;
        this.primary = str;
        this.context = context;
        this.settings = chatRepository;
        this.owner = chatDateSource;
        this.simIndicatorEnabled = simIndicatorEnabled;
        this.periodicEnabled = periodicEnabled;
        this.calendarLabel = calendarLabel;
        this.secondaryState = secondaryState;
        this.errorState = errorState;
    }

    /**
     * Switches on classId. Each branch unpacks its fields, asks composer.R whether to build, and
     * on refusal calls composer.U() instead. Every branch ends by returning hd3.a.
     */
    @Override
    public final Object b(Object composerObject, Object flagsObject) {
        byte classId = this.classId;
        ez2 errorState = this.errorState;
        iz1 secondaryState = this.secondaryState;
        // hd3.a is the value every branch of b and composeScheduledSection returns.
        hd3 unit = hd3.a;
        // Every value read with composer.O() is compared by identity with m70.a. A match is
        // handled like a changed key: the lambda is built again and stored with m0.
        rm2 calendarUtils = m70.a;
        iz1 calendarLabel = this.calendarLabel;
        Object contextObject = this.context;
        ChatRepository chatRepository = this.settings;
        iz1 periodicEnabled = this.periodicEnabled;
        iz1 simIndicatorEnabled = this.simIndicatorEnabled;
        Object ownerObject = this.owner;
        Object primaryObject = this.primary;
        switch (classId) {
            // Backup PIN form; primary, owner and context come from the second constructor.
            case 0:
                {
                    BackupPinMode pinMode = (BackupPinMode) primaryObject;
                    ChatDateSource chatDateSource = (ChatDateSource) ownerObject;
                    Context context = (Context) contextObject;
                    t70 composer = (t70) composerObject;
                    // A non-Integer flags argument throws ClassCastException here, before anything
                    // is emitted.
                    int intValue = (Integer) flagsObject;
                    zl horizontalStart = gc3.a_2;
                    xp centerVertically = p4.p;
                    // R gets bit 0 of the flags and whether the low two bits differ from 2. For
                    // example, flags 2 passes (0, false) and flags 3 passes (1, true). When R
                    // returns false, only U() runs.
                    if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                        am verticalTop = gc3.c;
                        wp startAlignment = p4.r;
                        // Outer column policy from gc3.c and p4.r; the same pair is reused for the
                        // weighted text column inside the location row.
                        f40 columnPolicy = d40.a(verticalTop, startAlignment, composer, 0);
                        // Setup order used for every node in this file: hash of composer.T,
                        // context from l(), modifier resolved by ut2.V, then f0, then k(ctor) when
                        // S is true or p0 otherwise, then measure policy, context, hash and
                        // modifier written with m43.j. Each f0 is matched later by one p(true).
                        int hashCode = Long.hashCode(composer.T);
                        c92 compositionContext = composer.l();
                        vw1 companion = vw1.b;
                        yw1 modifier = ut2.V(composer, companion);
                        g80 ctor = i70.b;
                        composer.f0();
                        if (composer.S) {
                            composer.k(ctor);
                        } else {
                            composer.p0();
                        }
                        tf setMeasurePolicy = i70.e;
                        m43.j(composer, setMeasurePolicy, columnPolicy);
                        tf setCompositionContext = i70.d;
                        m43.j(composer, setCompositionContext, compositionContext);
                        tf setHash = i70.f;
                        // The hash setter runs only when S is true or when fb1.k reports that the
                        // value read by O() differs from hashCode; otherwise the stored value is
                        // kept.
                        if (composer.S || !fb1.k(composer.O(), hashCode)) {
                            m52.r(hashCode, composer, hashCode, setHash);
                        }
                        tf setModifier = i70.c;
                        m43.j(composer, setModifier, modifier);
                        // setMode is compared three times below. The location row, the
                        // confirmation field and the periodic section all appear only in SET; any
                        // other BackupPinMode gets just the PIN field and the error text.
                        BackupPinMode setMode = BackupPinMode.SET;
                        if (pinMode == setMode) {
                            // Each optional block opens with b0 and a constant of its own, and
                            // each skipped block calls b0 with the shared -581809629. Both paths
                            // end at the same p(false), so the b0 and p(false) calls stay paired
                            // whichever branch runs.
                            composer.b0(-541397223);
                            String stringResource = cs2.Z(R.string.settings_backup_pin_protection, composer);
                            co0 typographyKey = tc3.a;
                            p73 titleStyle = ((sc3) composer.j(typographyKey)).k;
                            // Header text from settings_backup_pin_protection, in style k of the
                            // typography read through tc3.a, drawn by ConversationUi.BidiText.
                            ConversationUi.BidiText(stringResource, androidx.compose.foundation.layout.b.k(companion, 0.0F, 0.0F, 0.0F, 12.0F, 7), 0L, titleStyle, composer,
                                    48, 20);
                            // The location row starts from a fraction-1.0 width modifier, passed
                            // through gc3.q with bk2.b(12.0F), before the click handler is
                            // attached.
                            yw1 clipped = gc3.q(androidx.compose.foundation.layout.c.c(companion, 1.0F), bk2.b(12.0F));
                            // The results of h on chatDateSource and f on the location holder are
                            // OR-ed. A true from either, or an empty slot, rebuilds PinLambda with
                            // tag 1 and stores it in place of the cached one.
                            boolean changed = composer.h(chatDateSource) | composer.f(simIndicatorEnabled);
                            Object rememberedValue = composer.O();
                            if (changed || rememberedValue == calendarUtils) {
                                rememberedValue = new PinLambda(chatDateSource, simIndicatorEnabled, (byte) 1);
                                composer.m0(rememberedValue);
                            }
                            a11 onClick = (a11) rememberedValue;
                            // location is the simIndicatorEnabled holder under another name; its
                            // value is read as a String below.
                            ez2 location = simIndicatorEnabled;
                            yw1 clickable = androidx.compose.foundation.layout.b.i(androidx.compose.foundation.a.e(clipped, false,
                                    null, onClick, 7), 0.0F, 10.0F, 1);
                            // Row policy from gc3.a_2 and p4.p, with 48 as the flags argument;
                            // every row in this file uses the same pair.
                            ik2 rowPolicy = hk2.a(horizontalStart, centerVertically, composer, 48);
                            int hashCode2 = Long.hashCode(composer.T);
                            c92 compositionContext2 = composer.l();
                            yw1 modifier2 = ut2.V(composer, clickable);
                            composer.f0();
                            if (composer.S) {
                                composer.k(ctor);
                            } else {
                                composer.p0();
                            }
                            m43.j(composer, setMeasurePolicy, rowPolicy);
                            m43.j(composer, setCompositionContext, compositionContext2);
                            if (composer.S || !fb1.k(composer.O(), hashCode2)) {
                                m52.r(hashCode2, composer, hashCode2, setHash);
                            }
                            m43.j(composer, setModifier, modifier2);
                            g71 icon = aq0.x();
                            co0 colorKey = u30.a;
                            // Leading icon from aq0.x(), tinted with color a of the scheme read
                            // through u30.a; a spacer built from c.o(12.0F) follows it.
                            g61.a(icon, null, null, ((t30) composer.j(colorKey)).a, composer, 48, 4);
                            cs2.q(composer, androidx.compose.foundation.layout.c.o(12.0F));
                            // Weight 1 with fill on lets the text column take the width the icon
                            // and the change label leave over.
                            LayoutWeightElement layoutWeightElement = new LayoutWeightElement(1.0F, true);
                            f40 columnPolicy2 = d40.a(verticalTop, startAlignment, composer, 0);
                            int hashCode3 = Long.hashCode(composer.T);
                            c92 compositionContext3 = composer.l();
                            yw1 modifier3 = ut2.V(composer, layoutWeightElement);
                            composer.f0();
                            if (composer.S) {
                                composer.k(ctor);
                            } else {
                                composer.p0();
                            }
                            m43.j(composer, setMeasurePolicy, columnPolicy2);
                            m43.j(composer, setCompositionContext, compositionContext3);
                            if (composer.S || !fb1.k(composer.O(), hashCode3)) {
                                m52.r(hashCode3, composer, hashCode3, setHash);
                            }
                            m43.j(composer, setModifier, modifier3);
                            // Caption above the location, in color s and style n.
                            String stringResource2 = cs2.Z(R.string.settings_backup_save_to, composer);
                            p73 labelStyle = ((sc3) composer.j(typographyKey)).n;
                            u63.b(stringResource2, null, ((t30) composer.j(colorKey)).s, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0,
                                    65530);
                            String value = (String) location.getValue();
                            String locationLabel;
                            // When zz2.k0 returns false for the stored location, the label is that
                            // location formatted by PeopleIcons.displayPath. When it returns true,
                            // the label is the default-location string read from the Context.
                            if (!zz2.k0(value)) {
                                locationLabel = PeopleIcons.displayPath((String) location.getValue());
                            } else {
                                locationLabel = context.getString(R.string.settings_backup_location_default_option);
                            }
                            u63.b(locationLabel, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                            // This p(true) closes the weighted text column; the one after the
                            // change label closes the clickable row.
                            composer.p(true);
                            // The change label uses color a and style m and sits after the
                            // weighted column, so it stays at the row's end.
                            String stringResource3 = cs2.Z(R.string.settings_backup_change, composer);
                            p73 changeStyle = ((sc3) composer.j(typographyKey)).m;
                            u63.b(stringResource3, null, ((t30) composer.j(colorKey)).a, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, changeStyle, composer, 0,
                                    0, 65530);
                            composer.p(true);
                            // An 8.0F-high spacer from c.e separates the location row from the PIN
                            // field.
                            cs2.q(composer, androidx.compose.foundation.layout.c.e(companion, 8.0F));
                        } else {
                            composer.b0(-581809629);
                        }
                        // Closes the SET-only group opened by either b0 call above.
                        composer.p(false);
                        // The first PIN field is drawn in every mode of this form. Its text is
                        // calendarLabel's current value, and edits go through StateSetter tag 21.
                        String pin = (String) calendarLabel.getValue();
                        // Both PIN fields get the same rd1(0, 123) options and a fresh r72 for
                        // their actions on every build.
                        rd1 keyboardOptions = new rd1(0, 123);
                        r72 keyboardActions = new r72();
                        yw1 fillWidth = androidx.compose.foundation.layout.c.c(companion, 1.0F);
                        Object rememberedValue2 = composer.O();
                        // This setter is guarded only by the sentinel check, with no keys. It
                        // therefore stays bound to the calendarLabel holder seen the first time
                        // this slot was filled.
                        if (rememberedValue2 == calendarUtils) {
                            rememberedValue2 = new StateSetter(calendarLabel, (byte) 21);
                            composer.m0(rememberedValue2);
                        }
                        // The first field passes eb1.I where the confirmation field passes eb1.J;
                        // every other argument, including true and the three packed int flags, is
                        // the same for both.
                        g62.a(pin, (l11) rememberedValue2, fillWidth, false, null, eb1.I, null, null, null, keyboardActions, keyboardOptions, null, true, 0, 0,
                                null, null, composer, 1573296, 12779520, 8208312);
                        // The confirmation field is drawn only in SET, 8.0F below the first field,
                        // reading secondaryState.
                        if (pinMode == setMode) {
                            composer.b0(-538429438);
                            cs2.q(composer, androidx.compose.foundation.layout.c.e(companion, 8.0F));
                            String confirmPin = (String) secondaryState.getValue();
                            rd1 keyboardOptions2 = new rd1(0, 123);
                            r72 keyboardActions2 = new r72();
                            yw1 fillWidth2 = androidx.compose.foundation.layout.c.c(companion, 1.0F);
                            Object rememberedValue3 = composer.O();
                            if (rememberedValue3 == calendarUtils) {
                                // StateSetter tag 22 writes into secondaryState and is cached with
                                // the same no-key rule as the first field.
                                rememberedValue3 = new StateSetter(secondaryState, (byte) 22);
                                composer.m0(rememberedValue3);
                            }
                            g62.a(confirmPin, (l11) rememberedValue3, fillWidth2, false, null, eb1.J, null, null, null, keyboardActions2, keyboardOptions2, null, true, 0,
                                    0, null, null, composer, 1573296, 12779520, 8208312);
                        } else {
                            composer.b0(-581809629);
                        }
                        composer.p(false);
                        // Error text shows whenever errorState holds a non-null String, whatever
                        // the mode, in color w and style k. An empty String still takes this
                        // branch and adds its 8.0F spacer.
                        if ((String) errorState.getValue() != null) {
                            composer.b0(-537637822);
                            cs2.q(composer, androidx.compose.foundation.layout.c.e(companion, 8.0F));
                            String error = (String) errorState.getValue();
                            u63.b(error, null, ((t30) composer.j(u30.a)).w, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                                    ((sc3) composer.j(tc3.a)).k, composer, 0, 0, 65530);
                        } else {
                            composer.b0(-581809629);
                        }
                        composer.p(false);
                        // The periodic section is SET-only and sits below the error text.
                        if (pinMode == setMode) {
                            composer.b0(-537169381);
                            cs2.q(composer, androidx.compose.foundation.layout.c.e(companion, 8.0F));
                            yw1 fillWidth3 = androidx.compose.foundation.layout.c.c(companion, 1.0F);
                            // The whole row's click handler is keyed on periodicEnabled,
                            // chatRepository and context; a change in any of them rebuilds
                            // BackupLocationLambda with tag 1.
                            boolean changed2 = composer.f(periodicEnabled) | composer.h(chatRepository) | composer.h(context);
                            Object rememberedValue4 = composer.O();
                            if (changed2 || rememberedValue4 == calendarUtils) {
                                rememberedValue4 = new BackupLocationLambda(chatRepository, context, periodicEnabled, (byte) 1);
                                composer.m0(rememberedValue4);
                            }
                            yw1 clickable2 = androidx.compose.foundation.layout.b.i(androidx.compose.foundation.a.e(fillWidth3, false,
                                    null, (a11) rememberedValue4, 7), 0.0F, 6.0F, 1);
                            ik2 rowPolicy2 = hk2.a(horizontalStart, centerVertically, composer, 48);
                            int hashCode4 = Long.hashCode(composer.T);
                            c92 compositionContext4 = composer.l();
                            yw1 modifier4 = ut2.V(composer, clickable2);
                            composer.f0();
                            if (composer.S) {
                                composer.k(ctor);
                            } else {
                                composer.p0();
                            }
                            m43.j(composer, setMeasurePolicy, rowPolicy2);
                            m43.j(composer, setCompositionContext, compositionContext4);
                            if (composer.S || !fb1.k(composer.O(), hashCode4)) {
                                m52.r(hashCode4, composer, hashCode4, setHash);
                            }
                            m43.j(composer, setModifier, modifier4);
                            // The title gets weight 1, which pushes the control drawn next to the
                            // end of the row.
                            u63.b(cs2.Z(R.string.settings_periodic_backup_title, composer),
                                    new LayoutWeightElement(1.0F, true), 0L, 0L, null, 0L, null, null, 0L, 0, false, 0,
                                    0, null, composer, 0, 0, 131068);
                            // Unboxing the Boolean here throws NullPointerException if the
                            // holder's value is null. The control's change callback,
                            // SettingsCallback tag 5, uses the same three keys as the row click.
                            boolean periodic = (Boolean) periodicEnabled.getValue();
                            boolean changed3 = composer.f(periodicEnabled) | composer.h(chatRepository) | composer.h(context);
                            Object rememberedValue5 = composer.O();
                            if (changed3 || rememberedValue5 == calendarUtils) {
                                rememberedValue5 = new SettingsCallback(chatRepository, context, periodicEnabled, (byte) 5);
                                composer.m0(rememberedValue5);
                            }
                            androidx.compose.material3.a.a(periodic, (l11) rememberedValue5, null, false, null, composer, 0, 124);
                            composer.p(true);
                            // Interval choices appear only while periodicEnabled holds true;
                            // otherwise the shared constant group is opened and closed empty.
                            if ((Boolean) periodicEnabled.getValue()) {
                                composer.b0(-535712226);
                                String intervalTitle = cs2.Z(R.string.settings_periodic_backup_interval_title, composer);
                                p73 intervalStyle = ((sc3) composer.j(tc3.a)).n;
                                u63.b(intervalTitle, null, ((t30) composer.j(u30.a)).s, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, intervalStyle, composer,
                                        0, 0, 65530);
                                // Each a72 pairs a fixed key ('daily' or 'weekly') in d with its
                                // localized label in e. The key is compared with prefs and handed
                                // to SaveNameAction; the label is only displayed.
                                a72[] options = new a72[2];
                                String daily = cs2.Z(R.string.settings_periodic_backup_daily, composer);
                                options[0] = new a72("daily", daily);
                                String weekly = cs2.Z(R.string.settings_periodic_backup_weekly, composer);
                                options[1] = new a72("weekly", weekly);
                                // fb1.M turns the two-element array into the List iterated here,
                                // so the rows come out in order: daily first, then weekly.
                                for (a72 option : (List<a72>) fb1.M(options)) {
                                    String interval = (String) option.d;
                                    String label = (String) option.e;
                                    yw1 fillWidth4 = androidx.compose.foundation.layout.c.c(companion, 1.0F);
                                    // The row click uses SaveNameAction tag 0, keyed on
                                    // chatRepository, this option's key and context, so the two
                                    // rows cache different lambdas.
                                    boolean changed4 = composer.h(chatRepository) | composer.f(interval) | composer.h(context);
                                    Object rememberedValue6 = composer.O();
                                    if (changed4 || rememberedValue6 == calendarUtils) {
                                        rememberedValue6 = new SaveNameAction(chatRepository, interval, context, (byte) 0);
                                        composer.m0(rememberedValue6);
                                    }
                                    yw1 clickable3 = androidx.compose.foundation.layout.b.i(androidx.compose.foundation.a.e(fillWidth4,
                                            false, null, (a11) rememberedValue6, 7), 0.0F, 4.0F, 1);
                                    ik2 rowPolicy3 = hk2.a(horizontalStart, centerVertically, composer, 48);
                                    int hashCode5 = Long.hashCode(composer.T);
                                    c92 compositionContext5 = composer.l();
                                    yw1 modifier5 = ut2.V(composer, clickable3);
                                    // i70.b is read again into ctor2 because the outer ctor
                                    // variable is not used inside the loop.
                                    g80 ctor2 = i70.b;
                                    composer.f0();
                                    if (composer.S) {
                                        composer.k(ctor2);
                                    } else {
                                        composer.p0();
                                    }
                                    m43.j(composer, i70.e, rowPolicy3);
                                    m43.j(composer, i70.d, compositionContext5);
                                    tf setHash2 = i70.f;
                                    if (composer.S || !fb1.k(composer.O(), hashCode5)) {
                                        m52.r(hashCode5, composer, hashCode5, setHash2);
                                    }
                                    m43.j(composer, i70.c, modifier5);
                                    // Exact, case-sensitive match against the stored interval. A
                                    // stored 'weekly' marks only the second row, and a value
                                    // matching neither key leaves both rows unselected. A null
                                    // from getBackupInterval throws NullPointerException here.
                                    boolean selected = chatRepository.prefs.getBackupInterval().equals(interval);
                                    boolean changed5 = composer.h(chatRepository) | composer.f(interval) | composer.h(context);
                                    Object rememberedValue7 = composer.O();
                                    if (changed5 || rememberedValue7 == calendarUtils) {
                                        // The selection control gets its own SaveNameAction with
                                        // tag 1 and the same three keys as the row click.
                                        rememberedValue7 = new SaveNameAction(chatRepository, interval, context, (byte) 1);
                                        composer.m0(rememberedValue7);
                                    }
                                    xr0.f(selected, (a11) rememberedValue7, null, false, null, composer, 0, 60);
                                    cs2.q(composer, androidx.compose.foundation.layout.c.o(8.0F));
                                    u63.b(label, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                                            131070);
                                    // Closes this option's row before the next option starts.
                                    composer.p(true);
                                }
                            } else {
                                composer.b0(-581809629);
                            }
                            // Closes the interval group, whether it held the two rows or was the
                            // empty shared-constant group.
                            composer.p(false);
                        } else {
                            composer.b0(-581809629);
                        }
                        // Closes the SET-only periodic group; the p(true) after it closes the
                        // outer column opened at the start of this branch.
                        composer.p(false);
                        composer.p(true);
                    } else {
                        // Reached when R refuses the flags; nothing is built and the branch still
                        // returns hd3.a.
                        composer.U();
                    }
                    return unit;
                }
            // Theme, calendar, SIM and SIM indicator rows; primary, owner and context come from
            // the third constructor.
            case 1:
                {
                    String theme = (String) primaryObject;
                    Context context = (Context) contextObject;
                    ChatDateSource chatDateSource = (ChatDateSource) ownerObject;
                    t70 composer = (t70) composerObject;
                    int intValue = (Integer) flagsObject;
                    // This branch returns from inside the if, so the U() call after it runs only
                    // when R refuses the flags.
                    if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                        String themeTitle = cs2.Z(R.string.settings_theme_title, composer);
                        String themeLabel;
                        // Case-sensitive match on the theme key. Any other String, for example
                        // 'system' or 'Dark', falls to the system label, and a null key throws
                        // NullPointerException from the string switch.
                        switch (theme) {
                            case "amoled":
                                themeLabel = context.getString(R.string.settings_theme_amoled);
                                break;
                            case "dark":
                                themeLabel = context.getString(R.string.settings_theme_dark);
                                break;
                            case "light":
                                themeLabel = context.getString(R.string.settings_theme_light);
                                break;
                            case "dynamic":
                                themeLabel = context.getString(R.string.settings_theme_dynamic);
                                break;
                            default:
                                themeLabel = context.getString(R.string.settings_theme_system);
                                break;
                        }
                        // SelectLambda tag 25 over periodicEnabled handles the theme row click and
                        // is cached without keys.
                        Object rememberedValue = composer.O();
                        if (rememberedValue == calendarUtils) {
                            rememberedValue = new SelectLambda(periodicEnabled, (byte) 25);
                            composer.m0(rememberedValue);
                        }
                        ur0.i(themeTitle, themeLabel, null, null, (a11) rememberedValue, false, composer, 24576, 44);
                        String calendarTitle = cs2.Z(R.string.settings_calendar_title, composer);
                        TripleHolder tripleHolder = chatRepository.prefs;
                        // The calendar row text is built from the prefs' calendar id and account
                        // name by AppHelpers.formatCalendar with the Context.
                        String calendarName = AppHelpers.formatCalendar(tripleHolder.getCalendarId(), tripleHolder.getAccountName(), context);
                        Object rememberedValue2 = composer.O();
                        if (rememberedValue2 == calendarUtils) {
                            // SelectLambda tag 26 over calendarLabel handles the calendar row
                            // click, cached without keys.
                            rememberedValue2 = new SelectLambda(calendarLabel, (byte) 26);
                            composer.m0(rememberedValue2);
                        }
                        ur0.i(calendarTitle, calendarName, null, null, (a11) rememberedValue2, false, composer, 24576, 44);
                        iz1 simList = this.secondaryState;
                        // Linear search of the secondaryState list for the first ExportParams
                        // whose subId equals the prefs' selected SIM id. For example, with subIds
                        // [3, 5] and a selected id of 5, the second entry is chosen. A null value
                        // throws on iterator(), and a non-ExportParams element throws
                        // ClassCastException.
                        Iterator iterator = ((List) simList.getValue()).iterator();
                        Object selected;
                        while (true) {
                            if (!iterator.hasNext()) {
                                selected = null;
                                break;
                            }
                            Object next = iterator.next();
                            if (((ExportParams) next).subId == tripleHolder.getSelectedSimId()) {
                                selected = next;
                                break;
                            }
                        }
                        ExportParams exportParams = (ExportParams) selected;
                        String simLabel;
                        // No match, including an empty list, falls back to the sim_default string;
                        // a match is formatted by SearchIcons.formatSim.
                        if (exportParams == null) {
                            simLabel = context.getString(R.string.sim_default);
                        } else {
                            simLabel = SearchIcons.formatSim(context, exportParams);
                        }
                        String pinSimTitle = cs2.Z(R.string.settings_pin_sim_card, composer);
                        // SimSelectLambda is rebuilt only when context or chatDateSource changes.
                        // simList and errorState are captured at creation but are not keys.
                        boolean changed = composer.h(context) | composer.h(chatDateSource);
                        Object rememberedValue3 = composer.O();
                        if (changed || rememberedValue3 == calendarUtils) {
                            rememberedValue3 = new SimSelectLambda(context, chatDateSource, simList, this.errorState, (byte) 1);
                            composer.m0(rememberedValue3);
                        }
                        // The first three rows pass null in the third and fourth positions and an
                        // a11 click handler in the fifth. The indicator row below instead passes
                        // its Boolean and an l11 change handler, with null in the fifth.
                        ur0.i(pinSimTitle, simLabel, null, null, (a11) rememberedValue3, false, composer, 0, 44);
                        String simIndicatorTitle = cs2.Z(R.string.settings_sim_indicator, composer);
                        String simIndicatorDesc = cs2.Z(R.string.settings_sim_indicator_desc, composer);
                        // The indicator value stays boxed, so a null in the holder is passed on as
                        // it is rather than unboxed here.
                        Boolean enabled = (Boolean) simIndicatorEnabled.getValue();
                        boolean changed2 = composer.f(simIndicatorEnabled) | composer.h(chatRepository);
                        Object rememberedValue4 = composer.O();
                        if (changed2 || rememberedValue4 == calendarUtils) {
                            // SimIndicatorLambda tag 14 is rebuilt when simIndicatorEnabled or
                            // chatRepository changes.
                            rememberedValue4 = new SimIndicatorLambda(chatRepository, simIndicatorEnabled, (byte) 14);
                            composer.m0(rememberedValue4);
                        }
                        ur0.i(simIndicatorTitle, simIndicatorDesc, enabled, (l11) rememberedValue4, null, false, composer, 0, 48);
                        return unit;
                    }
                    composer.U();
                    return unit;
                }
            case 2:
                // Mode 2 is drawn by composeScheduledSection, which reads its fields directly
                // rather than through the locals above.
                return composeScheduledSection(composerObject, flagsObject);
            // Every classId other than 0, 1 and 2 lands here, so primary must be a RestorePinMode.
            default:
                {
                    // Same layout as the backup form, gated by RestorePinMode.SET. The differences
                    // are the group constants, -2002369085 for skipped blocks, the lambda tags,
                    // gc3.D and gc3.E as field arguments, and FieldSetter for the confirmation
                    // field.
                    RestorePinMode restorePinMode = (RestorePinMode) primaryObject;
                    ChatDateSource chatDateSource = (ChatDateSource) ownerObject;
                    Context context = (Context) contextObject;
                    t70 composer = (t70) composerObject;
                    int intValue = (Integer) flagsObject;
                    zl horizontalStart = gc3.a_2;
                    xp centerVertically = p4.p;
                    // The same flag check as the other branches; U() runs in the else branch when
                    // R refuses.
                    if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                        am verticalTop = gc3.c;
                        wp startAlignment = p4.r;
                        f40 columnPolicy = d40.a(verticalTop, startAlignment, composer, 0);
                        int hashCode = Long.hashCode(composer.T);
                        c92 compositionContext = composer.l();
                        vw1 companion = vw1.b;
                        yw1 modifier = ut2.V(composer, companion);
                        g80 ctor = i70.b;
                        composer.f0();
                        if (composer.S) {
                            composer.k(ctor);
                        } else {
                            composer.p0();
                        }
                        tf setMeasurePolicy = i70.e;
                        m43.j(composer, setMeasurePolicy, columnPolicy);
                        tf setCompositionContext = i70.d;
                        m43.j(composer, setCompositionContext, compositionContext);
                        tf setHash = i70.f;
                        if (composer.S || !fb1.k(composer.O(), hashCode)) {
                            m52.r(hashCode, composer, hashCode, setHash);
                        }
                        tf setModifier = i70.c;
                        m43.j(composer, setModifier, modifier);
                        RestorePinMode setMode = RestorePinMode.SET;
                        // In restore mode, SET likewise gates the header, the location row, the
                        // confirmation field and the periodic section.
                        if (restorePinMode == setMode) {
                            composer.b0(-1969084199);
                            String stringResource = cs2.Z(R.string.settings_backup_pin_protection, composer);
                            co0 typographyKey = tc3.a;
                            p73 titleStyle = ((sc3) composer.j(typographyKey)).k;
                            ConversationUi.BidiText(stringResource, androidx.compose.foundation.layout.b.k(companion, 0.0F, 0.0F, 0.0F, 12.0F, 7), 0L, titleStyle, composer,
                                    48, 20);
                            yw1 clipped = gc3.q(androidx.compose.foundation.layout.c.c(companion, 1.0F), bk2.b(12.0F));
                            // The keys match the backup form's location row, but a change or an
                            // empty slot builds PinLambda with tag 2.
                            boolean changed = composer.h(chatDateSource) | composer.f(simIndicatorEnabled);
                            Object rememberedValue = composer.O();
                            if (changed || rememberedValue == calendarUtils) {
                                rememberedValue = new PinLambda(chatDateSource, simIndicatorEnabled, (byte) 2);
                                composer.m0(rememberedValue);
                            }
                            a11 onClick = (a11) rememberedValue;
                            // As in the backup form, the location String comes from the
                            // simIndicatorEnabled holder.
                            ez2 location = simIndicatorEnabled;
                            yw1 clickable = androidx.compose.foundation.layout.b.i(androidx.compose.foundation.a.e(clipped, false,
                                    null, onClick, 7), 0.0F, 10.0F, 1);
                            ik2 rowPolicy = hk2.a(horizontalStart, centerVertically, composer, 48);
                            int hashCode2 = Long.hashCode(composer.T);
                            c92 compositionContext2 = composer.l();
                            yw1 modifier2 = ut2.V(composer, clickable);
                            composer.f0();
                            if (composer.S) {
                                composer.k(ctor);
                            } else {
                                composer.p0();
                            }
                            m43.j(composer, setMeasurePolicy, rowPolicy);
                            m43.j(composer, setCompositionContext, compositionContext2);
                            if (composer.S || !fb1.k(composer.O(), hashCode2)) {
                                m52.r(hashCode2, composer, hashCode2, setHash);
                            }
                            m43.j(composer, setModifier, modifier2);
                            g71 icon = aq0.x();
                            co0 colorKey = u30.a;
                            g61.a(icon, null, null, ((t30) composer.j(colorKey)).a, composer, 48, 4);
                            cs2.q(composer, androidx.compose.foundation.layout.c.o(12.0F));
                            LayoutWeightElement layoutWeightElement = new LayoutWeightElement(1.0F, true);
                            f40 columnPolicy2 = d40.a(verticalTop, startAlignment, composer, 0);
                            int hashCode3 = Long.hashCode(composer.T);
                            c92 compositionContext3 = composer.l();
                            yw1 modifier3 = ut2.V(composer, layoutWeightElement);
                            composer.f0();
                            if (composer.S) {
                                composer.k(ctor);
                            } else {
                                composer.p0();
                            }
                            m43.j(composer, setMeasurePolicy, columnPolicy2);
                            m43.j(composer, setCompositionContext, compositionContext3);
                            if (composer.S || !fb1.k(composer.O(), hashCode3)) {
                                m52.r(hashCode3, composer, hashCode3, setHash);
                            }
                            m43.j(composer, setModifier, modifier3);
                            String stringResource2 = cs2.Z(R.string.settings_backup_save_to, composer);
                            p73 labelStyle = ((sc3) composer.j(typographyKey)).n;
                            u63.b(stringResource2, null, ((t30) composer.j(colorKey)).s, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0,
                                    65530);
                            String value = (String) location.getValue();
                            String locationLabel;
                            // Same zz2.k0 test: displayPath formats the stored value when it
                            // returns false, and the Context default-location string is used when
                            // it returns true.
                            if (!zz2.k0(value)) {
                                locationLabel = PeopleIcons.displayPath((String) location.getValue());
                            } else {
                                locationLabel = context.getString(R.string.settings_backup_location_default_option);
                            }
                            u63.b(locationLabel, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                            composer.p(true);
                            String stringResource3 = cs2.Z(R.string.settings_backup_change, composer);
                            p73 changeStyle = ((sc3) composer.j(typographyKey)).m;
                            u63.b(stringResource3, null, ((t30) composer.j(colorKey)).a, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, changeStyle, composer, 0,
                                    0, 65530);
                            composer.p(true);
                            cs2.q(composer, androidx.compose.foundation.layout.c.e(companion, 8.0F));
                        } else {
                            // Shared constant for a skipped block in this branch; it differs from
                            // the backup form's constant but is closed the same way by p(false).
                            composer.b0(-2002369085);
                        }
                        composer.p(false);
                        String pin = (String) calendarLabel.getValue();
                        rd1 keyboardOptions = new rd1(0, 123);
                        r72 keyboardActions = new r72();
                        yw1 fillWidth = androidx.compose.foundation.layout.c.c(companion, 1.0F);
                        Object rememberedValue2 = composer.O();
                        if (rememberedValue2 == calendarUtils) {
                            // StateSetter tag 29 writes the first field into calendarLabel, cached
                            // once without keys.
                            rememberedValue2 = new StateSetter(calendarLabel, (byte) 29);
                            composer.m0(rememberedValue2);
                        }
                        // gc3.D takes the place the backup form gives eb1.I.
                        g62.a(pin, (l11) rememberedValue2, fillWidth, false, null, gc3.D, null, null, null, keyboardActions, keyboardOptions, null, true, 0, 0,
                                null, null, composer, 1573296, 12779520, 8208312);
                        if (restorePinMode == setMode) {
                            composer.b0(-1966116414);
                            cs2.q(composer, androidx.compose.foundation.layout.c.e(companion, 8.0F));
                            String confirmPin = (String) secondaryState.getValue();
                            rd1 keyboardOptions2 = new rd1(0, 123);
                            r72 keyboardActions2 = new r72();
                            yw1 fillWidth2 = androidx.compose.foundation.layout.c.c(companion, 1.0F);
                            Object rememberedValue3 = composer.O();
                            if (rememberedValue3 == calendarUtils) {
                                // The confirmation field uses FieldSetter tag 0 over
                                // secondaryState rather than a StateSetter, still guarded only by
                                // the sentinel check.
                                rememberedValue3 = new FieldSetter(secondaryState, (byte) 0);
                                composer.m0(rememberedValue3);
                            }
                            // gc3.E takes the place of eb1.J.
                            g62.a(confirmPin, (l11) rememberedValue3, fillWidth2, false, null, gc3.E, null, null, null, keyboardActions2, keyboardOptions2, null, true, 0,
                                    0, null, null, composer, 1573296, 12779520, 8208312);
                        } else {
                            composer.b0(-2002369085);
                        }
                        composer.p(false);
                        // A non-null errorState value is drawn in color w under the fields, as in
                        // the backup form.
                        if ((String) errorState.getValue() != null) {
                            composer.b0(-1965324798);
                            cs2.q(composer, androidx.compose.foundation.layout.c.e(companion, 8.0F));
                            String error = (String) errorState.getValue();
                            u63.b(error, null, ((t30) composer.j(u30.a)).w, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                                    ((sc3) composer.j(tc3.a)).k, composer, 0, 0, 65530);
                        } else {
                            composer.b0(-2002369085);
                        }
                        composer.p(false);
                        if (restorePinMode == setMode) {
                            composer.b0(-1964856357);
                            cs2.q(composer, androidx.compose.foundation.layout.c.e(companion, 8.0F));
                            yw1 fillWidth3 = androidx.compose.foundation.layout.c.c(companion, 1.0F);
                            boolean changed2 = composer.f(periodicEnabled) | composer.h(chatRepository) | composer.h(context);
                            Object rememberedValue4 = composer.O();
                            if (changed2 || rememberedValue4 == calendarUtils) {
                                // BackupLocationLambda tag 2 serves the periodic row click, keyed
                                // on periodicEnabled, chatRepository and context.
                                rememberedValue4 = new BackupLocationLambda(chatRepository, context, periodicEnabled, (byte) 2);
                                composer.m0(rememberedValue4);
                            }
                            yw1 clickable2 = androidx.compose.foundation.layout.b.i(androidx.compose.foundation.a.e(fillWidth3, false,
                                    null, (a11) rememberedValue4, 7), 0.0F, 6.0F, 1);
                            ik2 rowPolicy2 = hk2.a(horizontalStart, centerVertically, composer, 48);
                            int hashCode4 = Long.hashCode(composer.T);
                            c92 compositionContext4 = composer.l();
                            yw1 modifier4 = ut2.V(composer, clickable2);
                            composer.f0();
                            if (composer.S) {
                                composer.k(ctor);
                            } else {
                                composer.p0();
                            }
                            m43.j(composer, setMeasurePolicy, rowPolicy2);
                            m43.j(composer, setCompositionContext, compositionContext4);
                            if (composer.S || !fb1.k(composer.O(), hashCode4)) {
                                m52.r(hashCode4, composer, hashCode4, setHash);
                            }
                            m43.j(composer, setModifier, modifier4);
                            u63.b(cs2.Z(R.string.settings_periodic_backup_title, composer),
                                    new LayoutWeightElement(1.0F, true), 0L, 0L, null, 0L, null, null, 0L, 0, false, 0,
                                    0, null, composer, 0, 0, 131068);
                            // A null Boolean here throws on unboxing. SettingsCallback tag 7
                            // receives the control's changes.
                            boolean periodic = (Boolean) periodicEnabled.getValue();
                            boolean changed3 = composer.f(periodicEnabled) | composer.h(chatRepository) | composer.h(context);
                            Object rememberedValue5 = composer.O();
                            if (changed3 || rememberedValue5 == calendarUtils) {
                                rememberedValue5 = new SettingsCallback(chatRepository, context, periodicEnabled, (byte) 7);
                                composer.m0(rememberedValue5);
                            }
                            androidx.compose.material3.a.a(periodic, (l11) rememberedValue5, null, false, null, composer, 0, 124);
                            composer.p(true);
                            // Interval rows appear only while periodicEnabled is true.
                            if ((Boolean) periodicEnabled.getValue()) {
                                composer.b0(-1963399202);
                                String intervalTitle = cs2.Z(R.string.settings_periodic_backup_interval_title, composer);
                                p73 intervalStyle = ((sc3) composer.j(tc3.a)).n;
                                u63.b(intervalTitle, null, ((t30) composer.j(u30.a)).s, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, intervalStyle, composer,
                                        0, 0, 65530);
                                a72[] options = new a72[2];
                                String daily = cs2.Z(R.string.settings_periodic_backup_daily, composer);
                                options[0] = new a72("daily", daily);
                                String weekly = cs2.Z(R.string.settings_periodic_backup_weekly, composer);
                                options[1] = new a72("weekly", weekly);
                                for (a72 option : (List<a72>) fb1.M(options)) {
                                    String interval = (String) option.d;
                                    String label = (String) option.e;
                                    yw1 fillWidth4 = androidx.compose.foundation.layout.c.c(companion, 1.0F);
                                    boolean changed4 = composer.h(chatRepository) | composer.f(interval) | composer.h(context);
                                    Object rememberedValue6 = composer.O();
                                    if (changed4 || rememberedValue6 == calendarUtils) {
                                        // Row click for each interval uses SaveNameAction tag 2,
                                        // and the selection control below uses tag 3.
                                        rememberedValue6 = new SaveNameAction(chatRepository, interval, context, (byte) 2);
                                        composer.m0(rememberedValue6);
                                    }
                                    yw1 clickable3 = androidx.compose.foundation.layout.b.i(androidx.compose.foundation.a.e(fillWidth4,
                                            false, null, (a11) rememberedValue6, 7), 0.0F, 4.0F, 1);
                                    ik2 rowPolicy3 = hk2.a(horizontalStart, centerVertically, composer, 48);
                                    int hashCode5 = Long.hashCode(composer.T);
                                    c92 compositionContext5 = composer.l();
                                    yw1 modifier5 = ut2.V(composer, clickable3);
                                    g80 ctor2 = i70.b;
                                    composer.f0();
                                    if (composer.S) {
                                        composer.k(ctor2);
                                    } else {
                                        composer.p0();
                                    }
                                    m43.j(composer, i70.e, rowPolicy3);
                                    m43.j(composer, i70.d, compositionContext5);
                                    tf setHash2 = i70.f;
                                    if (composer.S || !fb1.k(composer.O(), hashCode5)) {
                                        m52.r(hashCode5, composer, hashCode5, setHash2);
                                    }
                                    m43.j(composer, i70.c, modifier5);
                                    // Selection is again an exact match against the stored
                                    // interval key.
                                    boolean selected = chatRepository.prefs.getBackupInterval().equals(interval);
                                    boolean changed5 = composer.h(chatRepository) | composer.f(interval) | composer.h(context);
                                    Object rememberedValue7 = composer.O();
                                    if (changed5 || rememberedValue7 == calendarUtils) {
                                        rememberedValue7 = new SaveNameAction(chatRepository, interval, context, (byte) 3);
                                        composer.m0(rememberedValue7);
                                    }
                                    xr0.f(selected, (a11) rememberedValue7, null, false, null, composer, 0, 60);
                                    cs2.q(composer, androidx.compose.foundation.layout.c.o(8.0F));
                                    u63.b(label, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                                            131070);
                                    composer.p(true);
                                }
                            } else {
                                composer.b0(-2002369085);
                            }
                            composer.p(false);
                        } else {
                            composer.b0(-2002369085);
                        }
                        // Closes the SET-only periodic group, and the next p(true) closes the
                        // outer column.
                        composer.p(false);
                        composer.p(true);
                    } else {
                        // Nothing is emitted when R refuses the flags.
                        composer.U();
                    }
                    return unit;
                }
        }
    }

    /**
     * Builds mode 2: a top row that is either query input or a title, and below it a weighted area
     * holding either an empty-state message or the item list built by gr0.e. primary, owner and
     * context must hold an a11, a List and an l11, which only the first constructor stores.
     */
    private final Object composeScheduledSection(Object composerObject, Object flagsObject) {
        a11 action = (a11) this.primary;
        List list = (List) this.owner;
        l11 function1 = (l11) this.context;
        t70 composer = (t70) composerObject;
        int intValue = (Integer) flagsObject;
        // The same flag test as in b: flags 2 passes (0, false) to R and flags 3 passes (1, true).
        boolean shouldExecute = composer.R(intValue & 1, (intValue & 3) != 2);
        hd3 unit = hd3.a;
        if (shouldExecute) {
            // fillMaxSize is reused as the base of the outer column, the empty-state box and the
            // list.
            FillElement fillMaxSize = androidx.compose.foundation.layout.c.c;
            // The outer column's modifier is fillMaxSize combined by ut2.E with ModifierLambda(3,
            // 9).
            yw1 then = ut2.E(fillMaxSize, new ModifierLambda(3, (byte) 9));
            am verticalTop = gc3.c;
            wp startAlignment = p4.r;
            f40 columnPolicy = d40.a(verticalTop, startAlignment, composer, 0);
            int hashCode = Long.hashCode(composer.T);
            c92 compositionContext = composer.l();
            yw1 modifier = ut2.V(composer, then);
            g80 ctor = i70.b;
            composer.f0();
            if (composer.S) {
                composer.k(ctor);
            } else {
                composer.p0();
            }
            tf setMeasurePolicy = i70.e;
            m43.j(composer, setMeasurePolicy, columnPolicy);
            tf setCompositionContext = i70.d;
            m43.j(composer, setCompositionContext, compositionContext);
            tf setHash = i70.f;
            if (composer.S || !fb1.k(composer.O(), hashCode)) {
                m52.r(hashCode, composer, hashCode, setHash);
            }
            tf setModifier = i70.c;
            m43.j(composer, setModifier, modifier);
            vw1 companion = vw1.b;
            // The top row starts from a fraction-1.0 width and passes 16.0F and 10.0F to b.h.
            yw1 rowModifier = androidx.compose.foundation.layout.b.h(androidx.compose.foundation.layout.c.c(companion, 1.0F), 16.0F,
                    10.0F);
            xp centerVertically = p4.p;
            ik2 rowPolicy = hk2.a(gc3.a_2, centerVertically, composer, 48);
            int hashCode2 = Long.hashCode(composer.T);
            c92 compositionContext2 = composer.l();
            yw1 modifier2 = ut2.V(composer, rowModifier);
            composer.f0();
            if (composer.S) {
                composer.k(ctor);
            } else {
                composer.p0();
            }
            m43.j(composer, setMeasurePolicy, rowPolicy);
            m43.j(composer, setCompositionContext, compositionContext2);
            if (composer.S || !fb1.k(composer.O(), hashCode2)) {
                m52.r(hashCode2, composer, hashCode2, setHash);
            }
            m43.j(composer, setModifier, modifier2);
            // searching is simIndicatorEnabled read as a Boolean. True draws the query input,
            // false draws the title row, and a null value throws on unboxing.
            iz1 searching = this.simIndicatorEnabled;
            boolean booleanValue = (Boolean) searching.getValue();
            rm2 calendarUtils = m70.a;
            if (booleanValue) {
                composer.b0(512418568);
                Object rememberedValue = composer.O();
                iz1 query = this.periodicEnabled;
                if (rememberedValue == calendarUtils) {
                    // EnableLambda tag 19 over searching and query drives the leading button with
                    // icon content ut2.m, cached without keys.
                    rememberedValue = new EnableLambda(searching, query, (byte) 19);
                    composer.m0(rememberedValue);
                }
                ur0.b((a11) rememberedValue, null, false, null, ut2.m, composer, 196614, 30);
                Object rememberedValue2 = composer.O();
                if (rememberedValue2 == calendarUtils) {
                    // One ex0 instance is created for this slot and shared by FocusLambda and the
                    // text field's modifier, so both refer to the same object across builds.
                    rememberedValue2 = new ex0();
                    composer.m0(rememberedValue2);
                }
                ex0 focusRequester = (ex0) rememberedValue2;
                Object rememberedValue3 = composer.O();
                if (rememberedValue3 == calendarUtils) {
                    rememberedValue3 = new FocusLambda(focusRequester, null, (byte) 7);
                    composer.m0(rememberedValue3);
                }
                // yg0.m is called with hd3.a as its key, and that key never changes.
                yg0.m(composer, (p11) rememberedValue3, unit);
                String str = (String) query.getValue();
                long transparent = m30.f;
                // Four of the color slots passed to rm2.k get m30.f; the remaining ones get 0L.
                n43 textFieldColors = rm2.k(0L, 0L, transparent, transparent, 0L, transparent, transparent, composer, 2147477455);
                yw1 focusModifier = androidx.compose.ui.focus.a.a(lk2.a(), focusRequester);
                Object rememberedValue4 = composer.O();
                if (rememberedValue4 == calendarUtils) {
                    // StateSetter tag 28 writes edits back into query, cached without keys.
                    rememberedValue4 = new StateSetter(query, (byte) 28);
                    composer.m0(rememberedValue4);
                }
                // Text field bound to query's String value, with a modifier from lk2.a() linked to
                // the shared ex0 and ut2.n as one of its content arguments.
                m53.b(str, (l11) rememberedValue4, focusModifier, false, null, ut2.n, null, null, null, null, null, true, 0, 0, null, textFieldColors, composer,
                        12582960, 12582912, 4063096);
                composer.p(false);
            } else {
                composer.b0(513520804);
                // Outside search, the leading button runs the stored action with icon content
                // ut2.o, followed by the title from settings_scheduled_title in style f.
                ur0.b(action, null, false, null, ut2.o, composer, 196608, 30);
                String stringResource = cs2.Z(R.string.settings_scheduled_title, composer);
                p73 textStyle = ((sc3) composer.j(tc3.a)).f;
                u63.b(stringResource, lk2.a(), 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 65532);
                Object rememberedValue5 = composer.O();
                if (rememberedValue5 == calendarUtils) {
                    // RetryLambda tag 22 over searching drives the trailing button with icon
                    // content ut2.p, cached without keys.
                    rememberedValue5 = new RetryLambda(searching, (byte) 22);
                    composer.m0(rememberedValue5);
                }
                ur0.b((a11) rememberedValue5, null, false, null, ut2.p, composer, 196614, 30);
                composer.p(false);
            }
            // Closes the top row; both the search and title branches end their group with p(false)
            // before this.
            composer.p(true);
            // Weight 1 with fill on gives the content column all height left below the top row.
            LayoutWeightElement layoutWeightElement = new LayoutWeightElement(1.0F, true);
            f40 columnPolicy2 = d40.a(verticalTop, startAlignment, composer, 0);
            int hashCode3 = Long.hashCode(composer.T);
            c92 compositionContext3 = composer.l();
            yw1 modifier3 = ut2.V(composer, layoutWeightElement);
            composer.f0();
            if (composer.S) {
                composer.k(ctor);
            } else {
                composer.p0();
            }
            m43.j(composer, setMeasurePolicy, columnPolicy2);
            m43.j(composer, setCompositionContext, compositionContext3);
            if (composer.S || !fb1.k(composer.O(), hashCode3)) {
                m52.r(hashCode3, composer, hashCode3, setHash);
            }
            m43.j(composer, setModifier, modifier3);
            // An empty list draws a box with one message instead of the list.
            if (list.isEmpty()) {
                composer.b0(62398906);
                // Box policy from es.c with p4.j and false, filling the area through fillMaxSize.
                ws1 boxPolicy = es.c(p4.j, false);
                int hashCode4 = Long.hashCode(composer.T);
                c92 compositionContext4 = composer.l();
                yw1 modifier4 = ut2.V(composer, fillMaxSize);
                composer.f0();
                if (composer.S) {
                    composer.k(ctor);
                } else {
                    composer.p0();
                }
                m43.j(composer, setMeasurePolicy, boxPolicy);
                m43.j(composer, setCompositionContext, compositionContext4);
                if (composer.S || !fb1.k(composer.O(), hashCode4)) {
                    m52.r(hashCode4, composer, hashCode4, setHash);
                }
                m43.j(composer, setModifier, modifier4);
                // When secondaryState's list is also empty, the none text shows; otherwise the
                // no-match text shows. For example, four entries in secondaryState and zero in
                // list gives settings_scheduled_no_match. A null secondaryState value throws here.
                String stringResource2 = cs2.Z(((List) this.secondaryState.getValue()).isEmpty() ? R.string.settings_scheduled_none
                        : R.string.settings_scheduled_no_match, composer);
                p73 textStyle2 = ((sc3) composer.j(tc3.a)).k;
                long secondaryColor = ((t30) composer.j(u30.a)).s;
                // The message is drawn in color s with style k, and 32.0F is passed to b.i.
                u63.b(stringResource2, androidx.compose.foundation.layout.b.i(companion, 32.0F, 0.0F, 2), secondaryColor, 0L, null, 0L, null, null, 0L,
                        0, false, 0, 0, textStyle2, composer, 48, 0, 65528);
                // Closes the box; the p(false) after it closes the empty-state group.
                composer.p(true);
                composer.p(false);
            } else {
                composer.b0(63018410);
                // Values 18.0F and 4.0F in v62 and 6.0F in cm are passed to gr0.e with the list
                // content.
                v62 padding = new v62(18.0F, 4.0F, 18.0F, 4.0F);
                cm spacing = new cm(6.0F);
                // ScheduledListLambda is rebuilt when list, calendarLabel, function1 or
                // chatRepository changes, or when the slot is empty. errorState is captured but is
                // not a key.
                boolean changed = composer.h(list);
                iz1 calendarLabel = this.calendarLabel;
                boolean changed2 = changed | composer.f(calendarLabel) | composer.f(function1);
                ChatRepository chatRepository = this.settings;
                boolean changed3 = changed2 | composer.h(chatRepository);
                Object rememberedValue6 = composer.O();
                if (changed3 || rememberedValue6 == calendarUtils) {
                    ScheduledListLambda scheduledListLambda = new ScheduledListLambda(list, function1, chatRepository, calendarLabel, this.errorState);
                    composer.m0(scheduledListLambda);
                    rememberedValue6 = scheduledListLambda;
                }
                // gr0.e receives the cached content lambda, the fill-size modifier and the v62 and
                // cm values built above.
                gr0.e(24966, 490, null, spacing, null, composer, null, (l11) rememberedValue6, null, fillMaxSize, padding, false);
                composer.p(false);
            }
            // The first p(true) closes the weighted content column and the second closes the outer
            // column.
            composer.p(true);
            composer.p(true);
            return unit;
        }
        // Nothing is built when R refuses the flags, and hd3.a is still returned.
        composer.U();
        return unit;
    }
}
