/*
 * Groups five item lists with two StateFlowHolders. Each holder is fed by a SectionLoader built
 * over this object, one with selector 0 and one with selector 1. The visible and hidden lists can
 * be reassigned, while the others are fixed. All lists are assigned before the loaders receive
 * this object.
 */
package unnamed;

import java.util.List;

public final class SectionState {
    public final List allItems;
    public final List selectedItems;
    public final List archivedItems;
    public List visibleItems;
    public List hiddenItems;
    public final StateFlowHolder allItemsFlow;
    public final StateFlowHolder selectedFlow;

    public SectionState(List allItems, List selectedItems, List archivedItems, List visibleItems, List hiddenItems) {
        this.allItems = allItems;
        this.selectedItems = selectedItems;
        this.archivedItems = archivedItems;
        this.visibleItems = visibleItems;
        this.hiddenItems = hiddenItems;
        // The loader gets this object after every list field is set, so it finds the lists already
        // assigned.
        SectionLoader allItemsLoader = new SectionLoader(this, (byte) 0);
        this.allItemsFlow = new StateFlowHolder(allItemsLoader);
        SectionLoader selectedLoader = new SectionLoader(this, (byte) 1);
        this.selectedFlow = new StateFlowHolder(selectedLoader);
    }
}
