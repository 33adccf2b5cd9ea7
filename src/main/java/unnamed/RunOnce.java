/*
 * Forwards a stored payload to a dispatcher the first time it runs; later runs do nothing.
 */
package unnamed;

public final class RunOnce implements Runnable {
    public boolean hasRun;
    public final Payload argument;
    public final Dispatcher target;

    public RunOnce(Dispatcher target, Payload argument) {
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        if (!this.hasRun) {
            this.target.dispatch(this.argument);
            // The flag is set only after dispatch returns, so if dispatch throws, a later run
            // tries again.
            this.hasRun = true;
        }
    }
}
