/*
 * Holds the label and result of a suspended WorkRunnable.process call.
 */
package unnamed;

public final class SuspendStateMachine2 extends ContinuationBase {
    public WorkRunnable cachedState;
    public final WorkRunnable owner;
    public Object result;
    public int label;

    public SuspendStateMachine2(WorkRunnable workRunnable, ContinuationBase ub) {
        super(ub);
        this.owner = workRunnable;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets label's sign bit while keeping its lower bits, then re-enters process with this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(this);
    }
}
