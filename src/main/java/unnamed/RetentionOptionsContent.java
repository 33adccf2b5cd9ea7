/*
 * Draws retention-period settings, choosing its output by a kind byte fixed by the constructor
 * that was used. The seven-argument constructor sets kind 0, which draws a column with one radio
 * row for each of 7, 30, 90 and 365 days and selects the row equal to retentionDays. The
 * eight-argument constructor sets kind 1, which takes the default branch and hands every stored
 * value to SettingsUi.RetentionSection. The Object fields are shared between the kinds and cast
 * per branch, so the same field holds a different type in each. For example, onConfirm holds a
 * ChatRepository for kind 0 and an Action for kind 1, and theme holds a MutableState or a
 * ModifierHolder.
 */
package unnamed;

import android.content.Context;

import com.bravotro.messages.R;

import java.util.Iterator;

public final class RetentionOptionsContent implements Function2 {
    public final byte kind;
    public final boolean enabled;
    public final Object onSelect;
    public final int retentionDays;
    public final Object onRemove;
    public final Object onConfirm;
    public final Object context;
    public final Object theme;

    /**
     * Builds the kind 1 instance, which is drawn by the default branch of invoke with these
     * callbacks and this modifier.
     */
    public RetentionOptionsContent(int retentionDays, boolean enabled, Action onSelect, Action onRemove, Action onConfirm, Action context, ModifierHolder theme, int i) {
        this.kind = 1;
        this.retentionDays = retentionDays;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.onRemove = onRemove;
        this.onConfirm = onConfirm;
        this.context = context;
        this.theme = theme;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                // Column of radio rows, one per retention period in days
                CounterState selectState = (CounterState) onSelect;
                ChatRepository repository = (ChatRepository) onConfirm;
                CounterState removeState = (CounterState) onRemove;
                Context context = (Context) this.context;
                MutableState selection = (MutableState) theme;
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // Composes unless the two low bits of changed are exactly 2. For example, changed
                // = 2 skips straight to the group end.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    ColumnMeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangement.top,
                            AlignmentNames.start, composer, 0);
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap localMap = composer.currentCompositionLocalMap();
                    ModifierCompanion modifier = ModifierCompanion.INSTANCE;
                    ModifierHolder materialized = ModifierMaterializer.materialize(composer, modifier);
                    NodeFactory constructor = ComposeNodes.constructor;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeUpdater.set(composer, ComposeNodes.setMeasurePolicy, columnPolicy);
                    ComposeUpdater.set(composer, ComposeNodes.setCompositionLocalMap, localMap);
                    ComposableFunction setKeyHash = ComposeNodes.setCompositeKeyHash;
                    if (composer.inserting || !Objects2.equal(composer.rememberedValue(), hashCode)) {
                        ComposeNodeHelper.initNode(hashCode, composer, hashCode, setKeyHash);
                    }
                    ComposeUpdater.set(composer, ComposeNodes.setModifier, materialized);
                    composer.startReplaceGroup(1633422009);
                    // The four fixed day counts set both the options and their top-to-bottom
                    // order.
                    Iterator iterator = Objects2.asList(new Integer[]{7, 30, 90, 365}).iterator();
                    while (iterator.hasNext()) {
                        int days = ((Number) iterator.next()).intValue();
                        VerticalAlignment verticalAlignment = AlignmentNames.centerVertically;
                        ModifierHolder rowModifier = androidx.compose.foundation.layout.b.i(
                                androidx.compose.foundation.layout.c.c(modifier, 1.0F), 0.0F, 2.0F, 1);
                        RowMeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(Arrangement.start, verticalAlignment,
                                composer, 48);
                        int hashCode1 = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap localMap1 = composer.currentCompositionLocalMap();
                        ModifierHolder materialized1 = ModifierMaterializer.materialize(composer, rowModifier);
                        NodeFactory rowConstructor = ComposeNodes.constructor;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(rowConstructor);
                        } else {
                            composer.useNode();
                        }
                        ComposeUpdater.set(composer, ComposeNodes.setMeasurePolicy, rowPolicy);
                        ComposeUpdater.set(composer, ComposeNodes.setCompositionLocalMap, localMap1);
                        ComposableFunction rowKeyHash = ComposeNodes.setCompositeKeyHash;
                        if (composer.inserting || !Objects2.equal(composer.rememberedValue(), hashCode1)) {
                            ComposeNodeHelper.initNode(hashCode1, composer, hashCode1, rowKeyHash);
                        }
                        ComposeUpdater.set(composer, ComposeNodes.setModifier, materialized1);
                        // Only an exact match selects a row. A stored value such as 14 leaves
                        // every radio button unselected.
                        boolean selected = retentionDays == days;
                        boolean enabled = this.enabled;
                        // The click handler is rebuilt when the enabled flag, the select state,
                        // the day count, the repository or the remove state changes. Each row
                        // keeps its own remembered slot.
                        boolean invalid = composer.changedBoolean(enabled) | composer.changed(selectState)
                                | composer.changedInt(days) | composer.changedInstance(repository)
                                | composer.changed(removeState);
                        Object onClick = composer.rememberedValue();
                        if (invalid || onClick == ComposerCompanion.Empty) {
                            onClick = new RetentionOptionClick(enabled, days, repository, selectState, removeState,
                                    selection);
                            composer.updateRememberedValue(onClick);
                        }
                        RadioButtons.RadioButton(selected, (Action) onClick, null, false, null, composer, 0, 60);
                        WidgetUiHelpers.Spacer(composer,
                                androidx.compose.foundation.layout.b.k(modifier, 8.0F, 0.0F, 0.0F, 0.0F, 14));
                        // The label is the settings_retention_days string with the day count
                        // inserted.
                        String string = context.getString(R.string.settings_retention_days, Integer.valueOf(days));
                        TextUi.Text(string, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0,
                                0, 131070);
                        // Closes this option's row before the next one opens.
                        composer.end(true);
                    }
                    // Closes the replace group around the loop, then the column node.
                    composer.end(false);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Action onSelect1 = (Action) onSelect;
                Action onRemove1 = (Action) onRemove;
                Action onConfirm1 = (Action) onConfirm;
                Action context1 = (Action) context;
                ModifierHolder modifier = (ModifierHolder) theme;
                Composer composer = (Composer) obj;
                // The changed flags come from a fixed constant, and obj2 is not read in this
                // branch.
                int flags = RecomposeFlags.updateChangedFlags(385);
                SettingsUi.RetentionSection(retentionDays, this.enabled, onSelect1, onRemove1, onConfirm1, context1,
                        modifier, composer, flags);
                return unit;
            }
        }
    }

    /**
     * Builds the kind 0 instance. Here onConfirm holds the repository, context holds the Android
     * Context used for the labels, and theme holds the selection state passed to each click
     * handler.
     */
    public RetentionOptionsContent(int retentionDays, boolean enabled, CounterState onSelect, ChatRepository onConfirm, CounterState onRemove, Context context, MutableState theme) {
        this.kind = 0;
        this.retentionDays = retentionDays;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.onConfirm = onConfirm;
        this.onRemove = onRemove;
        this.context = context;
        this.theme = theme;
    }
}
