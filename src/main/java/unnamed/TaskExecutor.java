/*
 * Keeps a counter in refCount that blocking acquire and release calls move by 2^32 and
 * non-blocking ones move by 1. It also holds a lazily created gm of wk0 tasks, which runNextTask
 * drains one at a time. release calls shutdown() once refCount drops to zero or below, but only if
 * shutdownRequested is set, which any non-blocking acquire does.
 */
package unnamed;

public abstract class TaskExecutor extends xe0 {
    public static final int INITIAL_STATE = 0;
    private static final long STEP_ACQUIRE = 4294967296L;
    private static final long STEP_RELEASE = 1;

    public long refCount;

    public boolean shutdownRequested;

    public gm taskQueue;

    public abstract void shutdown();

    @Override
    public final xe0 P(int parallelism) {
        is0.o(parallelism);
        return this;
    }

    public abstract long getCurrentTime();

    public final void release(boolean blocking) {
        long step = blocking ? STEP_ACQUIRE : STEP_RELEASE;
        refCount -= step;
        if (refCount > 0L) {
            return;
        }
        if (shutdownRequested) {
            shutdown();
        }
    }

    public final void enqueue(wk0 task) {
        gm q = taskQueue;
        if (q == null) {
            q = new gm();
            taskQueue = q;
        }
        q.addLast(task);
    }

    public final void acquire(boolean blocking) {
        long step = blocking ? STEP_ACQUIRE : STEP_RELEASE;
        refCount += step;
        if (blocking) {
            return;
        }
        shutdownRequested = true;
    }

    public final boolean runNextTask() {
        gm q = taskQueue;
        if (q != null) {
            // An empty queue yields null, so runNextTask returns false without running anything.
            wk0 next = (wk0) (q.isEmpty() ? null : q.removeFirst());
            if (next != null) {
                next.run();
                return true;
            }
        }
        return false;
    }
}
