/*
 * A no-argument action whose behaviour depends on kind, all working on one shared Trigger owner.
 * Kind 0 runs the owner's optional action. Kinds 1 to 3 start a StateUpdateTask of kind 0, 1 or 2
 * in the owner's scope and then finish the owner. Any other kind resets the owner.
 */
package unnamed;

public final class RetentionActionRunner extends ComposeBase implements Action {
    public final byte kind;
    public final Trigger owner;

    public RetentionActionRunner(Trigger owner, byte kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        // UNDISPATCHED starts each task on the calling thread right away, up to its first
        // suspension, so that first step runs before finish() below.
        CoroutineStart undispatched = CoroutineStart.UNDISPATCHED;
        Unit unit = Unit.INSTANCE;
        Trigger owner = this.owner;
        switch (kind) {
            case 0: {
                Action action = owner.action;
                if (action != null) {
                    action.invoke();
                }
                return unit;
            }
            case 1: {
                CoroutineScope coroutineScope = owner.scope;
                if (coroutineScope != null) {
                    BuildersKt.launch$default(coroutineScope, null, undispatched, new StateUpdateTask(owner, null, (byte) 0), 1);
                }
                // finish runs even when the owner has no scope; the task is then skipped, but the
                // owner still finishes.
                owner.finish();
                return unit;
            }
            case 2: {
                CoroutineScope coroutineScope = owner.scope;
                if (coroutineScope != null) {
                    BuildersKt.launch$default(coroutineScope, null, undispatched, new StateUpdateTask(owner, null, (byte) 1), 1);
                }
                owner.finish();
                return unit;
            }
            case 3: {
                CoroutineScope coroutineScope = owner.scope;
                if (coroutineScope != null) {
                    BuildersKt.launch$default(coroutineScope, null, undispatched, new StateUpdateTask(owner, null, (byte) 2), 1);
                }
                owner.finish();
                return unit;
            }
            default:
                owner.reset();
                return unit;
        }
    }
}
