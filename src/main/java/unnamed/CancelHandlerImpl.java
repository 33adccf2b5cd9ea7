/*
 * Runs one of three cancellation reactions on the stored target, chosen by kind. toString
 * describes the same reaction.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

public final class CancelHandlerImpl implements CancelHandler {

    public final byte kind;
    public final Object target;

    public CancelHandlerImpl(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void invoke(Throwable cause) {
        // Kind 0 cancels a scheduled future without interrupting a task that is already running.
        // Kind 1 hands the cancellation cause to a user function, and any other kind disposes a
        // handle. The target must have the type its kind expects, or the cast throws
        // ClassCastException.
        switch (this.kind) {
            case 0 -> {
                ((ScheduledFuture) target).cancel(false);
            }
            case 1 -> {
                ((ActionFunction) target).invoke(cause);
            }
            default -> {
                ((DisposeHandle) target).dispose();
            }
        }
    }

    @Override
    public final String toString() {
        Object value = target;
        switch (this.kind) {
            case 0 -> {
                return "CancelFutureOnCancel[" + ((ScheduledFuture) value) + "]";
            }
            case 1 -> {
                String simpleName = ((ActionFunction) value).getClass().getSimpleName();
                return "CancelHandler.UserSupplied[" + simpleName + "@" + CloseHelper.identityHash(this) + "]";
            }
            default -> {
                return "DisposeOnCancel[" + ((DisposeHandle) value) + "]";
            }
        }
    }

}
