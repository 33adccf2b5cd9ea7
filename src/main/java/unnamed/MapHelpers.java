/*
 * Static helpers that build and read maps. They provide a strict lookup, a capacity calculation,
 * and builders that return the shared empty map, a singleton map or an insertion-ordered
 * LinkedHashMap depending on size.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

public abstract class MapHelpers
extends MessagingUtilKt {

    public static Object getOrFail(Object key, Map map) {
        Object value = map.get(key);
        // containsKey is checked only when get returns null, so a key mapped to null returns null
        // while an absent key throws.
        if (value == null && !map.containsKey(key)) {
            throw new NoSuchElementException("Key " + key + " is missing in the map.");
        }
        return value;
    }

    // Initial capacity that keeps the given number of entries under the 0.75 load factor.
    public static int mapCapacity(int n) {
        // Negative counts are passed back unchanged, leaving the map constructor to reject them.
        if (n < 0) {
            return n;
        }
        if (n < 3) {
            // Small maps: 0 gives 1, 1 gives 2, and 2 gives 3.
            return n + 1;
        }
        if (n < 1073741824) {
            // Example: 10 gives 10 / 0.75 + 1 = 14.33, truncated to 14; the guard above keeps the
            // float result within int range.
            return (int)((float)n / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }

    public static Map mapOf(NamedValue ... arrnamedValue) {
        // Empty input returns the shared EMPTY_MAP rather than a new map.
        if (arrnamedValue.length > 0) {
            LinkedHashMap linkedHashMap = new LinkedHashMap<>(MapHelpers.mapCapacity(arrnamedValue.length));
            MapHelpers.putPairs(linkedHashMap, arrnamedValue);
            return linkedHashMap;
        }
        return EmptyCollections.EMPTY_MAP;
    }

    public static final void putPairs(HashMap hashMap, NamedValue[] arrnamedValue) {
        for (NamedValue namedValue : arrnamedValue) {
            // A later pair with a repeated name replaces the earlier value, and in a LinkedHashMap
            // the key keeps its first position.
            hashMap.put(namedValue.name, namedValue.value);
        }
    }

    public static Map mapFromPairs(ArrayList list) {
        int size = list.size();
        if (size != 0) {
            int i = 0;
            // One pair becomes an immutable singletonMap; two or more go into a LinkedHashMap in
            // list order.
            if (size != 1) {
                Map map = new LinkedHashMap<>(MapHelpers.mapCapacity(list.size()));
                int count = list.size();
                while (i < count) {
                    Object item = list.get(i);
                    i++;
                    NamedValue pair = (NamedValue) item;
                    map.put(pair.name, pair.value);
                }
                return map;
            }
            NamedValue pair = (NamedValue) list.get(0);
            return Collections.singletonMap(pair.name, pair.value);
        }
        return EmptyCollections.EMPTY_MAP;
    }

    public static Map optimizeReadOnlyMap(Map map) {
        int n = map.size();
        if (n != 0) {
            if (n != 1) {
                // Several entries are copied into a new LinkedHashMap that keeps the source's
                // iteration order.
                return new LinkedHashMap<>(map);
            }
            // A single entry is copied out into an immutable singletonMap.
            Map.Entry entry = (Map.Entry)map.entrySet().iterator().next();
            return Collections.singletonMap(entry.getKey(), entry.getValue());
        }
        return EmptyCollections.EMPTY_MAP;
    }
}
