/*
 * Entry-set view over one of two map kinds chosen by kind: 0 for a SimpleArrayMap, 1 for a
 * SortedEntryMap. Kind 1 routes add, clear, contains and remove straight to the sorted map, while
 * other kinds fall back to AbstractSet behavior built on iterator and size, which use the array
 * map only for kind 0 and the sorted map for every other kind.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class MapEntrySet extends AbstractSet {
    public final byte kind;
    public final Map backingMap;

    public MapEntrySet(Map map, byte b) {
        this.kind = b;
        this.backingMap = map;
    }

    @Override
    public final boolean add(Object obj) {
        switch (this.kind) {
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                // An entry whose key already maps to an equal value returns false without writing.
                if (contains(entry)) {
                    return false;
                }
                ((SortedEntryMap) this.backingMap).putEntry((Comparable) entry.getKey(), entry.getValue());
                return true;
            default:
                // For kinds other than 1, AbstractSet's add throws UnsupportedOperationException,
                // so entries cannot be added through this view.
                return super.add(obj);
        }
    }

    @Override
    public final void clear() {
        switch (this.kind) {
            case 1:
                ((SortedEntryMap) this.backingMap).clear();
                break;
            default:
                super.clear();
                break;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        switch (this.kind) {
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                SortedEntryMap sortedMap = (SortedEntryMap) this.backingMap;
                Object obj2 = sortedMap.get(entry.getKey());
                Object value = entry.getValue();
                // Identical references, including two nulls, match; otherwise the stored value
                // must be non-null and equal the entry's value.
                if (obj2 != value) {
                    return obj2 != null && obj2.equals(value);
                }
                return true;
            default:
                return super.contains(obj);
        }
    }

    @Override
    public final Iterator iterator() {
        byte b = this.kind;
        Map map = this.backingMap;
        switch (b) {
            case 0:
                return new EntryIterator((SimpleArrayMap) map);
            default:
                return new SortedEntryIterator((SortedEntryMap) map);
        }
    }

    @Override
    public final boolean remove(Object obj) {
        switch (this.kind) {
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                // Only an entry whose value matches the stored one removes its key; a matching key
                // with a different value leaves the map unchanged.
                if (!contains(entry)) {
                    return false;
                }
                ((SortedEntryMap) this.backingMap).remove(entry.getKey());
                return true;
            default:
                return super.remove(obj);
        }
    }

    @Override
    public final int size() {
        byte b = this.kind;
        Map map = this.backingMap;
        switch (b) {
            case 0:
                return ((SimpleArrayMap) map).count;
            default:
                return ((SortedEntryMap) map).size();
        }
    }
}
