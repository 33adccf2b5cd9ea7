/*
 * Builds Compose content for an about card with an issue action. Kind 0 lays out a padded column
 * holding a title, a diagnostics body text and three full-width buttons. Any other kind draws a
 * SurfaceCard with 28.0f rounded corners in the theme's container colour, and that card's content
 * is a kind-0 instance of this class. The three button actions capture the listener, context,
 * subject and feedback state given to the constructor. A new action object is created only when
 * the composer reports a changed input or its slot holds ComposerEmpty.value; otherwise the object
 * it returned is reused.
 */
package unnamed;

import android.content.Context;

import com.bravotro.messages.R;

public final class AboutContent implements Function2 {
    /**
     * Selects the branch in invoke: 0 emits the inner column, and every other value emits the card
     * that hosts a kind-0 instance.
     */
    public final byte kind;
    public final Function1 listener;
    public final Context context;
    public final String subject;
    public final MutableState feedback;

    public AboutContent(Function1 listener, Context context, String subject, MutableState feedback, byte kind) {
        this.kind = kind;
        this.listener = listener;
        this.context = context;
        this.subject = subject;
        this.feedback = feedback;
    }

    /**
     * Receives the Composer and its change bitmask as Objects and returns Unit in both branches.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        byte d = this.kind;
        Unit unit = Unit.a;
        switch (d) {
            case 0 -> {
                Composer t = (Composer) composerArg;
                int i = (Integer) changedArg;

                // Content is emitted only when R accepts the low bit together with the test that
                // bits 0-1 are not exactly 2; otherwise the else branch calls U and emits nothing.
                if (t.R(i & 1, (i & 3) != 2)) {
                    ModifierCompanion marker = ModifierCompanion.instance;
                    ModifierHolder yw = androidx.compose.foundation.layout.b.g(marker, 24.0f);
                    ModifierSpec policy = RememberHelpers.measurePolicy(ArchiveIcons.arrangement, AlignmentNames.alignment, t, 0);
                    int keyHash = Long.hashCode(t.T);
                    CompositionLocalValues locals = t.l();
                    ModifierHolder yw2 = DeleteIconCache.applyModifier(t, yw);
                    SpanStyleDefaults factory = ComposeDefaults.factory;
                    // Node start: the factory is passed to k when S is true, else p0 is called;
                    // the setters after this apply policy, locals, key hash and modifier in that
                    // order.
                    t.f0();
                    if (t.S) {
                        t.k(factory);
                    } else {
                        t.p0();
                    }

                    NodeUpdater.set(t, ComposeDefaults.policySetter, policy);
                    NodeUpdater.set(t, ComposeDefaults.localsSetter, locals);
                    SetterFunction keyHashSetter = ComposeDefaults.keyHashSetter;
                    // The key hash setter runs only when S is true or O's value differs from
                    // keyHash, so an unchanged hash is not written again.
                    if (t.S || !Objects2.areEqual(t.O(), keyHash)) {
                        StringUtils.updateKeyHash(keyHash, t, keyHash, keyHashSetter);
                    }

                    NodeUpdater.set(t, ComposeDefaults.modifierSetter, yw2);
                    String title = WidgetUiHelpers.getStringResource(R.string.about_issue_title, t);
                    CompositionLocal typographyLocal = TypographyLocals.local;
                    // Only the title string and the theme's title style are supplied; the
                    // remaining arguments are null, 0 or false.
                    NoticeText.render(title, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                            ((TypographyTheme) t.j(typographyLocal)).title, t, 0, 0, 65534);
                    WidgetUiHelpers.spacer(t, androidx.compose.foundation.layout.c.e(marker, 16.0f));
                    String body = WidgetUiHelpers.getStringResource(R.string.about_diagnostics_body, t);
                    TextStyle bodyStyle = ((TypographyTheme) t.j(typographyLocal)).body;
                    TimeFormatter.text(body, null, ((ThemeColors) t.j(ColorLocals.local)).bodyText, bodyStyle, t, 0, 18);
                    WidgetUiHelpers.spacer(t, androidx.compose.foundation.layout.c.e(marker, 24.0f));
                    // changed ORs the change checks on listener, context and subject. A ChatAction
                    // of kind 0 is rebuilt only when one of them changed or O yields the empty
                    // marker, so the button keeps the same action object while its inputs stay the
                    // same.
                    Function1 action = this.listener;
                    boolean changed = t.f(action);
                    Context context = this.context;
                    changed = changed | t.h(context);
                    String subject = this.subject;
                    changed = changed | t.f(subject);
                    Object issueAction = t.O();
                    MutableState feedback = this.feedback;
                    Object empty = ComposerEmpty.value;
                    if (changed || issueAction == empty) {
                        ChatAction chatAction = new ChatAction(action, feedback, context, subject, (byte) 0);
                        t.m0(chatAction);
                        issueAction = chatAction;
                    }

                    PeopleIcons.primaryButton((Action) issueAction, androidx.compose.foundation.layout.c.c(marker, 1.0f), false, null, null, null, null,
                            CloseableUtils.issueButtonContent, t, 805306416, 508);
                    WidgetUiHelpers.spacer(t, androidx.compose.foundation.layout.c.e(marker, 8.0f));
                    // The diagnostics action does not capture the listener, so only context and
                    // subject feed its change check; feedback is captured but not checked.
                    boolean diagnosticsChanged = t.h(context) | t.f(subject);
                    Object diagnosticsAction = t.O();
                    if (diagnosticsChanged || diagnosticsAction == empty) {
                        diagnosticsAction = new DiagnosticsAction(context, subject, feedback, (byte) 0);
                        t.m0(diagnosticsAction);
                    }

                    PeopleIcons.secondaryButton((Action) diagnosticsAction, androidx.compose.foundation.layout.c.c(marker, 1.0f), false, null, null, null,
                            CloseableUtils.diagnosticsButtonContent, t, 805306416, 508);
                    // The report action captures only feedback and has no change check, so it is
                    // built once, when O yields the empty marker, and reused after that.
                    Object reportAction = t.O();
                    if (reportAction == empty) {
                        reportAction = new ReportAction(feedback, (byte) 2);
                        t.m0(reportAction);
                    }

                    PeopleIcons.secondaryButton((Action) reportAction, androidx.compose.foundation.layout.c.c(marker, 1.0f), false, null, null, null,
                            CloseableUtils.reportButtonContent, t, 805306422, 508);
                    t.p(true);
                } else {
                    t.U();
                }
            }
            default -> {
                Composer t = (Composer) composerArg;
                int i = (Integer) changedArg;

                if (t.R(i & 1, (i & 3) != 2)) {
                    // The card's content is a composable lambda keyed 1473142476 that wraps a new
                    // kind-0 AboutContent, so the card and its column share one listener, context,
                    // subject and feedback.
                    SurfaceCard.show(null, CornerShapes.rounded(28.0f), ((ThemeColors) t.j(ColorLocals.local)).container, 0L, 0.0F, 0.0F, null,
                            ComposeUtils.composableLambda(1473142476, new AboutContent(this.listener, this.context, this.subject, this.feedback, (byte) 0), t), t, 12582912, 121);
                } else {
                    t.U();
                }
            }
        }
        return unit;
    }
}
