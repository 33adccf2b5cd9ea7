/*
 * invoke reads the current Set from selections and writes back a new value built by
 * WidgetUiHelpers from item.key. It uses withoutFirst when wasSelected is true and plusElement
 * otherwise.
 */
package unnamed;

import java.util.Set;

// Adds the item's key to the selection set, or removes it when it was selected
public final class SetToggleAction implements ActionCallback {
    public final boolean wasSelected;
    public final ContactItem item;
    public final MutableValue selections;

    public SetToggleAction(boolean wasSelected, ContactItem item, MutableValue selections) {
        this.wasSelected = wasSelected;
        this.item = item;
        this.selections = selections;
    }

    @Override
    public final Object invoke() {
        String key = item.key;
        MutableValue state = this.selections;
        Set current = (Set) state.getValue();
        // The choice relies on wasSelected as captured at construction, not on a fresh membership
        // check of the current set.
        state.setValue(wasSelected ? WidgetUiHelpers.withoutFirst(current, key) : WidgetUiHelpers.plusElement(current, key));
        return UnitResult.INSTANCE;
    }
}
