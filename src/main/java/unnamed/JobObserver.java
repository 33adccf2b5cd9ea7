/*
 * Ties this observer to a JobRegistry: start() adds it, cancel() removes it, onPause passes null
 * to the callback, and resume() waits on the registry, passing COROUTINE_SUSPENDED through and
 * otherwise returning Unit.
 */
package unnamed;

public final class JobObserver implements ResumeCallback, LifecycleEventListener {
    public final JobRegistry registry;
    public final Callback callback;

    public JobObserver(JobRegistry registry, Callback callback) {
        this.registry = registry;
        this.callback = callback;
    }

    @Override
    public final void cancel() {
        this.registry.remove(this);
    }

    @Override
    public final Object resume(ObserverContinuation continuation) {
        Object result = JobRegistries.awaitSuspend(this.registry, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final void onPause(LifecycleOwner lifecycleOwner) {
        this.callback.invoke(null);
    }

    @Override
    public final void start() {
        this.registry.add(this);
    }
}
