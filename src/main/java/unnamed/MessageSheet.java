/*
 * Renders the body of a per-conversation action sheet in Compose: a bold title, a divider, then
 * action rows whose click handlers are remembered objects. kind, set by whichever constructor was
 * used, picks one of two variants. Kind 0 works with a ScreenState and ReceiveChannel and draws
 * rows with DeleteIconCache.SheetActionItem. Kind 1 works with a CoroutineScope and MailTarget and
 * uses WidgetUiHelpers.IconWithLabel. The visible state switches between a lone unarchive row and
 * the full pin, archive, multi-select, delete and block set.
 */
package unnamed;

import android.content.Context;

import com.bravotro.messages.R;

public final class MessageSheet implements ComposableFunction {
    /**
     * 0 when built with a ScreenState and ReceiveChannel, 1 when built with a CoroutineScope and
     * MailTarget; renderSheet switches on it.
     */
    public final byte kind;
    public final ChatInfo item;
    public final ChatRepository callbacks;
    public final RowSettings settings;
    /**
     * Held as Object: a ScreenState for kind 0 and a CoroutineScope for kind 1, cast back in
     * renderSheet to match.
     */
    public final Object state;
    /**
     * A ReceiveChannel for kind 0 or a MailTarget for kind 1; passed to the archive and delete
     * handlers.
     */
    public final Object archiveTarget;
    public final Context context;
    /**
     * When it holds true, the sheet offers only unarchive; false shows the full action list.
     */
    public final MutableState visible;
    public final ActionLogger actions;
    /**
     * Passed only to the multi-select handler.
     */
    public final MutableState selection;
    /**
     * Passed only to the delete handler.
     */
    public final MutableState delete;

    /**
     * Builds the kind 0 variant.
     */
    public MessageSheet(ChatInfo chatInfo, ChatRepository accountCallbacks, RowSettings settings, ScreenState screenState, ReceiveChannel receiveChannel, Context context, MutableState mutableState, ActionLogger actionLogger, MutableState mutableState2, MutableState mutableState3) {
        this.kind = 0;
        this.item = chatInfo;
        this.callbacks = accountCallbacks;
        this.settings = settings;
        this.state = screenState;
        this.archiveTarget = receiveChannel;
        this.context = context;
        this.visible = mutableState;
        this.actions = actionLogger;
        this.selection = mutableState2;
        this.delete = mutableState3;
    }

    /**
     * Builds the kind 1 variant; its parameters are ordered differently, with MailTarget coming
     * after ActionLogger.
     */
    public MessageSheet(ChatInfo chatInfo, ChatRepository accountCallbacks, RowSettings settings, CoroutineScope coroutineScope, Context context, MutableState mutableState, ActionLogger actionLogger, MailTarget mailTarget, MutableState mutableState2, MutableState mutableState3) {
        this.kind = 1;
        this.item = chatInfo;
        this.callbacks = accountCallbacks;
        this.settings = settings;
        this.state = coroutineScope;
        this.context = context;
        this.visible = mutableState;
        this.actions = actionLogger;
        this.archiveTarget = mailTarget;
        this.selection = mutableState2;
        this.delete = mutableState3;
    }

    /**
     * Called with the sheet scope, the Composer and packed change flags. Emits the whole body as
     * one layout node and returns Unit.
     */
    @Override // unnamed.ComposableFunction
    public final Object renderSheet(Object obj, Object obj2, Object obj3) {
        byte b = this.kind;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        Modifier3 modifier3 = Modifier3.INSTANCE;
        ComposerMarker composerMarker = ComposerEmpty.EMPTY;
        MutableState mutableState = this.selection;
        Object obj4 = this.archiveTarget;
        MutableState mutableState2 = this.visible;
        Object obj5 = this.state;
        RowSettings rowSettings = this.settings;
        switch (b) {
            case 0:
                LayoutWeights ModalBottomSheet = (LayoutWeights) obj;
                ((LayoutWeights) ModalBottomSheet).getClass();
                // (intValue & 17) != 16 is false only when bit 4 is set and bit 0 is clear:
                // intValue 16 gives false, while 17 or 0 give true. When shouldExecute returns
                // false, control drops to skipToGroupEnd below.
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    // Measure policy for the container node, built from ArchiveIcons.SPEC and
                    // NotificationHelper.COLORS_SPEC.
                    ModifierSpec viper = RememberHelpers.rememberSpec(
                            ArchiveIcons.SPEC,
                            NotificationHelper.COLORS_SPEC,
                            composer,
                            0
                    );
                    // The 64-bit compound key is folded to an int with Long.hashCode, the form
                    // compared and written through setCompositeKeyHash.
                    int compoundKeyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionContext me = composer.currentCompositionLocalMap();
                    // Full-width modifier (fraction 1.0) wrapped by layout.b.k, then materialized
                    // against the composer before it is set on the node.
                    ElementOpacity it = androidx.compose.foundation.layout.b.k(
                            androidx.compose.foundation.layout.c.c(modifier3, 1.0f),
                            0.0f, 0.0f, 0.0f, 32.0f, 7
                    );
                    ElementOpacity currentComposer = DeleteIconCache.materializeModifier(composer, it);
                    ComposeDefaults.companion.getClass();
                    SpanStyleDefaults node = ComposeSlots.nodeFactory;
                    // Opens the node group, which must come before the ComposerUpdater.set calls
                    // that target this node. An inserting composition creates a fresh node from
                    // nodeFactory; a later one reuses the existing node.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(node);
                    } else {
                        composer.useNode();
                    }
                    ComposerUpdater.set(composer, ComposeSlots.setMeasurePolicy, viper);
                    ComposerUpdater.set(composer, ComposeSlots.setLocalMap, me);
                    Function2 function2 = ComposeSlots.setCompositeKeyHash;
                    // The key hash is written only on insert or when the remembered value differs,
                    // so an unchanged hash causes no update.
                    if (composer.inserting
                            || !Objects2.areEqual(composer.rememberedValue(), compoundKeyHash)) {
                        StringUtils.applyCompositeKeyHash(compoundKeyHash, composer, compoundKeyHash, function2);
                    }
                    ComposerUpdater.set(composer, ComposeSlots.setModifier, currentComposer);
                    String rawTitle = this.item.title;
                    // A title identical to the raw address is replaced by the normalized address
                    // passed through BidiUtils.ensureIsolated.
                    if (rawTitle.equals(this.item.address)) {
                        CurrencyMatcher currencyMatcher0 = BidiUtils.NUMBER_PATTERN;
                        rawTitle = BidiUtils.ensureIsolated(this.item.normalizedAddress);
                    }
                    // The title uses titleMedium in bold, with padding from layout.b.h(24, 8).
                    TextStyle expressiveText = ResourceMapper.typography(composer).titleMedium;
                    FontWeight bold = FontWeight.BOLD;
                    ElementOpacity modifier4 = androidx.compose.foundation.layout.b.h(modifier3, 24.0f, 8.0f);
                    long c = 0L;
                    long fontSize = 0L;
                    NoticeText.Text(rawTitle,
                            modifier4, c, fontSize, bold,
                            0L,
                            null, null, 0L, 2, false,
                            1, 0, expressiveText, composer, 196656, 3120, 55260);

                    // A divider in the scheme's outlineVariant colour separates the title from the
                    // action rows.
                    AppHelpers.HorizontalDivider(
                            androidx.compose.foundation.layout.b.h(
                                    modifier3, 16.0f, 4.0f
                            ),
                            0.0f,
                            ResourceMapper.colorScheme(
                                    composer
                            ).outlineVariant,
                            composer, 6, 2);
                    // The two branches open different replace-group keys so their layouts keep
                    // separate slot groups.
                    if (((Boolean) mutableState2.getValue()).booleanValue()) {
                        composer.startReplaceGroup(-632780573);
                        ImageVector unarchive = ArchiveIcons.unarchiveIcon();
                        String label = WidgetUiHelpers.getStringResource(R.string.sheet_unarchive, composer);
                        long iconTint = ResourceMapper.colorScheme(composer).primary;
                        // | rather than || makes every changed and changedInstance call run, so
                        // each one records its input on every composition.
                        boolean c0 = composer.changedInstance(this.callbacks)
                                | composer.changed(this.item);
                        Object spec = composer.rememberedValue();
                        // The handler is rebuilt when an input changed or nothing is remembered
                        // yet (the EMPTY marker), then stored for later compositions.
                        if (c0 || spec == composerMarker) {
                            // Each ConversationAction in this method gets its own trailing byte: 0
                            // here, 1 for pin, 2 for block, and 3 to 5 for the same rows in kind
                            // 1.
                            spec = new ConversationAction(this.callbacks, this.item, this.actions, (byte) 0);
                            composer.updateRememberedValue(spec);
                        }
                        DeleteIconCache.SheetActionItem(
                                unarchive, label, iconTint, (Function0) spec,
                                composer, 0);
                        // Closes the replace group opened for this branch.
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-632470976);
                        // The pin row appears only when pinEnabled is set; its label reads unpin
                        // for a pinned item and pin otherwise.
                        if (rowSettings.pinEnabled) {
                            composer.startReplaceGroup(-632458390);
                            ImageVector pin = ReactionParser.pinIcon();
                            String label;
                            if (this.item.pinned) {
                                label = StringUtils.stringResource(composer, -436039619, R.string.sheet_unpin, composer, false);
                            } else {
                                label = StringUtils.stringResource(composer, -436038277, R.string.sheet_pin, composer, false);
                            }
                            long iconTint = ResourceMapper.colorScheme(composer).primary;
                            boolean c2 = composer.changedInstance(this.callbacks)
                                    | composer.changed(this.item);
                            Object spec = composer.rememberedValue();
                            if (c2 || spec == composerMarker) {
                                spec = new ConversationAction(this.callbacks, this.item, this.actions, (byte) 1);
                                composer.updateRememberedValue(spec);
                            }
                            DeleteIconCache.SheetActionItem(
                                    pin, label, iconTint, (Function0) spec, composer,
                                    0);
                        } else {
                            // A disabled row still opens an empty group under a shared key, so the
                            // end(false) below always has a matching start.
                            composer.startReplaceGroup(-668230871);
                        }
                        composer.end(false);
                        // The archive row is gated by archiveEnabled; its handler also depends on
                        // the screen state, the channel and the context, so those join the change
                        // check.
                        if (rowSettings.archiveEnabled) {
                            composer.startReplaceGroup(-632027583);
                            ImageVector archive = ArchiveIcons.unarchiveIcon();
                            String label = WidgetUiHelpers.getStringResource(R.string.sheet_archive, composer);
                            long iconTint = ResourceMapper.colorScheme(composer).primary;
                            boolean c3 = composer.changedInstance(this.callbacks)
                                    | composer.changedInstance((ScreenState) obj5)
                                    | composer.changedInstance((ReceiveChannel) obj4)
                                    | composer.changedInstance(this.context)
                                    | composer.changed(this.item);
                            Object spec = composer.rememberedValue();
                            if (c3 || spec == composerMarker) {
                                spec = new MessageActionRunner(this.item, this.actions, this.callbacks,
                                        this.context,
                                        (ScreenState) obj5,
                                        (ReceiveChannel) obj4, (byte) 2);
                                composer.updateRememberedValue(spec);
                            }
                            DeleteIconCache.SheetActionItem(
                                    archive, label, iconTint, (Function0) spec,
                                    composer, 0);
                        } else {
                            composer.startReplaceGroup(-668230871);
                        }
                        composer.end(false);
                        // Multi-select and delete are always shown in this branch; the
                        // multi-select handler is rebuilt only when item changes.
                        ImageVector checkCircle = Flow.checkCircleIcon();
                        String label = WidgetUiHelpers.getStringResource(R.string.sheet_multi_select, composer);
                        long iconTint = ResourceMapper.colorScheme(composer).primary;
                        boolean c4 = composer.changed(this.item);
                        Object spec = composer.rememberedValue();
                        if (c4 || spec == composerMarker) {
                            spec = new MultiSelectAction(this.item, this.actions, mutableState, (byte) 0);
                            composer.updateRememberedValue(spec);
                        }
                        DeleteIconCache.SheetActionItem(
                                checkCircle, label, iconTint, (Function0) spec,
                                composer, 0);
                        // Delete is tinted with the error colour, as block is, while the other
                        // rows use primary; its handler also receives the delete state.
                        ImageVector scheduleSend = ColorKt.deleteIcon();
                        String label2 = WidgetUiHelpers.getStringResource(R.string.sheet_delete, composer);
                        long iconTint2 = ResourceMapper.colorScheme(composer).error;
                        boolean c5 = composer.changedInstance(this.callbacks)
                                | composer.changedInstance((ScreenState) obj5)
                                | composer.changedInstance((ReceiveChannel) obj4)
                                | composer.changedInstance(this.context)
                                | composer.changed(this.item);
                        Object spec2 = composer.rememberedValue();
                        if (c5 || spec2 == composerMarker) {
                            spec2 = new DeleteAction(this.item, this.actions, this.callbacks,
                                    this.context,
                                    this.delete,
                                    (ScreenState) obj5,
                                    (ReceiveChannel) obj4);
                            composer.updateRememberedValue(spec2);
                        }
                        DeleteIconCache.SheetActionItem(
                                scheduleSend, label2, iconTint2, (Function0) spec2,
                                composer, 0);
                        // The block row appears only when blockEnabled is set.
                        if (rowSettings.blockEnabled) {
                            composer.startReplaceGroup(-631135744);
                            ImageVector block = ArchiveIcons.blockIcon();
                            String label3 = WidgetUiHelpers.getStringResource(R.string.sheet_block, composer);
                            long iconTint3 = ResourceMapper.colorScheme(composer).error;
                            boolean c6 = composer.changedInstance(this.callbacks)
                                    | composer.changed(this.item);
                            Object spec3 = composer.rememberedValue();
                            if (c6 || spec3 == composerMarker) {
                                spec3 = new ConversationAction(this.callbacks, this.item, this.actions, (byte) 2);
                                composer.updateRememberedValue(spec3);
                            }
                            DeleteIconCache.SheetActionItem(block, label3, iconTint3, (Function0) spec3, composer, 0);
                        } else {
                            composer.startReplaceGroup(-668230871);
                        }
                        composer.end(false);
                        // This second end closes the outer replace group of the full-list branch.
                        composer.end(false);
                    }
                    // end(true) closes the node group opened by startReusableNode.
                    composer.end(true);
                    return Unit.INSTANCE;
                }
                // When nothing changed and skipping is allowed, the composer jumps past this group
                // and keeps the previous output.
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            // Kind 1 keeps the same layout and gating. Its handlers use the CoroutineScope and
            // MailTarget, its rows are drawn by WidgetUiHelpers.IconWithLabel, and its group keys
            // differ from kind 0.
            default:
                LayoutWeights ModalBottomSheet2 = (LayoutWeights) obj;
                ((LayoutWeights) ModalBottomSheet2).getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    // Same full-width modifier as kind 0, built here before the measure policy.
                    ElementOpacity fillMax = androidx.compose.foundation.layout.b.k(androidx.compose.foundation.layout.c.c(modifier3, 1.0f), 0.0f, 0.0f, 0.0f, 32.0f, 7);
                    ModifierSpec viper2 = RememberHelpers.rememberSpec(ArchiveIcons.SPEC, NotificationHelper.COLORS_SPEC, composer, 0);
                    int compoundKeyHash2 = Long.hashCode(composer.compoundKeyHash);
                    CompositionContext me2 = composer.currentCompositionLocalMap();
                    ElementOpacity currentComposer2 = DeleteIconCache.materializeModifier(composer, fillMax);
                    ComposeDefaults.companion.getClass();
                    SpanStyleDefaults node2 = ComposeSlots.nodeFactory;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(node2);
                    } else {
                        composer.useNode();
                    }
                    ComposerUpdater.set(composer, ComposeSlots.setMeasurePolicy, viper2);
                    ComposerUpdater.set(composer, ComposeSlots.setLocalMap, me2);
                    Function2 function22 = ComposeSlots.setCompositeKeyHash;
                    if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), compoundKeyHash2)) {
                        StringUtils.applyCompositeKeyHash(compoundKeyHash2, composer, compoundKeyHash2, function22);
                    }
                    ComposerUpdater.set(composer, ComposeSlots.setModifier, currentComposer2);
                    String rawTitle2 = this.item.title;
                    // Same title substitution as kind 0.
                    if (rawTitle2.equals(this.item.address)) {
                        CurrencyMatcher currencyMatcher2 = BidiUtils.NUMBER_PATTERN;
                        rawTitle2 = BidiUtils.ensureIsolated(this.item.normalizedAddress);
                    }
                    TextStyle bgColor = ResourceMapper.typography(composer).titleMedium;
                    FontWeight fontWeight = FontWeight.BOLD;
                    ElementOpacity padding = androidx.compose.foundation.layout.b.h(modifier3, 24.0f, 8.0f);
                    long c7 = 0L;
                    long fontSize2 = 0L;
                    long expressiveText = 0L;

                    NoticeText.Text(rawTitle2, padding, expressiveText, fontSize2, fontWeight, c7,
                            null, null, 0L, 2, false, 1, 0, bgColor, composer, 196656, 3120, 55260);

                    AppHelpers.HorizontalDivider(androidx.compose.foundation.layout.b.h(modifier3, 16.0f, 4.0f), 0.0f, ResourceMapper.colorScheme(composer).outlineVariant, composer, 6, 2);
                    if (((Boolean) mutableState2.getValue()).booleanValue()) {
                        composer.startReplaceGroup(-1363159301);
                        ImageVector unarchive2 = ArchiveIcons.unarchiveIcon();
                        String label3 = WidgetUiHelpers.getStringResource(R.string.sheet_unarchive, composer);
                        long iconTint = ResourceMapper.colorScheme(composer).primary;
                        boolean c8 = composer.changedInstance(this.callbacks) | composer.changed(this.item);
                        Object spec = composer.rememberedValue();
                        if (c8 || spec == composerMarker) {
                            // This kind uses ConversationAction bytes 3, 4 and 5 for unarchive,
                            // pin and block.
                            spec = new ConversationAction(this.callbacks, this.item, this.actions, (byte) 3);
                            composer.updateRememberedValue(spec);
                        }
                        WidgetUiHelpers.IconWithLabel(unarchive2, label3, iconTint, (Function0) spec, composer, 0);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-1362849704);
                        if (settings.pinEnabled) {
                            composer.startReplaceGroup(-1362837118);
                            ImageVector pin2 = ReactionParser.pinIcon();
                            String label3;
                            if (this.item.pinned) {
                                label3 = StringUtils.stringResource(composer, -321052891, R.string.sheet_unpin, composer, false);
                            } else {
                                label3 = StringUtils.stringResource(composer, -321051549, R.string.sheet_pin, composer, false);
                            }
                            long iconTint2 = ResourceMapper.colorScheme(composer).primary;
                            boolean c9 = composer.changedInstance(this.callbacks) | composer.changed(this.item);
                            Object spec = composer.rememberedValue();
                            if (c9 || spec == composerMarker) {
                                spec = new ConversationAction(this.callbacks, this.item, this.actions, (byte) 4);
                                composer.updateRememberedValue(spec);
                            }
                            WidgetUiHelpers.IconWithLabel(pin2, label3, iconTint2, (Function0) spec, composer, 0);
                        } else {
                            composer.startReplaceGroup(-1392219135);
                        }
                        composer.end(false);
                        if (settings.archiveEnabled) {
                            composer.startReplaceGroup(-1362406311);
                            ImageVector archive2 = ArchiveIcons.unarchiveIcon();
                            String label3 = WidgetUiHelpers.getStringResource(R.string.sheet_archive, composer);
                            long iconTint3 = ResourceMapper.colorScheme(composer).primary;
                            // Here the change check lists the callbacks, the scope, the context
                            // and the item.
                            boolean c10 = composer.changedInstance(this.callbacks) | composer.changedInstance((CoroutineScope) obj5) | composer.changedInstance(this.context) | composer.changed(this.item);
                            Object spec = composer.rememberedValue();
                            if (c10 || spec == composerMarker) {
                                // MessageActionRunner gets byte 3 and a different argument order;
                                // kind 0 passes byte 2.
                                spec = new MessageActionRunner(this.item, this.actions, this.callbacks, (CoroutineScope) obj5, (MailTarget) obj4, this.context, (byte) 3);
                                composer.updateRememberedValue(spec);
                            }
                            WidgetUiHelpers.IconWithLabel(archive2, label3, iconTint3, (Function0) spec, composer, 0);
                        } else {
                            composer.startReplaceGroup(-1392219135);
                        }
                        composer.end(false);
                        ImageVector checkCircle2 = Flow.checkCircleIcon();
                        String label3 = WidgetUiHelpers.getStringResource(R.string.sheet_multi_select, composer);
                        long iconTint4 = ResourceMapper.colorScheme(composer).primary;
                        boolean c11 = composer.changed(this.item);
                        Object spec = composer.rememberedValue();
                        if (c11 || spec == composerMarker) {
                            // MultiSelectAction gets byte 1 here, against 0 in kind 0.
                            spec = new MultiSelectAction(this.item, this.actions, mutableState, (byte) 1);
                            composer.updateRememberedValue(spec);
                        }
                        WidgetUiHelpers.IconWithLabel(checkCircle2, label3, iconTint4, (Function0) spec, composer, 0);
                        ImageVector scheduleSend2 = ColorKt.deleteIcon();
                        String label4 = WidgetUiHelpers.getStringResource(R.string.sheet_delete, composer);
                        long iconTint5 = ResourceMapper.colorScheme(composer).error;
                        boolean c12 = composer.changedInstance(this.callbacks) | composer.changedInstance((CoroutineScope) obj5) | composer.changedInstance(this.context) | composer.changed(this.item);
                        Object spec2 = composer.rememberedValue();
                        if (c12 || spec2 == composerMarker) {
                            // DeleteAction takes the scope and MailTarget in place of kind 0's
                            // ScreenState and ReceiveChannel.
                            spec2 = new DeleteAction(this.item, this.actions, this.callbacks, (CoroutineScope) obj5, this.delete, (MailTarget) obj4, this.context);
                            composer.updateRememberedValue(spec2);
                        }
                        WidgetUiHelpers.IconWithLabel(scheduleSend2, label4, iconTint5, (Function0) spec2, composer, 0);
                        if (settings.blockEnabled) {
                            composer.startReplaceGroup(-1361514472);
                            ImageVector block2 = ArchiveIcons.blockIcon();
                            String label5 = WidgetUiHelpers.getStringResource(R.string.sheet_block, composer);
                            long iconTint6 = ResourceMapper.colorScheme(composer).error;
                            boolean c13 = composer.changedInstance(this.callbacks) | composer.changed(this.item);
                            Object spec3 = composer.rememberedValue();
                            if (c13 || spec3 == composerMarker) {
                                spec3 = new ConversationAction(this.callbacks, this.item, this.actions, (byte) 5);
                                composer.updateRememberedValue(spec3);
                            }
                            WidgetUiHelpers.IconWithLabel(block2, label5, iconTint6, (Function0) spec3, composer, 0);
                        } else {
                            composer.startReplaceGroup(-1392219135);
                        }
                        composer.end(false);
                        composer.end(false);
                    }
                    // Closes the node group, as in kind 0.
                    composer.end(true);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
        }
    }
}
