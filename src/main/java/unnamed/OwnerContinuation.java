/*
 * Continuation frame for SuspendOwner.runSuspend that stores each resumed result and re-enters
 * runSuspend with itself.
 */
package unnamed;

public final class OwnerContinuation extends vb0 {
    public l11 savedBlock;
    public Object result;
    public int label;
    public final SuspendOwner owner;

    public OwnerContinuation(SuspendOwner owner, ub0 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and keeps its low bits.
        this.label |= Integer.MIN_VALUE;
        return this.owner.runSuspend(null, this);
    }
}
