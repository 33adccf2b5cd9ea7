/*
 * Composable content that first draws a toggle button whose click action is remembered against the
 * account info and context. It then emits a box layout node holding a second toggle driven by the
 * header action, and lays out an app scaffold inside it. The scaffold's content is a remembered
 * lambda that captures the remaining actions, items and flags. When the composer allows skipping,
 * nothing is emitted and the earlier output stays in place.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public final class ThemedContent implements ComposableFunction {
    public final ChatInfo accountInfo;
    public final Context context;
    public final Action header;
    public final boolean enabled;
    public final Action body;
    public final Action topBar;
    public final Action bottomBar;
    public final Action fab;
    public final List items;
    public final Action snackbar;
    public final Action dialog;
    public final boolean showIcon;
    public final boolean expanded;
    public final Action drawer;
    public final Action sheet;
    public final ComposableBlock scaffoldState;
    public final int flags;

    public ThemedContent(ChatInfo accountInfo, Context context, Action header, boolean enabled, Action body, Action topBar, Action bottomBar, Action fab, List items, Action snackbar, Action dialog, boolean showIcon, boolean expanded, Action drawer, Action sheet, ComposableBlock scaffoldState, int flags) {
        this.accountInfo = accountInfo;
        this.context = context;
        this.header = header;
        this.enabled = enabled;
        this.body = body;
        this.topBar = topBar;
        this.bottomBar = bottomBar;
        this.fab = fab;
        this.items = items;
        this.snackbar = snackbar;
        this.dialog = dialog;
        this.showIcon = showIcon;
        this.expanded = expanded;
        this.drawer = drawer;
        this.sheet = sheet;
        this.scaffoldState = scaffoldState;
        this.flags = flags;
    }

    @Override
    public final Object content(Object scope, Object composerArg, Object changedArg) {
        UiComposer composer = (UiComposer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            ChatInfo accountInfo = this.accountInfo;
            boolean infoChanged = composer.changed(accountInfo);
            Context context = this.context;
            // The click action is rebuilt only when the account info or context changed, or when
            // nothing is remembered yet. Otherwise the same DispatchAction (kind 5) instance is
            // reused across recompositions.
            boolean invalid = infoChanged | composer.changedInstance(context);
            Object onClick = composer.rememberedValue();
            if (invalid || onClick == ComposerEmpty.VALUE) {
                onClick = new DispatchAction(accountInfo, context, (byte) 5);
                composer.updateRememberedValue(onClick);
            }
            SettingsUiKt.SettingsToggleButton((Action) onClick, null, false, null, AppHelpers.FIRST_ICON_CONTENT, composer, 196608, 30);
            LayoutPolicy policy = BoxLayout.measurePolicyFor(NotificationHelper.boxAlignment, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap localMap = composer.currentLocalMap();
            UiModifier modifier = EditIconCache.materializeModifier(composer, EmptyModifier.INSTANCE);
            SpanStyleDefaults factory = NodeSetters.CONSTRUCTOR;
            // Starts a reusable node that finishNode(true) at the end must close. The node is
            // created while inserting and reused on recomposition.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, NodeSetters.SET_MEASURE_POLICY, policy);
            NodeUpdater.set(composer, NodeSetters.SET_LOCAL_MAP, localMap);
            NodeSetter setKeyHash = NodeSetters.SET_COMPOSITE_KEY_HASH;
            // The composite key hash is written only on insertion or when the remembered hash
            // differs from the current one, which avoids redundant node updates.
            if (composer.inserting || !LangUtil.areEqual(composer.rememberedValue(), hashCode)) {
                ComposeHelpers.updateCompositeKeyHash(hashCode, composer, hashCode, setKeyHash);
            }
            NodeUpdater.set(composer, NodeSetters.SET_MODIFIER, modifier);
            CacheKey headerIcon = AppHelpers.SECOND_ICON_CONTENT;
            SettingsUiKt.SettingsToggleButton(this.header, null, false, null, headerIcon, composer, 196608, 30);
            // The background color comes from the color pair currently provided through the
            // composition locals.
            long backgroundColor = ThemeKt.getBackgroundColor((ColorPair) composer.consume(ColorLocals.CURRENT));
            Action body = this.body;
            // The content lambda is remembered under a fixed key, and it receives every remaining
            // captured value, including flags, for drawing the scaffold body.
            CacheKey bodyContent = ComposableLambdas.remember(-1416640445, new ThemedContentBody(body, topBar, bottomBar, fab, items, snackbar, dialog, this.showIcon, expanded, drawer, sheet, context, scaffoldState, this.flags), composer);
            // The enabled state and body action go to the scaffold directly, together with the
            // background color and the remembered content.
            AppScaffold.layout(enabled, body, null, 0L, null, null, null, backgroundColor, 0.0F, bodyContent, composer, 0);
            composer.finishNode(true);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }
}
