/*
 * A coroutine job that also serves as a channel by forwarding each channel operation to a
 * WorkerTask. Cancellation flows from the job into the channel: cancel supplies a default cause
 * when none is given, and x cancels the channel before calling s with the same cause. i0 closes
 * the channel with a null cause and ignores its value. onCancelled passes the cause to the channel
 * and reports it to the coroutine exception handler only when the channel did not take it and
 * handled is false. installHandler sets the channel's close handler directly through Unsafe.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import sun.misc.Unsafe;

public final class JobDelegate extends AbstractCoroutine implements nw, ChannelScope {
    public final WorkerTask delegate;

    public JobDelegate(UiModifier parentContext, WorkerTask channel) {
        super(parentContext, true);
        this.delegate = channel;
    }

    @Override
    public final void x(CancellationException cause) {
        this.delegate.closeOrCancel(cause, true);
        s(cause);
    }

    @Override
    public final void cancel(CancellationException cause) {
        // Returning early stops repeated cancel calls from building a second exception or
        // cancelling the channel again.
        if (isCancelled()) {
            return;
        }
        if (cause == null) {
            // With no cause given, a JobCancellationException referring to this job is built, so x
            // always receives a non-null cause.
            cause = new JobCancellationException(A(), null, this);
        }
        x(cause);
    }

    @Override
    public final void onCancelled(Throwable cause, boolean handled) {
        // When closeOrCancel returns true or handled is set, nothing is reported. Otherwise the
        // cause goes to handleCoroutineException with this job's context.
        if (this.delegate.closeOrCancel(cause, false) || handled) {
            return;
        }
        SharedFunctions.handleCoroutineException(context, cause);
    }

    @Override
    public final void i0(Object value) {
        this.delegate.close(null);
    }

    @Override
    public final lt iterator() {
        // Each call creates a new lt over the same channel, so iterators share the channel's
        // elements rather than each having their own copy.
        return new lt(this.delegate);
    }

    @Override
    public final Object j() {
        return this.delegate.j();
    }

    @Override
    public final Object c(Continuation continuation, Object obj) {
        return this.delegate.c(continuation, obj);
    }

    @Override
    public final Object k(Object obj) {
        return this.delegate.k(obj);
    }

    @Override
    public final Object h(r13 continuation) {
        return this.delegate.h(continuation);
    }

    @Override
    public final Object l(ReceiveContinuation continuation) {
        // The static receiveCatching is called with the channel as its first argument instead of a
        // method on the channel instance.
        return WorkerTask.receiveCatching(this.delegate, continuation);
    }

    // Installs the close handler atomically, or invokes it at once when the channel is already closed
    public final void installHandler(CompletionCallback2 handler) {
        WorkerTask channel = this.delegate;
        long offset = WorkerTask.CLOSE_HANDLER_OFFSET;
        Unsafe unsafe;
        // First tries to swap the empty slot for the handler and keeps retrying as long as the
        // slot still reads null; once any value is in the slot, it goes on to inspect that value.
        do {
            unsafe = UnsafeAccess.UNSAFE;
            if (unsafe.compareAndSwapObject(channel, offset, null, handler)) {
                return;
            }
        } while (unsafe.getObjectVolatile(channel, offset) == null);
        Object state;
        // While the slot holds the CLOSE_HANDLER_CLOSED marker, the caller whose swap to
        // CLOSE_HANDLER_INVOKED succeeds runs the handler once with the close cause. The swap
        // means only one caller can ever run it.
        while (true) {
            state = UnsafeAccess.UNSAFE.getObjectVolatile(channel, offset);
            Object closed = ChannelStates.CLOSE_HANDLER_CLOSED;
            if (state != closed) {
                break;
            }
            Object invoked = ChannelStates.CLOSE_HANDLER_INVOKED;
            Unsafe unsafe2;
            do {
                unsafe2 = UnsafeAccess.UNSAFE;
                if (unsafe2.compareAndSwapObject(channel, offset, closed, invoked)) {
                    handler.invoke(channel.getCloseCause());
                    return;
                }
            } while (unsafe2.getObjectVolatile(channel, offset) == closed);
        }
        // Reaching here means the slot holds either the CLOSE_HANDLER_INVOKED marker or a handler
        // registered earlier; each case is reported with its own illegal-state message and the new
        // handler is not installed.
        if (state == ChannelStates.CLOSE_HANDLER_INVOKED) {
            Logger3.illegalState("Another handler was already registered and successfully invoked");
            return;
        }
        Logger3.illegalStateWith(state, "Another handler is already registered: ");
    }
}
