/*
 * Holds one raw HashMap, created empty for each instance; the field is final, but the map's
 * contents can still change.
 */
package unnamed;

import java.util.HashMap;

public final class HashMapHolder {
    public final HashMap entries = new HashMap();
}
