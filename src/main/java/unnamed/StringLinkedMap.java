/*
 * LinkedHashMap capped at 512 entries that treats non-String keys as absent. Lookups and removals
 * with another type return false, null or the given default without touching the map.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class StringLinkedMap extends LinkedHashMap {
    /**
     * The boolean is LinkedHashMap's access-order flag; when it is true, eviction drops the least
     * recently accessed entry rather than the oldest inserted.
     */
    public StringLinkedMap(int i, float f, boolean z) {
        super(i, f, z);
    }

    @Override
    public final boolean containsKey(Object p1) {
        if (!(p1 instanceof String)) {
            return false;
        }
        return super.containsKey((String) p1);
    }

    @Override
    public final boolean containsValue(Object p1) {
        // Values must also be Strings to be found.
        if (!(p1 instanceof String)) {
            return false;
        }
        return super.containsValue((String) p1);
    }

    @Override
    public final Object get(Object p1) {
        if (!(p1 instanceof String)) {
            return null;
        }
        return (String) super.get((String) p1);
    }

    @Override
    public final Object getOrDefault(Object p1, Object p2) {
        if (!(p1 instanceof String)) {
            return p2;
        }
        // With a String key, a non-String default throws ClassCastException at this cast.
        return (String) super.getOrDefault((String) p1, (String) p2);
    }

    @Override
    public final boolean remove(Object p1, Object p2) {
        if (!(p1 instanceof String)) {
            return false;
        }
        // A key-and-value removal needs both to be Strings.
        if (!(p2 instanceof String)) {
            return false;
        }
        return super.remove((String) p1, (String) p2);
    }

    // keep at most 512 entries
    @Override
    public final boolean removeEldestEntry(Map.Entry entry) {
        // A put that raises the size to 513 evicts the eldest entry, bringing the size back to
        // 512.
        return super.size() > 512;
    }

    @Override
    public final Object remove(Object p1) {
        if (!(p1 instanceof String)) {
            return null;
        }
        return (String) super.remove((String) p1);
    }
}
