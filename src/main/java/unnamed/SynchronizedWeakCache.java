package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Keys are held weakly, so an entry drops once its key is otherwise unreachable; iterating the map
 * still needs synchronization on it.
 */
public abstract class SynchronizedWeakCache {
    public static final Map cache = Collections.synchronizedMap(new WeakHashMap());
}
