/*
 * Holds a process-wide concurrent map and a volatile flag shared across threads.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public abstract class ConcurrentRegistry {
    public static volatile boolean initialized;
    public static final ConcurrentHashMap registry = new ConcurrentHashMap<>();
}
