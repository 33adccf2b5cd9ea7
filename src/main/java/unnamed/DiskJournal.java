/*
 * Sets up a size-bounded journal over a KvFileSystem in the given directory, next to the temporary
 * and backup file names. The constructor rejects a non-positive maxSize and resolves the three
 * file names against the directory. It also builds an access-ordered map, creates a coroutine
 * scope on the IO dispatcher limited to one parallel task, and creates a JournalWriter over the
 * file system. close synchronizes on the public lock object.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.regex.Pattern;

/**
 * A journal kept in a directory as {@code journal}, with {@code journal.tmp} and
 * {@code journal.bkp} beside it.
 */
public final class DiskJournal implements AutoCloseable {
    // =========================================================================
    // Constants & Validation Rules
    // =========================================================================

    private static final Pattern VALID_KEY_REGEX = Pattern.compile("[a-z0-9_-]{1,120}");
    private static final String JOURNAL_FILENAME = "journal";
    private static final String JOURNAL_TEMP_FILENAME = "journal.tmp";
    private static final String JOURNAL_BACKUP_FILENAME = "journal.bkp";

    // =========================================================================
    // Fields
    // =========================================================================

    public final Object lock;

    // =========================================================================
    // Constructor & Initialization
    // =========================================================================

    public DiskJournal(KvFileSystem fileSystem, FilePath directory, long maxSize) {
        // Ensure meaningful capacity bounds
        if (maxSize <= 0) {
            // A maxSize of 0 or less is logged and then ends construction, because throwing null
            // raises a NullPointerException.
            DebugLog.error("maxSize <= 0");
            throw null;
        }

        // Paths Setup
        directory.resolve(JOURNAL_FILENAME);
        directory.resolve(JOURNAL_TEMP_FILENAME);
        directory.resolve(JOURNAL_BACKUP_FILENAME);

        // Access-ordered map
        new LinkedHashMap<>(0, 0.75f, true);

        // Single-threaded worker scope and synchronization primitives
        Scope supervisor = SettingsUiKt.createEmptyState();
        DeleteIconCache.CoroutineScope(
                ComposableLambdas.plus(supervisor, DispatcherIo.dispatcher.limitedParallelism(1)));
        this.lock = new Object();
        new JournalWriter(fileSystem);
    }

    // =========================================================================
    // Public API Methods
    // =========================================================================

    @Override
    public final void close() {
        // Holding the lock for an empty block makes close wait until no other thread holds the
        // lock, then return.
        synchronized (lock) {

        }
    }
}
