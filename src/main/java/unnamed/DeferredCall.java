/*
 * Runnable that performs one stored call later: kind 0 sets a Typeface with style flags on a
 * TextView, and any other kind dispatches an Intent with flags to a DispatcherCommand.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Typeface;
import android.widget.TextView;

public final class DeferredCall implements Runnable {
    public final byte kind;
    public final Object target;
    public final Object argument;
    public final int flags;

    /**
     * The argument order (kind, flags, target, argument) differs from the field order.
     */
    public DeferredCall(byte kind, int flags, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.flags = flags;
    }

    @Override
    public final void run() {
        // target and argument are cast only when run executes, so a mismatched pair shows up then
        // as a ClassCastException.
        switch (this.kind) {
            case 0:
                ((TextView) this.target).setTypeface((Typeface) this.argument, this.flags);
                break;
            default:
                ((DispatcherCommand) this.target).dispatch((Intent) this.argument, this.flags);
                break;
        }
    }
}
