/*
 * A four-argument function whose kind byte picks one of four behaviours. Kinds 0 and 2 and the
 * default each draw one lazy-list row from the (item scope, index, composer, changed flags)
 * arguments. Kind 1 takes four ints as bounds and passes them to a platform autofill request. The
 * items and state fields are shared by every kind but cast differently by each: a contact list or
 * recipient list with a selection state or click callback for rows, and an autofill session with a
 * field state for kind 1. Each row builds nested layout nodes in the same order: start a reusable
 * node, create or reuse it, then set the measure policy, composition locals, key hash and
 * modifier, then emit the children and end the node. Click actions are remembered and rebuilt only
 * when their inputs change.
 */
package unnamed;

import android.graphics.Rect;
import android.view.autofill.AutofillManager;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.bravotro.messages.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class ContactRowContent extends ComposeBase implements Function4 {
    /**
     * Selects the branch in invoke: 0 is a selectable contact row, 1 is the autofill request, 2 is
     * a recipient row, and any other value is a plain contact row.
     */
    public final byte kind;
    /**
     * Holds an ArrayList of ContactItem for kind 0 and the default, a List of RecipientItem for
     * kind 2, and an AutofillSession for kind 1.
     */
    public final Object items;
    /**
     * Holds a MutableState of the selected address set for kind 0, a FieldState for kind 1, and a
     * Function2 click callback for kind 2 and the default.
     */
    public final Object state;

    public ContactRowContent(Object items, Object state, byte kind) {
        // The 4 passed up matches the four parameters that invoke takes.
        super(4);
        this.kind = kind;
        this.items = items;
        this.state = state;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        byte kind = this.kind;
        EmptyMarker empty = ComposerCompanion.Empty;
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        Unit unit = Unit.INSTANCE;
        Object items = this.items;
        Object state = this.state;
        switch (kind) {
            case 0:
                {
                    // Selectable contact row: avatar, name and address, selection icon
                    LazyItemScope itemScope = (LazyItemScope) first;
                    int index = ((Number) second).intValue();
                    Composer composer = (Composer) third;
                    int changed = ((Number) fourth).intValue();
                    MutableState selection = (MutableState) state;
                    int dirty;
                    // If the caller left the scope bits (mask 6) unset, the composer is asked
                    // whether the item scope changed, and 4 is recorded for changed or 2 for
                    // unchanged.
                    if ((changed & 6) == 0) {
                        dirty = (composer.changed(itemScope) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    // In the same way the index bits (mask 0x30) get 32 when the index changed and
                    // 16 when it did not.
                    if ((changed & 0x30) == 0) {
                        dirty |= composer.changedInt(index) ? 32 : 16;
                    }
                    // The second argument is false only when dirty masked with 0x93 equals 146 (2
                    // + 16 + 128): scope and index both unchanged, bit 128 set and bit 0 clear.
                    // For example, dirty = 146 gives false. When the composer declines, the else
                    // branch skips to the group end.
                    if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
                        // The index must lie inside the list, or get throws.
                        ContactItem contact = (ContactItem) ((ArrayList) items).get(index);
                        // This replace group stays open until the end(false) that closes the
                        // branch, after the row node has been ended.
                        composer.startReplaceGroup(2127036753);
                        Set selectedAddresses = (Set) selection.getValue();
                        String key = contact.address;
                        String address = contact.address;
                        // Decides both the click toggle's captured state and which icon is drawn
                        // at the end of the row.
                        boolean contains = selectedAddresses.contains(key);
                        VerticalAlignment verticalAlignment = AlignmentNames.centerVertically;
                        ModifierHolder itemModifier = LazyItemScope.animateItem(itemScope,
                                androidx.compose.foundation.layout.c.c(modifier, 1.0F), null, 7);
                        // The non-short-circuit | makes every changed call run, so each input is
                        // checked even when an earlier one already reports a change.
                        boolean invalid = composer.changedBoolean(contains) | composer.changed(contact);
                        Object onClick = composer.rememberedValue();
                        // The sentinel Empty means nothing has been remembered in this slot yet,
                        // so the first composition always builds the toggle.
                        if (invalid || onClick == empty) {
                            // The toggle captures the current selection flag, so it has to be
                            // rebuilt whenever contains flips, which is why the flag is one of the
                            // checks above.
                            onClick = new ContactSelectionToggle(contains, contact, selection);
                            composer.updateRememberedValue(onClick);
                        }
                        ModifierHolder rowModifier = androidx.compose.foundation.layout.b.h(
                                androidx.compose.foundation.a.e(itemModifier, false, null, (Action) onClick, 7), 16.0F,
                                12.0F);
                        RowMeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(Arrangement.start, verticalAlignment,
                                composer, 48);
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap localMap = composer.currentCompositionLocalMap();
                        ModifierHolder materialized = ModifierMaterializer.materialize(composer, rowModifier);
                        NodeFactory constructor = ComposeNodes.constructor;
                        // Every node here follows the same order: open, create on first insertion
                        // or reuse the existing node, set the policy, locals, key hash and
                        // modifier, add the children, then end(true).
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        ComposableFunction setMeasurePolicy = ComposeNodes.setMeasurePolicy;
                        ComposeUpdater.set(composer, setMeasurePolicy, rowPolicy);
                        ComposableFunction setLocalMap = ComposeNodes.setCompositionLocalMap;
                        ComposeUpdater.set(composer, setLocalMap, localMap);
                        ComposableFunction setKeyHash = ComposeNodes.setCompositeKeyHash;
                        // The key hash is written only on insertion or when the remembered value
                        // differs from the current hash, which avoids redundant writes on
                        // recomposition.
                        if (composer.inserting || !Objects2.equal(composer.rememberedValue(), hashCode)) {
                            ComposeNodeHelper.initNode(hashCode, composer, hashCode, setKeyHash);
                        }
                        ComposableFunction setModifier = ComposeNodes.setModifier;
                        ComposeUpdater.set(composer, setModifier, materialized);
                        ConversationUi.ContactAvatar(address, 0.0F, null, null, null, composer, 0, 30);
                        WidgetUiHelpers.Spacer(composer, androidx.compose.foundation.layout.c.o(16.0F));
                        // A weight of 1 with fill true lets the text column take the row width
                        // left between the avatar and the icon box.
                        LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
                        ColumnMeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangement.top,
                                AlignmentNames.start, composer, 0);
                        int hashCode1 = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap localMap1 = composer.currentCompositionLocalMap();
                        ModifierHolder materialized1 = ModifierMaterializer.materialize(composer, weight);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        ComposeUpdater.set(composer, setMeasurePolicy, columnPolicy);
                        ComposeUpdater.set(composer, setLocalMap, localMap1);
                        if (composer.inserting || !Objects2.equal(composer.rememberedValue(), hashCode1)) {
                            ComposeNodeHelper.initNode(hashCode1, composer, hashCode1, setKeyHash);
                        }
                        ComposeUpdater.set(composer, setModifier, materialized1);
                        String name = contact.name;
                        CompositionLocal typography = TypographyKt.LocalTypography;
                        // The name is shown in the bodyLarge style. The 2 and 1 here are passed
                        // the same way to the address line below.
                        TextUi.Text(name, null, 0L, 0L, null, 0L, null, null, 0L, 2, false, 1, 0,
                                ((Typography) composer.consume(typography)).bodyLarge, composer, 0, 3120, 55294);
                        // The address goes through BidiText.wrap before it is shown in the muted
                        // onSurfaceVariant colour.
                        String wrapped = BidiText.wrap(address);
                        TextStyle secondaryStyle = ((Typography) composer.consume(typography)).bodyMedium;
                        CompositionLocal colorScheme = ColorSchemeKt.LocalColorScheme;
                        TextUi.Text(wrapped, null, ((ColorScheme) composer.consume(colorScheme)).onSurfaceVariant, 0L,
                                null, 0L, null, null, 0L, 2, false, 1, 0, secondaryStyle, composer, 0, 3120, 55290);
                        // Closes the text column opened before the name, so the badge and icon
                        // that follow are siblings in the row.
                        composer.end(true);
                        // Both branches open a replace group with a different key, so the composer
                        // can tell the badge layout from the empty one. The shared end(false)
                        // below closes whichever group was opened.
                        if (contact.marked) {
                            composer.startReplaceGroup(952145331);
                            WidgetUiHelpers.Spacer(composer, androidx.compose.foundation.layout.c.o(4.0F));
                            ConversationUi.MarkBadge(null, composer, 0);
                        } else {
                            composer.startReplaceGroup(944188406);
                        }
                        composer.end(false);
                        WidgetUiHelpers.Spacer(composer, androidx.compose.foundation.layout.c.o(12.0F));
                        // A 24-unit box centres the selection icon. Its measure policy is built
                        // with center alignment.
                        ModifierHolder iconBoxModifier = androidx.compose.foundation.layout.c.k(modifier, 24.0F);
                        MeasurePolicy boxPolicy = BoxLayout.boxMeasurePolicy(AlignmentNames.center, false);
                        int hashCode2 = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap localMap2 = composer.currentCompositionLocalMap();
                        ModifierHolder materialized2 = ModifierMaterializer.materialize(composer, iconBoxModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        ComposeUpdater.set(composer, setMeasurePolicy, boxPolicy);
                        ComposeUpdater.set(composer, setLocalMap, localMap2);
                        if (composer.inserting || !Objects2.equal(composer.rememberedValue(), hashCode2)) {
                            ComposeNodeHelper.initNode(hashCode2, composer, hashCode2, setKeyHash);
                        }
                        ComposeUpdater.set(composer, setModifier, materialized2);
                        // A selected contact gets the check icon in the primary colour with a
                        // spoken description. An unselected one gets the other icon in the outline
                        // colour with no description.
                        if (contains) {
                            composer.startReplaceGroup(1404433876);
                            ImageVector icon = CheckCircleIcon.get();
                            String description = WidgetUiHelpers.getStringResource(R.string.contact_selected, composer);
                            long tint = ((ColorScheme) composer.consume(colorScheme)).primary;
                            Icon.draw(icon, description, androidx.compose.foundation.layout.c.k(modifier, 24.0F), tint,
                                    composer, 384, 0);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(1404847664);
                            ImageVector icon = UncheckedIcon.get();
                            long tint = ((ColorScheme) composer.consume(colorScheme)).outline;
                            Icon.draw(icon, null, androidx.compose.foundation.layout.c.k(modifier, 24.0F), tint,
                                    composer, 432, 0);
                            composer.end(false);
                        }
                        // Closes, in order, the icon box, then the row, then the replace group
                        // opened for this item. Reordering these calls would mismatch the groups.
                        composer.end(true);
                        composer.end(true);
                        composer.end(false);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    // The four ints are taken as left, top, right and bottom in that argument
                    // order.
                    int left = ((Number) first).intValue();
                    int top = ((Number) second).intValue();
                    int right = ((Number) third).intValue();
                    int bottom = ((Number) fourth).intValue();
                    AutofillSession session = (AutofillSession) items;
                    // The session's single Rect is overwritten in place and then passed on as the
                    // bounds, so it always holds the latest call's values.
                    session.rootLayoutView.set(left, top, right, bottom);
                    AutofillManagerHolder holder = session.managerHolder;
                    AutofillHostView view = session.autofillView;
                    // The field state's element is used as the virtual child id of the autofill
                    // host view.
                    int id = ((FieldState) state).element;
                    Rect bounds = session.rootLayoutView;
                    ((AutofillManager) holder.delegate).requestAutofill(view, id, bounds);
                    return unit;
                }
            case 2:
                {
                    // Recipient row: avatar, display name (or formatted address) and address
                    LazyItemScope itemScope = (LazyItemScope) first;
                    int index = ((Number) second).intValue();
                    Composer composer = (Composer) third;
                    int changed = ((Number) fourth).intValue();
                    Function2 onItemClick = (Function2) state;
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = (composer.changed(itemScope) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        dirty |= composer.changedInt(index) ? 32 : 16;
                    }
                    if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
                        // Kind 2 reads from a List of RecipientItem, and the same index bounds
                        // rule applies.
                        RecipientItem recipient = (RecipientItem) ((List) items).get(index);
                        composer.startReplaceGroup(-75279953);
                        VerticalAlignment verticalAlignment = AlignmentNames.centerVertically;
                        ModifierHolder fillWidth = androidx.compose.foundation.layout.c.c(modifier, 1.0F);
                        boolean invalid = composer.changed(onItemClick) | composer.changed(recipient);
                        Object onClick = composer.rememberedValue();
                        if (invalid || onClick == empty) {
                            // The click action captures the callback and this recipient. The 4
                            // selects its behaviour inside ItemClickAction, and it is rebuilt when
                            // either input changes.
                            onClick = new ItemClickAction(onItemClick, recipient, (byte) 4);
                            composer.updateRememberedValue(onClick);
                        }
                        ModifierHolder rowModifier = androidx.compose.foundation.layout.b.i(
                                androidx.compose.foundation.a.e(fillWidth, false, null, (Action) onClick, 7), 0.0F,
                                8.0F, 1);
                        RowMeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(Arrangement.start, verticalAlignment,
                                composer, 48);
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap localMap = composer.currentCompositionLocalMap();
                        ModifierHolder materialized = ModifierMaterializer.materialize(composer, rowModifier);
                        NodeFactory constructor = ComposeNodes.constructor;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        ComposableFunction setMeasurePolicy = ComposeNodes.setMeasurePolicy;
                        ComposeUpdater.set(composer, setMeasurePolicy, rowPolicy);
                        ComposableFunction setLocalMap = ComposeNodes.setCompositionLocalMap;
                        ComposeUpdater.set(composer, setLocalMap, localMap);
                        ComposableFunction setKeyHash = ComposeNodes.setCompositeKeyHash;
                        if (composer.inserting || !Objects2.equal(composer.rememberedValue(), hashCode)) {
                            ComposeNodeHelper.initNode(hashCode, composer, hashCode, setKeyHash);
                        }
                        ComposableFunction setModifier = ComposeNodes.setModifier;
                        ComposeUpdater.set(composer, setModifier, materialized);
                        String address = recipient.address;
                        ConversationUi.ContactAvatar(address, 36.0F, null, null, null, composer, 48, 28);
                        WidgetUiHelpers.Spacer(composer, androidx.compose.foundation.layout.c.o(12.0F));
                        String name = recipient.name;
                        ColumnMeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangement.top,
                                AlignmentNames.start, composer, 0);
                        int hashCode1 = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap localMap1 = composer.currentCompositionLocalMap();
                        ModifierHolder materialized1 = ModifierMaterializer.materialize(composer, modifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        ComposeUpdater.set(composer, setMeasurePolicy, columnPolicy);
                        ComposeUpdater.set(composer, setLocalMap, localMap1);
                        if (composer.inserting || !Objects2.equal(composer.rememberedValue(), hashCode1)) {
                            ComposeNodeHelper.initNode(hashCode1, composer, hashCode1, setKeyHash);
                        }
                        ComposeUpdater.set(composer, setModifier, materialized1);
                        // Without a name, the formatted address becomes the title. With a name,
                        // the formatted address moves to the secondary line below.
                        String title = name == null ? AddressFormatter.format(address) : name;
                        TextStyle baseStyle = (TextStyle) composer.consume(TextUi.LocalTextStyle);
                        // Right-to-left names get the matching text direction
                        int textDirection;
                        // Only a name can switch direction. A null name, or one not detected as
                        // RTL, uses direction 1, while a detected RTL name uses 2.
                        if (name != null) {
                            textDirection = BidiText.detectDirection(name) == Direction.RTL ? 2 : 1;
                        } else {
                            textDirection = 1;
                        }
                        // Copies the ambient text style, changing the text direction to the value
                        // chosen above.
                        TextStyle titleStyle = TextStyle.copy(baseStyle, 0L, 0L, null, null, 0L, textDirection, 0L,
                                null, 16711679);
                        TextUi.Text(title, null, 0L, 0L, FontWeight.medium, 0L, null, null, 0L, 0, false, 0, 0,
                                titleStyle, composer, 196608, 0, 65502);
                        // The secondary line appears only when a name exists, because otherwise
                        // the title already shows the formatted address. The else branch opens an
                        // empty group so the group structure stays balanced.
                        if (name != null) {
                            composer.startReplaceGroup(1573951909);
                            String formatted = AddressFormatter.format(address);
                            TextStyle secondaryStyle = ((Typography) composer.consume(TypographyKt.LocalTypography)).bodySmall;
                            TextUi.Text(formatted, null,
                                    ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).onSurfaceVariant,
                                    0L, null, 0L, null, null, 0L, 0, false, 0, 0, secondaryStyle, composer, 0, 0, 65530);
                        } else {
                            composer.startReplaceGroup(1417573897);
                        }
                        // Closes the name branch group, then the text column, then the row, then
                        // the item's replace group.
                        composer.end(false);
                        composer.end(true);
                        composer.end(true);
                        composer.end(false);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    // Contact row: avatar, name with optional badge, formatted address
                    LazyItemScope itemScope = (LazyItemScope) first;
                    int index = ((Number) second).intValue();
                    Composer composer = (Composer) third;
                    int changed = ((Number) fourth).intValue();
                    Function2 onItemClick = (Function2) state;
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = changed | (composer.changed(itemScope) ? 4 : 2);
                    } else {
                        dirty = changed;
                    }
                    // Same dirty-bit logic as the other row kinds, written as a single expression.
                    int dirty1 = (changed & 0x30) == 0 ? dirty | (composer.changedInt(index) ? 32 : 16) : dirty;
                    if (composer.shouldExecute(dirty1 & 1, (dirty1 & 0x93) != 146)) {
                        // The default kind reads ContactItem values from an ArrayList, like kind 0
                        // but without selection.
                        ContactItem contact = (ContactItem) ((ArrayList) items).get(index);
                        composer.startReplaceGroup(702135154);
                        VerticalAlignment verticalAlignment = AlignmentNames.centerVertically;
                        ModifierHolder itemModifier = LazyItemScope.animateItem(itemScope,
                                androidx.compose.foundation.layout.c.c(modifier, 1.0F), null, 7);
                        boolean invalid = composer.changed(onItemClick) | composer.changed(contact);
                        Object onClick = composer.rememberedValue();
                        if (invalid || onClick == empty) {
                            // The click action captures the callback and this contact. The 6
                            // selects its behaviour inside ItemClickAction.
                            onClick = new ItemClickAction(onItemClick, contact, (byte) 6);
                            composer.updateRememberedValue(onClick);
                        }
                        ModifierHolder rowModifier = androidx.compose.foundation.layout.b.h(
                                androidx.compose.foundation.a.e(itemModifier, false, null, (Action) onClick, 7), 16.0F,
                                10.0F);
                        HorizontalArrangement start = Arrangement.start;
                        RowMeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(start, verticalAlignment, composer, 48);
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap localMap = composer.currentCompositionLocalMap();
                        ModifierHolder materialized = ModifierMaterializer.materialize(composer, rowModifier);
                        NodeFactory constructor = ComposeNodes.constructor;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        ComposableFunction setMeasurePolicy = ComposeNodes.setMeasurePolicy;
                        ComposeUpdater.set(composer, setMeasurePolicy, rowPolicy);
                        ComposableFunction setLocalMap = ComposeNodes.setCompositionLocalMap;
                        ComposeUpdater.set(composer, setLocalMap, localMap);
                        ComposableFunction setKeyHash = ComposeNodes.setCompositeKeyHash;
                        if (composer.inserting || !Objects2.equal(composer.rememberedValue(), hashCode)) {
                            ComposeNodeHelper.initNode(hashCode, composer, hashCode, setKeyHash);
                        }
                        ComposableFunction setModifier = ComposeNodes.setModifier;
                        ComposeUpdater.set(composer, setModifier, materialized);
                        ConversationUi.ContactAvatar(contact.address, 40.0F, null, null, null, composer, 48, 28);
                        WidgetUiHelpers.Spacer(composer, androidx.compose.foundation.layout.c.o(16.0F));
                        ColumnMeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangement.top,
                                AlignmentNames.start, composer, 0);
                        int hashCode1 = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap localMap1 = composer.currentCompositionLocalMap();
                        ModifierHolder materialized1 = ModifierMaterializer.materialize(composer, modifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        ComposeUpdater.set(composer, setMeasurePolicy, columnPolicy);
                        ComposeUpdater.set(composer, setLocalMap, localMap1);
                        if (composer.inserting || !Objects2.equal(composer.rememberedValue(), hashCode1)) {
                            ComposeNodeHelper.initNode(hashCode1, composer, hashCode1, setKeyHash);
                        }
                        ComposeUpdater.set(composer, setModifier, materialized1);
                        // An inner row inside the column keeps the name and the optional badge on
                        // one line above the formatted address.
                        RowMeasurePolicy nameRowPolicy = RowLayout.rowMeasurePolicy(start, verticalAlignment, composer,
                                48);
                        int hashCode2 = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap localMap2 = composer.currentCompositionLocalMap();
                        ModifierHolder materialized2 = ModifierMaterializer.materialize(composer, modifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        ComposeUpdater.set(composer, setMeasurePolicy, nameRowPolicy);
                        ComposeUpdater.set(composer, setLocalMap, localMap2);
                        if (composer.inserting || !Objects2.equal(composer.rememberedValue(), hashCode2)) {
                            ComposeNodeHelper.initNode(hashCode2, composer, hashCode2, setKeyHash);
                        }
                        ComposeUpdater.set(composer, setModifier, materialized2);
                        TextUi.Text(contact.name, null, 0L, 0L, FontWeight.medium, 0L, null, null, 0L, 0, false, 0, 0,
                                null, composer, 196608, 0, 131038);
                        // The badge follows the name with a 6-unit gap, and the two branches again
                        // use distinct group keys.
                        if (contact.marked) {
                            composer.startReplaceGroup(-306573284);
                            WidgetUiHelpers.Spacer(composer, androidx.compose.foundation.layout.c.o(6.0F));
                            ConversationUi.MarkBadge(null, composer, 0);
                        } else {
                            composer.startReplaceGroup(-312917961);
                        }
                        composer.end(false);
                        // Closes the inner name row, so the address text below becomes the
                        // column's second child.
                        composer.end(true);
                        String formatted = AddressFormatter.format(contact.address);
                        TextStyle secondaryStyle = ((Typography) composer.consume(TypographyKt.LocalTypography)).bodySmall;
                        TextUi.Text(formatted, null,
                                ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).onSurfaceVariant, 0L,
                                null, 0L, null, null, 0L, 0, false, 0, 0, secondaryStyle, composer, 0, 0, 65530);
                        // Closes the column, then the outer row, then the item's replace group.
                        composer.end(true);
                        composer.end(true);
                        composer.end(false);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
