/*
 * Base for a coroutine that is also a job. Construction links it to the parent job found in the
 * given context under JOB_KEY and stores a context that includes the coroutine itself.
 * startCoroutine runs or schedules a block according to the start mode's ordinal. The block's
 * result or failure comes back through resumeWith, which completes the job once and passes the
 * outcome to afterResume. handleResult sends a completed state to onSuccess or onCancelled, both
 * of which subclasses may override.
 */
package unnamed;

public abstract class CoroutineBase extends JobBase implements Resumable, ScopeProvider {
    /**
     * The given context plus this coroutine, returned by both context getters.
     */
    public final UiModifier context;

    public CoroutineBase(UiModifier uiModifier, boolean z) {
        super(z);
        initParentJob((ParentJob) uiModifier.get(NotificationHelper.JOB_KEY));
        this.context = uiModifier.plus(this);
    }

    @Override
    public final String describeCancellation() {
        return getClass().getSimpleName().concat(" was cancelled");
    }

    @Override
    public final void cancelWith(CompletionFailure failure) {
        CoroutineHelpers.attachDisposable(this.context, failure);
    }

    @Override
    public String getCoroutineName() {
        return super.getCoroutineName();
    }

    @Override
    public final void handleResult(Object obj) {
        // Any state that is not a FailureResult counts as success, including null.
        if (!(obj instanceof FailureResult)) {
            onSuccess(obj);
            return;
        }
        FailureResult failureResult = (FailureResult) obj;
        Throwable th = failureResult.cause;
        // The handled flag is read as a volatile int, and only 1 counts as handled.
        onCancelled(th, UnsafeAccess.UNSAFE.getIntVolatile(failureResult, FailureResult.handledOffset) == 1);
    }

    @Override
    public final UiModifier getScopeContext() {
        return this.context;
    }

    @Override
    public final UiModifier getContext() {
        return this.context;
    }

    public void onCancelled(Throwable th, boolean z) {
    }

    public void onSuccess(Object obj) {
    }

    public final void startCoroutine(StartMode startMode, CoroutineBase receiver, Action2 block) {
        try {
            // Ordinal 0 creates the coroutine and dispatches its resumption, and 1 does nothing.
            // Ordinal 2 resumes the intercepted coroutine directly, and 3 runs the block at once
            // under this coroutine's thread context. Any other ordinal reaches unreachable.
            int ordinal = startMode.ordinal();
            UnitValue unit = UnitValue.INSTANCE;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            Logger3.unreachable();
                            return;
                        }
                        Object runCoroutine;
                        try {
                            UiModifier uiModifier = this.context;
                            Object updateThreadContext = ThreadContextUtils.updateThreadContext(uiModifier, null);
                            try {
                                // A block that is not a BaseContinuation goes through
                                // runCoroutine. A BaseContinuation is called directly after its
                                // arity is checked to be 2.
                                if (!(block instanceof BaseContinuation)) {
                                    runCoroutine = SettingsUiKt.runCoroutine(block, receiver, this);
                                } else {
                                    ArchiveIcons.checkFunctionArity(2, block);
                                    runCoroutine = block.invoke(receiver, this);
                                }
                            } finally {
                                // The thread context is restored even when the block throws.
                                ThreadContextUtils.restoreThreadContext(uiModifier, updateThreadContext);
                            }
                        } catch (Throwable th) {
                            // A throw becomes a failed result, with an UndeclaredThrowable
                            // unwrapped to its cause.
                            resumeWith(ResultHelpers.createFailure(th instanceof UndeclaredThrowable ? ((UndeclaredThrowable) th).cause : th));
                            return;
                        }
                        // When the block suspends, nothing is completed here; any other value
                        // completes the job now.
                        if (runCoroutine != SuspendMarkers.COROUTINE_SUSPENDED) {
                            resumeWith(runCoroutine);
                            return;
                        }
                    } else {
                        SettingsUiKt.interceptedOrSelf(SettingsUiKt.createCoroutineFrom(receiver, this, block)).resumeWith(unit);
                    }
                }
                return;
            }
            try {
                CoroutineDispatchUtils.dispatchResume(SettingsUiKt.interceptedOrSelf(SettingsUiKt.createCoroutineFrom(receiver, this, block)), unit);
                return;
            } catch (Throwable th2) {
                // In mode 0 the failure is both recorded as the result and rethrown, whereas mode
                // 3 only records it.
                Throwable cause = th2;
                if (cause instanceof UndeclaredThrowable) {
                    cause = ((UndeclaredThrowable) cause).cause;
                }
                resumeWith(ResultHelpers.createFailure(cause));
                throw cause;
            }
        } catch (Throwable thrown) {
            // Lets the checked rethrow above leave this method without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void resumeWith(Object obj) {
        // A failed result is wrapped in a FailureResult with handled set to false. When
        // makeCompletingOnce returns WAITING, afterResume is not called.
        Throwable failure = ResultUtils.getFailureCause(obj);
        Object makeCompletingOnce = makeCompletingOnce(failure != null ? new FailureResult(failure, false) : obj);
        if (makeCompletingOnce == UnitResult.WAITING) {
            return;
        }
        afterResume(makeCompletingOnce);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
