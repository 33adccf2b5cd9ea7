package unnamed;

import java.util.concurrent.ThreadFactory;

/**
 * ThreadFactory that produces {@link WorkerThread} instances.
 */
public final class WorkerThreadFactory implements ThreadFactory {
    /**
     * Creates a new worker thread to execute the given runnable.
     *
     * @param runnable The task to execute in the new thread.
     * @return A new {@link WorkerThread} running the given runnable.
     */
    @Override
    public Thread newThread(Runnable runnable) {
        // Each call builds a new thread and returns it unstarted; the caller starts it.
        return new WorkerThread(runnable);
    }
}
