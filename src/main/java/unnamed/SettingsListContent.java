/*
 * Renders one of three settings lists, chosen by kind, from items and an onItemClick callback.
 * Kind 0 reads items as strings and draws a vertically scrolled column of text rows separated by
 * dividers, each row with a SettingsToggleButton. Kind 1 reads them as BlockedNumberRecord values
 * and shows formatted numbers with an IconButton, or a single "none" text when the list is empty.
 * Any other kind reads them as string resource ids and emits one row per id. In each branch, a
 * row's click action is remembered in the composer and rebuilt only when onItemClick or that row's
 * item changes.
 */
package unnamed;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.bravotro.messages.R;

import java.util.Iterator;
import java.util.List;

public final class SettingsListContent implements Callback2 {
    /**
     * Selects the branch in invoke and so fixes the element type that items must hold. Any value
     * other than 0 and 1 uses the default branch.
     */
    public final byte kind;
    public final List items;
    /**
     * Wrapped together with a row's item into that row's remembered action.
     */
    public final Callback onItemClick;

    public SettingsListContent(List items, Callback onItemClick, byte kind) {
        this.kind = kind;
        this.items = items;
        this.onItemClick = onItemClick;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        byte kind = this.kind;
        EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
        UnitResult result = UnitResult.INSTANCE;
        EmptyMarker empty = EmptyComposerValue.EMPTY;
        Callback onItemClick = this.onItemClick;
        List items = this.items;
        switch (kind) {
            case 0:
                {
                    UiComposer ui = (UiComposer) composer;
                    int flags = (Integer) changed;
                    if (ui.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        EmptyModifier modifier = EmptyModifier.INSTANCE;
                        // The column modifier is wrapped by verticalScroll with a state from
                        // rememberScrollState(ui), so the scroll position is kept across
                        // recompositions.
                        UiModifier scrollModifier = ScrollModifiers.verticalScroll(androidx.compose.foundation.layout.c.g(modifier, 0.0F, 260.0F, 1), ScrollModifiers.rememberScrollState(ui), true);
                        ColumnMeasure columnPolicy = ColumnPolicies.rememberColumnMeasurePolicy(ArchiveIcons.VERTICAL_TOP, NotificationHelper.START, ui, 0);
                        int hashCode = Long.hashCode(ui.compoundKeyHash);
                        LocalsMap locals = ui.currentLocals();
                        UiModifier columnModifier = EditIconCache.materializeModifier(ui, scrollModifier);
                        NodeFactory factory = NodeSetters.CONSTRUCTOR;
                        // On insertion a node is created from CONSTRUCTOR; otherwise the existing
                        // node is reused. Then the measure policy, locals and modifier are set.
                        // The key hash is applied only when inserting or when the remembered value
                        // differs from hashCode.
                        ui.startReusableNode();
                        if (ui.inserting) {
                            ui.createNode(factory);
                        } else {
                            ui.useNode();
                        }
                        NodeUpdater.set(ui, NodeSetters.SET_MEASURE_POLICY, columnPolicy);
                        NodeUpdater.set(ui, NodeSetters.SET_LOCALS, locals);
                        HashSetter hashSetter = NodeSetters.SET_KEY_HASH;
                        if (ui.inserting || !Objects2.equalsInt(ui.rememberedValue(), hashCode)) {
                            KeyHashHelper.apply(hashCode, ui, hashCode, hashSetter);
                        }
                        NodeUpdater.set(ui, NodeSetters.SET_MODIFIER, columnModifier);
                        // Replace group around all rows, closed by the endGroup(false) after the
                        // loop.
                        ui.startReplaceGroup(1825683976);
                        Iterator iterator = items.iterator();
                        int index = 0;
                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            int nextIndex = index + 1;
                            // index only goes negative if the counter wraps past Integer.MAX_VALUE
                            // items, and that case throws.
                            if (index < 0) {
                                Objects2.throwIndexOverflow();
                                throw null;
                            }
                            String description = (String) next;
                            // Each branch opens a group with its own key, and the endGroup(false)
                            // below closes either one. So only rows after the first get a divider
                            // above them: three items give two dividers.
                            if (index > 0) {
                                ui.startReplaceGroup(-1926931504);
                                // The divider uses the theme's dividerColor at alpha 0.5.
                                SettingsUiKt.HorizontalDivider(androidx.compose.foundation.layout.b.k(modifier, 16.0F, 0.0F, 0.0F, 0.0F, 14), 0.0F,
                                        ColorUtils.withAlpha(0.5F, ((ColorPair) ui.consume(ColorLocals.LOCAL_COLORS)).dividerColor), ui, 6, 2);
                            } else {
                                ui.startReplaceGroup(-1933105712);
                            }
                            ui.endGroup(false);
                            VerticalAlignment centerVertically = NotificationHelper.CENTER_VERTICALLY;
                            // Each row is its own reusable node, set up in the same order as the
                            // column and closed by endGroup(true) at the end of the iteration.
                            UiModifier rowModifier = androidx.compose.foundation.layout.b.j(androidx.compose.foundation.layout.c.c(modifier,
                                    1.0F), 16.0F, 2.0F, 4.0F, 2.0F);
                            RowMeasure rowPolicy = RowPolicies.rememberRowMeasurePolicy(ArchiveIcons.HORIZONTAL_START, centerVertically, ui, 48);
                            int rowHash = Long.hashCode(ui.compoundKeyHash);
                            LocalsMap rowLocals = ui.currentLocals();
                            UiModifier rowMaterialized = EditIconCache.materializeModifier(ui, rowModifier);
                            NodeFactory rowFactory = NodeSetters.CONSTRUCTOR;
                            ui.startReusableNode();
                            if (ui.inserting) {
                                ui.createNode(rowFactory);
                            } else {
                                ui.useNode();
                            }
                            NodeUpdater.set(ui, NodeSetters.SET_MEASURE_POLICY, rowPolicy);
                            NodeUpdater.set(ui, NodeSetters.SET_LOCALS, rowLocals);
                            HashSetter rowHashSetter = NodeSetters.SET_KEY_HASH;
                            if (ui.inserting || !Objects2.equalsInt(ui.rememberedValue(), rowHash)) {
                                KeyHashHelper.apply(rowHash, ui, rowHash, rowHashSetter);
                            }
                            NodeUpdater.set(ui, NodeSetters.SET_MODIFIER, rowMaterialized);
                            TextStyleSpec bodyLarge = ((TypographyTheme) ui.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).bodyLarge;
                            // LayoutWeightElement(1.0F, true) gives the text the remaining row
                            // width, so the button follows it at the row's end.
                            NoticeText.Text(description, new LayoutWeightElement(1.0F, true), 0L, 0L, null, 0L, null, null, 0L, 0, false, 0,
                                    0, bodyLarge, ui, 0, 0, 65532);
                            // The non-short-circuit | runs both changed calls on every pass. The
                            // action is rebuilt only if either input changed or the slot still
                            // holds the EMPTY marker; otherwise the button gets the same instance.
                            boolean changed2 = ui.changed(onItemClick) | ui.changed(description);
                            Object remembered = ui.rememberedValue();
                            if (changed2 || remembered == empty) {
                                remembered = new StringItemAction(onItemClick, description, (byte) 0);
                                ui.updateRememberedValue(remembered);
                            }
                            SettingsButtons.SettingsToggleButton((Action) remembered, null, false, null, EditIconCache.BUTTON_ICON, ui, 196608, 30);
                            ui.endGroup(true);
                            index = nextIndex;
                        }
                        ui.endGroup(false);
                        ui.endGroup(true);
                    } else {
                        ui.skipToGroupEnd();
                    }
                    return result;
                }
            case 1:
                {
                    UiComposer ui = (UiComposer) composer;
                    int flags = (Integer) changed;
                    if (ui.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        UiModifier scrollModifier = ScrollModifiers.verticalScroll(androidx.compose.foundation.layout.c.g(emptyModifier, 0.0F, 400.0F, 1), ScrollModifiers.rememberScrollState(ui), true);
                        ColumnMeasure columnPolicy = ColumnPolicies.rememberColumnMeasurePolicy(ArchiveIcons.VERTICAL_TOP, NotificationHelper.START, ui, 0);
                        int hashCode = Long.hashCode(ui.compoundKeyHash);
                        LocalsMap locals = ui.currentLocals();
                        UiModifier columnModifier = EditIconCache.materializeModifier(ui, scrollModifier);
                        NodeFactory factory = NodeSetters.CONSTRUCTOR;
                        ui.startReusableNode();
                        if (ui.inserting) {
                            ui.createNode(factory);
                        } else {
                            ui.useNode();
                        }
                        NodeUpdater.set(ui, NodeSetters.SET_MEASURE_POLICY, columnPolicy);
                        NodeUpdater.set(ui, NodeSetters.SET_LOCALS, locals);
                        HashSetter hashSetter = NodeSetters.SET_KEY_HASH;
                        if (ui.inserting || !Objects2.equalsInt(ui.rememberedValue(), hashCode)) {
                            KeyHashHelper.apply(hashCode, ui, hashCode, hashSetter);
                        }
                        NodeUpdater.set(ui, NodeSetters.SET_MODIFIER, columnModifier);
                        // An empty list shows the settings_blocked_numbers_none string in
                        // mutedTextColor. Each branch uses its own replace-group key.
                        if (items.isEmpty()) {
                            ui.startReplaceGroup(1540704297);
                            String text = WidgetUiHelpers.getStringResource(R.string.settings_blocked_numbers_none, ui);
                            TextStyleSpec textStyle = ((TypographyTheme) ui.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).bodyMedium;
                            NoticeText.Text(text, null, ((ColorPair) ui.consume(ColorLocals.LOCAL_COLORS)).mutedTextColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, ui, 0,
                                    0, 65530);
                            ui.endGroup(false);
                        } else {
                            ui.startReplaceGroup(1540993279);
                            // The cast requires every item to be a BlockedNumberRecord; any other
                            // element fails with ClassCastException during iteration.
                            for (BlockedNumberRecord blockedNumberRecord : (List<BlockedNumberRecord>) items) {
                                VerticalAlignment centerVertically = NotificationHelper.CENTER_VERTICALLY;
                                UiModifier rowModifier = androidx.compose.foundation.layout.c.c(emptyModifier, 1.0F);
                                RowMeasure rowPolicy = RowPolicies.rememberRowMeasurePolicy(ArchiveIcons.HORIZONTAL_START, centerVertically, ui, 48);
                                int rowHash = Long.hashCode(ui.compoundKeyHash);
                                LocalsMap rowLocals = ui.currentLocals();
                                UiModifier rowMaterialized = EditIconCache.materializeModifier(ui, rowModifier);
                                NodeFactory rowFactory = NodeSetters.CONSTRUCTOR;
                                ui.startReusableNode();
                                if (ui.inserting) {
                                    ui.createNode(rowFactory);
                                } else {
                                    ui.useNode();
                                }
                                NodeUpdater.set(ui, NodeSetters.SET_MEASURE_POLICY, rowPolicy);
                                NodeUpdater.set(ui, NodeSetters.SET_LOCALS, rowLocals);
                                HashSetter rowHashSetter = NodeSetters.SET_KEY_HASH;
                                if (ui.inserting || !Objects2.equalsInt(ui.rememberedValue(), rowHash)) {
                                    KeyHashHelper.apply(rowHash, ui, rowHash, rowHashSetter);
                                }
                                NodeUpdater.set(ui, NodeSetters.SET_MODIFIER, rowMaterialized);
                                // Shows the number after SearchBarHelper.formatNumber, not the raw
                                // field.
                                String number = SearchBarHelper.formatNumber(blockedNumberRecord.number);
                                TextStyleSpec bodyLarge = ((TypographyTheme) ui.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).bodyLarge;
                                NoticeText.Text(number, new LayoutWeightElement(1.0F, true), 0L, 0L, null, 0L, null, null, 0L, 0,
                                        false, 0, 0, bodyLarge, ui, 0, 0, 65532);
                                // Same remember rule as kind 0, keyed on the record itself, so the
                                // DispatchAction carries that record.
                                boolean changed4 = ui.changed(onItemClick) | ui.changed(blockedNumberRecord);
                                Object remembered = ui.rememberedValue();
                                if (changed4 || remembered == empty) {
                                    remembered = new DispatchAction(onItemClick, blockedNumberRecord, (byte) 0);
                                    ui.updateRememberedValue(remembered);
                                }
                                PeopleIcons.IconButton((Action) remembered, null, false, null, null, null, ArchiveIcons.ROW_ICON, ui, 805306368, 510);
                                ui.endGroup(true);
                            }
                            ui.endGroup(false);
                        }
                        ui.endGroup(true);
                    } else {
                        ui.skipToGroupEnd();
                    }
                    return result;
                }
            default:
                {
                    UiComposer ui = (UiComposer) composer;
                    int flags = (Integer) changed;
                    if (ui.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        // No column node or outer group is emitted here, so the rows go straight
                        // into whatever layout encloses this call.
                        Iterator iterator = items.iterator();
                        while (iterator.hasNext()) {
                            // Each item must be a Number holding a string resource id; its label
                            // is resolved through getStringResource.
                            int resId = ((Number) iterator.next()).intValue();
                            String label = WidgetUiHelpers.getStringResource(resId, ui);
                            VerticalAlignment centerVertically = NotificationHelper.CENTER_VERTICALLY;
                            UiModifier fillMaxWidth = androidx.compose.foundation.layout.c.c(emptyModifier, 1.0F);
                            // changedInt compares the id as an int. The action is remembered
                            // before the row modifier is built because that modifier takes it.
                            boolean changed3 = ui.changed(onItemClick) | ui.changedInt(resId);
                            Object remembered = ui.rememberedValue();
                            if (changed3 || remembered == empty) {
                                remembered = new IntItemAction(onItemClick, resId, (byte) 1);
                                ui.updateRememberedValue(remembered);
                            }
                            // Rows are taller when the large-rows local is set.
                            UiModifier rowModifier = androidx.compose.foundation.layout.b.h(androidx.compose.foundation.layout.c.g(androidx.compose.foundation.a.e(fillMaxWidth,
                                    false, null, (Action) remembered, 7), ((Boolean) ui.consume(RowSizeLocals.LARGE_ROWS)).booleanValue() ? 72.0F : 60.0F,
                                    0.0F, 2), 16.0F, 12.0F);
                            // Unlike kinds 0 and 1, no button is emitted: the remembered action is
                            // attached through the row modifier built from fillMaxWidth.
                            RowMeasure rowPolicy = RowPolicies.rememberRowMeasurePolicy(ArchiveIcons.HORIZONTAL_START, centerVertically, ui, 48);
                            int hashCode = Long.hashCode(ui.compoundKeyHash);
                            LocalsMap locals = ui.currentLocals();
                            UiModifier rowMaterialized = EditIconCache.materializeModifier(ui, rowModifier);
                            NodeFactory factory = NodeSetters.CONSTRUCTOR;
                            ui.startReusableNode();
                            if (ui.inserting) {
                                ui.createNode(factory);
                            } else {
                                ui.useNode();
                            }
                            NodeUpdater.set(ui, NodeSetters.SET_MEASURE_POLICY, rowPolicy);
                            NodeUpdater.set(ui, NodeSetters.SET_LOCALS, locals);
                            HashSetter hashSetter = NodeSetters.SET_KEY_HASH;
                            if (ui.inserting || !Objects2.equalsInt(ui.rememberedValue(), hashCode)) {
                                KeyHashHelper.apply(hashCode, ui, hashCode, hashSetter);
                            }
                            NodeUpdater.set(ui, NodeSetters.SET_MODIFIER, rowMaterialized);
                            NoticeText.Text(label, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, ((TypographyTheme) ui.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).bodyLarge, ui, 0,
                                    0, 65534);
                            // Closes the row node. Nothing closes after the loop because no group
                            // was opened before it.
                            ui.endGroup(true);
                        }
                    } else {
                        ui.skipToGroupEnd();
                    }
                    return result;
                }
        }
    }
}
