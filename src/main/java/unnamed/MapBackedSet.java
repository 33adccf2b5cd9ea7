/*
 * Implements a mutable set whose elements are the keys of a ConflictMap. Size, membership,
 * clearing, removal and iteration all go straight to the map, and bulk changes go through the base
 * class after a mutability check.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

public final class MapBackedSet extends MutableSetBase implements Serializable {
    /**
     * Shared set over ConflictMap.EMPTY; whether it can change depends on that map's
     * checkIsMutable.
     */
    public static final MapBackedSet EMPTY = new MapBackedSet(ConflictMap.EMPTY);
    public final ConflictMap map;

    public MapBackedSet() {
        this(new ConflictMap());
    }

    public MapBackedSet(ConflictMap map) {
        super(0);
        this.map = map;
    }

    @Override
    public final boolean add(Object obj) {
        // Reports a change when addKey returns a non-negative value; a negative result counts as
        // no change.
        return this.map.addKey(obj) >= 0;
    }

    @Override
    public final boolean addAll(Collection collection) {
        // Checked before any element is visited, so this check runs even for an empty collection.
        // removeAll and retainAll below follow the same order.
        this.map.checkIsMutable();
        return super.addAll(collection);
    }

    @Override
    public final int getSize() {
        return this.map.size;
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        ConflictMap conflictMap = this.map;
        return new KeyIterator(conflictMap, (byte) 1);
    }

    @Override
    public final boolean remove(Object obj) {
        ConflictMap conflictMap = this.map;
        // The mutability check runs before the lookup, so it happens even when the element is
        // absent and false would be returned.
        conflictMap.checkIsMutable();
        int index = conflictMap.findKey(obj);
        if (index < 0) {
            return false;
        }
        conflictMap.removeEntryAt(index);
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        this.map.checkIsMutable();
        return super.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        this.map.checkIsMutable();
        return super.retainAll(collection);
    }
}
