/*
 * Singleton holder for one shared static WeakHashMap, whose keys are weakly held.
 */
package unnamed;

import java.util.WeakHashMap;

public final class WeakRegistry {
   public static final WeakRegistry INSTANCE = new WeakRegistry();
   public static final WeakHashMap registry = new WeakHashMap();
}
