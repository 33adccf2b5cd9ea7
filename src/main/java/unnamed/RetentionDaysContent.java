/*
 * Composable body that shows a retention-period picker. A parent layout node holds a title string
 * and then one row per value in RetentionOptions.RETENTION_OPTIONS, each row with a radio button
 * and a label formatted from that day count. The radio of a row is on when its option equals
 * currentDays. Kind 0 and any other kind emit the same layout. They differ only in their
 * replace-group key and in the RetentionOptionAction kinds they remember: 0 and 1, or 2 and 3. The
 * captured flag and state holders are passed unchanged into each row's actions, which the composer
 * caches across recompositions.
 */
package unnamed;

import com.bravotro.messages.R;

import java.util.Iterator;

public final class RetentionDaysContent implements Function2 {
    /**
     * Selects which pair of RetentionOptionAction kinds the rows create.
     */
    public final byte kind;
    /**
     * Passed into every action and checked with changedBoolean; it does not decide which radio is
     * on.
     */
    public final boolean selected;
    public final MutableState onSelect;
    public final ChatRepository retentionState;
    public final MutableState onChange;
    public final MutableState onDismiss;
    /**
     * The option equal to this value is drawn as selected. If no option matches, every radio is
     * off.
     */
    public final int currentDays;

    public RetentionDaysContent(byte kind, int currentDays, ChatRepository retentionState, MutableState onSelect, MutableState onChange, MutableState onDismiss, boolean selected) {
        this.kind = kind;
        this.selected = selected;
        this.onSelect = onSelect;
        this.retentionState = retentionState;
        this.onChange = onChange;
        this.onDismiss = onDismiss;
        this.currentDays = currentDays;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        // Marks a remembered slot that has never been filled. Both remembered actions compare
        // against it to know whether they must be created.
        EmptyMarker empty = ComposerEmpty.INSTANCE;
        int currentDays = this.currentDays;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // When the two low bits of changed equal 2, the arguments are reported unchanged,
                // which lets shouldExecute decide to skip. The else branch then jumps to the group
                // end without emitting anything.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    ModifierSpec modifierSpec = RememberHelpers.rememberSpec(ArchiveIcons.verticalArrangement, NotificationHelper.horizontalAlignment, composer, 0);
                    // The long compound key hash is narrowed to an int with Long.hashCode before
                    // it is stored on the node.
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionContext localMap = composer.currentLocalMap();
                    Modifier3 companion = Modifier3.INSTANCE;
                    ModifierHolder modifiers = EditIconCache.materialize(composer, companion);
                    ComposeDefaults.companion.getClass();
                    Functions4 nodeFactory = SpanStyleDefaults.nodeFactory;
                    // During insertion a new node is created from the factory; otherwise the
                    // existing node is reused. Either way, the measure policy, local map, key hash
                    // and modifier are applied to it next.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeInternals.set(composer, SpanStyleDefaults.setMeasurePolicy, modifierSpec);
                    ComposeInternals.set(composer, SpanStyleDefaults.setLocalMap, localMap);
                    KeyHashSetter setKeyHash = SpanStyleDefaults.setKeyHash;
                    // The key hash is written only on insertion or when the remembered value
                    // differs, so an unchanged hash costs no update.
                    if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), keyHash)) {
                        StringUtils.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    ComposeInternals.set(composer, SpanStyleDefaults.setModifier, modifiers);
                    String retentionTitle = WidgetUiHelpers.stringResource(R.string.settings_choose_retention, composer);
                    ModifierHolder titleModifier = androidx.compose.foundation.layout.b.k(companion, 0.0f, 0.0f, 0.0f, 8.0f, 7);
                    ConversationUi.BidiText(retentionTitle, titleModifier, 0L, null, composer, 48, 28);
                    composer.startReplaceGroup(1894680643);
                    // Rows follow list order. An empty list leaves only the title inside the
                    // parent.
                    Iterator it = RetentionOptions.RETENTION_OPTIONS.iterator();
                    while (it.hasNext()) {
                        int option = ((Number) it.next()).intValue();
                        Alignment optionAlignment = NotificationHelper.verticalAlignment;
                        ModifierHolder optionModifier = androidx.compose.foundation.layout.c.c(companion, 1.0f);
                        boolean selected = this.selected;
                        boolean selectedChanged = composer.changedBoolean(selected);
                        MutableState onSelect = this.onSelect;
                        // The non-short-circuit | is required. Each changed call reads and updates
                        // its own remembered slot, so skipping one with || would shift later slots
                        // and compare against the wrong values.
                        boolean invalid = selectedChanged | composer.changed(onSelect) | composer.changedInt(option);
                        ChatRepository retentionState = this.retentionState;
                        boolean invalid1 = invalid | composer.changedInstance(retentionState);
                        MutableState onChange = this.onChange;
                        boolean invalid2 = invalid1 | composer.changed(onChange);
                        Object onClick = composer.rememberedValue();
                        MutableState onDismiss = this.onDismiss;
                        // The click action is rebuilt when any captured input changed or the slot
                        // is still empty. Otherwise the cached instance is reused, which keeps the
                        // row modifier stable between recompositions.
                        if (invalid2 || onClick == empty) {
                            onClick = new RetentionOptionAction((byte) 0, option, retentionState, onSelect, onChange, onDismiss, selected);
                            composer.updateRememberedValue(onClick);
                        }
                        // The row modifier is built around the remembered kind 0 action, separate
                        // from the radio button's kind 1 action below.
                        ModifierHolder rowModifier = androidx.compose.foundation.layout.b.i(androidx.compose.foundation.a.e(optionModifier, false, null, (Action) onClick, 7), 0.0f, 4.0f, 1);
                        CacheKey rowPolicy = ComposableCache.rememberSizedPolicy(ArchiveIcons.folderIcon, optionAlignment, composer, 48);
                        // Each row repeats the parent's node setup with its own measure policy,
                        // local map, key hash and modifier.
                        int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionContext rowLocalMap = composer.currentLocalMap();
                        ModifierHolder rowModifiers = EditIconCache.materialize(composer, rowModifier);
                        ComposeDefaults.companion.getClass();
                        Functions4 rowNodeFactory = SpanStyleDefaults.nodeFactory;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(rowNodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeInternals.set(composer, SpanStyleDefaults.setMeasurePolicy, rowPolicy);
                        ComposeInternals.set(composer, SpanStyleDefaults.setLocalMap, rowLocalMap);
                        KeyHashSetter rowSetKeyHash = SpanStyleDefaults.setKeyHash;
                        if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), rowKeyHash)) {
                            StringUtils.updateKeyHash(rowKeyHash, composer, rowKeyHash, rowSetKeyHash);
                        }
                        ComposeInternals.set(composer, SpanStyleDefaults.setModifier, rowModifiers);
                        // For example, if currentDays is 30, only a row whose option is 30 shows
                        // its radio as on, and all others are off.
                        boolean isSelected = currentDays == option;
                        // The same inputs are checked again, against the following slots, because
                        // this second remembered action lives in its own slot.
                        boolean radioInvalid = composer.changedBoolean(selected) | composer.changed(onSelect) | composer.changedInt(option) | composer.changedInstance(retentionState) | composer.changed(onChange);
                        Object onSelectAction = composer.rememberedValue();
                        if (radioInvalid || onSelectAction == empty) {
                            RetentionOptionAction action = new RetentionOptionAction((byte) 1, option, retentionState, onSelect, onChange, onDismiss, selected);
                            composer.updateRememberedValue(action);
                            onSelectAction = action;
                        }
                        ResultKt.RadioButton(isSelected, (Action) onSelectAction, null, false, null, composer, 0, 60);
                        WidgetUiHelpers.spacer(composer, androidx.compose.foundation.layout.c.o(8.0f));
                        // The label is the retention-days string resource formatted with the
                        // option as its only argument.
                        NoticeText.Text(WidgetUiHelpers.formatStringResource(R.string.settings_retention_days, new Object[]{option}, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                        // Closes this row's node, opened by startReusableNode inside the loop.
                        composer.end(true);
                    }
                    // Closes the replace group started before the loop.
                    composer.end(false);
                    // Closes the parent node. Every start above needs exactly one matching end, or
                    // the composer's groups would be unbalanced.
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Same layout as kind 0, but under a different replace-group key and remembering
            // RetentionOptionAction kinds 2 and 3, so its rows hand out the other pair of action
            // kinds.
            default: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // Same skip rule as kind 0: low bits equal to 2 mean unchanged arguments.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    ModifierSpec modifierSpec = RememberHelpers.rememberSpec(ArchiveIcons.verticalArrangement, NotificationHelper.horizontalAlignment, composer, 0);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionContext localMap = composer.currentLocalMap();
                    Modifier3 companion = Modifier3.INSTANCE;
                    ModifierHolder modifiers = EditIconCache.materialize(composer, companion);
                    ComposeDefaults.companion.getClass();
                    Functions4 nodeFactory = SpanStyleDefaults.nodeFactory;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeInternals.set(composer, SpanStyleDefaults.setMeasurePolicy, modifierSpec);
                    ComposeInternals.set(composer, SpanStyleDefaults.setLocalMap, localMap);
                    KeyHashSetter setKeyHash = SpanStyleDefaults.setKeyHash;
                    if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), keyHash)) {
                        StringUtils.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    ComposeInternals.set(composer, SpanStyleDefaults.setModifier, modifiers);
                    String retentionTitle = WidgetUiHelpers.stringResource(R.string.settings_choose_retention, composer);
                    ModifierHolder titleModifier = androidx.compose.foundation.layout.b.k(companion, 0.0f, 0.0f, 0.0f, 8.0f, 7);
                    ConversationUi.BidiText(retentionTitle, titleModifier, 0L, null, composer, 48, 28);
                    // A distinct group key keeps this branch's remembered slots apart from those
                    // of kind 0.
                    composer.startReplaceGroup(402078370);
                    Iterator it = RetentionOptions.RETENTION_OPTIONS.iterator();
                    while (it.hasNext()) {
                        int option = ((Number) it.next()).intValue();
                        Alignment optionAlignment = NotificationHelper.verticalAlignment;
                        ModifierHolder optionModifier = androidx.compose.foundation.layout.c.c(companion, 1.0f);
                        boolean selected = this.selected;
                        boolean selectedChanged = composer.changedBoolean(selected);
                        MutableState onSelect = this.onSelect;
                        // As in kind 0, | rather than || keeps every changed call running, so slot
                        // positions stay aligned.
                        boolean invalid = selectedChanged | composer.changed(onSelect) | composer.changedInt(option);
                        ChatRepository retentionState = this.retentionState;
                        boolean invalid1 = invalid | composer.changedInstance(retentionState);
                        MutableState onChange = this.onChange;
                        boolean invalid2 = invalid1 | composer.changed(onChange);
                        Object onClick = composer.rememberedValue();
                        MutableState onDismiss = this.onDismiss;
                        if (invalid2 || onClick == empty) {
                            // Row click action of kind 2, rebuilt only when an input changed or
                            // the slot is empty.
                            onClick = new RetentionOptionAction((byte) 2, option, retentionState, onSelect, onChange, onDismiss, selected);
                            composer.updateRememberedValue(onClick);
                        }
                        ModifierHolder rowModifier = androidx.compose.foundation.layout.b.i(androidx.compose.foundation.a.e(optionModifier, false, null, (Action) onClick, 7), 0.0f, 4.0f, 1);
                        CacheKey rowPolicy = ComposableCache.rememberSizedPolicy(ArchiveIcons.folderIcon, optionAlignment, composer, 48);
                        int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionContext rowLocalMap = composer.currentLocalMap();
                        ModifierHolder rowModifiers = EditIconCache.materialize(composer, rowModifier);
                        ComposeDefaults.companion.getClass();
                        Functions4 rowNodeFactory = SpanStyleDefaults.nodeFactory;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(rowNodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeInternals.set(composer, SpanStyleDefaults.setMeasurePolicy, rowPolicy);
                        ComposeInternals.set(composer, SpanStyleDefaults.setLocalMap, rowLocalMap);
                        KeyHashSetter rowSetKeyHash = SpanStyleDefaults.setKeyHash;
                        if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), rowKeyHash)) {
                            StringUtils.updateKeyHash(rowKeyHash, composer, rowKeyHash, rowSetKeyHash);
                        }
                        ComposeInternals.set(composer, SpanStyleDefaults.setModifier, rowModifiers);
                        // Selection again depends only on currentDays, not on selected.
                        boolean isSelected = currentDays == option;
                        boolean radioInvalid = composer.changedBoolean(selected) | composer.changed(onSelect) | composer.changedInt(option) | composer.changedInstance(retentionState) | composer.changed(onChange);
                        Object onSelectAction = composer.rememberedValue();
                        if (radioInvalid || onSelectAction == empty) {
                            // Radio action of kind 3, rebuilt under the same conditions as the row
                            // action.
                            onSelectAction = new RetentionOptionAction((byte) 3, option, retentionState, onSelect, onChange, onDismiss, selected);
                            composer.updateRememberedValue(onSelectAction);
                        }
                        ResultKt.RadioButton(isSelected, (Action) onSelectAction, null, false, null, composer, 0, 60);
                        WidgetUiHelpers.spacer(composer, androidx.compose.foundation.layout.c.o(8.0f));
                        NoticeText.Text(WidgetUiHelpers.formatStringResource(R.string.settings_retention_days, new Object[]{option}, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                        // Closes the row node; the two calls after the loop then close the replace
                        // group and the parent node, in reverse of their start order.
                        composer.end(true);
                    }
                    composer.end(false);
                    composer.end(true);
                } else {
                    // A skipped composition leaves the previously emitted picker in place.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

}
