/*
 * Pairs an owner with a list that starts empty and is created fresh for each instance.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemList {
    public final ArrayList items;
    public final UiInterface owner;
    
    public ItemList(final UiInterface owner) {
        super();
        this.owner = owner;
        this.items = new ArrayList();
    }
}
