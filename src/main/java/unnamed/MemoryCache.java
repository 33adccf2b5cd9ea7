/*
 * Cache whose entries live in a LinkedHashMap, which keeps insertion order.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class MemoryCache extends BaseCache {
    public final LinkedHashMap entries = new LinkedHashMap();
}
