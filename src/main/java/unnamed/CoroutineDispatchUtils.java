/*
 * Resumes a continuation with a result in one of three ways: it hands a tk0 to its dispatcher,
 * queues it on the executor from a83.a(), or runs it inline and then drains that executor. Any
 * other continuation is resumed directly. dispatchSafely and isDispatchNeeded wrap a dispatcher
 * failure in UndeclaredThrowable, which carries the dispatcher and context, and rethrow it
 * unchecked.
 */
package unnamed;

public abstract class CoroutineDispatchUtils {
    public static final wp0 UNDEFINED = new wp0("UNDEFINED", (byte) 1);
    public static final wp0 REUSABLE_CLAIMED = new wp0("REUSABLE_CLAIMED", (byte) 1);

    public static final void dispatchResume(ub0 ub, Object obj) {
        if (ub instanceof tk0) {
            tk0 tk = (tk0) ub;
            xe0 g = tk.g;
            ub0 b = tk.h;
            // A failure is wrapped in FailureResult for the stored state, while the inline path
            // below resumes with the raw obj.
            Throwable e = ResultUtils.getFailureCause(obj);
            Object state;
            if (e == null) {
                state = obj;
            } else {
                state = new FailureResult(e, false);
            }
            if (isDispatchNeeded(g, b.getContext())) {
                // The state and mode 1 are written into the tk0 before it is handed off, so
                // whatever runs it later finds them there.
                tk.i = state;
                tk.f = 1;
                dispatchSafely(g, b.getContext(), tk);
                return;
            }
            TaskExecutor executor = a83.a();
            // At or above 4294967296 (2 to the 32nd) the continuation is queued with
            // dispatchUnconfined instead of running now.
            if (executor.refCount >= 4294967296L) {
                tk.i = state;
                tk.f = 1;
                executor.dispatchUnconfined(tk);
                return;
            }
            executor.acquire(true);
            try {
                dc1 job = (dc1) b.getContext().get(NotificationHelper.JOB_KEY);
                // Resumes normally when the context has no JOB_KEY entry or that entry's b() is
                // true; otherwise the tk0 is resumed with the value built from the entry's w().
                if (job == null || job.b()) {
                    Object j = tk.j;
                    UiModifier context2 = b.getContext();
                    Object o = z73.c(context2, j);
                    ThreadLocalCoroutine zc = o != z73.a ? Objects2.updateUndispatchedCompletion(b, context2, o) : null;
                    try {
                        b.resumeWith(obj);
                    } finally {
                        // z73.a restores the context from z73.c when zc is null or stale; a live
                        // zc skips the restore.
                        if (zc == null || zc.isStale()) {
                            z73.a(context2, o);
                        }
                    }
                } else {
                    tk.resumeWith(xr0.l(job.w()));
                }
                // Runs queued tasks until runNextTask returns false, so work queued during the
                // resume finishes before release.
                do {
                } while (executor.runNextTask());
            } catch (Throwable th2) {
                try {
                    tk.h(th2);
                } catch (Throwable th3) {
                    executor.release(true);
                    throw th3;
                }
            }
            executor.release(true);
            return;
        }
        ub.resumeWith(obj);
    }

    public static final void dispatchSafely(xe0 xe, UiModifier ue, Runnable dispatchedContinuation) {
        try {
            try {
                xe.M(ue, dispatchedContinuation);
            } catch (Throwable th) {
                throw new UndeclaredThrowable(th, xe, ue);
            }
        } catch (Throwable th2) {
            throw rethrow(th2);
        }
    }

    public static final boolean isDispatchNeeded(xe0 xe, UiModifier ue) {
        try {
            try {
                return xe.O(ue);
            } catch (Throwable th) {
                throw new UndeclaredThrowable(th, xe, ue);
            }
        } catch (Throwable th2) {
            throw rethrow(th2);
        }
    }

    /**
     * The cast to T is erased at runtime, so a checked throwable escapes without being declared or
     * wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
