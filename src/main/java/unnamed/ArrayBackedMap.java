/*
 * Map built on ArrayMapBase's parallel hashes and array storage, adding cached collection views
 * and bulk operations. The entry, key and values views are created on first request and then
 * reused, so repeated calls return the same object.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Map;
import java.util.Set;

public final class ArrayBackedMap extends ArrayMapBase implements Map {
    public MapEntrySet entrySetView;
    public MapKeySet keySetView;
    public MapValues valuesView;

    @Override
    public final Set entrySet() {
        MapEntrySet mapEntrySet = this.entrySetView;
        if (mapEntrySet != null) {
            return mapEntrySet;
        }
        mapEntrySet = new MapEntrySet(this, (byte) 0);
        this.entrySetView = mapEntrySet;
        return mapEntrySet;
    }

    /**
     * Returns true for an empty collection; stops at the first key that is not present.
     */
    public final boolean containsAllKeys(Collection collection) {
        for (Object key : collection) {
            if (!super.containsKey(key)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Reports whether anything was removed by comparing modCount before and after the loop, rather
     * than by checking each remove() result.
     */
    public final boolean removeAll(Collection collection) {
        int i = this.modCount;
        for (Object key : collection) {
            super.remove(key);
        }
        return i != this.modCount;
    }

    @Override
    public final Set keySet() {
        MapKeySet mapKeySet = this.keySetView;
        if (mapKeySet != null) {
            return mapKeySet;
        }
        mapKeySet = new MapKeySet(this);
        this.keySetView = mapKeySet;
        return mapKeySet;
    }

    /**
     * Grows storage once before any put, with array twice the length of hashes. A modCount change
     * during the growth step throws ConcurrentModificationException before any entry is copied.
     */
    @Override
    public final void putAll(Map map) {
        int i2 = this.modCount;
        int size = map.size() + i2;
        int i3 = this.modCount;
        int[] iArr = this.hashes;
        if (iArr.length < size) {
            this.hashes = Arrays.copyOf(iArr, size);
            this.array = Arrays.copyOf(this.array, size << 1);
        }
        if (this.modCount != i3) {
            throw new ConcurrentModificationException();
        }
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public final Collection values() {
        MapValues mapValues = this.valuesView;
        if (mapValues != null) {
            return mapValues;
        }
        mapValues = new MapValues(this);
        this.valuesView = mapValues;
        return mapValues;
    }
}
