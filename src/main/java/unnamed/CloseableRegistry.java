/*
 * Holds a lock slot, an insertion-ordered map of entries, an insertion-ordered set of items
 * pending close and a closed flag, plus a static helper for closing resources.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class CloseableRegistry {

    public final KeySlot lock = new KeySlot((byte) 22);
    public final LinkedHashMap entries = new LinkedHashMap<>();
    public final LinkedHashSet pendingClose = new LinkedHashSet<>();
    /**
     * Volatile, so a write on one thread is seen by reads on other threads without locking.
     */
    public volatile boolean closed;

    // Closes the resource, rethrowing any failure as an unchecked exception
    public static void closeQuietly(AutoCloseable closeable) {
        // A null argument is skipped with no call and no exception.
        if (closeable != null) {
            try {
                CloseHelper.close(closeable);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
}
