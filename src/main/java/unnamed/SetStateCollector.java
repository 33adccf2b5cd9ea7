/*
 * Turns a stream of add and remove events into an item list and, after each event, publishes
 * whether that list is non-empty to a MutableState. mode 0 handles ResultAdded and ResultRemoved;
 * any other mode handles ItemAdded, ItemRemoved and ItemCleared.
 */
package unnamed;

import java.util.ArrayList;

public final class SetStateCollector implements SuspendCollector {
    public final MutableState stateHolder;
    public final ArrayList items;
    public final byte mode;

    @Override
    public final Object collect(Object val, Continuation continuation) {
        switch (mode) {
            case 0: {
                SizeResult response = (SizeResult) val;
                if (response instanceof ResultAdded) {
                    items.add(response);
                } else if (response instanceof ResultRemoved) {
                    items.remove(((ResultRemoved) response).item);
                }
                // Published after every event, including events of other types. Removing an item
                // that is not in the list leaves the list unchanged.
                stateHolder.setValue(!items.isEmpty());
                return Unit.INSTANCE;
            }
            default: {
                SizeResult response = (SizeResult) val;
                if (response instanceof ItemAdded) {
                    items.add(response);
                } else if (response instanceof ItemRemoved) {
                    items.remove(((ItemRemoved) response).item);
                } else if (response instanceof ItemCleared) {
                    items.remove(((ItemCleared) response).item);
                }
                stateHolder.setValue(!items.isEmpty());
                return Unit.INSTANCE;
            }
        }
    }

    public SetStateCollector(ArrayList items, MutableState stateHolder, byte mode) {
        super();
        this.mode = mode;
        this.items = items;
        this.stateHolder = stateHolder;
    }
}
