/*
 * A scoped coroutine that records, per thread, a context together with the thread-context value to
 * restore after an undispatched resume. The constructor adds UndispatchedMarker to the context
 * when missing. When the continuation's interceptor is not a CoroutineDispatcher, it also saves
 * the current thread-context state through setThreadLocal. afterResume clears that state, resumes
 * the wrapped continuation under the continuation's own context, and then restores the previous
 * thread context unless a coroutine returned for that resume has already done so. isStale decides
 * that last point.
 */
package unnamed;

public final class ThreadLocalCoroutine extends ScopedCoroutine {
    public final ThreadLocal threadLocal;
    private volatile boolean threadLocalIsSet;

    public ThreadLocalCoroutine(Continuation uCont, UiModifier context) {
        // The marker is added only when the context lacks it, so wrapping a context that already
        // carries it leaves that context as it is.
        super(uCont, context.get(UndispatchedMarker.INSTANCE) == null ? context.plus(UndispatchedMarker.INSTANCE) : context);
        this.threadLocal = new ThreadLocal();
        if (uCont.getContext().get(NotificationHelper.interceptorKey) instanceof CoroutineDispatcher) {
            return;
        }
        // Updating and then immediately restoring captures the value updateThreadContext returns
        // while leaving the thread as it was; that value is kept for clearThreadLocal to restore
        // later.
        Object countOrElement = ThreadContexts.updateThreadContext(context, null);
        ThreadContexts.restoreThreadContext(context, countOrElement);
        setThreadLocal(context, countOrElement);
    }

    public final boolean isStale() {
        // isStale returns false only when setThreadLocal has run and this thread's value is
        // already gone, meaning clearThreadLocal has already restored it. Because it also removes
        // the value, a second call on the same thread returns false once the flag is set.
        boolean shouldClear = this.threadLocalIsSet && this.threadLocal.get() == null;
        this.threadLocal.remove();
        return !shouldClear;
    }

    public final void clearThreadLocal() {
        // The volatile flag is never reset to false. While it is still false, clearThreadLocal
        // does nothing and never touches the ThreadLocal.
        if (this.threadLocalIsSet) {
            NamedValue name = (NamedValue) this.threadLocal.get();
            if (name != null) {
                // NamedValue.first holds the context and second the value saved by setThreadLocal.
                ThreadContexts.restoreThreadContext((UiModifier) name.first, name.second);
            }
            this.threadLocal.remove();
        }
    }

    public final void setThreadLocal(UiModifier context, Object oldValue) {
        this.threadLocalIsSet = true;
        this.threadLocal.set(new NamedValue(context, oldValue));
    }

    @Override
    public final void afterUndispatchedCompletion() {
        clearThreadLocal();
    }

    @Override
    public final void afterResume(Object state) {
        clearThreadLocal();
        Object result = CloseableUtils.recoverResult(state);
        Continuation continuation = this.continuation;
        UiModifier ctx = continuation.getContext();
        Object oldValue = ThreadContexts.updateThreadContext(ctx, null);
        // When updateThreadContext returns NO_THREAD_ELEMENTS, there is nothing to restore, so no
        // coroutine is looked up and the restore below runs unconditionally.
        ThreadLocalCoroutine coroutine = oldValue != ThreadContexts.NO_THREAD_ELEMENTS ? Objects2.updateUndispatchedCompletion(continuation, ctx, oldValue) : null;
        try {
            continuation.resumeWith(result);
        } catch (Throwable th) {
            // The exceptional path applies the same condition as the normal path, so the thread
            // context is restored at most once whether or not resumeWith throws.
            if (coroutine == null || coroutine.isStale()) {
                ThreadContexts.restoreThreadContext(ctx, oldValue);
            }
            throw th;
        }
        if (coroutine == null || coroutine.isStale()) {
            ThreadContexts.restoreThreadContext(ctx, oldValue);
        }
    }
}
