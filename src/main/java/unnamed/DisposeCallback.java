/*
 * Completion callback that runs the stored action only if the owner has not been cancelled, and
 * returns Unit.
 */
package unnamed;

public final class DisposeCallback extends ComposeBase implements ActionFunction {

    public final byte kind;
    public final ScrollOwner owner;
    public final Action action;

    public DisposeCallback(ScrollOwner owner, Action action, byte kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj) {
        // Both kind branches check owner.isCancelled() at call time, so the action is skipped once
        // the owner is cancelled even if the callback was registered earlier. The argument must be
        // a Throwable or null, or the cast throws.
        switch (kind) {
            case 0 -> {
                Unit local = Unit.INSTANCE;
                Throwable cause = (Throwable) obj;
                if (!owner.isCancelled()) {
                    action.invoke();
                }
                return local;
            }
            default -> {
                Unit local = Unit.INSTANCE;
                Throwable it = (Throwable) obj;
                if (!owner.isCancelled()) {
                    action.invoke();
                }
                return local;
            }
        }
    }

}
